/*
 * Groups an Account, a Distributor and an int count into one plain public-field object.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class BalanceVo{
    public Account account;
    public int count;
    public Distributor distributor;
}
