/*
 * Reports an order's payment state, its remaining time and the amount still to pay.
 */
package com.yc.photomall.function.mine.order.bean;

public class OrderStatusVo {
    public int timeRemaining;
    public boolean status;//支付状态,true为未支付、false为已支付
    public double remainAmount;//支付金额
}
