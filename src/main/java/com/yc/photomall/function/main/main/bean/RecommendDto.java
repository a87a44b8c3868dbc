/*
 * One recommendation entry: announcement and app images, a link, a name and the goods listed under
 * it.
 */
package com.yc.photomall.function.main.main.bean;

import com.yc.photomall.function.goods.bean.GoodsInfoBean;

import java.util.List;

public class RecommendDto {
    public String appAnnouncementImgUrl;
    public String appImgUrl;
    public String appImgUrlLink;
    public String name;
    public List<GoodsInfoBean> dtsGoodsList;
}
