package com.yc.photomall.function.mine.userinfo.bean;

/**
 * Response envelope for getUserInfo, with an error code, a message and the UserInfo payload.
 */
public class UserInfoVo {
    public int errno;
    public String errmsg;

    public UserInfo data;
}
