/*
 * Holds the payload of a share response: the image, link, QR code and title fields that shareWork
 * deserializes into public fields.
 */
package com.yc.photomall.function.mine.work.bean;

public class ShareWorkVo {

    public String aphotoUrl;
    public String link;
    public String secAphotoUrl;
    public String qrcodeUrl;
    public String topThumbnailUrl;
    public String title;
    public String nickName;
    public String thumbnailUrl;
    public String categoryCode;
}
