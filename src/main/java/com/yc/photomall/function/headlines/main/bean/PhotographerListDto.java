/*
 * Paging wrapper for photographer lists, adding a hasNextPage flag to the page counters and
 * records.
 */
package com.yc.photomall.function.headlines.main.bean;

import java.util.ArrayList;

public class PhotographerListDto {

    public int total;
    public int size;
    public int current;
    public int pages;
    public boolean hasNextPage;

    public ArrayList<PhotographerBean> records;
}
