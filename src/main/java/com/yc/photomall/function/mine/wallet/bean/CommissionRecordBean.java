/*
 * Plain public-field holder for one commission row: time, double amount, goods and nick name,
 * order number and order status.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class CommissionRecordBean {
    public String addTime;
    public double commissionAmount;
    public String goodsName;
    public String nickName;
    public String orderSn;
    public int orderStatus;
}
