/*
 * Holds one tracking step with its time, station and action, plus a display flag.
 */
package com.yc.photomall.function.mine.order.bean;

public class ShipInfoBean {

    public String acceptTime;
    public String acceptStation;
    public String action;
    //用于显示
    public boolean isLastTwo;
}
