/*
 * Shipping page for one order. It reads the tracking number, carrier, order id and serial from the
 * intent, shows the carrier and number with a copy button, and requests both the shipment trace by
 * order serial and the order detail. The detail event overwrites the carrier label with the
 * order's shipChannelText. The trace event builds the timeline in reverse order, flagging the
 * newest two entries shown.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityShipInfoBinding;
import com.yc.photomall.function.mine.order.adapter.ShipinfoAdapter;
import com.yc.photomall.function.mine.order.bean.ShipInfoBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@ImmersionBar(statusBarColor = "#00000000")
public class ShipActivity extends BaseActivity<ActivityShipInfoBinding, OrderViewModel>  {

    String shipSn;
    String shipCompany;
    String shipCompanyName;
    int orderId;
    String orderSn;
    public static String KEY_SHIP_SN = "key_ship_sn";
    public static String KEY_SHIP_COMPANY = "key_ship_company";
    public static String KEY_SHIP_COMPANY_NAME = "key_ship_company_name";
    public static String KEY_ORDER_ID = "key_order_id";
    public static String KEY_ORDER_SN = "key_order_sn";

    /**
     * Packs the extras that initView reads back; the order id defaults to 0 when absent.
     */
    public static Intent newIntent(Context context, String shipSn, String shipCompany, int orderId, String orderSn) {
        Intent intent = new Intent(context, ShipActivity.class);
        intent.putExtra(KEY_SHIP_SN, shipSn);
        intent.putExtra(KEY_SHIP_COMPANY, shipCompany);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText("物流信息");
        binding.title.btnBack.setOnClickListener(v -> finish());
        shipSn = getIntent().getStringExtra(KEY_SHIP_SN);
        orderId = getIntent().getIntExtra(KEY_ORDER_ID, 0);
        shipCompany = getIntent().getStringExtra(KEY_SHIP_COMPANY);
        shipCompanyName = getIntent().getStringExtra(KEY_SHIP_COMPANY_NAME);
        orderSn = getIntent().getStringExtra(KEY_ORDER_SN);

        // This first label is replaced once a non-null order detail arrives.
        binding.tvShipCompany.setText("物流公司: " + shipCompanyName);
        binding.tvOrderSn.setText("物流单号：" + shipSn);
        binding.tvCopy.setOnClickListener(v -> {
            Utils.copyToClipboard(this, shipSn);
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The trace is looked up by order serial rather than tracking number; the two requests run
        // independently, and each event updates its own part of the page.
        viewModel.getShipTrace(orderSn);
        viewModel.getOrderDetail(orderId);

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getOrderDetailEvent().observe(this, bean -> {
            if (bean != null) {
               binding.tvShipCompany.setText("物流公司: " + bean.shipChannelText);
            }
        });


        // Walks the trace from last to first, so the last two entries received become the first
        // two shown and get isLastTwo set. For example, [a, b, c, d] is shown as [d, c, b, a],
        // with d and c flagged; a one-entry list flags only that entry.
        viewModel.getShipInfoListEvent().observe(this, beans -> {
            if (beans != null) {

                // Reverse the trace list and flag the first two entries of the reversed list
                List<ShipInfoBean> infoBeans = new ArrayList<>();
                int shipCount = 0;
                for (int i= beans.size()-1; i >= 0; i--){
                    ShipInfoBean bean = beans.get(i);
                    if (shipCount < 2) {
                        shipCount ++;
                        bean.isLastTwo = true;
                    }
                    infoBeans.add(bean);
                }
                // Each trace event builds a fresh adapter and replaces the previous one.
                ShipinfoAdapter adapter = new ShipinfoAdapter(infoBeans, this);
                binding.rvContent.setAdapter(adapter);
            }
        });
    }
}
