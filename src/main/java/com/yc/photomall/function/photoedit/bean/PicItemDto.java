/*
 * Holds one cloud photo's paths, its pixel sizes as doubles, and its creation and shooting times
 * as longs.
 */
package com.yc.photomall.function.photoedit.bean;

/**
 * 云端照片数据Model
 */
public class PicItemDto {

    public String thumbnailUrl;
    public double originalImgHeight;
    public String imgPath;
    public double height;
    public double originalImgWidth;
    public long createTime;
    public double compressImgHeight;
    public double width;
    public int photoId;
    public long shootTime;
}
