/*
 * One purchase record row; orderStatus selects the row styling in the adapter.
 */
package com.yc.photomall.function.mine.vip.bean;

public class OpenCardRecord {

    public String payTime;
    public String payMoney;
    public String startTime;
    public String endTime;
    public int orderStatus;

}
