/*
 * Flags which actions an order currently allows; OrderInfoBean.descBottom reads comment to choose
 * its text.
 */
package com.yc.photomall.function.mine.order.bean;

public class HandleOptions {

    public boolean cancel;
    public boolean refund;
    public boolean delete;
    public boolean pay;
    public boolean comment;
    public boolean confirm;
    public boolean rebuy;
    public boolean delivery;
}
