/*
 * Result of giving a coupon away: the ids and timestamps of the user coupon that was sent.
 */
package com.yc.photomall.function.mine.coupon.bean;

public class CouponGiveVo {
    public String addTime;
    public int couponId;
    public String expireTime;
    public String sendTime;
    public int sendUserId;
    public String updateTime;

    public int userCouponId;


}
