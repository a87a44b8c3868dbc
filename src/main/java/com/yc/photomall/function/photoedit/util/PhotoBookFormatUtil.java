/*
 * Parses layout strings into Android gravity and color ints, and opens a system screen-casting
 * settings page, preferring the Wi-Fi display screen and falling back to the cast screen; only
 * activities from system apps are launched.
 */
package com.yc.photomall.function.photoedit.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.util.NumberUtil;

import java.util.List;

public class PhotoBookFormatUtil {
    /**
     * Maps justify and any unknown value to START, right to END and center to CENTER_HORIZONTAL; a
     * null string throws from the switch.
     */
    public static int formatGravity(String gravity) {
        switch (gravity) {
            case "justify":
                return Gravity.START;
            case "right":
                return Gravity.END;
            case "center":
                return Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.START;
        }
    }

    /**
     * The default is parsed only when color is null or empty; an empty default then yields
     * transparent.
     */
    public static int formatColor(String color, String defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return formatColor(defaultColor);
        }
        return formatColor(color);
    }

    /**
     * Accepts #hex and rgb(r, g, b); empty gives transparent, other text or an rgb without exactly
     * three parts gives black, and a malformed hex string makes Color.parseColor throw.
     */
    public static int formatColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        if (color.charAt(0) == '#') {
            if (color.length() == 4) {
                // Expands shorthand hex, e.g. #f0a becomes #ff00aa.
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
            }
            return Color.parseColor(color);
        } else if (color.startsWith("rgb")) {
            // For example rgb(255, 0, 128) becomes 255,0,128; a part that fails to parse counts as
            // 0.
            color = color.replace("rgb(", "").replace(")", "").replace(" ", "");
            String[] v = color.split(",");
            if (v.length == 3) {
                return Color.rgb(NumberUtil.stringToIntOrDefault(v[0], 0),
                        NumberUtil.stringToIntOrDefault(v[1], 0),
                        NumberUtil.stringToIntOrDefault(v[2], 0)
                );
            }
        }
        return Color.BLACK;
    }

    public final static String ACTION_WIFI_DISPLAY_SETTINGS = "android.settings.WIFI_DISPLAY_SETTINGS";
    public final static String ACTION_CAST_SETTINGS = "android.settings.CAST_SETTINGS";

    public static void toProjection(Activity activity) {
        final Intent wifiDisplayIntent = new Intent(ACTION_WIFI_DISPLAY_SETTINGS);
        final Intent castIntent = new Intent(ACTION_CAST_SETTINGS);
        ResolveInfo wifiResolveInfo = getSystemResolveInfo(wifiDisplayIntent, activity);
        if (wifiResolveInfo != null) {
            // wifi 视频投屏
            try {
                // launch settings activity
                Intent wifiIntent = new Intent();
                // Targets the resolved system activity by package and class, so no other app
                // answering the same action is picked.
                wifiIntent.setClassName(wifiResolveInfo.activityInfo.applicationInfo.packageName, wifiResolveInfo.activityInfo.name);
                startSettingsActivity(wifiIntent, activity);
                // Skips the cast fallback once the Wi-Fi display screen was started; only
                // ActivityNotFoundException falls through to it.
                return;
            } catch (ActivityNotFoundException e) {

            }

        }
        // 退而打开系统投屏设置
        ResolveInfo castResolveInfo = getSystemResolveInfo(castIntent, activity);
        if (castResolveInfo != null) {
            try {
                Intent intent = new Intent();
                intent.setClassName(castResolveInfo.activityInfo.applicationInfo.packageName, castResolveInfo.activityInfo.name);
                startSettingsActivity(intent, activity);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    private static void startSettingsActivity(final Intent intent, Activity activity) {
        // NEW_TASK and CLEAR_TOP are set before launching; a SecurityException from the launch is
        // printed and swallowed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first default-category match whose app carries FLAG_SYSTEM, skipping packages
     * that cannot be found, or null when none qualifies.
     */
    private static ResolveInfo getSystemResolveInfo(@NonNull final Intent intent, Activity activity) {
        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : activities) {
            try {
                ApplicationInfo app = pm.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return resolveInfo;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return null;
    }
}
