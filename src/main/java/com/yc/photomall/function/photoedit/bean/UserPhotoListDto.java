/*
 * Holds one page of a user's photo list: the total count, a flag for whether another page follows,
 * and the items, each with paths, sizes, location strings and timestamps.
 */
package com.yc.photomall.function.photoedit.bean;

import java.util.ArrayList;

public class UserPhotoListDto {

    public int count;
    public boolean hasNextPage;
    public ArrayList<UserPhotoListItemDto> list;

    /**
     * Plain record of one photo in that list; it has no behaviour.
     */
    public static class UserPhotoListItemDto {
        public long shootTime;
        public double dpi;
        public String imgPath;
        public int photoId;
        public String thumbnailUrl;
        public int id;
        public String fileType;
        public String clientImgName;
        public String longitude;
        public String latitude;
        public double audit;
        public int batchId;
        public int sort;
        public float width;
        public float height;
        public float compressImgHeight;
        public float compressImgWidth;
        public double size;
        public int status;
        public String absoluteImgPath;
        public long createTime;
    }
}
