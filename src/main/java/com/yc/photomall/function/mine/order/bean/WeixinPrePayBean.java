/*
 * Holds the server's prepay answer for a WeChat payment as seven public string fields, with no
 * logic of its own.
 */
package com.yc.photomall.function.mine.order.bean;

/**
 * Prepay answer for a WeChat payment. Every field goes into PayReq unchanged, because the
 * server's sign covers them all.
 */
public class WeixinPrePayBean {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
