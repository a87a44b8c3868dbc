/*
 * One page of commission rows held as a list, plus an int total count.
 */
package com.yc.photomall.function.mine.wallet.bean;

import java.util.ArrayList;

public class CommissionRecordBeanVo {
    public ArrayList<CommissionRecordBean> items;
    public int total;
}
