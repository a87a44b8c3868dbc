/*
 * Holds one points record; PointLogAdapter shows number, source and addTime and colors the amount
 * by type.
 */
package com.yc.photomall.function.mine.points.bean;

public class IntegralLog  {

    public int id;
    public int userId;
    public String userName;
    public int number;
    public String source;
    public int newNumber;
    public String orderSn;
    public String addTime;
    public int type;
}
