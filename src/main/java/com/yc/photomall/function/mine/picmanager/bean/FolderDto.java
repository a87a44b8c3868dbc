/*
 * Payload of getFolderList, wrapping one page of FolderBean entries.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import java.util.ArrayList;

public class FolderDto {
    public ArrayList<FolderBean> folderList;
}
