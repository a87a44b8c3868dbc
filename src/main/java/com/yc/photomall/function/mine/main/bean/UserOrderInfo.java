/*
 * Amounts as doubles and counts as ints, with order-status counters nested in an OrderAbstract.
 */
package com.yc.photomall.function.mine.main.bean;

public class UserOrderInfo {
    public double commissionAmount;
    public int couponCount;
    public double remainAmount;
    public double totalAmount;
    public int notReadNumber;

    public int paymentNumber;
    public int refundNumber;
    public OrderAbstract order;
}
