/*
 * Groups cart goods under one brand, with that brand's bandGoodsTotalPrice and bandFreightPrice
 * kept beside the item list.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

/**
 *     品牌来源
 * */
public class BrandGood {
    public int brandId;
    public String brandName; //品牌名称
    public String brandCommpany;//拼音名称
    public double bandGoodsTotalPrice;
    public double bandFreightPrice;
    public ArrayList<CartGood> cartList;
}
