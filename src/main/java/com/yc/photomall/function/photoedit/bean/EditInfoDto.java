/*
 * Holds one edit page record: its size and layout measurements, its background, format and lock
 * type, and the text and picture items placed on it. It moves between Android components as a
 * Parcelable, writing its scalar fields first and then both item lists through their own CREATORs,
 * so EditTextDto and EditPicDto must each parcel themselves. copy builds an independent page whose
 * lists are new and whose items are copied one by one, optionally blanking text content and always
 * blanking the images of pictures with imgType 1.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * All fields are public and mutable, and this class neither validates nor converts any
 * measurement.
 */
public class EditInfoDto implements Parcelable {
    public int id;
    public String tempCode;
    public int pageNumber;
    public String pageName;
    public int type;
    public int acrossPage;
    public int pageWidth;
    public int pageHeight;
    public int bordure;
    public int bleedLine;
    public float bookRidgeWidth;
    public int grooveWidth;
    public String backgroundImg;
    public String backgroundColor;

    public String title; // 标题
    public String webData; // 页的配置信息

    public int formatId;
    public String lockType;
    public ArrayList<EditTextDto> editTextList;
    public ArrayList<EditPicDto> editPicList;

    /**
     * Stores what it is given: the two lists are kept by reference, not copied, so the caller and
     * this object share them.
     */
    public EditInfoDto(int id, String tempCode, int pageNumber, String pageName, int type, int acrossPage, int pageWidth, int pageHeight, int bordure, int bleedLine, float bookRidgeWidth, int grooveWidth, String backgroundImg, String backgroundColor, int formatId, String lockType, ArrayList<EditTextDto> editTextList, ArrayList<EditPicDto> editPicList, String webData, String title) {
        this.id = id;
        this.tempCode = tempCode;
        this.pageNumber = pageNumber;
        this.pageName = pageName;
        this.type = type;
        this.acrossPage = acrossPage;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.bordure = bordure;
        this.bleedLine = bleedLine;
        this.bookRidgeWidth = bookRidgeWidth;
        this.grooveWidth = grooveWidth;
        this.backgroundImg = backgroundImg;
        this.backgroundColor = backgroundColor;
        this.formatId = formatId;
        this.lockType = lockType;
        this.editTextList = editTextList;
        this.editPicList = editPicList;
        this.webData = webData;
        this.title = title;
    }

    /**
     * Strings and scalars are carried over as they are, but each list is rebuilt from a copy of
     * every item, so changing the copy's items does not touch this page. When isCopy is false,
     * every text item loses content and contentDiv. A null list stays null, and an empty list
     * becomes a new empty list.
     */
    public EditInfoDto copy(boolean isCopy) {
        // Both lists are passed as null here and filled in below, so the copy never shares this
        // page's lists.
        EditInfoDto dto = new EditInfoDto(id, tempCode, pageNumber, pageName, type, acrossPage, pageWidth, pageHeight, bordure, bleedLine, bookRidgeWidth, grooveWidth, backgroundImg, backgroundColor, formatId, lockType, null, null, webData, title);

        ArrayList<EditTextDto> editTextList = null;
        if (this.editTextList != null) {
            editTextList = new ArrayList<>();
            for (int i = 0; i < this.editTextList.size(); i++) {
                EditTextDto copy = this.editTextList.get(i).copy();
                // Only the text is cleared; each item's other fields stay as EditTextDto.copy
                // produced them.
                if (!isCopy) {
                    copy.contentDiv = null;
                    copy.content = null;
                }
                editTextList.add(copy);
            }
            dto.editTextList = editTextList;
        }

        if (this.editPicList != null ){
            ArrayList<EditPicDto> editPicList = new ArrayList<>();
            for (int i = 0; i < this.editPicList.size(); i++) {
                EditPicDto copy = this.editPicList.get(i).copy();
                // This happens whatever isCopy is. Example: a picture with imgType 1, improve 2
                // and all four URLs set comes out with every URL null and improve 1, so both
                // getImgPath and getThumbnailUrl on it return null, while its frame and crop
                // values are kept.
                if (copy.imgType == 1) {
                    copy.thumbnailUrl = null;
                    copy.imgPath = null;
                    copy.improve = 1;
                    copy.improveImgThumbnailUrl = null;
                    copy.improveImgUrl = null;
                }
                editPicList.add(copy);
            }
            dto.editPicList = editPicList;
        }
        return dto;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding a field or changing
     * the order on one side only makes every later field read the wrong bytes. A list written as
     * null reads back as null.
     */
    protected EditInfoDto(Parcel in) {
        id = in.readInt();
        tempCode = in.readString();
        pageNumber = in.readInt();
        pageName = in.readString();
        type = in.readInt();
        acrossPage = in.readInt();
        pageWidth = in.readInt();
        pageHeight = in.readInt();
        bordure = in.readInt();
        bleedLine = in.readInt();
        bookRidgeWidth = in.readFloat();
        grooveWidth = in.readInt();
        backgroundImg = in.readString();
        backgroundColor = in.readString();
        formatId = in.readInt();
        lockType = in.readString();
        editTextList = in.createTypedArrayList(EditTextDto.CREATOR);
        editPicList = in.createTypedArrayList(EditPicDto.CREATOR);
        title = in.readString();
        webData = in.readString();
    }

    /**
     * The order of these writes is the layout the Parcel constructor reads back; title goes before
     * webData even though the constructor takes them the other way round.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tempCode);
        dest.writeInt(pageNumber);
        dest.writeString(pageName);
        dest.writeInt(type);
        dest.writeInt(acrossPage);
        dest.writeInt(pageWidth);
        dest.writeInt(pageHeight);
        dest.writeInt(bordure);
        dest.writeInt(bleedLine);
        dest.writeFloat(bookRidgeWidth);
        dest.writeInt(grooveWidth);
        dest.writeString(backgroundImg);
        dest.writeString(backgroundColor);
        dest.writeInt(formatId);
        dest.writeString(lockType);
        // writeTypedList calls each element's own writeToParcel, so the items are written inline
        // as values and the receiver gets new objects.
        dest.writeTypedList(editTextList);
        dest.writeTypedList(editPicList);
        dest.writeString(title);
        dest.writeString(webData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild pages, and newArray supplies typed
     * arrays when a parcel holds an array of pages.
     */
    public static final Creator<EditInfoDto> CREATOR = new Creator<EditInfoDto>() {
        @Override
        public EditInfoDto createFromParcel(Parcel in) {
            return new EditInfoDto(in);
        }

        @Override
        public EditInfoDto[] newArray(int size) {
            return new EditInfoDto[size];
        }
    };
}
