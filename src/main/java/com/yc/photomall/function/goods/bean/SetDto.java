/*
 * Wraps the set-meal list returned by fetchSets: a total and the list of SetItemDto, parcelled in
 * that order, with items rebuilt through SetItemDto.CREATOR. total is read from the data as its
 * own field, and nothing here keeps it equal to items.size().
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SetDto implements Parcelable {
    public int total;
    public ArrayList<SetItemDto> items;

    protected SetDto(Parcel in) {
        total = in.readInt();
        items = in.createTypedArrayList(SetItemDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetDto> CREATOR = new Creator<SetDto>() {
        @Override
        public SetDto createFromParcel(Parcel in) {
            return new SetDto(in);
        }

        @Override
        public SetDto[] newArray(int size) {
            return new SetDto[size];
        }
    };
}
