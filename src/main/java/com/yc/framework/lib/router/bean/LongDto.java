/*
 * Parcelable wrapper for one long, written and read as a single long. The protected Parcel
 * constructor is its only constructor.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongDto implements Parcelable {
    public long content;

    protected LongDto(Parcel in) {
        content = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so its name and modifiers must not
     * change.
     */
    public static final Creator<LongDto> CREATOR = new Creator<LongDto>() {
        @Override
        public LongDto createFromParcel(Parcel in) {
            return new LongDto(in);
        }

        @Override
        public LongDto[] newArray(int size) {
            return new LongDto[size];
        }
    };
}
