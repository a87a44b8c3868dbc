/*
 * Data holder for one coupon inside a user right; every field, even count and value, is a string.
 */
package com.yc.photomall.function.mine.vip.bean;

public class Coupon {

    public String couponCount;
    public String couponDescription;
    public String couponIssueUnit;
    public String couponType;
    public String couponUseCondition;
    public String couponValue;

}
