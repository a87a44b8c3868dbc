/*
 * Opens the detail screen of goods 1004 as a logged-in user and picks the "30页" spec. It sets the
 * quantity to 3 and buys now. It then checks the newest cart record and the settlement total. The
 * first "立即购买" tap brings up the choices, and the second one, after a spec and quantity are set,
 * leads to checkout.
 */
package com.yc.photomall.function.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;

import org.junit.Test;

import java.util.List;

public class ViewGoodsDetailTest extends ShopTest {

    @Test
    public void pickedSpecAndQuantityGoToCheckout() throws Exception {
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, GoodsDetailActivity.class);
        intent.putExtra("key_goods_id", "1004");
        driver.open(intent);
        assertTrue(driver.texts().contains("精装硬壳相册"));
        // The buy button must be drawn with white text.
        assertEquals(Color.WHITE, ((TextView) driver.find(R.id.btn_buy)).getCurrentTextColor());

        driver.tap("立即购买");
        // Before a spec is chosen, the price shown must not be zero.
        assertFalse(driver.texts().toString(), driver.texts().contains("¥0.00"));
        driver.tap("30页");
        driver.find(R.id.btn_add).performClick();
        ((EditText) driver.find(R.id.et_num)).setText("3");
        driver.tap("立即购买");
        driver.run(1500);

        assertTrue(driver.current() instanceof OrderSettlementActivity);
        List<JsonObject> carts = store().all("carts");
        JsonObject cart = carts.get(carts.size() - 1);
        // Product 10042 is the spec "30页" that was tapped.
        assertEquals(10042, cart.get("productId").getAsInt());
        // The quantity typed into et_num replaces the count reached with btn_add, so the cart
        // holds 3.
        assertEquals(3, cart.get("number").getAsInt());
        // At 3 items the total of 504.00 works out to 168.00 each.
        assertTrue(driver.texts().toString(), driver.texts().contains("¥504.00"));
    }
}
