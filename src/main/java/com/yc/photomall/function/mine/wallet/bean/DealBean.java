/*
 * Plain public-field holder for one deal row with num, status text, statusCode and type fields.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class DealBean {
    public String num;
    public String status;
    public int statusCode;
    public int type;
}
