/*
 * Pairs an optional BankCard with an int status; the bind screen reads only the card, which may be
 * null.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class BindBankCardVo{
    public BankCard dtsBankcard;
    public int status;
}
