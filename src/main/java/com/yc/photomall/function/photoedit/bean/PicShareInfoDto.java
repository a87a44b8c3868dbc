package com.yc.photomall.function.photoedit.bean;

/**
 * 作品分享Dto
 */
public class PicShareInfoDto {

    /**
     * 作品名称
     */
    public String title;
    /**
     * 限免场景
     */
    public String categoryCode;
    /**
     * 原图
     */
    public String aphotoUrl;
    /**
     * 缩略图
     */
    public String secAphotoUrl;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 二维码
     */
    public String qrcodeUrl;
    /**
     * 分享后链接
     */
    public String link;
    /**
     * 合成图
     */
    public String shareImageUrl;
    /**
     * 作品缩略图
     */
    public String thumbnailUrl;
}
