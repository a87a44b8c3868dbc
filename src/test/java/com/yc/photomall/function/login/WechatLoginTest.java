/*
 * Logs in with WeChat from the Mine tab and then binds a phone. The WeChat reply is posted on
 * LiveEventBus under "key_wx_user_info", the way the test's own comment says WXEntryActivity does.
 * Before posting, the store is given the code-to-openid pair, so the login can resolve the posted
 * code. A WeChat user with no phone is logged in with an empty phone and shown BindPhoneFragment.
 * The code sent to the new number completes the binding, and the stored user then carries both the
 * openid and the nickname.
 */
package com.yc.photomall.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.view.BindPhoneFragment;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.wxapi.WxUserInfoBean;

import org.junit.Test;

/**
 * Logging in with WeChat (its answer posted as WXEntryActivity would), then binding a phone.
 */
public class WechatLoginTest extends ShopTest {

    /**
     * Returns the newest dialog, the one on top, and throws if none is open.
     */
    private DialogFragment top() {
        return driver.dialogs().get(driver.dialogs().size() - 1);
    }

    @Test
    public void weChatUserWithoutPhoneBindsOne() throws Exception {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(500);
        Thread.sleep(1000);
        driver.click("请登录");
        // What WXEntryActivity posts once WeChat has answered the auth request.
        store().putWechatCode("wx-code-1", "openid-wx-1");
        WxUserInfoBean wx = new WxUserInfoBean();
        wx.code = "wx-code-1";
        wx.openid = "openid-wx-1";
        // The unionid is set equal to the openid.
        wx.unionid = "openid-wx-1";
        wx.nickname = "微信小王";
        wx.sex = 1;
        LiveEventBus.get("key_wx_user_info").post(wx);
        // driver.run lets the posted event be handled and the login call finish.
        driver.run(1500);

        assertTrue(top() instanceof BindPhoneFragment);
        // At this point the user is logged in but has an empty phone, which is why the bind dialog
        // appears.
        assertEquals("", MallApp.mallApp.getUserInfo().userInfo.phone);
        ((EditText) top().getView().findViewById(R.id.et_phone)).setText("13900003333");
        driver.click("获取验证码");
        ((EditText) top().getView().findViewById(R.id.edit_text_view)).setText(store().lastCaptcha("13900003333"));
        // As at login, setting the code text alone starts the check.
        driver.run(1500);

        assertEquals("13900003333", MallApp.mallApp.getUserInfo().userInfo.phone);
        // The WeChat openid and nickname end up on the user record found by the new mobile number.
        assertEquals("openid-wx-1", Util.str(store().find("users", "mobile", "13900003333"), "weixinOpenid"));
        assertEquals("微信小王", Util.str(store().find("users", "mobile", "13900003333"), "nickname"));
        assertTrue(driver.current() instanceof UserIntoExtActivity);
        // Exactly one profile screen must be open, so it is not started twice.
        assertEquals(1, driver.activities().stream().filter(a -> a instanceof UserIntoExtActivity).count());
    }
}
