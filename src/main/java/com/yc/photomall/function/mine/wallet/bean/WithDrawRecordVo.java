/*
 * One page of WithDrawRecordBean rows held as a list, plus an int total count.
 */
package com.yc.photomall.function.mine.wallet.bean;

import java.util.ArrayList;

public class WithDrawRecordVo {
    public ArrayList<WithDrawRecordBean> items;
    public int total;
}
