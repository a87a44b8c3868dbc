/*
 * One product category with its id, name, app image and image link.
 */
package com.yc.photomall.function.main.main.bean;

public class ProductCategoryDto {
    public String appImgUrl;
    public String appImgUrlLink;
    public String id;
    public String name;
}
