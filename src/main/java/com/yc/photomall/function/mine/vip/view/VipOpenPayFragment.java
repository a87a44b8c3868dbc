/*
 * Shows a bottom dialog for paying a membership order whose order number and integer price come
 * from its arguments. Pressing submit with WeChat chosen asks VipViewModel for prepay data. When
 * that data arrives through the observed prepay event, the dialog builds a PayReq, sends it
 * through the WeChat SDK client made in initView, sets WXPayEntryActivity.resultPage and closes.
 * The Alipay row is hidden, and submitting with it chosen only opens a notice dialog. aliPay runs
 * the Alipay SDK on a worker thread and posts the result to mHandler, which opens the cashier
 * result screen.
 */
package com.yc.photomall.function.mine.vip.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogVipOpenPayBinding;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.order.view.CashierResultActivity;
import com.yc.photomall.function.mine.vip.viewmodel.VipViewModel;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.widget.NormalDialog;
import com.yc.photomall.wxapi.ApiConstant;
import com.yc.photomall.wxapi.WXPayEntryActivity;

import java.util.Map;

/**
 * The two flags are always set opposite to each other by the row listeners. Submit branches on
 * isWeixin alone, so any choice other than WeChat ends in the notice dialog.
 */
@ImmersionBar(statusBarColor = "#00000000")
public class VipOpenPayFragment extends BaseDialog<DialogVipOpenPayBinding, VipViewModel> {

    /**
     * These Bundle keys are shared by newInstance and initView. If the key strings differ between
     * them, the order number reads as null and the price as 0.
     */
    public static final String PRICE = "price";
    public static String ORDER_SN = "order_sn";
    private int orderId = 0;
    private boolean isWeixin = true;
    private boolean isAliPay = false;

    private IWXAPI api;
    private String orderSn;

    /**
     * Stores the order number and price as fragment arguments, which are kept when the dialog is
     * recreated. initView reads them back with the same keys.
     */
    public static VipOpenPayFragment newInstance(String orderSn, int price) {
        VipOpenPayFragment vipOpenPayFragment = new VipOpenPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_SN, orderSn);
        bundle.putInt(PRICE, price);
        vipOpenPayFragment.setArguments(bundle);
        return vipOpenPayFragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        // Creates and registers the client that launchWeiPay later uses. Calling launchWeiPay
        // before this line runs would hit a null api.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Expects the dialog to have been built by newInstance; otherwise getArguments returns
        // null and this line throws.
        orderSn = getArguments().getString(ORDER_SN);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Each row listener swaps the two check icons and both flags, so exactly one method is
        // marked at a time.
        binding.llWeixin.setOnClickListener(
                v -> {
                    binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                    binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                    isWeixin = true;
                    isAliPay = false;
                });
        binding.llAlipay.setOnClickListener(
                v -> {
                    binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                    binding.ivAlipay.setImageResource(R.mipmap.icon_selected);
                    isWeixin = false;
                    isAliPay = true;
                });
        binding.btSubmit.setOnClickListener(v -> {
            if (isWeixin) {
                // The install check uses the shared client in ApiConstant, not the api field
                // created above. Without WeChat installed, no prepay request is sent.
                if (!ApiConstant.wx_api.isWXAppInstalled()) {
                    ToastUtil.showToast(getContext(), getString(R.string.str_not_installed_wechat));
                } else {
                    // This only starts the request. Payment begins when the prepay event fires in
                    // initObservables.
                    viewModel.queryMemberOrderPrepay(orderSn);
                }
            } else {
                HDialogRouter.showDialogForCallback(NormalDialog.newInstance(getContext(), "暂未开放，敬请期待", "我知道了", true), this, dto -> {

                });
            }
        });
        // Characters 7 up to 24 (end exclusive) receive the underline, click and blue colour
        // spans. The string resource must therefore be at least 24 characters long, or setSpan
        // throws, and the indexes must move if the wording changes.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewModel.string(R.string.str_vip_open_privacy));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableStringBuilder.setSpan(underlineSpan, 7, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(WebActivity.newIntent(getContext(), "会员服务协议", "file:///android_asset/html/user_vip.html"));
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 7, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF007AFF);
        spannableStringBuilder.setSpan(colorSpan, 7, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The integer is shown as plain digits; for example, 199 displays as "199" with no
        // currency formatting.
        binding.tvPrice.setText("" + getArguments().getInt(PRICE));
        // Hiding this row leaves WeChat, which isWeixin selects by default, as the only choice the
        // user can tap.
        binding.llAlipay.setVisibility(View.GONE);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // For each prepay event, sends the WeChat request, sets the static resultPage to 2, then
        // dismisses, so the dialog is closed while WeChat handles the payment.
        viewModel.getMemberOrderPrepayEvent().observe(this, weixinPrePayBean -> {
            launchWeiPay(weixinPrePayBean);
            WXPayEntryActivity.resultPage = 2;
            dismiss();
        });
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }

    @Override
    protected int dialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Copies each field of the prepay response into the request unchanged and sends it with the
     * client created in initView.
     */
    private void launchWeiPay(WeixinPrePayBean weixinPrePayBean) {
        PayReq request = new PayReq();
        //调用微信支付接口需要将需要的参数提前弄好
        request.appId = weixinPrePayBean.appId;
        request.partnerId = weixinPrePayBean.partnerId;
        request.prepayId = weixinPrePayBean.prepayId;
        request.packageValue = weixinPrePayBean.packageValue;
        request.nonceStr = weixinPrePayBean.nonceStr;
        request.timeStamp = weixinPrePayBean.timeStamp;
        request.sign = weixinPrePayBean.sign;
        api.sendReq(request);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. That
     * is what lets the Alipay result start an activity and dismiss the dialog. The result map in
     * msg.obj is not examined, so every outcome opens the cashier result screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    startActivity(CashierResultActivity.newIntent(getContext()));
                    //不判断这个，直接完成
                    dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its result then
     * reaches mHandler as a message with what set to SDK_PAY_FLAG.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
