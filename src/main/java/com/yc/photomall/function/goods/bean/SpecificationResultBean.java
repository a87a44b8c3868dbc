/*
 * Groups a product list, one selected ProductBean, a number and a goods name so they can be passed
 * across Parcels together. Unlike the other beans here, both constructors are public, so instances
 * can be built directly in code as well as restored from a Parcel.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecificationResultBean implements Parcelable {

    public ArrayList<ProductBean> productList;
    public ProductBean resultProductBean;
    public int number;
    public String goodsName;

    /**
     * Keeps the given list and product by reference, so later changes by the caller show through
     * this object.
     */
    public SpecificationResultBean(ArrayList<ProductBean> productList, ProductBean resultProductBean, int number, String goodsName) {
        this.productList = productList;
        this.resultProductBean = resultProductBean;
        this.number = number;
        this.goodsName = goodsName;
    }

    /**
     * Reads in the order writeToParcel writes: the list, the selected product, the number, then
     * the name.
     */
    public SpecificationResultBean(Parcel in) {
        productList = in.createTypedArrayList(ProductBean.CREATOR);
        // writeParcelable records the class name before the data, so a null resultProductBean
        // comes back as null; the class loader lets the reader find ProductBean's CREATOR.
        resultProductBean = in.readParcelable(ProductBean.class.getClassLoader());
        number = in.readInt();
        goodsName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productList);
        dest.writeParcelable(resultProductBean, flags);
        dest.writeInt(number);
        dest.writeString(goodsName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecificationResultBean> CREATOR = new Creator<SpecificationResultBean>() {
        @Override
        public SpecificationResultBean createFromParcel(Parcel in) {
            return new SpecificationResultBean(in);
        }

        @Override
        public SpecificationResultBean[] newArray(int size) {
            return new SpecificationResultBean[size];
        }
    };
}
