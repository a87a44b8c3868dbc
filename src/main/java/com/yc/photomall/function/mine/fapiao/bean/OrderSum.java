/*
 * One order row in the invoice application list.
 */
package com.yc.photomall.function.mine.fapiao.bean;

public class OrderSum {

    public String orderSn;
    public int orderId;
    public double actualPrice;
    public String confirmTime;
    public String payTime;
    public String picUrl;
    public String goodsName;
    public double price;
    public String specifications;
    public int number;
    /**
     * Client-side selection flag; ApplyFragment sets and clears it.
     */
    public boolean isSelect;
}
