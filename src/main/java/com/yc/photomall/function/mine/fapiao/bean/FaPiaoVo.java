/*
 * One page of invoice records, plus a count.
 */
package com.yc.photomall.function.mine.fapiao.bean;

import java.util.ArrayList;

public class FaPiaoVo {

    public int count;
    public ArrayList<FaPiaoBean> data;
}
