/*
 * One user review: reviewer name and avatar, review text, comma-separated review images and the
 * reviewed goods.
 */
package com.yc.photomall.function.main.main.bean;

public class UserOrderDto {
    public String goodsId;
    public String nickName;
    public String goodsTitle;
    public String goodsImg;
    public String id;
    public String avatar;
    public String evaluateContent;
    public String evaluateImg;
}
