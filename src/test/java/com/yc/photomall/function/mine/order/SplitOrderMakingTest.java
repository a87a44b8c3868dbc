/*
 * Raises order 1's goods line to two copies, then splits the order from the order list. The first
 * confirm without a remark must leave the orders table unchanged. After a remark is typed, the
 * split adds one order and the original keeps one copy.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.OrderActivity;

import org.junit.Test;

/**
 * A paid order of two copies is split ("分开制作", a remark required) into one order per copy,
 * each made on its own.
 */
public class SplitOrderMakingTest extends ShopTest {
    @Test
    public void splittingAPaidOrderOfTwoCopiesListsTwoOrdersToMake() throws Exception {
        login("13800138000");
        store().find("orderGoods", "1").addProperty("number", 2);
        int orders = store().all("orders").size();

        driver.open(OrderActivity.newIntent(MallApp.mallApp, 0));
        driver.run(2000);
        driver.click("分开制作");
        driver.click("确定");
        // No remark yet, so nothing is split and the count is unchanged.
        assertEquals(orders, store().all("orders").size());
        ((EditText) driver.find(R.id.et_remark)).setText("各做一本");
        driver.click("确定");
        driver.run(2000);

        assertEquals(orders + 1, store().all("orders").size());
        assertEquals(1, store().find("orderGoods", "1").get("number").getAsInt());
        // The new order shows under the original number with a -2 suffix.
        assertTrue(driver.texts().toString(), driver.texts().contains("20240610000001-2"));
    }
}
