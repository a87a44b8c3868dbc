/*
 * Recharges the wallet without WeChat. The test picks the second amount and confirms payment, then
 * marks the newest recharge order paid in store() as a payment notice would. It reopens the wallet
 * to check the new balance and the transaction log. The opening balance and the earlier log entry
 * come from the data seeded for this account.
 */
package com.yc.photomall.function.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.wallet.view.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RechargeWalletTest extends ShopTest {

    @Test
    public void rechargeAndOnceWeChatPayIsDoneSeeTheBalanceAndLog() throws Exception {
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, WalletActivity.class));
        assertTrue(driver.texts().contains("80.10"));
        // Every request of the wallet screens is answered: a failed one would show a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        driver.click("充值");
        RecyclerView options = driver.current().findViewById(R.id.rv_content);
        // Position 1 is the second option, the 100.00 amount checked next.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click("充值");
        // The chosen amount shows in the payment step before it is confirmed.
        assertTrue(driver.texts().contains("100.00"));
        driver.click("确认支付");

        // No WeChat here: the recharge stays unpaid until the payment notice, which the test gives.
        List<JsonObject> orders = store().all("rechargeOrders");
        // The newest order is the last in the list, the one just created.
        JsonObject order = orders.get(orders.size() - 1);
        // Status 0 means unpaid until the notice.
        assertEquals(0, order.get("status").getAsInt());
        assertTrue(store().markRechargePaid(order.get("orderSn").getAsString()));

        driver.open(new Intent(MallApp.mallApp, WalletActivity.class));
        // 80.10 + 100.00 = 190.10, so the whole recharge went to the balance.
        assertTrue(driver.texts().contains("190.10"));
        driver.click("交易明细");
        driver.run(1000);
        List<String> log = driver.texts();
        assertTrue(log.contains("+ ¥100.00"));
        // The balance rose by exactly 100, so this +10.00 credit is an earlier entry in the log.
        assertTrue(log.contains("+ ¥10.00"));
    }
}
