/*
 * Simulates taps on push notifications while the main screen is open and checks where each link
 * leads. A goods link opens that goods' detail screen, and a link flagged isNeedLogin=1 ends on
 * the login dialog over main. backTo closes the screens each tap stacked above main before the
 * next step.
 */
package com.yc.photomall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.yc.photomall.MallApp;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * Tapping a push notification opens the page its link names, or asks to log in first.
 */
public class PushLinkTest extends ShopTest {

    private void tapNotification(String url) {
        UMessage msg = new UMessage();
        // The link travels in the message's extra map under the key "url".
        msg.extra.put("url", url);
        // What Umeng's push service does when the user taps the notification.
        PushAgent.getInstance(MallApp.mallApp).notificationClicked(msg);
        driver.run(1500);
    }

    /**
     * The launch intent of a running app only brings its task to the front; under Robolectric it
     * starts the launch screen again, so the screens that start leads to are closed here.
     */
    private void backTo(Activity main) {
        // Finishes the top screen and lets it settle, repeating until main is on top again.
        while (driver.current() != main) {
            driver.current().finish();
            driver.run(300);
        }
    }

    @Test
    public void pushedGoodsLinkOpensTheGoodsAndLoginLinkAsksToLogIn() {
        // Empties the store's openScreens list entry by entry before main is opened directly.
        while (store().list("openScreens").size() > 0) {
            store().list("openScreens").remove(0);
        }
        Activity main = driver.open(new Intent(MallApp.mallApp, MainActivity.class));

        tapNotification("yachang://goods&id=1001");
        // Keeps the last GoodsDetailActivity the driver knows; if none opened, the null fails the
        // test on the next check.
        GoodsDetailActivity goods = null;
        for (Activity activity : driver.activities()) {
            if (activity instanceof GoodsDetailActivity) {
                goods = (GoodsDetailActivity) activity;
            }
        }
        assertEquals("1001", goods.getIntent().getStringExtra("key_goods_id"));

        backTo(main);
        tapNotification("yachang://my_coupon?isNeedLogin=1");
        backTo(main);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);
    }
}
