/*
 * One set-meal activity: its id, name, start and end times, picture, total money, open status, add
 * time and the goods it contains, carried across Parcels. SetListAdapter binds one of these per
 * row, showing money as the set price and the goods list size as the count. It also parses
 * activityId to an int for the settlement screen, so that field has to hold a decimal integer.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SetItemDto implements Parcelable {
    public String activityId;
    public String name;
    public String startTime;
    public String endTime;
    public String activityPic;
    public float money;
    public int openStatus; // 开启状态
    public String addTime;
    /**
     * SetListAdapter checks this list with Tools.isEmpty before reading its size or iterating it.
     */
    public ArrayList<SetGoodsItemDto> dtsSetMealActivityGoodsList;

    protected SetItemDto(Parcel in) {
        activityId = in.readString();
        name = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        activityPic = in.readString();
        money = in.readFloat();
        openStatus = in.readInt();
        addTime = in.readString();
        // Rebuilt last through SetGoodsItemDto.CREATOR, so each goods entry and its nested
        // products are unparcelled here as well.
        dtsSetMealActivityGoodsList = in.createTypedArrayList(SetGoodsItemDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(activityPic);
        dest.writeFloat(money);
        dest.writeInt(openStatus);
        dest.writeString(addTime);
        dest.writeTypedList(dtsSetMealActivityGoodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetItemDto> CREATOR = new Creator<SetItemDto>() {
        @Override
        public SetItemDto createFromParcel(Parcel in) {
            return new SetItemDto(in);
        }

        @Override
        public SetItemDto[] newArray(int size) {
            return new SetItemDto[size];
        }
    };
}
