/*
 * Plain public-field holder for an income row; it has the same shape as CommissionRecordBean
 * except that the name field is goodName.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class IncomeDetailBean {
    public String addTime;
    public double commissionAmount;
    public String goodName;
    public String nickName;
    public String orderSn;
    public int orderStatus;
}
