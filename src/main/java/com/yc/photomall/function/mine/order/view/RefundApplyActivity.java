/*
 * Screen for filing a refund on one order. It reads the order id and serial from its launch intent
 * and asks the view model for the order detail, whose goods are listed once that event arrives. It
 * collects a reason from a bottom dialog, a written description and up to three uploaded images,
 * then sends them through the view model's refund call. Upload results come back through the view
 * model's upload event and are merged into picUrls, which the image grid adapter shares. When the
 * refund event fires, the screen shows a toast, posts order-detail and user-detail refresh signals
 * on the event bus and closes.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityAfterSaleBinding;
import com.yc.photomall.function.mine.order.adapter.GoodsAdapter;
import com.yc.photomall.function.mine.order.adapter.ImageUploadAdapter;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.widget.CustomToast;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class RefundApplyActivity extends BaseActivity<ActivityAfterSaleBinding, OrderViewModel> {

    private OrderInfoBean order;

    public static String KEY_ORDER_ID = "key_order_id";
    public static String KEY_ORDER_SN = "key_order_sn";
    private int orderId;
    private String orderSn;
    private String refundReason;

    private ImageUploadAdapter adapter;

    /**
     * Packs the two extras that initView reads back; the id falls back to 0 there when it is
     * missing.
     */
    public static Intent newIntent(Context context, int orderId, String orderSn) {
        Intent intent = new Intent(context, RefundApplyActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_apply_refund);
        binding.title.btnBack.setOnClickListener(v -> finish());
        orderId = getIntent().getIntExtra(KEY_ORDER_ID, 0);
        orderSn = getIntent().getStringExtra(KEY_ORDER_SN);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The goods list adapter is attached only later, when the order detail event arrives in
        // initObservables.
        viewModel.getOrderDetail(orderId);

        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        binding.llRefundReason.setOnClickListener(v -> {
            // Opens the reason picker with type 1. A non-null result carries a StringDto whose
            // content is both shown and kept in refundReason for the submit check. A null result
            // leaves any earlier reason in place.
            SingleSelectFragment singleSelectFragment = SingleSelectFragment.newInstance(1);
            HDialogRouter.showDialogForCallback(singleSelectFragment, RefundApplyActivity.this, result -> {
                if (result != null) {
                    binding.tvReason.setText(((StringDto) result.data).content);
                    binding.tvReason.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    refundReason = ((StringDto) result.data).content;
                }

            });
        });
        // Empty placeholder entry for the "add image" slot
        picUrls.add("");

        // The adapter gets the same list object that the upload observer changes, and updateData
        // is called after each change; selection is capped at three images.
        adapter = new ImageUploadAdapter(picUrls, this);
        adapter.setViewModel(viewModel);
        adapter.setMaxSelect(3);
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvImage.setAdapter(adapter);

        binding.btSubmit.setOnClickListener(v -> {
            String refundDesc = binding.etRefundDesc.getText().toString();

            // The description is checked before the reason, so with both empty only the
            // description toast shows.
            if (Tools.isEmpty(refundDesc)) {
                toast("请填写退款说明");
                return;
            }

            if (Tools.isEmpty(refundReason)) {
                toast("请选择退款原因");
                return;
            }

            // Drops the leading empty placeholder so only real image URLs are sent; with no
            // uploads the list sent is empty.
            if (!picUrls.isEmpty() && picUrls.get(0).isEmpty()) {
                picUrls.remove(0);
            }

            viewModel.refund(orderId, orderSn,1, refundDesc, refundReason, picUrls);
        });

    }

    /**
     * Image URLs for the grid, starting with one empty entry added in initView.
     */
    private ArrayList<String> picUrls = new ArrayList<>();


    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getOrderDetailEvent().observe(this, bean -> {
            GoodsAdapter adapter = new GoodsAdapter(bean.goodsList, null);
            binding.rvContent.setAdapter(adapter);
        });

        // Posts on both the order-detail key and the user-detail key so listening screens reload
        // before this one finishes.
        viewModel.getRefundEvent().observe(this, v ->  {
            CustomToast.ToastWithImageShort(RefundApplyActivity.this, 0, "已提交");
            LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
            LiveEventBus.get("key_update_userDetail").post(true);
            finish();
        });

        // When the list already holds three entries, the first is replaced; otherwise the URL is
        // appended. For example, ["", a] becomes ["", a, b], and ["", a, b] becomes [c, a, b].
        // After a replacement the size stays 3, so the append branch is skipped.
        viewModel.getUploadImageEvent().observe(this, bean -> {
            if (picUrls.size() == 3) {

                picUrls.remove(0);
                picUrls.add(0, bean);
            }
            if (picUrls.size() < 3) {

                picUrls.add(bean);
            }


            adapter.updateData(picUrls);
        });

    }
}
