package com.yc.photomall.function.mine.userinfo.bean;

/**
 * Result of postUserExt, carrying only the profile completeness value.
 */
public class UserSaveVo {
    public int completeness;
}
