/*
 * One page of recharge orders plus an int total; DealDetailFragment reads only the list and skips
 * a null list.
 */
package com.yc.photomall.function.mine.wallet.bean;

import java.util.ArrayList;

public class RechargeLogVo {
    public ArrayList<RechargeCommitVo> dtsRechargeOrders;
    public int total;
}
