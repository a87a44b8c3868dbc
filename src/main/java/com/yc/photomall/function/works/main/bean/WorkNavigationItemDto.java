/*
 * A navigation item from the category list response. It is Parcelable so it can pass between
 * Android components. icon is a drawable resource id, shown when name is empty. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so adding or reordering
 * a field means changing both in step.
 */
package com.yc.photomall.function.works.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkNavigationItemDto implements Parcelable {
    public String id;
    public String name;
    public int icon;

    public int sort;
    public int status;
    public String appImgUrl;
    public String relationType;
    public String appImgUrlLink;


    /**
     * UI selection state, set by WorksLeftNavigationAdapter.setChose; it is also written to the
     * parcel.
     */
    public boolean select;

    protected WorkNavigationItemDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        appImgUrl = in.readString();
        relationType = in.readString();
        appImgUrlLink = in.readString();
        // writeToParcel stores the boolean as a byte: 1 for true, 0 for false.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeString(appImgUrl);
        dest.writeString(relationType);
        dest.writeString(appImgUrlLink);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<WorkNavigationItemDto> CREATOR = new Parcelable.Creator<WorkNavigationItemDto>() {
        @Override
        public WorkNavigationItemDto createFromParcel(Parcel in) {
            return new WorkNavigationItemDto(in);
        }

        @Override
        public WorkNavigationItemDto[] newArray(int size) {
            return new WorkNavigationItemDto[size];
        }
    };
}
