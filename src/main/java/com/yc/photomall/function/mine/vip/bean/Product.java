/*
 * One product attached to a user right, given as an id and a link.
 */
package com.yc.photomall.function.mine.vip.bean;

public class Product {

    public String productUrl;
    public int productId;

}
