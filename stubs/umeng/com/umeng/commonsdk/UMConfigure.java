package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the served build's classes fail the
 * JVM's bytecode verifier, so it cannot run here. Initialisation only records the app key it was
 * given; there is no Umeng service to reach.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    static String appKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        log("preInit " + appKey + " channel " + channel);
    }

    /**
     * Both init methods ignore the context; deviceType goes only to the log, and pushSecret is
     * dropped.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        log("init " + appKey + " channel " + channel + " device " + deviceType);
    }

    public static void log(String message) {
        if (logEnabled) {
            Log.i("UMConfigure", message);
        }
    }
}
