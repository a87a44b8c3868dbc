/*
 * One work item as returned in a works list; its fields are filled by deserialization and read
 * directly. saveType drives the UI: the value 3 hides delete and opens the editor with its flag
 * set to true.
 */
package com.yc.photomall.function.mine.work.bean;

public class UserWork {
    public int worksId;
    public String name;
    public String skuName;
    public String sceneName;
    public String categoryCode;
    //模版分类名称
    public String categoryName;
    public String goodsName;
    public long createTime;
    public String worksType;
    public String thumbnailUrl;
    public String yzOrderCode;
    public int productType ;
    public int skuStatus;
    //作品图片页数
    public int pageNum;
    //作品页面图片id
    public int pageId;
    public int pageHeight;
    public int pageWidth;
    public int saveType;
}
