package com.yc.photomall.function.photoedit.bean;

import com.yc.framework.lib.cache.CacheService;

import java.util.ArrayList;

/**
 * 编辑作品-作品基础信息
 * 1、基本业务基础数据传递
 * 2、已保存的作品或加入照片包的作品信息缓存当前VO中，其基础业务不会再改变
 */
public class WorksInfoDto implements CacheService {
    /**
     * 作品ID
     */
    public int worksId;
    /**
     * 作品名称
     */
    public String name;
    /**
     * 模板编码
     */
    public String tempCode;
    /**
     * 封面背景
     */
    public String coverColor;
    /**
     * 页数
     */
    public int pageNum;
    /**
     * 保存类型
     */
    public int saveType;
    /**
     * 投订单渠道（1=公众号 2=小程序 3=APP）
     */
    public int channelCode = 1;
    /**
     * 终端编码（1=微信 2=淘宝 3=IOS 4=安卓）
     */
    public int clientCode = 1;
    /**
     * 品类编码
     */
    public String categoryCode;
    /**
     * 场景名称
     */
    public String sceneName;
    /**
     * 品类名称
     */
    public String categoryName;
    /**
     * 作品类型 A4、A5.......
     */
    public String worksType;

    public String yzOrderCode;
    /**
     * 状态:0=新作品，1=有产品，2=新产品
     */
    public int status;
    /**
     * 产品名称
     */
    public String goodsName;
    /**
     * Money values here are doubles, so sums can carry binary rounding; round before display or
     * comparison.
     */
    public double freight;
    /**
     * 底边框名称
     */
    public String borderName;
    /**
     * 底边框缩略图地址
     */
    public String borderThumbnailUrl;
    /**
     * 原价
     */
    public double originalPrice;
    /**
     * 售价
     */
    public double currentPrice;

    /**
     * 缩略图
     */
    public String thumbnailUrl;
    /**
     * 作品绑定的SKU编码
     */
    public String skuCode;
    /**
     * Kept as a String, unlike the int worksId and goodsId.
     */
    public String groupId;
    /**
     * 作品绑定的产品ID
     */
    public int goodsId;
    /**
     * 作品绑定的product ID
     */
    public String productId;
    /**
     * 作品使用的产品SKU名称
     */
    public String skuName;
    /**
     * 作品可赠送的数量
     */
    public int give;
    /**
     * 作品最低下单数量
     */
    public int minQuantity;
    /**
     * 作品使用的产品product类型（1-相册，2明信片，3证件照）
     */
    public int productType;
    /**
     * 编辑数据
     */
    public WorksEditDto worksEdit;
    /**
     * 编排数据
     */
    public ArrayList<EditInfoDto> editList;
    /**
     * 作品包含图片对象
     */
    public ArrayList<PicItemDto> picList;
    /**
     * 拒绝原因编码
     */
    public int reject;
    /**
     * 审核状态
     */
    public int auditStatus;
    /**
     * 页宽
     */
    public int pageWidth;
    /**
     * 页高
     */
    public int pageHeight;
    /**
     * URL
     */
    public String headUrl;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 模板类型 prod=普通模板 diy=自定义模版
     */
    public String templateName;
    /**
     * 作品年月(yyyy-mm)
     */
    public String yearMouth;
}
