/*
 * Holds two paired entries of picture, name and id, with both ids defaulting to -1.
 */
package com.yc.photomall.function.mine.userhome.bean;

public class WorkBean {
    public String pic1;
    public String name1;
    public int worksId1 = -1;
    public String pic2;
    public String name2;
    public int worksId2 = -1;
}
