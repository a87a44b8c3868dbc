/*
 * Holds a count, a remark and a type, and implements Parcelable so it can travel between Android
 * components.
 */
package com.yc.photomall.function.mine.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JiayinBean implements Parcelable{

    public int count;
    public String remark;
    public int type;

    public JiayinBean(){

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (count, remark, type);
     * changing one order without the other misreads the data.
     */
    protected JiayinBean(Parcel in) {
        count = in.readInt();
        remark = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(remark);
        dest.writeInt(type);
    }

    public static final Creator<JiayinBean> CREATOR = new Creator<JiayinBean>() {
        @Override
        public JiayinBean createFromParcel(Parcel in) {
            return new JiayinBean(in);
        }

        @Override
        public JiayinBean[] newArray(int size) {
            return new JiayinBean[size];
        }
    };
}
