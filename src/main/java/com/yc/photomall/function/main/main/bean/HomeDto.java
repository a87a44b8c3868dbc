/*
 * Body of the getHomeData response: the section lists for photography, categories, recommendations
 * and user reviews, three floating modules and the general template list.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.List;

public class HomeDto {
    public PhotographyListDto photographyList;
    public ProductCategoryListDto productCategoryList;
    public RecommendListDto recommendList;
    public UserOrderListDto userOrderList;
    public AppTemplateListDto floatingModuleLeft;
    public AppTemplateListDto floatingModuleRight;
    public AppTemplateListDto floatingModuleBottom;
    public List<AppTemplateListDto> appTemplateList;
}
