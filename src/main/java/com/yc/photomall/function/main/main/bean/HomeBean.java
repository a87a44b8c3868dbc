/*
 * Groups home sections by layout kind. Each named field holds one template or section, with sort
 * and appAssemblyId for ordering, and operationList holds several templates. It is a separate
 * shape from HomeDto, which is what getHomeData returns.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.ArrayList;

public class HomeBean {
    public int sort;
    public int appAssemblyId;
    public ArrayList<AppTemplateListDto> operationList;
    public AppTemplateListDto banner;
    public AppTemplateListDto multiLine;
    public AppTemplateListDto onlyLineMorePic;
    public ProductCategoryListDto productCategoryListDto;
    public RecommendListDto listRecommended;
    public PhotographyListDto masterCase;
    public AppTemplateListDto leftOnlySecondRight;
    public AppTemplateListDto imageManagement;
    public AppTemplateListDto video;
    public AppTemplateListDto onlyLinePic;
    public UserOrderListDto userDisplay;
    public AppTemplateListDto onlyLineTwoLinesMorePic;
}
