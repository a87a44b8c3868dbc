/*
 * Opens work 4 show-only, with true as the third newIntent argument, and presses btn_projection.
 * It then checks the projection preview screen. The preview must show the work's title, and the
 * first visible, loaded photo must fill its view to within one pixel. Tapping 切换设备 must keep the
 * preview current, and 退出投屏 must return to the same editor instance. photoOn finds that photo by a
 * depth-first walk of the decor view.
 */
package com.yc.photomall.function.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditProjectionPreViewActivity;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import org.junit.Test;

/**
 * A final work opened show-only goes to the projection preview. This device has neither a
 * Wi-Fi display nor cast settings, so changing the device leaves the preview as it is; quitting
 * returns to the work.
 */
public class ProjectWorkTest extends ShopTest {
    @Test
    public void theProjectionPreviewShowsTheWorkAndQuitsBackToItWithNoCastDevice() throws Exception {
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 4, true));
        driver.run(1000);
        APhotoEditActivity work = (APhotoEditActivity) driver.current();
        work.findViewById(R.id.btn_projection).performClick();
        driver.run(2000);

        assertTrue(String.valueOf(driver.current()), driver.current() instanceof PhotoEditProjectionPreViewActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains("我们的旅行"));
        // The cover's photo covers its frame, as the editor placed it.
        PhotoEditImageView photo = photoOn(driver.current().getWindow().getDecorView());
        RectF shown = photo.getDisplayRect();
        // getDisplayRect gives the drawn image's bounds in view coordinates. Each edge may fall
        // short of the view by at most one pixel, so a letterboxed image fails.
        assertTrue(String.valueOf(shown), shown.left <= 1 && shown.top <= 1 && shown.right >= photo.getWidth() - 1 && shown.bottom >= photo.getHeight() - 1);
        driver.tap("切换设备");
        assertTrue(driver.current() instanceof PhotoEditProjectionPreViewActivity);
        driver.tap("退出投屏");
        // assertEquals checks the same editor instance, so quitting must close the preview and not
        // start a new editor.
        assertEquals(work, driver.current());
    }

    /**
     * The first photo shown on the pages.
     */
    private static PhotoEditImageView photoOn(View view) {
        // Skips hidden views and views with no drawable yet. The first visible, loaded photo in
        // child order is returned, or null when there is none.
        if (view instanceof PhotoEditImageView && view.isShown() && ((PhotoEditImageView) view).getDrawable() != null) {
            return (PhotoEditImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PhotoEditImageView found = photoOn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
