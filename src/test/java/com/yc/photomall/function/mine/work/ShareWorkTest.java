/*
 * Drives sharing of work 4 under Robolectric, first from the works list and then from the editor's
 * share screen. The test grants both storage permissions and backs the first two image rows of the
 * media store with in-memory streams. Sharing from the list must record a share row, and each of
 * the two saves must show its toast. Each save must also leave JPEG bytes in the next stream, so
 * the poster lands in gallery[0] and the share picture in gallery[1].
 */
package com.yc.photomall.function.mine.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.provider.MediaStore;

import com.yc.photomall.MallApp;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.work.view.WorkActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditPicShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * A final work is shared from my works as a poster saved to the gallery, and from the editor
 * as the server's share picture.
 */
public class ShareWorkTest extends ShopTest {
    /**
     * Index id - 1 holds the output of media row id. The test expects the poster save to take row
     * 1 and the picture save row 2, so the two saves must run in this order.
     */
    private final ByteArrayOutputStream[] gallery = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};

    @Test
    public void theSharePosterOfAWorkIsSavedToTheGallery() throws Exception {
        shadowOf(MallApp.mallApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The gallery rows the app inserts get an in-memory file each (Robolectric's own files
        // need java.io opened to it to close).
        for (int id = 1; id <= 2; id++) {
            shadowOf(MallApp.mallApp.getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), gallery[id - 1]);
        }
        login("13800138000");
        driver.open(WorkActivity.newIntent(MallApp.mallApp));
        driver.click("分享");
        driver.run(1000);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("我们的旅行", "小影", "微信好友", "生成海报")));
        // Opening the share sheet must already have stored a share row for work 4, before any
        // share target is chosen.
        assertTrue(store().find("shares", "worksId", "4") != null);

        driver.click("生成海报");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(isJpeg(gallery[0]));

        driver.open(PhotoEditPicShareActivity.newIntent(MallApp.mallApp, 4));
        driver.run(1000);
        driver.tap("保存图片");
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(isJpeg(gallery[1]));
    }

    /**
     * Checks only the first two bytes, 0xFF 0xD8, which is the JPEG start-of-image marker. A
     * stream of two bytes or fewer is rejected, including an empty one.
     */
    private static boolean isJpeg(ByteArrayOutputStream file) {
        byte[] bytes = file.toByteArray();
        return bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
    }
}
