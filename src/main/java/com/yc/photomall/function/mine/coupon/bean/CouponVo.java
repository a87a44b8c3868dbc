/*
 * A user's coupon as returned by the coupon endpoints, carrying the coupon definition in dtsCoupon
 * plus client-only selection flags. It is parcelable so it can travel in a Bundle or Intent, and
 * the Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.yc.photomall.function.mine.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponVo implements Parcelable {
    /**
     * Defaults to -1 so that a coupon built with the no-arg constructor, such as the empty
     * selection returned by CouponCanUseFragment, can be told apart from a real one.
     */
    public int id = -1;
    public int userId;
    public int couponId;
    public String addTime;
    public String updateTime;
    public int status;
    public int sendType;
    public String startTime;
    public String endTime;
    public String sendExpireTime;
    public DtsCoupon dtsCoupon;
    public String dtsGoodsName;
    public int isBuy;
    //非接口返回数据
    public boolean isClick;
    public boolean delete;
    public int index;


    public CouponVo() {
    }

    /**
     * Any field added to writeToParcel must be read here at the same position; otherwise every
     * later value is read from the wrong offset.
     */
    protected CouponVo(Parcel in) {
        dtsCoupon = in.readParcelable(DtsCoupon.class.getClassLoader());
        dtsGoodsName = in.readString();
        isBuy = in.readInt();
        id = in.readInt();
        userId = in.readInt();
        couponId = in.readInt();
        status = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        addTime = in.readString();
        updateTime = in.readString();
        sendType = in.readInt();
        delete = in.readByte() != 0;
        isClick = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dtsCoupon, flags);
        dest.writeString(dtsGoodsName);
        dest.writeInt(isBuy);
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(couponId);
        dest.writeInt(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(addTime);
        dest.writeString(updateTime);
        dest.writeInt(sendType);
        // Booleans are written as single bytes, 1 for true, and read back as true when non-zero.
        dest.writeByte((byte) (delete ? 1 : 0));
        dest.writeByte((byte) (isClick ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponVo> CREATOR = new Creator<CouponVo>() {
        @Override
        public CouponVo createFromParcel(Parcel in) {
            return new CouponVo(in);
        }

        @Override
        public CouponVo[] newArray(int size) {
            return new CouponVo[size];
        }
    };
}
