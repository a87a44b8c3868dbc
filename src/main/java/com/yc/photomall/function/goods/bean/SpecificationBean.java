/*
 * One specification group: a name and its option values, carried across Parcels. The options are
 * rebuilt through SpecificationSubBean.CREATOR, and the name is written and read before the list.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecificationBean implements Parcelable {

    /** 规格项目 name  */
    public String name;
    /** 规格选项 valueList */
    public ArrayList<SpecificationSubBean> valueList;


    protected SpecificationBean(Parcel in) {
        name = in.readString();
        // A list written as null comes back as null from createTypedArrayList.
        valueList = in.createTypedArrayList(SpecificationSubBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(valueList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecificationBean> CREATOR = new Creator<SpecificationBean>() {
        @Override
        public SpecificationBean createFromParcel(Parcel in) {
            return new SpecificationBean(in);
        }

        @Override
        public SpecificationBean[] newArray(int size) {
            return new SpecificationBean[size];
        }
    };
}
