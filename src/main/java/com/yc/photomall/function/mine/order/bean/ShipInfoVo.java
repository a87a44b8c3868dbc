/*
 * Holds an express status with its list of tracking steps.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class ShipInfoVo {

    public String expressStatus;
    public ArrayList<ShipInfoBean> expressTrackVO;

}
