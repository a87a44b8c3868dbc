/*
 * Settles one order of goods 1004, changes the preset discounts and submits it. The settlement
 * screen applies a coupon and points up front. The test swaps the coupon through a picker dialog
 * and switches points off, then checks the cashier's amount and what the store recorded on the
 * order, the coupon and the account.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.CashierActivity;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;

import org.junit.Test;

import java.util.List;

public class ConfirmOrderTest extends ShopTest {

    @Test
    public void orderIsSubmittedWithTheChosenCouponAndWithoutPoints() throws Exception {
        login("13800138000");
        driver.open(OrderSettlementActivity.newIntent(MallApp.mallApp, 1004, 10041, 128.0, "2", "SKU100401", "palaceMuseum", 0, 1, 100, ""));
        driver.run(1500);
        // The best coupon and all points are applied first.
        assertTrue(driver.texts().toString(), driver.texts().contains("-¥25.60"));
        assertTrue(driver.texts().contains("-¥2.60"));
        // Worked total: 128.00 less the 25.60 coupon and the 2.60 of points gives 99.80.
        assertTrue(driver.texts().contains("¥99.80"));

        driver.tap("优惠券");
        driver.run(1000);
        // The dialog window is left transparent; the sheet draws its own white ground.
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        // The picker keeps one coupon selected: tapping another moves the selection from the preset one.
        driver.tap("满99减10");
        driver.tap("确定");
        // The run after 确定 lets the new coupon reach the totals before points are toggled.
        driver.run(1000);
        driver.tap("使用积分");
        driver.run(1000);
        assertTrue(driver.texts().toString(), driver.texts().contains("-¥10.00"));
        // Worked total: with the 10.00 coupon and no points, 128.00 - 10.00 = 118.00.
        assertTrue(driver.texts().contains("¥118.00"));

        driver.tap("提交订单");
        driver.run(1500);

        assertTrue(driver.current() instanceof CashierActivity);
        assertTrue(driver.texts().contains("118.00"));
        List<JsonObject> orders = store().all("orders");
        JsonObject order = orders.get(orders.size() - 1);
        // The order keeps the chosen coupon's 10.00, the coupon record moves to status 1, and the
        // points stay at 260 because none were spent.
        assertEquals(10.0, order.get("couponPrice").getAsDouble(), 0.001);
        assertEquals(1, store().find("coupons", order.get("couponUserId").getAsString()).get("status").getAsInt());
        assertEquals(260, store().user(1).get("integral").getAsInt());
        // A positive worksId shows the order was tied to a work when it was created.
        assertTrue(order.get("worksId").getAsInt() > 0);
    }
}
