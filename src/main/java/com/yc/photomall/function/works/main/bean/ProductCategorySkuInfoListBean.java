/*
 * One sub-category with its goods; WorksListAdapter needs dtsGoodsList to be non-null and
 * categoryName to be set.
 */
package com.yc.photomall.function.works.main.bean;

import com.yc.photomall.function.goods.bean.GoodsInfoBean;

import java.util.ArrayList;

public class ProductCategorySkuInfoListBean {
    public String categoryId;
    public String categoryName;
    public ArrayList<GoodsInfoBean> dtsGoodsList;
}
