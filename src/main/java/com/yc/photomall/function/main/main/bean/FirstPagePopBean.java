/*
 * Popup data for the first page, made Parcelable so it can travel in a Bundle or Intent. The
 * Parcel constructor reads title, imgUrl, type and typeData in exactly the order writeToParcel
 * writes them. Changing the order on one side without the other corrupts every field after the
 * change.
 */
package com.yc.photomall.function.main.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstPagePopBean implements Parcelable {
    public String id;
    public String title;
    public String imgUrl;
    public int type;
    public String typeData;

    protected FirstPagePopBean(Parcel in) {
        title = in.readString();
        imgUrl = in.readString();
        type = in.readInt();
        typeData = in.readString();
    }

    public static final Creator<FirstPagePopBean> CREATOR = new Creator<FirstPagePopBean>() {
        @Override
        public FirstPagePopBean createFromParcel(Parcel in) {
            return new FirstPagePopBean(in);
        }

        @Override
        public FirstPagePopBean[] newArray(int size) {
            return new FirstPagePopBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeInt(type);
        dest.writeString(typeData);
    }
}
