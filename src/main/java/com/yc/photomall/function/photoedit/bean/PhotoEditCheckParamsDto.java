/*
 * Carries a work id and its list of check-point items, and both levels are Parcelable.
 * writeToParcel writes the id, then the list through writeTypedList, which hands each element to
 * CheckItemDto.writeToParcel. The Parcel constructor reads them back in the same order through
 * CheckItemDto.CREATOR.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 编辑作品-点击加入照片篮入参
 */
public class PhotoEditCheckParamsDto implements Parcelable {
    /**
     * 作品ID
     */
    public int worksId;
    /**
     * 校验点信息列表
     */
    public ArrayList<CheckItemDto> checkList;

    public PhotoEditCheckParamsDto() {
    }

    protected PhotoEditCheckParamsDto(Parcel in) {
        worksId = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // checkList can be null after unparceling as well as before.
        checkList = in.createTypedArrayList(CheckItemDto.CREATOR);
    }

    public static final Creator<PhotoEditCheckParamsDto> CREATOR = new Creator<PhotoEditCheckParamsDto>() {
        @Override
        public PhotoEditCheckParamsDto createFromParcel(Parcel in) {
            return new PhotoEditCheckParamsDto(in);
        }

        @Override
        public PhotoEditCheckParamsDto[] newArray(int size) {
            return new PhotoEditCheckParamsDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(worksId);
        dest.writeTypedList(checkList);
    }

    /**
     * One check point: title, group, page and description. Its write order (String, int, int,
     * String) must match its Parcel constructor.
     */
    public static class CheckItemDto implements Parcelable {
        /**
         * 校验点标题
         */
        public String title;
        /**
         * 校验点组
         */
        public int group;
        /**
         * 校验点页
         */
        public int page;
        /**
         * 描述
         */
        public String desc;

        protected CheckItemDto(Parcel in) {
            title = in.readString();
            group = in.readInt();
            page = in.readInt();
            desc = in.readString();
        }

        /**
         * The empty constructor leaves all four fields at their defaults for the caller to fill.
         */
        public CheckItemDto() {
        }

        public static final Creator<CheckItemDto> CREATOR = new Creator<CheckItemDto>() {
            @Override
            public CheckItemDto createFromParcel(Parcel in) {
                return new CheckItemDto(in);
            }

            @Override
            public CheckItemDto[] newArray(int size) {
                return new CheckItemDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(group);
            dest.writeInt(page);
            dest.writeString(desc);
        }
    }
}
