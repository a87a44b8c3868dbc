/*
 * Implements Parcelable so a tag can pass between screens in an Intent or Bundle, and the platform
 * rebuilds it through CREATOR. Adding a field means adding it to both the write side and the read
 * side.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One filter tag of the photo library (a category, a time range, a photo type...). An empty id
 * stands for "all"; id "-1" marks the custom time range added on the client.
 */
public class ClassifyBean implements Parcelable {
    public String id;
    public String name;
    public String type;

    public ClassifyBean(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected ClassifyBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * Returns 0 because a tag holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling;
     * newArray serves typed arrays of tags.
     */
    public static final Creator<ClassifyBean> CREATOR = new Creator<ClassifyBean>() {
        @Override
        public ClassifyBean createFromParcel(Parcel in) {
            return new ClassifyBean(in);
        }

        @Override
        public ClassifyBean[] newArray(int size) {
            return new ClassifyBean[size];
        }
    };
}
