/*
 * Plain mutable record with no behaviour. It is used for folder entries and, through imgList, for
 * nested entries of the same type.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import java.util.ArrayList;

public class FolderBean
{
    public String id;
    public String createTime;
    public String folderId;
    public String photoId;
    public String thumbnailUrl;
    public String folderName;
    public int num;
    public ArrayList<FolderBean> imgList;
    public long  shootTime;
}
