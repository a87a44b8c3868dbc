package com.yc.photomall.function.mine.userinfo.bean;

/**
 * Holds the basic user profile, counters and flags that arrive as the data field of UserInfoVo.
 */
public class UserInfo {
    public int userId;
    public boolean isWechat;
    public boolean isFollw;
    public String phone;
    public String describe;
    public String label;
    public String cover;
    public String icon;
    public String birthday;
    public String name;
    public int likeCount;
    public int fansCount;
    public int attentionCount;
    public int memberStatus;
}
