/*
 * Drives the download notification singleton through one progress cycle and reads it back through
 * Robolectric's notification manager. Progress is shown as a percent out of 100, updated in place,
 * and removed on hide.
 */
package com.yc.photomall.utils.downloadapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.yc.photomall.MallApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifyUtilTest {

    @Test
    public void showsTheDownloadedPercentUntilHidden() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                MallApp.mallApp.getSystemService(Context.NOTIFICATION_SERVICE));

        // With 8000 in total and 2000 done, 2000 × 100 / 8000 = 25, shown both as the bar position
        // and as the text "25%".
        DownloadNotifyUtil.getInstance().showDownloadProgress(8000, 2000);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals(25, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals("25%", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The same single notification is updated to 100; no second one is posted.
        DownloadNotifyUtil.getInstance().showDownloadProgress(8000, 8000);
        assertEquals(100, notifications.getAllNotifications().get(0).extras.getInt(Notification.EXTRA_PROGRESS));

        DownloadNotifyUtil.getInstance().hideDownloadProgress();
        assertEquals(0, notifications.size());
    }
}
