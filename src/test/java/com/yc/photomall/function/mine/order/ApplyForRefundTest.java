/*
 * Walks a refund request from the detail page of paid order 1. Submitting without a reason is
 * refused with a toast; then a reason is picked from a sheet and the request goes through. The
 * test then checks the stored order and refund records and the refund list's two tabs.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;
import com.yc.photomall.function.mine.order.view.RefundActivity;
import com.yc.photomall.function.mine.order.view.RefundApplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApplyForRefundTest extends ShopTest {

    @Test
    public void refundRequestNeedsAReasonAndPutsThePaidOrderIntoRefund() throws Exception {
        login("13800138000");
        driver.open(OrderDetailActivity.newIntent(MallApp.mallApp, 1));
        driver.tap("申请售后");
        driver.run(500);
        assertTrue(driver.current() instanceof RefundApplyActivity);

        ((EditText) driver.current().findViewById(R.id.et_refund_desc)).setText("尺寸选错了，想重新下单");
        driver.tap("提交");
        // The description alone is not enough; a reason is required first.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        driver.current().findViewById(R.id.ll_refund_reason).performClick();
        driver.run(500);
        // The dialog window is left transparent; the sheet draws its own white ground.
        assertEquals(Color.WHITE, ((ColorDrawable) driver.dialogs().get(driver.dialogs().size() - 1).getView().getBackground()).getColor());
        // Picking 不想要了 and then 确定 sets the reason the store must record.
        driver.tap("不想要了");
        driver.tap("确定");
        driver.tap("提交");
        driver.run(1000);

        JsonObject order = store().find("orders", "1");
        // 202 is the status the order must hold after a refund is requested; the refund record is
        // reached through the order's refundId.
        assertEquals(202, order.get("orderStatus").getAsInt());
        assertEquals("不想要了", store().find("refunds", order.get("refundId").getAsString()).get("refundReason").getAsString());
        assertTrue(driver.current() instanceof OrderDetailActivity);
        // Back on the order detail, the action changes to 撤销退款.
        assertTrue(driver.texts().contains("撤销退款"));

        driver.open(RefundActivity.newIntent(MallApp.mallApp));
        // The refunded order's number is listed on the first tab and found by text.
        assertTrue(driver.texts().toString(), driver.texts().contains("20240610000001"));
        driver.selectTab("申请记录");
        // The 申请记录 tab must not list the other order's number.
        assertFalse(driver.texts().toString(), driver.texts().contains("20240601000002"));
    }
}
