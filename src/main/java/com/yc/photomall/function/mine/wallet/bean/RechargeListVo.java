/*
 * Groups a list of Banner ads with the list of RechargeBean recharge options.
 */
package com.yc.photomall.function.mine.wallet.bean;

import java.util.ArrayList;

public class RechargeListVo {
    public ArrayList<Banner> ad;
    public ArrayList<RechargeBean> rechargeHome;
}
