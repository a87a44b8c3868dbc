/*
 * Holds a user's profile, points, membership and status fields as public data, and can be passed
 * through an Android Parcel. Only avatar and mobile are written and read back, in that order.
 * After a round trip, every other field keeps its Java default: null, 0 or false.
 */
package com.yc.photomall.function.mine.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserDetail implements Parcelable {
    public String addTime;
    public double alreadyCouponPrice;
    public String avatar;
    public String cityName;
    public String countryName;
    public boolean deleted;
    public int gender;
    public long id;
    public int integral;
    public boolean isBind;
    public String lastLoginIp;
    public String lastLoginTime;
    public String memberDescription;
    public String mobile;
    public int memberStatus;
    public String nickname;
    public String password;
    public String provinceName;
    public int shareUserId;
    public int status;
    public String updateTime;
    public long userId;
    public int userLevel;
    public String username;
    public String weixinOpenid;
    public String weixinUnionid;
    public int inIntegral;
    public int outIntegral;
    public int notReadNumber;
    public int userVipClassId;
    public int state;
    public int olded;
    public int zeroBuyPermissions;
    public int userTagTypeId;

    /**
     * Not parcelled, so this is null on any UserDetail recreated from a Parcel.
     */
    public List<MemberDescription> unOpenMemberDescription;

    /**
     * Reads in the same order that writeToParcel writes; swapping these lines would put the mobile
     * number into avatar and the avatar into mobile.
     */
    protected UserDetail(Parcel in) {
        avatar = in.readString();
        mobile = in.readString();
    }

    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel in) {
            return new UserDetail(in);
        }

        @Override
        public UserDetail[] newArray(int size) {
            // Every slot starts null until the Parcel contents fill it.
            return new UserDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(mobile);
    }
}
