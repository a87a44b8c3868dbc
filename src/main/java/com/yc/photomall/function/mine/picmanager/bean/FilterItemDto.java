/*
 * Holds six lists of ClassifyBean filter options, one per filter group, as returned by
 * getFilterItems. It can travel in a Parcel. The Parcel constructor and writeToParcel must handle
 * the lists in the same order, so a new list has to go at the same position in both.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterItemDto implements Parcelable {
    public ArrayList<ClassifyBean> classify;
    public ArrayList<ClassifyBean> shape;
    public ArrayList<ClassifyBean> upload;
    public ArrayList<ClassifyBean> photoType;
    public ArrayList<ClassifyBean> shoot;
    public ArrayList<ClassifyBean> object;

    protected FilterItemDto(Parcel in) {
        // Reads in the order writeToParcel wrote: classify, shape, upload, photoType, shoot,
        // object. A list written as null comes back as null rather than empty.
        classify = in.createTypedArrayList(ClassifyBean.CREATOR);
        shape = in.createTypedArrayList(ClassifyBean.CREATOR);
        upload = in.createTypedArrayList(ClassifyBean.CREATOR);
        photoType = in.createTypedArrayList(ClassifyBean.CREATOR);
        shoot = in.createTypedArrayList(ClassifyBean.CREATOR);
        object = in.createTypedArrayList(ClassifyBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(classify);
        dest.writeTypedList(shape);
        dest.writeTypedList(upload);
        dest.writeTypedList(photoType);
        dest.writeTypedList(shoot);
        dest.writeTypedList(object);
    }

    public static final Creator<FilterItemDto> CREATOR = new Creator<FilterItemDto>() {
        @Override
        public FilterItemDto createFromParcel(Parcel in) {
            return new FilterItemDto(in);
        }

        @Override
        public FilterItemDto[] newArray(int size) {
            return new FilterItemDto[size];
        }
    };
}
