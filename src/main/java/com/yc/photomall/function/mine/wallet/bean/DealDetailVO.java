/*
 * One page of DealBean rows held as a list, plus an int total count.
 */
package com.yc.photomall.function.mine.wallet.bean;

import java.util.ArrayList;

public class DealDetailVO {
    public ArrayList<DealBean> items;
    public int total;
}
