/*
 * Parcelable wrapper for one float, written and read as a single float. The protected Parcel
 * constructor is its only constructor.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatDto implements Parcelable {
    public float content;

    protected FloatDto(Parcel in) {
        content = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so its name and modifiers must not
     * change.
     */
    public static final Creator<FloatDto> CREATOR = new Creator<FloatDto>() {
        @Override
        public FloatDto createFromParcel(Parcel in) {
            return new FloatDto(in);
        }

        @Override
        public FloatDto[] newArray(int size) {
            return new FloatDto[size];
        }
    };
}
