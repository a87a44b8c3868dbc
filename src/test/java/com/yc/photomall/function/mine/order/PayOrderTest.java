package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.CashierResultActivity;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PayOrderTest extends ShopTest {

    private JsonObject placeOrder() throws Exception {
        login("13800138000");
        driver.open(OrderSettlementActivity.newIntent(MallApp.mallApp, 1010, 10101, 29.0, "1", "SKU101001", "palaceMuseum", 0, 1, 100, ""));
        driver.run(1000);
        driver.tap("提交订单");
        driver.run(1000);
        List<JsonObject> orders = store().all("orders");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void orderPaidFromTheBalanceIsPaidAndLowersTheBalance() throws Exception {
        JsonObject order = placeOrder();
        assertTrue(driver.texts().contains("余额：¥80.10"));

        // Balance is preselected only when the order arrived after the balance; otherwise tap it.
        ImageView balance = driver.current().findViewById(R.id.iv_balance_pay);
        if (shadowOf(balance.getDrawable()).getCreatedFromResId() != R.mipmap.icon_selected) {
            balance.performClick();
        }
        driver.tap("确认支付");
        driver.run(1500);

        assertTrue(driver.current() instanceof CashierResultActivity);
        assertTrue(driver.texts().contains("支付成功"));
        assertTrue(driver.texts().contains("返回首页"));
        assertEquals(201, order.get("orderStatus").getAsInt());
        assertEquals(80.1 - order.get("actualPrice").getAsDouble(), store().user(1).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilWeChatReportsIt() throws Exception {
        JsonObject order = placeOrder();
        driver.tap("微信支付");
        driver.tap("确认支付");
        assertEquals(MallApp.mallApp.getString(R.string.str_not_installed_wechat), ShadowToast.getTextOfLatestToast());

        driver.open(CashierResultActivity.newIntent(MallApp.mallApp));
        assertTrue(driver.texts().contains("支付失败"));
        assertEquals(101, order.get("orderStatus").getAsInt());

        store().markPaid(order.get("id").getAsLong());
        driver.open(CashierResultActivity.newIntent(MallApp.mallApp));
        assertTrue(driver.texts().contains("支付成功"));
    }
}
