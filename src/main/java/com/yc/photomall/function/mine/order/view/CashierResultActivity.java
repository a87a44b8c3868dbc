/*
 * Shows the outcome of a payment started from CashierActivity, reading the static fields that
 * CashierActivity fills in before navigating here. initView asks OrderViewModel for the pay status
 * of the stored orderId, posts refresh events for user detail and order detail, and loads order
 * detail for analytics when allowed. The pay-status observer then renders success or failure and
 * decides what the bottom button does.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityCashierResultBinding;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

@ImmersionBar(statusBarColor = "#00000000")
public class CashierResultActivity extends BaseActivity<ActivityCashierResultBinding, OrderViewModel> {
    /**
     * Static state shared across activities: the values last until the process ends, so each
     * launch sees whatever the most recent cashier visit wrote.
     */
    public static int orderId;
    public static double price;
    /**
     * While true and orderId is positive, initView fetches order detail so that analytics can
     * include it.
     */
    public static boolean hasOrderDetail = true;
    public static boolean isWeiPay = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, CashierResultActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText("收银台");
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        binding.ivBanner.setVisibility(View.INVISIBLE);
        viewModel.getOrderPayStatus(CashierResultActivity.orderId);
        binding.btViewOrder.setOnClickListener(v -> {
            startActivity(OrderActivity.newIntent(this,2));
            finish();
        });
        LiveEventBus.get("key_update_userDetail").post(true);
        LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
        // Analytics fire 500 ms later with whatever pay status has arrived by then; if none has,
        // is_pay is the string "null". pay_type depends only on isWeiPay.
        binding.btToMain.postDelayed(() -> {
            HashMap<String, String> map = new HashMap<>();
            if (viewModel.getOrderDetailEvent().getValue() != null) {
                map.putAll(Utils.getUmengOrderInfo(viewModel.getOrderDetailEvent().getValue()));
            }
            map.put("is_pay", "" + viewModel.getOrderPayEvent().getValue());
            map.put("pay_type", isWeiPay?"微信支付":"余额支付");
            Utils.umengCommonEvent(CashierResultActivity.this, "pay_result_pageview", map);
        }, 500);

        if (hasOrderDetail && orderId > 0) {
            viewModel.getOrderDetail(orderId);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getOrderPayEvent().observe(this, isPay -> {
            // Success makes the button go home after posting 0 on key_home. Failure turns it into
            // a retry that reopens checkout with only orderId, so checkout runs in order mode even
            // after a top-up.
            if (isPay) {
                binding.ivStatus.setImageResource(R.mipmap.icon_pay_success);
                binding.tvOrderAmount.setText(String.format(viewModel.string(R.string.str_order_amount_pay), price));
                binding.tvStatus.setText("支付成功");
                binding.tvStatus.setTextColor(viewModel.color(R.color.color_1d1d1f));
                binding.btToMain.setOnClickListener(v -> {
                    LiveEventBus.get("key_home").post(0);
                    MainActivity.startActivity(this);
                    finish();
                });
            } else {
                binding.ivStatus.setImageResource(R.mipmap.icon_pay_fail);
                binding.tvOrderAmount.setText(String.format(viewModel.string(R.string.str_order_amount_pay), price));
                binding.tvStatus.setText("支付失败");
                binding.tvStatus.setTextColor(viewModel.color(R.color.color_c6123c));
                binding.btToMain.setText("重新支付");
                binding.btToMain.setOnClickListener(v -> {
                    startActivity(CashierActivity.newIntent(this, CashierResultActivity.orderId));
                    finish();
                });
            }
        });
    }
}
