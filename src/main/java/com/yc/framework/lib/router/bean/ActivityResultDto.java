/*
 * Parcelable result holder for HRouter that carries one value and a list of values of the same
 * Parcelable type. The parcel layout is a presence byte, then the value's class name and the value
 * when that byte is 1, then a Bundle holding the list under RouterConstant.KEY_DATA. The
 * constructor must read the fields back in the same order writeToParcel writes them.
 */
package com.yc.framework.lib.router.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yc.framework.lib.router.RouterConstant;

import java.util.ArrayList;

public class ActivityResultDto<T extends Parcelable> implements Parcelable {
    public T data;
    public ArrayList<T> dataArray;

    public ActivityResultDto() {
    }

    protected ActivityResultDto(Parcel in) {
        if (in.readByte() == 1) {
            String className = in.readString();
            if (className != null) {
                try {
                    // The class name is stored so its class loader can rebuild the value, and data
                    // stays null if the class cannot be found.
                    data = in.readParcelable(Class.forName(className).getClassLoader());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        dataArray = in.readBundle(getClass().getClassLoader()).getParcelableArrayList(RouterConstant.KEY_DATA);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (data != null) {
            dest.writeByte((byte) 1);
            dest.writeString(data.getClass().getName());
            dest.writeParcelable(data, flags);
        } else {
            dest.writeByte((byte) 0);
        }
        // Wrapping the list in a Bundle lets a null list be written and come back as null.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(RouterConstant.KEY_DATA, dataArray);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityResultDto> CREATOR = new Creator<ActivityResultDto>() {
        @Override
        public ActivityResultDto createFromParcel(Parcel in) {
            return new ActivityResultDto(in);
        }

        @Override
        public ActivityResultDto[] newArray(int size) {
            return new ActivityResultDto[size];
        }
    };
}
