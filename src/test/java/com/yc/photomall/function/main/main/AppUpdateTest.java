/*
 * Opening the main screen must show the update dialog for the seeded version 1.1.0. The first test
 * starts the download and waits in real time for the installer intent that leaves the app. It then
 * checks that the saved APK matches the server's bytes and that the progress notification is gone.
 * The second test raises forceBelow so the update is forced, and checks that neither the "later"
 * button, the close icon nor a back press can get rid of the dialog.
 */
package com.yc.photomall.function.main.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.main.main.view.AppVersionUpdatingFragment;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The home tab offers the seeded newer version (versionCode 2 over the app's 1).
 */
public class AppUpdateTest extends ShopTest {

    @Test
    public void updatingDownloadsTheApkAndOpensTheInstaller() throws Exception {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        // The update dialog is the first dialog opened.
        assertTrue(driver.dialogs().get(0) instanceof AppVersionUpdatingFragment);
        assertTrue(driver.texts().contains("发现新版本 1.1.0"));

        // The APK comes over the update's own client, so the installer is waited for in real time.
        driver.find("立即更新").performClick();
        // Waits up to 100 rounds of 50 ms real sleep plus 100 ms of looper time, about 5 s of real
        // waiting, until an intent has left the app.
        for (int i = 0; i < 100 && driver.outside().isEmpty(); i++) {
            Thread.sleep(50);
            driver.run(100);
        }
        // If nothing arrived, get(0) throws and the test fails here.
        Intent installer = driver.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is handed to the installer through the app's FileProvider authority, not as a
        // raw file path.
        assertEquals("com.yc.photomall.fileprovider", installer.getData().getAuthority());

        // The APK is saved under the external cache directory with the version in its name.
        File apk = new File(MallApp.mallApp.getExternalCacheDir(), "photomall-1.1.0.apk");
        try (InputStream served = new URL(api.getUrl() + "/files/photomall-1.1.0.apk").openStream()) {
            // The saved file must match the served file byte for byte.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        // The progress notification is gone once the download is complete.
        NotificationManager notifications = (NotificationManager) MallApp.mallApp.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // forceBelow 2 puts the app's version 1 below the threshold, so the update is forced.
        store().object("appVersion").addProperty("forceBelow", 2);
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));

        AppVersionUpdatingFragment dialog = (AppVersionUpdatingFragment) driver.dialogs().get(0);
        // find returns null because no view carries the "以后再说" text.
        assertNull(driver.find("以后再说"));
        assertEquals(View.INVISIBLE, dialog.getDialog().findViewById(R.id.iv_close).getVisibility());
        // A whole back press, key down then key up, is sent to the dialog's window.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.run(500);
        // After the back press the dialog is still showing.
        assertTrue(dialog.getDialog().isShowing());
    }
}
