/*
 * Data holder for one discount entry of a user right, all strings.
 */
package com.yc.photomall.function.mine.vip.bean;

public class Discount {

    public String discountCategory;
    public String discountDescription;
    public String discountValue;

}
