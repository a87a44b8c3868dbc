/*
 * Parcelable holding four strings, two flags and the apk URL, written as strings and bytes in
 * field order and read back in the same order.
 */
package com.yc.photomall.function.main.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the version check: the newest version and how the update is offered.
 */
public class VersionBean implements Parcelable {
    public String id;
    public String version;
    public String title;
    public String desc;
    /** 是否需要更新 */
    public boolean updateType;
    /** 是否强制更新 */
    public boolean updateForcs;
    /** 安装包下载地址 */
    public String androidApkUrl;

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected VersionBean(Parcel in) {
        id = in.readString();
        version = in.readString();
        title = in.readString();
        desc = in.readString();
        // Flags travel as one byte each, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        updateType = in.readByte() != 0;
        updateForcs = in.readByte() != 0;
        androidApkUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(desc);
        // E.g. updateType true and updateForcs false write bytes 1 then 0, and the constructor
        // reads them back as true then false.
        dest.writeByte((byte) (updateType ? 1 : 0));
        dest.writeByte((byte) (updateForcs ? 1 : 0));
        dest.writeString(androidApkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name by the framework when unparcelling.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
