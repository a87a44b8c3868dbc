/*
 * One response shape serves both endpoints: goods search results are read from goodsList, and
 * seckill results from items.
 */
package com.yc.photomall.function.main.search.bean;

import com.yc.photomall.function.goods.bean.GoodsInfoBean;

import java.util.ArrayList;

/** 搜索列表数据 */
public class SearchListBean {

    public int count;
    public int totalPages;

    public ArrayList<GoodsInfoBean> goodsList;
    public ArrayList<SecondsKillBean> items;

}
