package com.yc.photomall.function.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditProjectionPreViewActivity;

import org.junit.Test;

/**
 * J27: a final work opened show-only goes to the projection preview. This device has neither a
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
        driver.tap("切换设备");
        assertTrue(driver.current() instanceof PhotoEditProjectionPreViewActivity);
        driver.tap("退出投屏");
        assertEquals(work, driver.current());
    }
}
