/*
 * Checks CacheCleanManager against the Robolectric application's internal and external cache
 * directories. The first test sums files in both directories and in a subfolder, clears them and
 * checks that the directories are empty but still exist. The second test checks the size text
 * below one kilobyte and in megabytes, with two decimals for the larger units.
 */
package com.yc.photomall.function.mine.other.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheCleanManagerTest {

    @Test
    public void sizesBothCacheDirsAndClearsTheirContents() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File images = new File(context.getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        write(new File(images, "a.0"), 1024);
        write(new File(context.getCacheDir(), "page.html"), 512);
        // 1024 + 512 + 1536 = 3072 bytes across both directories and the subfolder, exactly 3 KB.
        write(new File(context.getExternalCacheDir(), "photomall.apk"), 1536);

        // 3072 / 1024 = 3, printed with two decimals as "3.00KB".
        assertEquals("3.00KB", CacheCleanManager.getTotalCacheSize(context));

        CacheCleanManager.clearAllCache(context);

        assertEquals("0B", CacheCleanManager.getTotalCacheSize(context));
        // Nothing is left in either directory, not even the image subfolder itself.
        assertEquals(0, context.getCacheDir().list().length);
        assertEquals(0, context.getExternalCacheDir().list().length);
        // The cache directory itself is kept; only its contents go.
        assertTrue(context.getCacheDir().isDirectory());
    }

    @Test
    public void formatsBytesKilobytesAndMegabytes() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        write(new File(context.getCacheDir(), "small"), 1023);
        // 1023 bytes, one short of a kilobyte, stays in bytes with no decimals.
        assertEquals("1023B", CacheCleanManager.getTotalCacheSize(context));

        // Overwrites the same file with 1,572,864 bytes; 1572864 / 1048576 = 1.5, shown as
        // "1.50MB".
        write(new File(context.getCacheDir(), "small"), 3 * 1024 * 1024 / 2);
        assertEquals("1.50MB", CacheCleanManager.getTotalCacheSize(context));
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A zero-filled array: only the length matters for the sizes.
            out.write(new byte[bytes]);
        }
    }
}
