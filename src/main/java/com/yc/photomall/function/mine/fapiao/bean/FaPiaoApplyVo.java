/*
 * One page of orders that can be invoiced, plus a count.
 */
package com.yc.photomall.function.mine.fapiao.bean;

import java.util.ArrayList;

public class FaPiaoApplyVo {

    public int count;
    public ArrayList<OrderSum> data;
}
