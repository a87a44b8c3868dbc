/*
 * Checks the Mine tab of the main activity for a logged-in account and for a logged-out one.
 * openMine opens MainActivity, taps the Mine tab and returns the current activity. text and color
 * read TextViews of whatever activity is current, so they are only meaningful after openMine.
 */
package com.yc.photomall.function.mine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * The Mine tab shows the account, and sends a logged-out user to log in first.
 */
public class MineDashboardTest extends ShopTest {

    private MainActivity openMine() {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(1500);
        return (MainActivity) driver.current();
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) driver.current().findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void loggedInUserSeesAccountAndOrderCounts() throws Exception {
        login("13800138000");
        // An order unpaid since long ago is cancelled in the order list, so it is not counted.
        store().find("orders", "1").addProperty("orderStatus", 101);
        // The status is changed before opening the tab, since the counts are read when it loads.
        openMine();

        assertEquals("小影", text(R.id.tv_user_name));
        // The balance figure is not read by id here, so it is found among all visible texts.
        assertTrue(driver.texts().contains("¥80.10"));
        assertEquals("260", text(R.id.tv_points_num));
        assertEquals("3", text(R.id.tv_coupon_num));
        // Profile completion is shown as a percentage text and compared as a string.
        assertEquals("35%", text(R.id.tv_user_complete));
        // The bottom bar marks the Mine tab apart from the others.
        assertNotEquals(color(R.id.tv_home), color(R.id.tv_mine));
        // Home and works share the unselected colour, so only the Mine tab is highlighted.
        assertEquals(color(R.id.tv_home), color(R.id.tv_works));
        // INVISIBLE, not GONE: the unpaid dot keeps its space while hidden, since no counted order
        // is unpaid.
        assertEquals(View.INVISIBLE, driver.current().findViewById(R.id.ll_unpaid_red_dot).getVisibility());
    }

    @Test
    public void loggedOutUserIsAskedToLogInForOrders() throws Exception {
        // Both the cached user and the in-memory token are cleared, so neither one still reads as
        // logged in.
        MallApp.mallApp.appComponent.getCacheManager().clearUserCache();
        MallApp.mallApp.token = "";
        openMine();
        assertEquals("请登录", text(R.id.tv_user_name));
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.tap("我的订单");

        // The tap must not leave the main activity; the login prompt shows as a dialog on top and
        // is checked as the last one opened.
        assertTrue(driver.current() instanceof MainActivity);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);
    }
}
