/*
 * Parcelable wrapper for one boolean, stored in the parcel as a single byte.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanDto implements Parcelable {
    public boolean content;

    /**
     * Public constructor for the sending side, while the Parcel constructor serves CREATOR.
     */
    public BooleanDto(boolean content) {
        this.content = content;
    }

    protected BooleanDto(Parcel in) {
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        content = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (content ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BooleanDto> CREATOR = new Creator<BooleanDto>() {
        @Override
        public BooleanDto createFromParcel(Parcel in) {
            return new BooleanDto(in);
        }

        @Override
        public BooleanDto[] newArray(int size) {
            return new BooleanDto[size];
        }
    };
}
