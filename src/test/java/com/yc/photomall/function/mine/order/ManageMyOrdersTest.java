/*
 * Follows orders through their states: placing and then cancelling an unpaid order, confirming
 * receipt of a shipped order, and reprinting a shipped order as a new one. Checks read order and
 * stock records straight from the store and take the newest order as the last entry of the orders
 * table.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.mallapi.CatalogRoutes;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.OrderActivity;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;

import org.junit.Test;

import java.util.List;

public class ManageMyOrdersTest extends ShopTest {

    @Test
    public void cancellingAnUnpaidOrderRestoresStockAndPoints() throws Exception {
        login("13800138000");
        driver.open(OrderSettlementActivity.newIntent(MallApp.mallApp, 1010, 10101, 29.0, "1", "SKU101001", "palaceMuseum", 0, 2, 100, ""));
        driver.run(1000);
        driver.tap("提交订单");
        // Stock lives on the product entry of goods 1010, found by product id through
        // CatalogRoutes.findProduct.
        JsonObject frame = CatalogRoutes.findProduct(store().find("goods", "1010"), "10101");
        // Submitting takes the stock down by two, to 98; this same object is read again after
        // cancelling.
        assertEquals(98, frame.get("number").getAsInt());

        driver.open(OrderActivity.newIntent(MallApp.mallApp, 0));
        driver.run(1000);
        assertTrue(driver.texts().contains("待付款"));
        driver.tap("取消订单");
        driver.run(1000);

        List<JsonObject> orders = store().all("orders");
        // 102 is the cancelled status; stock is back to 100 and points are back to 260.
        assertEquals(102, orders.get(orders.size() - 1).get("orderStatus").getAsInt());
        assertEquals(100, frame.get("number").getAsInt());
        assertEquals(260, store().user(1).get("integral").getAsInt());
    }

    @Test
    public void confirmingReceiptCompletesAShippedOrder() throws Exception {
        login("13800138000");
        driver.open(OrderDetailActivity.newIntent(MallApp.mallApp, 2));
        assertTrue(driver.texts().contains("已发货"));

        driver.tap("确认签收");
        // 确认签收 asks for confirmation, so 确认 must follow.
        driver.tap("确认");
        driver.run(1000);

        // Status 401 marks the order received, after which 马上评价 replaces the receipt button.
        assertEquals(401, store().find("orders", "2").get("orderStatus").getAsInt());
        assertTrue(driver.texts().contains("马上评价"));
    }

    @Test
    public void reprintingAShippedOrderOrdersACopyOfItsWork() throws Exception {
        login("13800138000");
        driver.open(OrderDetailActivity.newIntent(MallApp.mallApp, 2));
        driver.tap("直接加印");
        // The reprint sheet is recognised by its title before its fields are filled.
        assertEquals("直接加印", ((TextView) driver.find(R.id.tv_title)).getText().toString());
        // iv_add raises the copy count, which is why the new order's goods line holds 2.
        driver.find(R.id.iv_add).performClick();
        ((EditText) driver.find(R.id.et_remark)).setText("再来一份");
        driver.tap("确定");
        driver.run(1500);
        assertTrue(driver.current() instanceof OrderSettlementActivity);
        driver.tap("提交订单");
        driver.run(1000);

        List<JsonObject> orders = store().all("orders");
        JsonObject order = orders.get(orders.size() - 1);
        // The reprint is a new unpaid order with status 101, carrying the remark and makeType 1.
        assertEquals(101, order.get("orderStatus").getAsInt());
        assertEquals("再来一份", order.get("message").getAsString());
        assertEquals(1, order.get("makeType").getAsInt());
        JsonObject work = store().find("works", "worksId", order.get("worksId").getAsString());
        // The reprint points at a new work, not at the original work with id 1.
        assertNotEquals(1, work.get("worksId").getAsInt());
        assertEquals(2, store().find("orderGoods", "orderId", order.get("id").getAsString()).get("number").getAsInt());
    }
}
