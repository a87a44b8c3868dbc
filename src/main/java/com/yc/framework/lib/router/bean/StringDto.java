/*
 * Wraps one string in a Parcelable, rebuilt from a Parcel through CREATOR.
 */
package com.yc.framework.lib.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One String, written and read at the same position.
 */
public class StringDto implements Parcelable {
    public String content;

    public StringDto(String content) {
        this.content = content;
    }

    /**
     * A null content is written and read back as null.
     */
    protected StringDto(Parcel in) {
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<StringDto> CREATOR = new Creator<StringDto>() {
        @Override
        public StringDto createFromParcel(Parcel in) {
            return new StringDto(in);
        }

        @Override
        public StringDto[] newArray(int size) {
            return new StringDto[size];
        }
    };
}
