/*
 * Payload of getFolderPhotoList. Despite its name, folderList holds photo items of type
 * UserPhotoListDto.UserPhotoListItemDto.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import com.yc.photomall.function.photoedit.bean.UserPhotoListDto;

import java.util.ArrayList;

public class FolderPhotoDto
{
    public ArrayList<UserPhotoListDto.UserPhotoListItemDto> folderList;
}
