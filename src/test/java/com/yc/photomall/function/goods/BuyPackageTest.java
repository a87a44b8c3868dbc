/*
 * Walks a logged-in user from the detail screen of goods 1007 through its package picker to the
 * package settlement screen and the cashier. It then reads the newest "orders" record back from
 * the store. The prices are checked three times: in the settlement rows, in the cashier amount and
 * in the stored order. The store assertions take the last record in each list, so they rely on
 * submission appending the new order at the end.
 */
package com.yc.photomall.function.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yc.mallapi.CatalogRoutes;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.mine.order.view.CashierActivity;
import com.yc.photomall.function.mine.order.view.OrderComboSettlementActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class BuyPackageTest extends ShopTest {

    @Test
    public void packageIsOrderedAtItsPackagePrice() throws Exception {
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, GoodsDetailActivity.class);
        intent.putExtra("key_goods_id", "1007");
        driver.open(intent);
        driver.run(1000);

        driver.current().findViewById(R.id.btn_set).performClick();
        driver.run(500);
        // The second package: 20 prints and a calendar for 59.00, less than their 69.00 apart; the
        // rows show the package prices.
        driver.current().findViewById(R.id.iv_thumb2).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof OrderComboSettlementActivity);
        List<String> texts = driver.texts();
        // The whole text list is passed as the message, so a failing run shows everything that was
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥59.00", "0.00", "¥0.75", "×20")));
        driver.tap("提交订单");
        driver.run(1500);

        // A package carries no freight: the cashier asks what the settlement screen showed.
        assertTrue(driver.current() instanceof CashierActivity);
        assertTrue(driver.texts().contains("59.00"));
        List<JsonObject> orders = store().all("orders");
        // The order just submitted is taken to be the last one stored.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(101, order.get("orderStatus").getAsInt());
        assertEquals(59.0, order.get("actualPrice").getAsDouble(), 0.001);
        // The saving from buying the package is stored as the coupon amount: 69.00 apart minus
        // 59.00 as a package gives 10.00.
        assertEquals(10.0, order.get("couponPrice").getAsDouble(), 0.001);
        // The package's prints are product 10012 of goods 1001. Its number is read from the store
        // after submission, so the order's effect on it is already in place.
        JsonObject prints = CatalogRoutes.findProduct(store().find("goods", "1001"), "10012");
        assertEquals(80, prints.get("number").getAsInt());
    }
}
