/*
 * Holds a single activity package record: its ids, linked goods, open status, package money,
 * picture, and start and end times kept as strings.
 */
package com.yc.photomall.function.mine.order.bean;

public class ActivityInfo {
    public int activityId;//活动套餐id
    public int goodsId;//商品id
    public String goodsName;
    public int id;
    public int openStatus;//活动套餐状态
    public double money;//活动套餐金额
    public String goodsPic;
    public String startTime, endTime;
}
