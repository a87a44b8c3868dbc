/*
 * One goods entry inside a set-meal activity, with its name, picture and two product lists,
 * carried across Parcels. Both lists hold ProductBean and are written back to back with
 * writeTypedList, so swapping their order on one side only would load each list into the other
 * field without any error. SetListAdapter reads only the first entry of
 * dtsSetMealActivityProductsDtos, for its spec and price.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SetGoodsItemDto implements Parcelable {
    public String id;
    public String activityId;
    public String goodsId;
    public String goodsName;
    public String goodsPic;
    public ArrayList<ProductBean> products;
    public ArrayList<ProductBean> dtsSetMealActivityProductsDtos;

    /**
     * Reached only through CREATOR; the five strings must be read before the two lists, in the
     * order written.
     */
    protected SetGoodsItemDto(Parcel in) {
        id = in.readString();
        activityId = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsPic = in.readString();
        products = in.createTypedArrayList(ProductBean.CREATOR);
        dtsSetMealActivityProductsDtos = in.createTypedArrayList(ProductBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(activityId);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsPic);
        dest.writeTypedList(products);
        dest.writeTypedList(dtsSetMealActivityProductsDtos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetGoodsItemDto> CREATOR = new Creator<SetGoodsItemDto>() {
        @Override
        public SetGoodsItemDto createFromParcel(Parcel in) {
            return new SetGoodsItemDto(in);
        }

        @Override
        public SetGoodsItemDto[] newArray(int size) {
            return new SetGoodsItemDto[size];
        }
    };
}
