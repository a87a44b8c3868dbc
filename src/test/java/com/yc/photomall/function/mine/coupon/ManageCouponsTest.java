/*
 * Covers the coupon wallet: redeeming a code, refusing a code already used, and giving a coupon
 * away, then taking it back. Redemption runs through enterCode, which fills the code box and taps
 * the redeem button. The buttons shown after a successful redemption lead either back to the
 * wallet or to another code.
 */
package com.yc.photomall.function.mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.coupon.view.CouponActivity;
import com.yc.photomall.function.mine.coupon.view.CouponExchangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ManageCouponsTest extends ShopTest {

    @Test
    public void redeemACodeThenSeeTheCoupon() throws Exception {
        login("13800138000");
        driver.open(CouponActivity.newIntent(MallApp.mallApp));
        // The redeemed coupon must be absent beforehand, or the final check would prove nothing.
        assertFalse(driver.texts().contains("兑换券满50减15"));

        driver.click("兑换优惠券");
        enterCode("PHOTO2024");
        driver.click("立即兑换");
        driver.click("查看优惠券");
        driver.run(1000);

        // Checks the exact class, not instanceof, so the wallet opened from the result screen is
        // the same type as the starting one.
        assertEquals(CouponActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("兑换券满50减15"));
    }

    @Test
    public void aCodeRedeemedBeforeIsRefused() throws Exception {
        login("13800138000");
        driver.open(CouponExchangeActivity.newIntent(MallApp.mallApp));
        enterCode("CAL20");
        driver.click("立即兑换");
        driver.click("继续兑换");

        // The same code is entered again on the fresh form that 继续兑换 leads to.
        enterCode("CAL20");

        assertEquals("兑换码已失效", ShadowToast.getTextOfLatestToast());
        // A refused code shows only the toast; the confirm button never appears.
        assertFalse(driver.texts().contains("立即兑换"));
    }

    @Test
    public void giveACouponToAFriendThenUndoTheGift() throws Exception {
        login("13800138000");
        driver.open(CouponActivity.newIntent(MallApp.mallApp));

        driver.click("赠送好友");
        // The give confirmation is the ll_give view, found after 赠送好友 opens the gift step.
        driver.find(R.id.ll_give).performClick();
        driver.run(1000);
        assertTrue(driver.texts().contains("赠送中..."));

        driver.click("取消转赠");
        driver.run(1000);
        assertFalse(driver.texts().contains("赠送中..."));
    }

    /**
     * Shared by both redemption tests; the short run after tapping comes before callers tap the
     * next button.
     */
    private void enterCode(String code) {
        ((EditText) driver.current().findViewById(R.id.et_coupon)).setText(code);
        driver.click("兑换");
        driver.run(500);
    }
}
