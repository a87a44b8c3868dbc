/*
 * One configurable module inside a template, carrying display text, images, button data, counters,
 * timing and status values. Its content arrives through several reference-typed lists that may
 * each be null. Goods come in dtsGoods and category entries in productCategoryInfoDto; photography
 * cases, categories and user reviews come in the last three. Readers should null-check whichever
 * list they use.
 */
package com.yc.photomall.function.main.main.bean;

import com.yc.photomall.function.goods.bean.GoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ModuleListDto {
    public long showEndTime;
    public String jumpPage;
    public String subtitle;
    public String imageUrl;
    public String title;
    public ArrayList<RecommendDto> productCategoryInfoDto;
    public int pv;
    public int visiblecrowd;
    public int closable;
    public String button;
    public String buttonImgUrl;
    public int uv;
    public String moduleLabel;
    public String addTime;
    public int moduleType;
    public String updateTime;
    public int countdown;
    public int templateId;
    public int shoufrequency;
    public int clickTotal;
    public String descInfo;
    public String failureTime;//失效时间
    public ArrayList<GoodsInfoBean> dtsGoods;
    public int status;
    public String enableTime;//开始时间
    public int deleted;
    public int componentPlace;
    public int id;
    public String name;
    public List<PhotographyDto> photographyList;
    public List<ProductCategoryDto> productCategory;
    public List<UserOrderDto> userOrderList;

}
