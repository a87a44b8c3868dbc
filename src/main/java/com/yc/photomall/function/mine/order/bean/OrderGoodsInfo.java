/*
 * Describes one goods line inside an order: goods and product ids, prices, quantity, picture,
 * specifications, and integer flags for comment, customize, member and coupon status.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class OrderGoodsInfo {

    public int id;
    public int orderId;
    public int goodsId;
    public int worksId;
    public String goodsName;
    public String goodsSn;
    public double price;
    public double actualPrice;
    /**
     * Starts at 1, so the line counts as one item until it is overwritten.
     */
    public int number = 1;
    public String customize;
    public int comment;
    public int applyCustomize;
    public int applyMember;
    public int applyCouponStatus;
    public String sourceCode;
    public String skuCode;
    public String specificationKeysNew;
    public String picUrl;
    public String addTime;
    public String updateTime;
    public boolean deleted;
    public int productId;

    //多尺寸
    public ArrayList<String> specifications;//	规格
    public int brandId;
}
