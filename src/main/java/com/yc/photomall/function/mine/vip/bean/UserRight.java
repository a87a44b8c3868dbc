/*
 * One membership right from the rights query. It holds nested coupon, discount and product lists
 * along with counts and display text. It also has a single productId and productUrl separate from
 * productList.
 */
package com.yc.photomall.function.mine.vip.bean;

import java.util.List;

public class UserRight {

    public String code;
    public List<Coupon> couponList;
    public List<String> descriptionList;
    public List<Discount> discountList;
    public String name;
    public String picUrls;
    public List<Product> productList;
    public String productUrl;
    public int id;
    public int canUseCouponNum;
    public int couponNum;
    public int discountNum;
    public int productId;
    public int specificationId;
    public String summary;
    public String type;
    public String wxPicUrls;

}
