/*
 * Holds one page of orders, with the total count and the number of pages.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class OrderListVo {

    public int count;
    public int totalPages;
    public ArrayList<OrderInfoBean> data;

    public String pay;
}
