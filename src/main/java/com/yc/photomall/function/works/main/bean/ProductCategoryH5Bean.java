/*
 * Holds one category H5 entry: a title, a banner image URL, links and a QR code image URL.
 */
package com.yc.photomall.function.works.main.bean;

public class ProductCategoryH5Bean {
    public String title;
    public String appBannerUrl;
    public String h5Link;
    public String h5AllLink;
    public String qrCodeUrl;
}
