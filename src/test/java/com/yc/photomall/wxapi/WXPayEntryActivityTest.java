/*
 * Opens the WeChat payment result activity with a faked payment answer and checks what it does for
 * each result page. Order payments (1) always go to the cashier result, memberships (2) go to the
 * member centre only when paid and show a toast on cancel, and recharges (3) post a balance update
 * only when paid. pay() is the shared step: it installs the fake api, picks the page, creates the
 * activity and runs the main looper.
 */
package com.yc.photomall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yc.photomall.function.mine.order.view.CashierResultActivity;
import com.yc.photomall.function.mine.vip.view.VipActivity;
import com.yc.photomall.function.mine.wallet.view.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXPayEntryActivityTest {

    @Test
    public void anOrderPaymentAlwaysOpensTheCashierResult() {
        // Even a cancelled order payment opens the cashier result screen.
        Intent next = pay(1, BaseResp.ErrCode.ERR_USER_CANCEL).getNextStartedActivity();
        assertEquals(CashierResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPaidMembershipReturnsToTheMemberCentre() {
        Intent next = pay(2, BaseResp.ErrCode.ERR_OK).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCancelledMembershipStaysUnpaid() {
        assertNull(pay(2, BaseResp.ErrCode.ERR_USER_CANCEL).getNextStartedActivity());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRechargeReloadsTheBalanceOnlyWhenPaid() {
        List<Object> posts = new ArrayList<>();
        // Records every value posted under UPDATE_BALANCE; observeForever listens without a
        // lifecycle, so no post is skipped.
        LiveEventBus.get(WalletFragment.UPDATE_BALANCE).observeForever(posts::add);

        // A failed recharge shows 支付失败 and posts nothing; the paid one below posts exactly once.
        pay(3, BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(posts.isEmpty());

        pay(3, BaseResp.ErrCode.ERR_OK);
        assertEquals(1, posts.size());
    }

    /**
     * Starts the activity as WeChat would after a payment: the shared api hands it the answer.
     */
    private static ShadowActivity pay(int resultPage, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The proxy imitates IWXAPI: handleIntent passes the prepared response to the handler
        // given as its second argument and returns true, and every other method returns null.
        ApiConstant.wx_api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("handleIntent")) {
                        ((IWXAPIEventHandler) args[1]).onResp(resp);
                        return true;
                    }
                    return null;
                });
        // Set before the activity is created, so it is in place when the answer arrives.
        WXPayEntryActivity.resultPage = resultPage;
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // Runs pending main-thread work, so toasts, started screens and bus posts have happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Every result finishes the activity.
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }
}
