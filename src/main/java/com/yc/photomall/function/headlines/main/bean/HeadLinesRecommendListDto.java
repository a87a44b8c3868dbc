/*
 * One page of recommended content, split by kind into separate lists, with hasNextPage telling
 * whether another page can be requested.
 */
package com.yc.photomall.function.headlines.main.bean;

import java.util.ArrayList;

public class HeadLinesRecommendListDto {

    public boolean hasNextPage;

    public ArrayList<HeadLinesBean> video;

    public ArrayList<PhotographerBean> photographerList;

    public ArrayList<HeadLinesBean> smallVideoList;

    public ArrayList<HeadLinesBean> multiGraphTextList;

    public ArrayList<HeadLinesBean> imageTextList;


}
