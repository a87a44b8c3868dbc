/*
 * Plain public-field holder for one recharge order: order number, method, double money amount,
 * option id, time, status and user id. RechargeLogAdapter shows rows of this type.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class RechargeCommitVo{
    public int id;
    public String orderSn;
    public int rechargeMethod;
    public double rechargeMoney;
    public int rechargeMtId;
    public String rechargeTime;
    public int status;
    public int userId;
}
