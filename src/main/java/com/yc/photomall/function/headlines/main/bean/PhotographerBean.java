/*
 * A photographer profile as returned in photographer lists; it carries the same identity, follow
 * and contact fields as the photographer part of HeadLinesBean.
 */
package com.yc.photomall.function.headlines.main.bean;

public class PhotographerBean {

    public String id;

    public String photographerId;

    public String userId;

    public String name;

    public String icon;

    public String describe;

    public int attentionCount;

    public int fansCount;

    public int status;

    public int isFollow;

    public String relationPhone;

    public String relationWechat;

    public String label;
}
