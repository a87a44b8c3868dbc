/*
 * Screen for writing a review of one order. It loads the order's goods into a list and lets the
 * user attach up to six images through an upload grid. It then submits the text, an anonymous
 * flag, the order id and the image URLs through OrderViewModel. The picUrls list is shared with
 * ImageUploadAdapter: initView seeds it with an empty placeholder, the upload observer appends or
 * swaps in returned URLs, and the submit handler strips the placeholder before sending. Any
 * comment-result event closes the screen.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityRateBinding;
import com.yc.photomall.function.mine.order.adapter.GoodsAdapter;
import com.yc.photomall.function.mine.order.adapter.ImageUploadAdapter;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class CommentActivity extends BaseActivity<ActivityRateBinding, OrderViewModel> {

    public static String KEY_ORDER_ID = "key_order_id";
    public static String KEY_ORDER_SN = "key_order_sn";
    int     orderId;
    String  orderSn;
    ArrayList<String> picUrls = new ArrayList<>();
    ImageUploadAdapter adapter;

    /**
     * Builds the launch intent; initView reads both extras back, and the id defaults to 0 when
     * absent.
     */
    public static Intent newIntent(Context context, int orderId, String orderSn) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_order_comment);
        binding.title.btnBack.setOnClickListener(v -> finish());

        orderId = getIntent().getIntExtra(KEY_ORDER_ID,0);
        orderSn = getIntent().getStringExtra(KEY_ORDER_SN);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // The detail arrives later through getOrderDetailEvent, whose observer fills rvContent
        // with the order's goods.
        viewModel.getOrderDetail(orderId);

        // empty entry acts as the "add image" placeholder
        picUrls.add("");
        // The adapter gets this same list instance, so changes to picUrls show after updateData.
        // The view model hook lets the adapter start uploads, whose URLs come back through
        // getUploadImageEvent.
        adapter = new ImageUploadAdapter(picUrls,this);
        adapter.setViewModel(viewModel);
        adapter.setMaxSelect(6);
        binding.rvImages.setLayoutManager(new GridLayoutManager(this,3));
        binding.rvImages.setAdapter(adapter);

        binding.btSubmit.setOnClickListener(view -> {
            String content = binding.etContent.getText().toString();
            // Ten characters is the minimum, so a 9-character review gets a toast and nothing is
            // sent; the 500-character cap comes from the filter below.
            if(content.length() < 10){
                toast("评论最少十个字");
                return;
            }
            // Removes the empty add-image placeholder so only real URLs are submitted. Once six
            // images have filled the list, the placeholder has been overwritten and index 0 is a
            // URL, so nothing is removed.
            if(!Tools.isEmpty(picUrls) && picUrls.get(0).isEmpty()){
                picUrls.remove(0);
            }
            // Switch on means anonymous and sends 1; off sends 0 (see OrderViewModel.comment).
            viewModel.comment(binding.sbAnony.isOpened() ? 1 : 0,
                    content,orderId,picUrls);
        });

        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter is refreshed only below 500 characters; at the 500 cap it keeps the
                // last value shown.
                if(length < 500)
                    binding.tvTips.setText(length+"/500");
            }
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getOrderDetailEvent().observe(this, orderInfoBean -> {
            GoodsAdapter adapter = new GoodsAdapter(orderInfoBean.goodsList,null);
            binding.rvContent.setAdapter(adapter);
        });
        viewModel.getUploadImageEvent().observe(this,url -> {
            // Keeps picUrls at six entries. With the placeholder plus four URLs (size 5), a new
            // URL is appended to make 6. At size 6 the entry at index 0, at first the placeholder,
            // is overwritten instead, and the next check sees 6 and appends nothing.
            if(picUrls.size() == 6) {
                picUrls.remove(0);
                picUrls.add(0, url);
            }
            if(picUrls.size() < 6) {
                picUrls.add(url);
            }
            adapter.updateData(picUrls);
        });
        viewModel.getCommentEvent().observe(this,bol -> {
            finish();
        });
    }
}
