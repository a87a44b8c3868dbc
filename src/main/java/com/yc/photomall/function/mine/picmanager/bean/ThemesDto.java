/*
 * One element of the list returned by getThemeByFilter, pairing a ThemesBean with its goods. It
 * writes the theme first and then the goods list, and reads them back in that order.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ThemesDto implements Parcelable
{
    public ThemesBean dtsThemeRecommend;
    public ArrayList<ThemeGoodsBean> goodsList;

    protected ThemesDto(Parcel in) {
        // readParcelable needs ThemesBean's class loader to find that class's CREATOR by the name
        // writeParcelable stored. A null theme comes back as null.
        dtsThemeRecommend = in.readParcelable(ThemesBean.class.getClassLoader());
        // The goods list is read after the theme to match the write order. A list written as null
        // comes back as null.
        goodsList = in.createTypedArrayList(ThemeGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dtsThemeRecommend, flags);
        dest.writeTypedList(goodsList);
    }

    public static final Creator<ThemesDto> CREATOR = new Creator<ThemesDto>() {
        @Override
        public ThemesDto createFromParcel(Parcel in) {
            return new ThemesDto(in);
        }

        @Override
        public ThemesDto[] newArray(int size) {
            return new ThemesDto[size];
        }
    };
}
