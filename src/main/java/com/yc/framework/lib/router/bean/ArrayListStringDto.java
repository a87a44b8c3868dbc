/*
 * Parcelable wrapper around a list of strings, written and read as one string list. Its only
 * constructor takes a Parcel and is protected, so instances normally come from CREATOR during
 * unparcelling.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArrayListStringDto implements Parcelable {
    public ArrayList<String> content;

    protected ArrayListStringDto(Parcel in) {
        // A null list written by writeStringList reads back as null.
        content = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArrayListStringDto> CREATOR = new Creator<ArrayListStringDto>() {
        @Override
        public ArrayListStringDto createFromParcel(Parcel in) {
            return new ArrayListStringDto(in);
        }

        @Override
        public ArrayListStringDto[] newArray(int size) {
            return new ArrayListStringDto[size];
        }
    };
}
