/*
 * Drives account cancellation for a logged-in user: Mine tab, settings, then the cancel entry,
 * where the confirm button is refused until the consent box is ticked. After the confirmed cancel
 * it checks that the app is back on the main screen and logged out, and that store() no longer
 * knows the user's token or mobile number.
 */
package com.yc.photomall.function.mine.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.mine.other.view.CancelAccountActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancelling the account from the settings, which asks for consent to the notice first.
 */
public class CancelAccountTest extends ShopTest {

    @Test
    public void cancellingTheAccountNeedsConsentAndEndsIt() throws Exception {
        // The returned LoginBean keeps the token, needed at the end to check that the session was
        // removed from the store.
        LoginBean user = login("13900006666");
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(1000);
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.click("设置");
        driver.click("注销账号");
        assertTrue(driver.current() instanceof CancelAccountActivity);
        // The consent text must appear exactly once on the screen.
        assertEquals(1, driver.texts().stream().filter(t -> t.contains("我已阅读并同意")).count());

        driver.click("确认注销");
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        // Without consent only the toast shows; the screen stays open.
        assertTrue(driver.current() instanceof CancelAccountActivity);

        ((CheckBox) driver.current().findViewById(R.id.cb_privacy)).setChecked(true);
        driver.click("确认注销");
        driver.run(1000);
        assertTrue(driver.current() instanceof MainActivity);
        assertFalse(MallApp.mallApp.isLogin());
        // Both the token lookup and the users record are gone, so the account was removed in the
        // store, not only from the app's login state.
        assertNull(store().userByToken(user.token));
        assertNull(store().find("users", "mobile", "13900006666"));
    }
}
