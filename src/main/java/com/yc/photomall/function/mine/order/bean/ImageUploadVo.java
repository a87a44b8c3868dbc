/*
 * Holds the single url of an uploaded image.
 */
package com.yc.photomall.function.mine.order.bean;

public class ImageUploadVo {

    public String url;
}
