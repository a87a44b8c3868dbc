/*
 * Parcelable page of goods comments: the count and then the typed list are written and read in
 * that order, each element of the list going through CommentSubBean's CREATOR.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One page of goods comments together with the total number of comments.
 */
public class CommentDto implements Parcelable {

    /** 评价总数 */
    public int count;
    /** 当前页评价 */
    public ArrayList<CommentSubBean> list;

    /**
     * A null list reads back as null, not as an empty list.
     */
    protected CommentDto(Parcel in) {
        count = in.readInt();
        // Elements are rebuilt one by one by CommentSubBean.CREATOR, so a change to
        // CommentSubBean's parcel layout breaks this read as well.
        list = in.createTypedArrayList(CommentSubBean.CREATOR);
    }

    /**
     * Order must match the constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<CommentDto> CREATOR = new Creator<CommentDto>() {
        @Override
        public CommentDto createFromParcel(Parcel in) {
            return new CommentDto(in);
        }

        @Override
        public CommentDto[] newArray(int size) {
            return new CommentDto[size];
        }
    };
}
