/*
 * Plain public-field holder for a bank card; BindBankCardFragment treats an id above zero as a
 * card that is already stored.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class BankCard {
    public String accountOpeningBranch;
    public String bankCardNumber;
    public String bankDeposit;
    public int id;
    public String idNumber;
    public String payeeName;
    public int userId;
}
