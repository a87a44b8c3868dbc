/*
 * Pairs one order's main info with the list of goods in it.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

/**
 * 详情
 * */
public class OrderDetailVo {

    public OrderInfoBean orderInfo;
    public ArrayList<OrderGoodsInfo> orderGoods;
}
