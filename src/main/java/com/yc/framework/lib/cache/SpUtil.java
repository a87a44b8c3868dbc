/*
 * Static get and put helpers over two private SharedPreferences files, one per scope, with a typed
 * pair for each of boolean, string, int, float and long. Reads go through one map lookup and
 * return the boxed value or null. Writes open an editor, put one entry and apply it, so each put
 * is its own commit.
 */
package com.yc.framework.lib.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 两个 SharedPreferences 文件：app 公共配置和用户信息（退出登录时清空）。
 * 取值时没有这个 key 返回 null，由 CacheManager 换成默认值。
 */
public class SpUtil {
    /**
     * These names are the file names on disk; renaming one leaves previously stored values behind
     * in the old file.
     */
    private static final String SP_APP = "sp_app";
    private static final String SP_USER = "sp_user";

    public static SharedPreferences getAppSp(Application application) {
        return application.getSharedPreferences(SP_APP, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserSp(Application application) {
        return application.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    /**
     * Looking the key up in the getAll map instead of calling a typed getter is what lets a
     * missing key come back as null. A value stored under another type makes the caller's cast
     * throw ClassCastException.
     */
    private static Object get(SharedPreferences sp, String key) {
        return sp.getAll().get(key);
    }

    public static Boolean getAppBoolean(Application application, String key) {
        return (Boolean) get(getAppSp(application), key);
    }

    public static Boolean getUserBoolean(Application application, String key) {
        return (Boolean) get(getUserSp(application), key);
    }

    public static String getAppString(Application application, String key) {
        return (String) get(getAppSp(application), key);
    }

    public static String getUserString(Application application, String key) {
        return (String) get(getUserSp(application), key);
    }

    public static Integer getAppInt(Application application, String key) {
        return (Integer) get(getAppSp(application), key);
    }

    public static Integer getUserInt(Application application, String key) {
        return (Integer) get(getUserSp(application), key);
    }

    public static Float getAppFloat(Application application, String key) {
        return (Float) get(getAppSp(application), key);
    }

    public static Float getUserFloat(Application application, String key) {
        return (Float) get(getUserSp(application), key);
    }

    public static Long getAppLong(Application application, String key) {
        return (Long) get(getAppSp(application), key);
    }

    public static Long getUserLong(Application application, String key) {
        return (Long) get(getUserSp(application), key);
    }

    /**
     * The boxed argument is unboxed for putBoolean, so a null value throws NullPointerException;
     * the same holds for the int, float and long setters. apply updates memory at once and writes
     * to disk in the background, so a get right after sees the new value.
     */
    public static void putAppBoolean(Application application, String key, Boolean value) {
        getAppSp(application).edit().putBoolean(key, value).apply();
    }

    public static void putUserBoolean(Application application, String key, Boolean value) {
        getUserSp(application).edit().putBoolean(key, value).apply();
    }

    /**
     * A null string is allowed and removes the key, so a later get returns null.
     */
    public static void putAppString(Application application, String key, String value) {
        getAppSp(application).edit().putString(key, value).apply();
    }

    public static void putUserString(Application application, String key, String value) {
        getUserSp(application).edit().putString(key, value).apply();
    }

    public static void putAppInt(Application application, String key, Integer value) {
        getAppSp(application).edit().putInt(key, value).apply();
    }

    public static void putUserInt(Application application, String key, Integer value) {
        getUserSp(application).edit().putInt(key, value).apply();
    }

    public static void putAppFloat(Application application, String key, Float value) {
        getAppSp(application).edit().putFloat(key, value).apply();
    }

    public static void putUserFloat(Application application, String key, Float value) {
        getUserSp(application).edit().putFloat(key, value).apply();
    }

    public static void putAppLong(Application application, String key, Long value) {
        getAppSp(application).edit().putLong(key, value).apply();
    }

    public static void putUserLong(Application application, String key, Long value) {
        getUserSp(application).edit().putLong(key, value).apply();
    }
}
