/*
 * Holds one user's profile as public mutable fields: display text, image references, like, fan and
 * attention counters, contact and relation strings, status codes, and follow and Wechat flags.
 */
package com.yc.photomall.function.mine.userhome.bean;

public class PhotoGraphper {
    public String name;
    public String cover;
    public String describe;
    public int likeCount;
    public int fansCount;
    public int attentionCount;
    public String icon;
    public String phone;
    public int status;
    public int memberStatus;
    public String userId;
    public boolean isWechat;
    public String birthday;
    public String label;
    public String id;
    public String relationWechat;
    public String relationPhone;
    public boolean isFollw;
}
