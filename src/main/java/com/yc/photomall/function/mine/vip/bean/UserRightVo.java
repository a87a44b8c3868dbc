/*
 * Response body of the rights query: member status, expiry time, saved total and the rights list.
 */
package com.yc.photomall.function.mine.vip.bean;

import java.util.List;

public class UserRightVo {

    public double alreadyCouponPrice;
    public String expireTime;
    public int memberStatus;
    public List<UserRight> rights;

}
