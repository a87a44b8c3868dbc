/*
 * Parcelable shipping address made of an id, the contact name and mobile, three region ids, the
 * street text, the server's combined text and a default flag, written and read in that field
 * order.
 */
package com.yc.photomall.function.mine.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shipping address. detailedAddress is the server's full text (region, a space, then the
 * street part); it is shown but never sent back.
 */
public class AddressBean implements Parcelable {
    /** 0 marks an address not yet saved */
    public int id;
    public String name;
    public String mobile;
    public int provinceId;
    public int cityId;
    public int areaId;
    /** 详细地址（街道门牌） */
    public String address;
    /** 省市区加详细地址 */
    public String detailedAddress;
    public boolean isDefault;

    /**
     * Leaves id at 0 and isDefault false, the state of an address that has not been saved yet.
     */
    public AddressBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    protected AddressBean(Parcel in) {
        // Ints, strings and the flag byte must keep their exact positions; two swapped int reads
        // would still succeed without error but put the values into the wrong region fields.
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        provinceId = in.readInt();
        cityId = in.readInt();
        areaId = in.readInt();
        address = in.readString();
        detailedAddress = in.readString();
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);
        dest.writeInt(areaId);
        dest.writeString(address);
        dest.writeString(detailedAddress);
        // isDefault travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
