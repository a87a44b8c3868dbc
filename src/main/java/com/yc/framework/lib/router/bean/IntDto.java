/*
 * Parcelable wrapper for one int, written and read as a single int. The protected Parcel
 * constructor is its only constructor.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntDto implements Parcelable {
    public int content;

    protected IntDto(Parcel in) {
        content = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<IntDto> CREATOR = new Creator<IntDto>() {
        @Override
        public IntDto createFromParcel(Parcel in) {
            return new IntDto(in);
        }

        @Override
        public IntDto[] newArray(int size) {
            return new IntDto[size];
        }
    };
}
