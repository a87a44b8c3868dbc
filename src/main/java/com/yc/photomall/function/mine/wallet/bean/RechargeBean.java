/*
 * Plain public-field holder for one recharge option, with int payment and received amounts, an
 * activity flag, sort order, status and two time strings.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class RechargeBean {
    public String addTime;
    public int amountReceived;
    public boolean deleted;
    public int id;
    public int isActivity;
    public String name;
    public int paymentAmount;
    public int sort;
    public int status;
    public String updateTime;
}
