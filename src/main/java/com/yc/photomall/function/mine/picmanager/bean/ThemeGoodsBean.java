/*
 * Describes one goods entry listed under a theme and can travel in a Parcel. The Parcel order is
 * goodsUrl, themeId, id, goodsSn, isOnSale, goodsName, retailPrice, which differs from the field
 * declaration order. The constructor and writeToParcel must keep that exact sequence.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeGoodsBean implements Parcelable
{
    public String goodsUrl;
    public String goodsName;
    public boolean isOnSale;
    public float retailPrice;

    public String id;
    public String goodsSn;
    public String themeId;

    /**
     * Reads in the sequence writeToParcel writes, not in field declaration order. Any change must
     * be made identically in both places.
     */
    protected ThemeGoodsBean(Parcel in) {
        goodsUrl = in.readString();
        themeId = in.readString();
        id = in.readString();
        goodsSn = in.readString();
        // The boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isOnSale = in.readByte() != 0;
        goodsName = in.readString();
        // Read last, with readFloat to match the writeFloat in writeToParcel, so the float bytes
        // line up.
        retailPrice = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsUrl);
        dest.writeString(themeId);
        dest.writeString(id);
        dest.writeString(goodsSn);
        dest.writeByte((byte) (isOnSale ? 1 : 0));
        dest.writeString(goodsName);
        dest.writeFloat(retailPrice);
    }

    public static final Creator<ThemeGoodsBean> CREATOR = new Creator<ThemeGoodsBean>() {
        @Override
        public ThemeGoodsBean createFromParcel(Parcel in)
        {
        return new ThemeGoodsBean(in);
    }

        @Override
        public ThemeGoodsBean[] newArray(int size)
        {
        return new ThemeGoodsBean[size];
    }
    };
}
