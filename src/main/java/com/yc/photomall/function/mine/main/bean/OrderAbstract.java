/*
 * Four order counters held by UserOrderInfo.order; each is 0 unless set.
 */
package com.yc.photomall.function.mine.main.bean;

public class OrderAbstract {
    public int unpaid;
    public int unpayment;
    public int unship;
    public int unrecv;
}
