/*
 * Goes from the Mine tab to the profile editor, changes the nickname through the edit fragment and
 * links WeChat. The nickname is checked both on screen and in store().user(1). With no WeChat app
 * under Robolectric, the link is finished by posting a WxUserInfoBean on the "key_wx_bind"
 * LiveEventBus channel. The test then checks the linked label and the stored weixinOpenid.
 */
package com.yc.photomall.function.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;
import com.yc.photomall.function.mine.userinfo.view.UserInfoActivity;
import com.yc.photomall.function.mine.userinfo.view.UserInfoEditFragment;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.wxapi.WxUserInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * From my home page, editing the nickname and linking WeChat.
 */
public class EditProfileTest extends ShopTest {

    @Test
    public void editingTheNicknameAndLinkingWechat() throws Exception {
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(1000);
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.click("个人主页");
        assertTrue(driver.current() instanceof UserHomeActivity);
        driver.click("编辑资料");
        assertTrue(driver.current() instanceof UserInfoActivity);

        // Tapping the current nickname opens the edit fragment.
        driver.tap("小影");
        // Several fragments may be attached; only the visible edit fragment is filled in and
        // confirmed.
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserInfoEditFragment && fragment.isVisible()) {
                ((EditText) fragment.getView().findViewById(R.id.et)).setText("影子");
                // tv_ok confirms the edit, and the save completes during the following driver.run.
                fragment.getView().findViewById(R.id.tv_ok).performClick();
            }
        }
        driver.run(1000);
        assertTrue(driver.texts().contains("影子"));
        // Checked in the store as well as on screen, so the change was saved, not only shown.
        assertEquals("影子", Util.str(store().user(1), "nickname"));

        // No WeChat app here; once WeChat has answered, WXEntryActivity posts the profile.
        driver.tap("去关联");
        // The link attempt stops at this toast when WeChat is absent.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        WxUserInfoBean wx = new WxUserInfoBean();
        wx.unionid = "union-xiaoying";
        // Only unionid is set, and the last assertion expects it to be stored as the user's
        // weixinOpenid.
        LiveEventBus.get("key_wx_bind").post(wx);
        driver.run(1000);
        assertTrue(driver.texts().contains("已关联"));
        assertEquals("union-xiaoying", Util.str(store().user(1), "weixinOpenid"));
    }
}
