/*
 * Places an order of goods 1010 and pays it at the cashier in three ways: from the balance; from
 * the balance and then letting the cashier's payment countdown run out; and by WeChat without the
 * app installed. placeOrder logs in, submits the order and returns the newest order record, which
 * the tests read again after paying. payFromTheBalance selects the balance method only when it is
 * not already chosen.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.CashierResultActivity;
import com.yc.photomall.function.mine.order.view.OrderActivity;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayOrderTest extends ShopTest {

    private JsonObject placeOrder() throws Exception {
        login("13800138000");
        driver.open(OrderSettlementActivity.newIntent(MallApp.mallApp, 1010, 10101, 29.0, "1", "SKU101001", "palaceMuseum", 0, 1, 100, ""));
        driver.run(1000);
        driver.tap("提交订单");
        driver.run(1000);
        List<JsonObject> orders = store().all("orders");
        // The newest order is the last entry; callers read this same record after paying to see
        // its new status.
        return orders.get(orders.size() - 1);
    }

    private void payFromTheBalance() {
        // Balance is preselected only when the order arrived after the balance; otherwise tap it.
        ImageView balance = driver.current().findViewById(R.id.iv_balance_pay);
        // Reads which resource the balance icon was created from, to tell whether the balance is
        // already selected.
        if (shadowOf(balance.getDrawable()).getCreatedFromResId() != R.mipmap.icon_selected) {
            balance.performClick();
        }
        driver.tap("确认支付");
        driver.run(1500);
    }

    @Test
    public void orderPaidFromTheBalanceIsPaidAndLowersTheBalance() throws Exception {
        JsonObject order = placeOrder();
        // The cashier shows the 80.10 balance before paying.
        assertTrue(driver.texts().contains("余额：¥80.10"));

        payFromTheBalance();

        assertTrue(driver.current() instanceof CashierResultActivity);
        assertTrue(driver.texts().contains("支付成功"));
        assertTrue(driver.texts().contains("返回首页"));
        assertEquals(201, order.get("orderStatus").getAsInt());
        // Worked balance: 80.10 less the order's actualPrice, matched to within 0.001 for floating
        // point.
        assertEquals(80.1 - order.get("actualPrice").getAsDouble(), store().user(1).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void theResultScreenStaysAfterTheCashiersPaymentCountdownWouldHaveRunOut() throws Exception {
        placeOrder();
        double balance = store().user(1).get("balance").getAsDouble();
        payFromTheBalance();
        assertTrue(driver.current() instanceof CashierResultActivity);
        // The stand-in serves the whole class: leave the wallet as the other tests expect it.
        store().user(1).addProperty("balance", balance);

        // The cashier counted down the order's 30 minutes to pay; let them pass.
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES);
        // 31 minutes is one past the cashier's 30; the checks then expect the result screen still
        // on top.
        driver.run(500);

        // The activity list goes into the failure messages, so a failing run shows which screens
        // were open.
        assertTrue(String.valueOf(driver.activities()), driver.current() instanceof CashierResultActivity);
        assertTrue(driver.texts().contains("支付成功"));
        // No activity in the stack may be the order list, which the expired countdown must not
        // open.
        for (Activity activity : driver.activities()) {
            assertFalse(String.valueOf(driver.activities()), activity instanceof OrderActivity);
        }
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilWeChatReportsIt() throws Exception {
        JsonObject order = placeOrder();
        driver.tap("微信支付");
        driver.tap("确认支付");
        // Without WeChat installed, the confirm shows only a toast and nothing is paid.
        assertEquals(MallApp.mallApp.getString(R.string.str_not_installed_wechat), ShadowToast.getTextOfLatestToast());

        driver.open(CashierResultActivity.newIntent(MallApp.mallApp));
        assertTrue(driver.texts().contains("支付失败"));
        // The result page reports failure while the order keeps status 101.
        assertEquals(101, order.get("orderStatus").getAsInt());

        // markPaid changes only the store; reopening the result page must then show success.
        store().markPaid(order.get("id").getAsLong());
        driver.open(CashierResultActivity.newIntent(MallApp.mallApp));
        assertTrue(driver.texts().contains("支付成功"));
    }
}
