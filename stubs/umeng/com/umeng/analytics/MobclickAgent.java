package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (part of com.umeng.umsdk:common, which cannot run here): events and
 * pages are written to the log instead of being sent to Umeng.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        UMConfigure.log("event " + eventId + " " + map);
    }

    public static void onPageStart(String page) {
        if (pageMode == PageMode.MANUAL) {
            UMConfigure.log("page start " + page);
        }
    }

    public static void onPageEnd(String page) {
        if (pageMode == PageMode.MANUAL) {
            UMConfigure.log("page end " + page);
        }
    }
}
