package com.yc.photomall.function.photoedit.bean;

/**
 * 画质修复图片
 */
public class ImproveImgDto {
    /**
     * 画质修复状态，0=修复中，1=修复成功，2=修复失败
     */
    public int improveStatus;
    /**
     * 画质修复后图片路径
     */
    public String improveImgUrl;
    /**
     * 画质修复后图片缩略图路径
     */
    public String improveImgThumbnailUrl;
}
