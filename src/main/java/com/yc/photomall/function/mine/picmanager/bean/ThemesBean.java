/*
 * Describes one recommended theme: an id, an int type code and two image URLs. It can travel in a
 * Parcel in the order id, picTypeCode, pcPicUrl, wxUrl.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemesBean implements Parcelable
{
    public String id;
    /**
     * Stored as an int here, while getThemeByFilter sends a query parameter of the same name as a
     * String.
     */
    public int picTypeCode;
    public String pcPicUrl;
    public String wxUrl;

    protected ThemesBean(Parcel in) {
        id = in.readString();
        // Uses readInt to match the writeInt in writeToParcel. A type mismatch would shift every
        // later read.
        picTypeCode = in.readInt();
        pcPicUrl = in.readString();
        wxUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(picTypeCode);
        dest.writeString(pcPicUrl);
        dest.writeString(wxUrl);
    }

    public static final Creator<ThemesBean> CREATOR = new Creator<ThemesBean>() {
        @Override
        public ThemesBean createFromParcel(Parcel in) {
            return new ThemesBean(in);
        }

        @Override
        public ThemesBean[] newArray(int size) {
            return new ThemesBean[size];
        }
    };
}
