/*
 * Parcelable wrapper for one double. Its only constructor takes a Parcel and is protected, so only
 * this package and subclasses can construct it directly.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoubleDto implements Parcelable {
    /**
     * The value. It is written and read as a single double.
     */
    public double content;

    protected DoubleDto(Parcel in) {
        content = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<DoubleDto> CREATOR = new Creator<DoubleDto>() {
        @Override
        public DoubleDto createFromParcel(Parcel in) {
            return new DoubleDto(in);
        }

        @Override
        public DoubleDto[] newArray(int size) {
            return new DoubleDto[size];
        }
    };
}
