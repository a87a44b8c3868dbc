/*
 * Paging wrapper returned by the news list endpoints: the counters plus the records of that page.
 */
package com.yc.photomall.function.headlines.main.bean;

import java.util.ArrayList;

public class HeadLinesListDto {

    public int total;
    public int size;
    public int current;
    public int pages;
    public ArrayList<HeadLinesBean> records;
}
