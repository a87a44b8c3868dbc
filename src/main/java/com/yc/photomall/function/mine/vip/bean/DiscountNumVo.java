/*
 * Response body of the discount-sum request: the total already saved.
 */
package com.yc.photomall.function.mine.vip.bean;

public class DiscountNumVo {

    public double alreadyCouponPrice;

}
