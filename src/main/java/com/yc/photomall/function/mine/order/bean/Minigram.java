/*
 * Holds the third-party order, SKU and source codes attached to an order.
 */
package com.yc.photomall.function.mine.order.bean;

public class Minigram {

    public String thirdPartyOrderCode;
    public String skuCode;
    public String sourceCode;
}
