/*
 * Invoice title record that can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same six fields in the same order; CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.yc.photomall.function.mine.fapiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaPiaoTitle implements Parcelable {

    public int id;
    public int userId;
    public int invoiceType;
    public int titleType;
    public String unifySocialCreditCode;
    public String invoiceTitle;


    /**
     * Reads ints then strings in exactly the order writeToParcel writes them; reordering either
     * side silently misassigns fields.
     */
    protected FaPiaoTitle(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        invoiceType = in.readInt();
        titleType = in.readInt();
        unifySocialCreditCode = in.readString();
        invoiceTitle = in.readString();
    }

    public FaPiaoTitle() {
    }

    public static final Creator<FaPiaoTitle> CREATOR = new Creator<FaPiaoTitle>() {
        @Override
        public FaPiaoTitle createFromParcel(Parcel in) {
            return new FaPiaoTitle(in);
        }

        @Override
        public FaPiaoTitle[] newArray(int size) {
            return new FaPiaoTitle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the matching position in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(invoiceType);
        dest.writeInt(titleType);
        dest.writeString(unifySocialCreditCode);
        dest.writeString(invoiceTitle);
    }
}
