/*
 * Static helpers for hiding the keyboard, reading the app's own package version and id, and
 * handing an apk file to the system installer.
 */
package com.yc.framework.lib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import java.io.File;

public class SysUtil {

    public static void closeSoft(EditText editText) {
        ViewUtil.hideSoftInputWindow(editText);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /**
     * 安装下载好的 apk，文件经 FileProvider（authority 为 包名.fileprovider）交给安装器
     */
    public static void installApk(Activity activity, File file) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK lets the installer
        // start in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns null only when the package manager cannot find the name; getVersionName then yields
     * an empty name and getVersionCode 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
