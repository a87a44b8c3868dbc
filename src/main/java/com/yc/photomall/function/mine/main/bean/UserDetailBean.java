/*
 * Payload of fetchUserDetail; isBind is a String here but a boolean in UserDetail.
 */
package com.yc.photomall.function.mine.main.bean;

public class UserDetailBean {
    public int completeness;
    public UserDetail dtsUser;
    public String isBind;
    public UserOrderInfo userOrderInfoVo;
}
