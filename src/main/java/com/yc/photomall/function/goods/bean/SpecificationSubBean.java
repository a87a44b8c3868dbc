/*
 * Parcelable record of three strings, id, specification and value, each written and read in that
 * same fixed order; any of them may be null and comes back as null.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One selectable value of a specification dimension.
 */
public class SpecificationSubBean implements Parcelable {

    public String id;
    /** 规格名称 */
    public String specification;
    /** 规格值 */
    public String value;

    /**
     * A new field must be added at the same position here and in writeToParcel, or every later
     * string is read into the wrong field.
     */
    protected SpecificationSubBean(Parcel in) {
        id = in.readString();
        specification = in.readString();
        value = in.readString();
    }

    /**
     * Mirror of the constructor's order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(specification);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecificationSubBean> CREATOR = new Creator<SpecificationSubBean>() {
        @Override
        public SpecificationSubBean createFromParcel(Parcel in) {
            return new SpecificationSubBean(in);
        }

        @Override
        public SpecificationSubBean[] newArray(int size) {
            return new SpecificationSubBean[size];
        }
    };
}
