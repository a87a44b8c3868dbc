/*
 * Bundles the parts of a goods detail response (specification groups, share image, a count, the
 * comment summary, products and goods info) and carries them across Parcels. Lists are written
 * with writeTypedList and rebuilt through each element type's CREATOR, and single nested objects
 * go through writeParcelable and are read back with their own class loader. The constructor
 * mirrors writeToParcel field for field, in the same order.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsDetailBean implements Parcelable {

    public ArrayList<SpecificationBean> specificationList;
    public String shareImage;
    public int carSize;
    public CommentDto comment;
    public ArrayList<ProductBean> productList;
    public GoodsInfoBean info;

    protected GoodsDetailBean(Parcel in) {
        // writeTypedList writes a null list as a -1 length, and createTypedArrayList then returns
        // null, so a null list stays null after a round trip.
        specificationList = in.createTypedArrayList(SpecificationBean.CREATOR);
        shareImage = in.readString();
        carSize = in.readInt();
        // The class loader is needed so readParcelable can find CommentDto's CREATOR;
        // writeParcelable records the class name, so a null comment comes back as null.
        comment = in.readParcelable(CommentDto.class.getClassLoader());
        productList = in.createTypedArrayList(ProductBean.CREATOR);
        info = in.readParcelable(GoodsInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(specificationList);
        dest.writeString(shareImage);
        dest.writeInt(carSize);
        dest.writeParcelable(comment, flags);
        dest.writeTypedList(productList);
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };
}
