/*
 * Public profile fields of a logged-in user. The login screens open profile setup when the saved
 * user's isFirst is 0.
 */
package com.yc.photomall.function.login.bean;

import com.yc.framework.lib.cache.CacheService;

public class UserInfoBean implements CacheService {

    public String nickName;

    public String avatarUrl;

    public String identify;

    public String phone;

    public String registerDate;

    public int status;

    public int memberStatus;

    public String userId;

    public String userLevel;

    public String userLevelDesc;

    public int isFirst;

    public String openId;
}
