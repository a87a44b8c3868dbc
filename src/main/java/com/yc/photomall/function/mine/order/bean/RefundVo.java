/*
 * Records one refund request against an order; OrderInfoBean.descBottom only checks whether it is
 * null.
 */
package com.yc.photomall.function.mine.order.bean;

public class RefundVo {

    public int id;
    public int orderId;
    public int status;

    public Boolean refundMethod;

    public String username;
    public String orderSn;
    public String addTime;
    public String refundReason;
    public String deleted;

    public boolean hasPicture;
}
