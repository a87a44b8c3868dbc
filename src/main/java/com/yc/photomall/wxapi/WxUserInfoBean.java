/*
 * Plain holder that Gson fills from the profile JSON, so the first group of fields must keep the
 * JSON key names exactly or they stay empty.
 */
package com.yc.photomall.wxapi;

/**
 * The WeChat user profile (sns/userinfo) plus the auth code it was obtained with. The whole object
 * is sent to the server on WeChat login; avatarUrl, gender and openId are the server's names for
 * headimgurl, sex and openid and are filled in just before that.
 */
public class WxUserInfoBean {
    public String openid;
    public String unionid;
    public String nickname;
    /** 1 男，2 女，0 未知 */
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;

    /** 微信授权返回的code */
    public String code;

    /**
     * The profile parse never fills these; they stay null or 0 until copied in.
     */
    public String avatarUrl;
    public int gender;
    public String openId;
}
