/*
 * Buys a membership for a logged-in user without WeChat. The member order is created unpaid, and
 * the test marks it paid in store() as a payment notice would. It then reopens the membership
 * screen to find the expiry line and checks MallApp's VIP state.
 */
package com.yc.photomall.function.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.vip.view.VipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JoinVipTest extends ShopTest {

    @Test
    public void joinVipAndOnceWeChatPayIsDoneSeeTheMembership() throws Exception {
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, VipActivity.class));
        // No line ends in "到期" before buying, so the account starts without a membership.
        assertFalse(driver.texts().stream().anyMatch(t -> t.endsWith("到期")));

        driver.current().findViewById(R.id.bt_vip_open_bottom).performClick();
        driver.run(1000);
        // The price shows in the payment step before it is confirmed.
        assertTrue(driver.texts().contains("199"));
        driver.click("确认支付");

        // No WeChat here: the order stays unpaid until the payment notice, which the test gives.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // get(0) expects this to be the only member order in the store.
        JsonObject order = store().all("memberOrders").get(0);
        assertEquals(0, order.get("status").getAsInt());
        // markMemberPaid must report success for the order's memberOrderSn.
        assertTrue(store().markMemberPaid(order.get("memberOrderSn").getAsString()));

        // Opened again so the screen loads the member data after payment.
        driver.open(new Intent(MallApp.mallApp, VipActivity.class));
        // The expiry line is the user's memberExpireTime from the store followed by the suffix.
        assertTrue(driver.texts().contains(store().user(1).get("memberExpireTime").getAsString() + "到期"));
        assertTrue(MallApp.mallApp.isVip());
    }
}
