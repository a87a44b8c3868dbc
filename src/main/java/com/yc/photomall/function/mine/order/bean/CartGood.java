/*
 * Describes one shopping-cart line: which goods and product it holds, the quantity, prices,
 * picture, chosen specifications, checked and deleted flags, and links to a work and a brand.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class CartGood {
    public int id;
    public int userId;
    public int goodsId;
    public String goodsSn; // 商品编号
    public String goodsName; // 商品的名称
    public int productId;
    public int number;
    public double price;//原价
    public double discountPrice;
    /**
     * Kept as a String, unlike the double price and discountPrice, so it must be parsed before any
     * arithmetic.
     */
    public String retailPrice; // 售价
    public String picUrl; // 图片
    public ArrayList<String> specifications; // "规格"
    public boolean checked; //是否被选
    public String addTime; //添加时间
    public String updateTime; //修改时间
    public boolean deleted;
    public String customize; //用于url
    public int worksId; //作品id
    public int originalorderType;//购物车作品记录
    public int brandId;
    public String yearMouth;
    public int endTime;

}
