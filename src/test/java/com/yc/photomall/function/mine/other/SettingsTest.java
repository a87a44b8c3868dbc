/*
 * Walks a logged-in user from the Mine tab through sending feedback and then logging out. The
 * feedback is checked by its toast and by the newest record in the store's feedbacks, which must
 * carry the typed text and user id 1. The logout is checked by MallApp's login state and by the
 * name field on the Mine tab showing the logged-out prompt. openMine holds the shared path to the
 * Mine tab, including the wait its entries need between taps.
 */
package com.yc.photomall.function.mine.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.other.view.SettingsActivity;
import com.yc.photomall.function.mine.other.view.SuggestionActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback and logging out from the Mine tab.
 */
public class SettingsTest extends ShopTest {

    /**
     * Opens the main screen and switches to the Mine tab; the sleep at the end lets the next tap
     * on a Mine entry go through.
     */
    private void openMine() throws InterruptedException {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(1000);
        Thread.sleep(1000); // Mine entries take one tap a second
    }

    @Test
    public void sendingFeedbackThenLoggingOut() throws Exception {
        login("13800138000");
        openMine();
        driver.click("意见反馈");
        assertTrue(driver.current() instanceof SuggestionActivity);
        ((EditText) driver.current().findViewById(R.id.et_content)).setText("希望多些相框款式");
        ((EditText) driver.current().findViewById(R.id.et_phone)).setText("13800138000");
        driver.click("提交");
        driver.run(1000);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof MainActivity);
        // Takes the last record, so feedback left in the store by earlier tests does not matter.
        JsonObject feedback = store().all("feedbacks").get(store().all("feedbacks").size() - 1);
        assertEquals("希望多些相框款式", Util.str(feedback, "content"));
        // The account logged in above is expected to be user 1 in the store.
        assertEquals(1, Util.integer(feedback, "userId", 0));

        // Waits again, since the next tap on a Mine entry is also limited to one a second.
        Thread.sleep(1000);
        driver.click("设置");
        assertTrue(driver.current() instanceof SettingsActivity);
        driver.click("退出登录");
        // Logout only happens after this second click; the first just asks for confirmation.
        driver.click("退出登录"); // the confirm button of the dialog
        assertTrue(driver.current() instanceof MainActivity);
        assertFalse(MallApp.mallApp.isLogin());
        // The header falls back to the logged-out prompt once the session ends.
        assertEquals("请登录", ((TextView) driver.current().findViewById(R.id.tv_user_name)).getText().toString());
    }
}
