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

import java.util.List;

public class BuyPackageTest extends ShopTest {

    @Test
    public void packageIsOrderedAtItsPackagePrice() throws Exception {
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, GoodsDetailActivity.class);
        intent.putExtra("key_goods_id", "1004");
        driver.open(intent);
        driver.run(1000);

        driver.current().findViewById(R.id.btn_set).performClick();
        driver.run(500);
        driver.current().findViewById(R.id.iv_thumb1).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof OrderComboSettlementActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains("¥179.00"));
        driver.tap("提交订单");
        driver.run(1500);

        assertTrue(driver.current() instanceof CashierActivity);
        assertTrue(driver.texts().contains("179.00"));
        List<JsonObject> orders = store().all("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(101, order.get("orderStatus").getAsInt());
        assertEquals(179.0, order.get("actualPrice").getAsDouble(), 0.001);
        JsonObject frame = CatalogRoutes.findProduct(store().find("goods", "1010"), "10102");
        assertEquals(99, frame.get("number").getAsInt());
    }
}
