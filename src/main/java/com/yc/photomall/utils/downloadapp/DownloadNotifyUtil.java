/*
 * Lazily creates one instance on the application context, which owns a single notification posted
 * under a fixed id. Every progress call replaces that same notification, and hideDownloadProgress
 * removes it. On Android O and later the constructor first registers a low-importance channel that
 * the builder is tied to. The progress methods are synchronized and repost only when the whole
 * percent changes.
 */
package com.yc.photomall.utils.downloadapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.yc.photomall.MallApp;

/**
 * One ongoing notification showing the progress of the app update download.
 */
public class DownloadNotifyUtil {
    private static final String CHANNEL_ID = "download_app";
    private static final int NOTIFY_ID = 1001;

    private static DownloadNotifyUtil instance;

    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;
    /** Last percent shown, so the notification is only reposted when it changes. */
    private int lastPercent = -1;

    public static synchronized DownloadNotifyUtil getInstance() {
        if (instance == null) {
            instance = new DownloadNotifyUtil(MallApp.mallApp);
        }
        return instance;
    }

    private DownloadNotifyUtil(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    /**
     * total is the package size in bytes and current the bytes downloaded; a total of 0 or less
     * (size unknown) shows an indeterminate bar.
     */
    public synchronized void showDownloadProgress(int total, int current) {
        // The product is computed as a long so large sizes do not overflow: a total of 50,000,000
        // with 30,000,000 read gives 3,000,000,000 / 50,000,000 = 60, whereas 100 * current in int
        // arithmetic would exceed the int range.
        int percent = total > 0 ? (int) (100L * current / total) : 0;
        if (percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        builder.setProgress(100, percent, total <= 0).setContentText(percent + "%");
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public synchronized void hideDownloadProgress() {
        // Reset so that the first progress call of the next download posts even when its percent
        // matches the last one shown.
        lastPercent = -1;
        notificationManager.cancel(NOTIFY_ID);
    }
}
