/*
 * Opens goods 1004's detail screen and shares it through the share sheet and the poster dialog.
 * One test saves the poster to the gallery and checks the toast and the written PNG bytes. The
 * other shares to WeChat and waits until WeChatShareUtil's static instance appears. Both read
 * dialogs from the driver's list, newest last.
 */
package com.yc.photomall.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.utils.share.dialog.SharePictureDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class ShareGoodsTest extends ShopTest {

    @Test
    public void posterIsSavedToTheGallery() {
        // Granted first, so saving to the gallery is allowed.
        shadowOf(MallApp.mallApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The gallery row the app inserts gets an in-memory file (Robolectric's own files need
        // java.io opened to it to close).
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Anything the app writes to that row lands in the gallery buffer read at the end.
        shadowOf(MallApp.mallApp.getContentResolver()).registerOutputStream(row, gallery);
        Intent intent = new Intent(MallApp.mallApp, GoodsDetailActivity.class);
        intent.putExtra("key_goods_id", "1004");
        driver.open(intent);

        driver.current().findViewById(R.id.btn_share).performClick();
        driver.run(500);
        // The dialog window is left transparent; the sheet draws its own white ground.
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        driver.tap("生成海报");
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        driver.tap("保存到相册");
        driver.run(2000);

        // The toast names the saved row's path through the app's str_save_picture_to_path format.
        assertEquals(String.format(MallApp.mallApp.getString(R.string.str_save_picture_to_path), row.getPath()), ShadowToast.getTextOfLatestToast());
        byte[] png = gallery.toByteArray();
        // Bytes 1 to 3 of a PNG signature spell PNG, so a real image was written, not just an
        // empty stream.
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }

    @Test
    public void posterSharedToWeChatReachesTheSdkAfterTheDialogCloses() throws Exception {
        // Cleared first, so the loop below can tell when sharing has created the instance.
        WeChatShareUtil.weChatShareUtils = null;
        Intent intent = new Intent(MallApp.mallApp, GoodsDetailActivity.class);
        intent.putExtra("key_goods_id", "1004");
        driver.open(intent);

        driver.current().findViewById(R.id.btn_share).performClick();
        driver.run(500);
        driver.tap("生成海报");
        driver.tap("微信好友");
        // Polls for at most 20 × 500 = 10000 ms of driver time.
        for (int i = 0; i < 20 && WeChatShareUtil.weChatShareUtils == null; i++) {
            driver.run(500);
        }

        // By the time the SDK instance exists, the poster dialog has closed.
        assertFalse(driver.dialogs().stream().anyMatch(dialog -> dialog instanceof SharePictureDialog));
        assertNotNull(WeChatShareUtil.weChatShareUtils);
    }
}
