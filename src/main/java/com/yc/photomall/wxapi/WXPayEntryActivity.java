/*
 * Works like the auth entry: the intent goes to the shared IWXAPI, which calls back onReq or
 * onResp, and the activity finishes after either. onResp reads the static resultPage set before
 * the payment was sent. Page 1 always opens the order result screen whatever the outcome. For the
 * other pages a success posts on the bus and may open a screen, while a failure or cancel only
 * shows a toast.
 */
package com.yc.photomall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.function.mine.order.view.CashierResultActivity;
import com.yc.photomall.function.mine.vip.view.VipActivity;
import com.yc.photomall.function.mine.wallet.view.WalletFragment;

/**
 * WeChat hands the outcome of a payment to this activity. Where the user goes next depends on
 * which page started the payment, as told by resultPage. The activity shows nothing itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by the page that sent the PayReq: 1 an order (CashierActivity), 2 a VIP membership
     * (VipOpenPayFragment), 3 a balance recharge (CashierActivity in recharge mode).
     */
    public static int resultPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent WeChat does not recognise brings no callback, so the activity has to close
        // itself here.
        if (!ApiConstant.wx_api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the held intent so later reads see this answer rather than the one that first
        // started the activity.
        setIntent(intent);
        if (!ApiConstant.wx_api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Only payment answers are expected; any request just closes the activity.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type go straight to finish with no effect.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; a cancel and every other code take the failure branch.
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if (resultPage == 1) {
                // The result page asks the server for the order's pay status, so a failed or
                // cancelled payment shows as unpaid there, with "pay again".
                startActivity(CashierResultActivity.newIntent(this));
            } else if (paid) {
                // Every successful payment that is not for an order asks for the user details to
                // be reloaded, before the page-specific step.
                LiveEventBus.get("key_update_userDetail").post(true);
                if (resultPage == 2) {
                    // Brings the member centre back to the top, which reloads the membership.
                    startActivity(VipActivity.newIntent(this));
                } else if (resultPage == 3) {
                    // The recharge page shows the success, the wallet pages reload the balance.
                    LiveEventBus.get(WalletFragment.UPDATE_BALANCE).post(true);
                }
            } else {
                // Only a user cancel gets its own message; every other error code shows the
                // general failure text.
                ToastUtil.showToast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        // Reached on every path, including resultPage values other than 1 to 3, which on success
        // only trigger the user-detail post.
        finish();
    }
}
