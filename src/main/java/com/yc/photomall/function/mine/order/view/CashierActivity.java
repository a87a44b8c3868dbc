/*
 * Shows a checkout page for one order, or for a balance top-up when launched with the balance-pay
 * flag, lets the user pick one payment method, and hands off to the matching payment route.
 * initView reads the launch extras, wires the method toggles and the submit button, and in order
 * mode asks OrderViewModel for order detail and balance. initObservables reacts to those two
 * results and to the payment responses that follow submit. The flags isBalance, isWeixin and
 * isAlipay hold the current choice, and each handler that selects one clears the others. Before
 * leaving, the page writes orderId, price and isWeiPay into CashierResultActivity's static fields,
 * which the result page reads.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityCashierBinding;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.NormalDialog;
import com.yc.photomall.wxapi.ApiConstant;
import com.yc.photomall.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@ImmersionBar(statusBarColor = "#00000000")
public class CashierActivity extends BaseActivity<ActivityCashierBinding, OrderViewModel> {
    /**
     * Order being paid; 0 when the launch intent carries no ORDER_ID extra.
     */
    int orderId;
    /**
     * Countdown to the 30-minute payment deadline; only initTimer creates it, so it stays null in
     * top-up mode or when the deadline has already passed.
     */
    CountDownTimer timer;
    /**
     * True in top-up mode, set from the BALANCE_PAY extra: the balance row and countdown are
     * hidden, WeChat is preselected and no order detail is fetched.
     */
    boolean hideBalancePay = false;
    /**
     * Top-up amount from the RECHARGE_AMOUNT extra; it is shown as the amount due and copied to
     * CashierResultActivity.price.
     */
    double rechargeAmount = 0;
    /**
     * Selection flags: submit refuses to continue while all three are false.
     */
    boolean isBalance = false;
    boolean isWeixin = false;
    boolean isAlipay = false;
    public static String ORDER_ID = "order_id";
    public static String RECHARGE_AMOUNT = "recharge_amount";
    public static String BALANCE_PAY = "balance_pay";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built on the main thread, so handleMessage runs there; aliPay posts its background-thread
     * result here so that the result page is started from the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The payV2 result map in msg.obj is not read here; the result page asks for
                    // the payment status of the order itself.
                    startActivity(CashierResultActivity.newIntent(CashierActivity.this));
                    finish();
                default:
                    break;
            }
        }
    };
    private IWXAPI api;

    /**
     * An empty body disables the system back key, so the page is left only through the title back
     * button, the timer's expiry or a payment flow.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Order-payment launch: without the BALANCE_PAY extra, hideBalancePay reads as false and the
     * page runs in order mode.
     */
    public static Intent newIntent(Context context, int orderId) {
        Intent intent = new Intent(context, CashierActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    /**
     * Top-up launch when balancePay is true; price becomes rechargeAmount.
     */
    public static Intent newIntent(Context context, int orderId, double price, boolean balancePay) {
        Intent intent = new Intent(context, CashierActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(RECHARGE_AMOUNT, price);
        intent.putExtra(BALANCE_PAY, balancePay);
        return intent;
    }

    @Override
    protected void initView() {
        // The instance created here is the one launchWeiPay sends its request through, so
        // launchWeiPay relies on initView having run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        hideBalancePay = getIntent().getBooleanExtra(BALANCE_PAY, false);
        // Default title; top-up mode replaces it just below.
        binding.title.tvTitleName.setText("收银台");
        if (hideBalancePay) {
            binding.title.tvTitleName.setText("余额充值");
            isWeixin = true;
            binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
        }
        rechargeAmount = getIntent().getDoubleExtra(RECHARGE_AMOUNT, 0);
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        orderId = getIntent().getIntExtra(ORDER_ID, 0);
        // Published before any payment so that the result page, and its retry button, refer to
        // this order.
        CashierResultActivity.orderId = this.orderId;
        binding.title.btnBack.setOnClickListener(v -> {
            if (!hideBalancePay) {
                // Only order mode asks for confirmation: a null dialog result or true content
                // keeps the page open, and any other answer finishes it.
                HDialogRouter.showDialogForCallback(NormalDialog.newInstance(this, "照片变作品，仅差一步", "放弃后，您的订单需要在30分钟内完成支付，否则将会被取消。", "狠心放弃", "继续支付"),
                        CashierActivity.this, booleanDtoActivityResultDto -> {
                            if (booleanDtoActivityResultDto == null || ((BooleanDto) booleanDtoActivityResultDto.data).content) {
                            } else {
                                finish();
                            }
                        });
            } else {
                finish();
            }
        });
        // Tapping WeChat selects it and clears the other two; tapping it again deselects it, which
        // leaves no method chosen until another tap.
        binding.llWeixin.setOnClickListener(v -> {
            if (!isWeixin) {
                if (isBalance) {
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                }
                isWeixin = true;
                isBalance = false;
                isAlipay = false;
                binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
            } else {
                binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                isWeixin = false;
            }
        });
        // Same toggle logic as WeChat, applied to Alipay.
        binding.llAlipay.setOnClickListener(v -> {
            if (!isAlipay) {
                if (isBalance) {
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                }
                isWeixin = false;
                isBalance = false;
                isAlipay = true;
                binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                binding.ivAlipay.setImageResource(R.mipmap.icon_selected);
            } else {
                binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                isAlipay = false;
            }
        });
        // Logs the pay_click analytics event, with order info once detail has arrived, then
        // dispatches on whichever flag is set.
        binding.btSubmit.setOnClickListener(v -> {
            if (!isBalance && !isWeixin && !isAlipay) {
                toast("请选择支付方式");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            if (viewModel.getOrderDetailEvent().getValue() != null) {
                map.putAll(Utils.getUmengOrderInfo(viewModel.getOrderDetailEvent().getValue()));
            }
            Utils.umengCommonEvent(CashierActivity.this, "pay_click", map);
            if (isBalance) {
                CashierActivity.this.viewModel.balancePay(orderId);
            } else if (isWeixin) {
                // Top-up goes straight to toRechargePay; order payment first checks that WeChat is
                // installed and returns without setting isWeiPay if it is not.
                if (hideBalancePay) {
                    viewModel.toRechargePay(orderId);
                } else {
                    if (!ApiConstant.wx_api.isWXAppInstalled()) {
                        ToastUtil.showToast(CashierActivity.this, getString(R.string.str_not_installed_wechat));
                        return;
                    }
                    CashierActivity.this.viewModel.toWeiXinPay(orderId);
                }
                // Tells the result page to label this payment as WeChat.
                CashierResultActivity.isWeiPay = true;
            } else if (isAlipay) {
                // Choosing Alipay only shows an informational dialog; aliPay itself is started
                // from the getAliPayEvent observer.
                HDialogRouter.showDialogForCallback(NormalDialog.newInstance(CashierActivity.this, "暂未开放，敬请期待", "我知道了", true),
                        this, booleanDtoActivityResultDto -> {
                        });
            }
        });

        // Order mode fires both requests at once; their results can arrive in either order, so
        // each observer checks whether the other value is already present. Top-up mode formats the
        // amount with two decimals, so 12.5 shows as 12.50.
        if (!hideBalancePay) {
            viewModel.getOrderDetail(orderId);
            viewModel.getBalance();
        } else {
            CashierResultActivity.price = rechargeAmount;
            binding.tvOrderAmount.setText(String.format("%.2f", rechargeAmount));
            binding.llBalancePay.setVisibility(View.GONE);
            binding.llLeftTime.setVisibility(View.INVISIBLE);
        }
        //微信支付和余额支付已支持
        binding.llAlipay.setVisibility(View.GONE);
    }

    @Override
    protected void initObservables() {
        super.initObservables();//注意本行的位置
        // Shows and publishes the actual price. If the balance is already known, balance pay is
        // enabled and preselected only when the price is strictly below the remaining balance:
        // price 30.00 with balance 50.00 selects balance, while 50.00 against 50.00 greys it out
        // and selects WeChat. If the balance arrives later, its own observer runs this check
        // instead.
        viewModel.getOrderDetailEvent().observe(this, orderInfoBean -> {
            binding.tvOrderAmount.setText(String.format("%.2f", orderInfoBean.actualPrice));
            CashierResultActivity.price = orderInfoBean.actualPrice;
            if (viewModel.getBalanceVoEvent().getValue() != null) {
                if (orderInfoBean.actualPrice < viewModel.getBalanceVoEvent().getValue().account.remainAmount) {
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                    // Deselecting balance falls back to WeChat rather than to no selection, so one
                    // method stays chosen.
                    binding.ivBalancePay.setOnClickListener(v -> {
                        if (!isBalance) {
                            isBalance = true;
                            isAlipay = false;
                            isWeixin = false;
                            binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivBalancePay.setImageResource(R.mipmap.icon_selected);
                        } else {
                            isBalance = false;
                            isWeixin = true;
                            isAlipay = false;
                            binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                            binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                        }
                    });
                    //初始化默认选中余额支付
                    isBalance = true;
                    isAlipay = false;
                    isWeixin = false;
                    binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                    binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_selected);
                } else {
                    isBalance = false;
                    isWeixin = true;
                    isAlipay = false;
                    binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_cant_select);
                    binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                }
            }
            // The countdown runs only in order mode; in top-up mode WeChat is forced as the
            // method.
            if (!hideBalancePay) {
                initTimer(orderInfoBean.addTime);
            } else {
                isBalance = false;
                isWeixin = true;
                isAlipay = false;
                binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                binding.ivBalancePay.setImageResource(R.mipmap.icon_cant_select);
                binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
            }
        });
        // Shows the remaining balance. When order detail is already known, balance pay is enabled
        // if remainAmount - actualPrice > -0.000001, so equal amounts qualify: 50.00 against 50.00
        // gives 0. This path enables balance without preselecting it.
        viewModel.getBalanceVoEvent().observe(this, vo -> {
            binding.tvBalanceAmount.setText(String.format(viewModel.string(R.string.str_balance_pay), vo.account.remainAmount));
            if (viewModel.getOrderDetailEvent().getValue() != null) {
                if (vo.account.remainAmount - viewModel.getOrderDetailEvent().getValue().actualPrice > -0.000001) {
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                    binding.ivBalancePay.setOnClickListener(v -> {
                        if (!isBalance) {
                            isBalance = true;
                            isAlipay = false;
                            isWeixin = false;
                            binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivWeixin.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivBalancePay.setImageResource(R.mipmap.icon_selected);
                        } else {
                            isBalance = false;
                            isWeixin = true;
                            isAlipay = false;
                            binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                            binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                            binding.ivBalancePay.setImageResource(R.mipmap.icon_unselect_gray);
                        }
                    });
                } else {
                    isBalance = false;
                    isWeixin = true;
                    isAlipay = false;
                    binding.ivWeixin.setImageResource(R.mipmap.icon_selected);
                    binding.ivBalancePay.setImageResource(R.mipmap.icon_cant_select);
                    binding.ivAlipay.setImageResource(R.mipmap.icon_unselect_gray);
                }
            }
        });

        // Waits 500 ms before opening the result page, and copies the order price first when
        // detail is known.
        viewModel.getBalancePayEvent().observe(this, isSuccess -> {
            binding.getRoot().postDelayed(() -> {
                if (viewModel.getOrderDetailEvent().getValue() != null) {
                    CashierResultActivity.price = viewModel.getOrderDetailEvent().getValue().actualPrice;
                }
                startActivity(CashierResultActivity.newIntent(CashierActivity.this));
                finish();
            }, 500);
        });

        // Hands the prepay data to WeChat and finishes at once. resultPage is set to 3 in top-up
        // mode and to 1 otherwise.
        viewModel.getWeiPrepayEvent().observe(this, weiPrepayBean -> {
            launchWeiPay(weiPrepayBean);
            if (viewModel.getOrderDetailEvent().getValue() != null) {
                CashierResultActivity.price = viewModel.getOrderDetailEvent().getValue().actualPrice;
            }
            WXPayEntryActivity.resultPage = hideBalancePay ? 3 : 1;
            finish();
        });

        // Publishes the order price before starting the Alipay flow.
        viewModel.getAliPayEvent().observe(this, orderStr -> {
            CashierResultActivity.price = viewModel.getOrderDetailEvent().getValue().actualPrice;
            aliPay(orderStr);
        });
    }

    /**
     * Parses addTime as yyyy-MM-dd HH:mm:ss and counts down to 30 minutes (1,800,000 ms) after it:
     * an order created at 10:00:00 and checked at 10:12:30 gives leftTime 1,050,000 ms. Any
     * exception, such as a parse failure, is caught and ends the method with no timer created.
     */
    private void initTimer(String addTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(addTime);

            Calendar createTime = Calendar.getInstance();
            createTime.setTime(date);

            // 订单创建后30分钟内有效
            Calendar now = Calendar.getInstance();
            long leftTime = createTime.getTime().getTime() + 1800000L - now.getTime().getTime();
            // Once the deadline has passed, only the countdown row is hidden and the rest of the
            // page stays usable.
            if (leftTime > 0) {
                timer = new CountDownTimer(leftTime, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining ms into minutes and seconds: 1,050,000 gives m = 17
                        // and s = (1,050,000 - 1,020,000) / 1000 = 30, shown as 17 and 30 with two
                        // digits each.
                        int m = (int) (millisUntilFinished / 60000);
                        int s = (int) ((millisUntilFinished - m * 60 * 1000) / 1000);
                        binding.btMinute.setText(String.format("%02d", m));
                        binding.btSecond.setText(String.format("%02d", s));
                    }

                    @Override
                    public void onFinish() {
                        // On expiry, opens OrderActivity with argument 1 and closes checkout.
                        startActivity(OrderActivity.newIntent(CashierActivity.this, 1));
                        finish();
                    }

                };
                timer.start();
            } else {
                binding.llLeftTime.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies each prepay field into the PayReq unchanged and sends it through api.
     */
    private void launchWeiPay(WeixinPrePayBean weiPayInfo) {
        PayReq req = new PayReq();
        req.appId = weiPayInfo.appId;
        req.partnerId = weiPayInfo.partnerId;
        req.prepayId = weiPayInfo.prepayId;
        req.packageValue = weiPayInfo.packageValue;
        req.nonceStr = weiPayInfo.nonceStr;
        req.timeStamp = weiPayInfo.timeStamp;
        req.sign = weiPayInfo.sign;
        api.sendReq(req);
    }

    /**
     * 支付宝支付业务
     */

    public void aliPay(String orderInfo) {
        // payV2 blocks while the Alipay UI runs, so it runs on a new thread, and its result is
        // passed to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(CashierActivity.this);
            String orderStr = "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_ALIPAY_APP_ID&biz_content={'out_trade_no':'outtradeno','subject':'App支付测试Java','total_amount':'0.01'}&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=https://api.shop.example/wx/order/alipayCallback&sign=YOUR_ALIPAY_SIGNATURE&sign_type=RSA2&timestamp=2022-06-15 10:09:20&version=1.0";
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderStr, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
