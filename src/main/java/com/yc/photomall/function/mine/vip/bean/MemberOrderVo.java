/*
 * Response body of order creation. payMoney here is an int, whereas purchase records carry it as a
 * string.
 */
package com.yc.photomall.function.mine.vip.bean;

public class MemberOrderVo {

    public String addTime;
    public String endTime;
    public int id;
    public int memberId;
    public String memberOrderSn;
    public int payMoney;
    public String startTime;
    public int status;
    public int userId;

}
