/*
 * Plain data holder filled from those detail responses; it can nest a second instance in
 * dtsPhotography and one GoodsInfoBean in dtsGoods, alongside the goodsList.
 */
package com.yc.photomall.function.main.buyersshow.bean;

import com.yc.photomall.function.goods.bean.GoodsInfoBean;

import java.util.List;

public class BuyersShowDetailBean {
    public String avatar;
    public String evaluateImg;
    public String id;
    public String introduce;
    public String nickName;
    public String headUrl;
    public String word;
    public String name;
    public String evaluateContent;
    public String imageUrl;

    public List<GoodsInfoBean> goodsList;

    public BuyersShowDetailBean dtsPhotography;
    public GoodsInfoBean dtsGoods;
    public List<String> goodsValue;
}
