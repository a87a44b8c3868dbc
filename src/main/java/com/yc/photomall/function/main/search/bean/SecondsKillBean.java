/*
 * One seckill goods entry as read into the items list; prices and counts are kept as strings.
 */
package com.yc.photomall.function.main.search.bean;

public class SecondsKillBean {
    public String cost;//原价
    public String seckillMoney;//秒杀
    public String goodsId;
    public String goodsName;
    public String goodsImg;
    public String totalNumber;
    public String surplusNumber;//剩余数量

    public String specifications;


}
