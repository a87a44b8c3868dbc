/*
 * Open-screen ad data that is fetched on the splash screen and stored in the app cache as a
 * CacheService.
 */
package com.yc.photomall.function.splash.bean;

import com.yc.framework.lib.cache.CacheService;

/**
 * 开屏广告实体类
 */
public class OpenScreenBean implements CacheService {

    public String id;
    /**
     * 标题
     */
    public String title;
    /**
     * Passed with typeData to SkipUtil.skip when the ad image is tapped.
     */
    public int type;
    /**
     * 跳转地址
     */
    public String typeData;
    /**
     * 图片地址
     */
    public String url;
    /**
     * 是否展示跳过
     */
    public boolean skip;
    /**
     * 跳转秒数
     */
    public int skipSeconds;
}
