/*
 * Login result: session token, its expiry text and the user's profile.
 */
package com.yc.photomall.function.login.bean;

import com.yc.framework.lib.cache.CacheService;

public class LoginBean implements CacheService {

    public String token;

    public String tokenExpire;

    public UserInfoBean userInfo;
}
