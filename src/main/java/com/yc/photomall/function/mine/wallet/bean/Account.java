/*
 * Plain public-field holder for one account record; its two amounts are boxed Double, so either
 * can be null.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class Account{
    public String createTime;
    public int id;
    public String modifyTime;
    public Double remainAmount;
    public int status;
    public Double totalAmount;
    public int userId;
}
