/*
 * Groups one entry of a mixed feed: a type code with a photographer list, a small-video list or a
 * single item.
 */
package com.yc.photomall.function.headlines.main.bean;

import java.util.ArrayList;

public class HeadLinesRecommendBean {

    public int type;
    public ArrayList<PhotographerBean> photographerList;
    public ArrayList<HeadLinesBean> smallVideoList;
    public HeadLinesBean item;
}
