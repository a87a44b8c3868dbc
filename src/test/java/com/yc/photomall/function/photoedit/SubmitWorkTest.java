/*
 * Runs the editor's submit flow. 提交 saves and checks the work, and a check screen either lists
 * problems or shows a pass. 继续 leads on to the status screen, where 提交 and then 定稿保存 ask to
 * finalize. Work 2 has empty slots and must be refused, with saveType left at 1. Work 3 has every
 * slot filled in the store before it opens and must end with saveType 3, order 1 at status 501,
 * and no activity left.
 */
package com.yc.photomall.function.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditSubmitCheckResultActivity;
import com.yc.photomall.function.photoedit.view.PhotoEditSubmitStatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor's submit saves and checks the work; a work that passes is finalized, which
 * sends its paid order to shipping.
 */
public class SubmitWorkTest extends ShopTest {
    @Test
    public void aWorkWithEmptyPhotoSlotsFailsTheCheckWithThosePages() throws Exception {
        login("13800138000");
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 2));
        driver.run(2000);
        // The page's count row has a dark ground, on which the count's white number reads.
        TextView count = (TextView) driver.find("已添加3/13张照片");
        assertEquals(Color.parseColor("#1d1d1f"), ((ColorDrawable) ((View) count.getParent()).getBackground()).getColor());
        driver.tap("提交");
        driver.run(2000);

        assertTrue(String.valueOf(driver.current()), driver.current() instanceof PhotoEditSubmitCheckResultActivity);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("检查完成，共10处需要注意，建议修改后再提交", "3月", "有1个照片框未放入照片")));
        // The editor's screens carry a black title bar with a white title.
        TextView title = (TextView) driver.find(R.id.tv_title);
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // Going on anyway, the server still refuses to finalize it.
        driver.tap("继续提交");
        // The dialog window is left transparent; the sheet draws its own white ground.
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        // Both the acknowledgement in the sheet and the following 继续 must be tapped before the
        // status screen appears.
        driver.tap("我已知晓，继续提交");
        driver.tap("继续");
        driver.run(2000);
        assertTrue(String.valueOf(driver.current()), driver.current() instanceof PhotoEditSubmitStatusActivity);
        driver.tap("提交");
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        driver.tap("定稿保存");
        driver.run(2000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("作品未通过检查"));
        // saveType must still read 1, not the 3 that a finalized work gets in the next test.
        assertEquals(1, store().find("works", "2").get("saveType").getAsInt());
    }

    @Test
    public void aFilledWorkPassesAndFinalizingItSendsTheOrderToShipping() throws Exception {
        login("13800138000");
        // Writes the same picture into imgPath and thumbnailUrl of every slot on every page of
        // work 3. This happens before the editor opens, so the check finds no empty frame.
        for (JsonElement page : store().find("works", "3").getAsJsonArray("editList")) {
            for (JsonElement slot : page.getAsJsonObject().getAsJsonArray("editPicList")) {
                slot.getAsJsonObject().addProperty("imgPath", "{base}/img/photo-1.png");
                slot.getAsJsonObject().addProperty("thumbnailUrl", "{base}/img/photo-1.png");
            }
        }
        driver.open(APhotoEditActivity.newIntent(MallApp.mallApp, 3));
        driver.run(2000);
        driver.tap("提交");
        driver.run(2000);
        assertTrue(driver.texts().toString(), driver.texts().contains("检测通过"));
        driver.tap("继续");
        driver.run(2000);
        driver.tap("提交");
        driver.tap("定稿保存");
        driver.run(2000);

        JsonObject work = store().find("works", "3");
        // saveType 3 marks the work as finalized, and order 1 must move to orderStatus 501.
        assertEquals(3, work.get("saveType").getAsInt());
        assertEquals(501, store().find("orders", "1").get("orderStatus").getAsInt());
        // The status screen closes, and with it the editor.
        assertEquals(null, driver.current());
    }
}
