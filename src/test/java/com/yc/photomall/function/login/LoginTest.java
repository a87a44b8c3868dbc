/*
 * Tests login with a phone number and an SMS code, starting from the Mine tab. @Before clears both
 * the cached user and the token so every test starts logged out. askCode opens the login dialog,
 * types the phone and requests a code, which must stack a LoginVerifyCodeFragment on top.
 * enterCode types into that fragment's field and runs the loop. top() always takes the newest
 * dialog, and the codes come from the store's last captcha for the phone.
 */
package com.yc.photomall.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.function.login.view.LoginVerifyCodeFragment;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in from the Mine tab with a phone and the SMS code.
 */
public class LoginTest extends ShopTest {

    @Before
    public void loggedOut() {
        // Both the cached user and the token are cleared, so nothing from a previous test leaves
        // the app logged in.
        MallApp.mallApp.appComponent.getCacheManager().clearUserCache();
        MallApp.mallApp.token = "";
    }

    private DialogFragment top() {
        // Takes the newest dialog, which is the one on top; with no dialog open, the get call
        // throws.
        return driver.dialogs().get(driver.dialogs().size() - 1);
    }

    /**
     * Opens the login dialog from the Mine tab and asks for a code for the phone.
     */
    private void askCode(String phone) throws InterruptedException {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(500);
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.click("请登录");
        // The login dialog must be on top after tapping "请登录".
        assertTrue(top() instanceof LoginFragment);
        // No WeChat app here: the WeChat row is hidden.
        assertEquals(View.INVISIBLE, top().getView().findViewById(R.id.btn_wechat).getVisibility());
        ((EditText) top().getView().findViewById(R.id.et_phone)).setText(phone);
        driver.click("获取验证码");
        // Requesting a code swaps the dialog on top for the code entry.
        assertTrue(top() instanceof LoginVerifyCodeFragment);
    }

    private void enterCode(String code) {
        ((EditText) top().getView().findViewById(R.id.edit_text_view)).setText(code);
        // No submit button is tapped: setting the text is all the test does before running the
        // loop and expecting the code to be checked.
        driver.run(1500);
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndIsAskedForItsProfile() throws Exception {
        askCode("13900001111");
        // The code the store last issued for this new number is typed, which both registers and
        // logs in the phone.
        enterCode(store().lastCaptcha("13900001111"));

        assertTrue(MallApp.mallApp.isLogin());
        assertEquals("13900001111", MallApp.mallApp.getUserInfo().userInfo.phone);
        assertTrue(driver.current() instanceof UserIntoExtActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        askCode("13900002222");
        String code = store().lastCaptcha("13900002222");
        // Picks a code that surely differs from the issued one: if the real code is "000000",
        // "111111" is used.
        enterCode(code.equals("000000") ? "111111" : "000000");

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(MallApp.mallApp.isLogin());
        // After the wrong code the code-entry dialog stays open.
        assertTrue(top() instanceof LoginVerifyCodeFragment);
        // The right code still works afterwards.
        enterCode("");
        // The issued code must still be accepted after one wrong attempt.
        enterCode(code);
        assertTrue(MallApp.mallApp.isLogin());
    }
}
