/*
 * One page of the user's coupons together with the total count.
 */
package com.yc.photomall.function.mine.coupon.bean;

import java.util.ArrayList;

public class CouponListResult {
    public int total;
    public ArrayList<CouponVo> couponList;
}
