/*
 * Category detail payload: its name, its H5 entries and its goods grouped by sub-category.
 */
package com.yc.photomall.function.works.main.bean;

import java.util.ArrayList;

public class ProductCategoryInfoBean {
    public String name;
    public ArrayList<ProductCategoryH5Bean> dtsProductCategoryH5DtoList;
    public ArrayList<ProductCategorySkuInfoListBean> productCategorySkuInfoDtoList;
}
