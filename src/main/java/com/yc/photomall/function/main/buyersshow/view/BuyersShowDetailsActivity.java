/*
 * Shows the detail page for one buyer's-show entry: an image pager with a page counter, the
 * poster's avatar, name and text, and a linked goods card. A caller launches it through
 * startActivity with an id and a type. initView hands both values to the view model and requests
 * the data. initObservables binds whichever of the two view-model events fires. The
 * order-evaluation path also reports analytics events that carry the launching screen's class
 * name, which is read from the intent at start.
 */
package com.yc.photomall.function.main.buyersshow.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityBuyesShowDetailsBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.buyersshow.viewmodel.BuyersShowViewModel;
import com.yc.photomall.function.main.main.adapter.HomeMultipleAdapter;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@ImmersionBar(statusBarColor = "#00000000")
public class BuyersShowDetailsActivity extends BaseActivity<ActivityBuyesShowDetailsBinding, BuyersShowViewModel> {


    /**
     * Extra key for the launching screen's local class name. It is set only when the launching
     * Context is an Activity, and it is read back into pageSource for the analytics maps.
     */
    private static final String KEY_CONTEXT_NAME = "key_context_name";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TYPE = "key_type";
    /**
     * Name of the launching screen, or "" when the extra is missing or Tools.isEmpty reports it
     * empty, so the analytics maps never receive a null value from this field.
     */
    private String pageSource;

    public static void startActivity(Context context, String id, String type) {
        Intent intent = new Intent(context, BuyersShowDetailsActivity.class);

        // A non-Activity context has no class name to record, so the extra is left out and
        // initView falls back to "".
        if (context instanceof Activity) {
            intent.putExtra(KEY_CONTEXT_NAME, ((Activity) context).getLocalClassName());
        }
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // 页面来源
        pageSource = getIntent().getStringExtra(KEY_CONTEXT_NAME);
        if (Tools.isEmpty(pageSource)) {
            pageSource = "";
        }

        binding.ivBack.setOnClickListener(v -> finish());

        // id and type must be set before getDetailsData runs, because that method chooses the
        // request by calling type.equals and passes id to the API.
        viewModel.id = getIntent().getStringExtra(KEY_ID);
        viewModel.type = getIntent().getStringExtra(KEY_TYPE);
        viewModel.getDetailsData();
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        // Photo-wall path: imageUrl holds comma-separated image addresses. For example,
        // "a.jpg,b.jpg" splits into two pager pages, so the counter starts at "1/2".
        viewModel.getPhotographyDataEvent().observe(this, bean -> {
            String imageUrl = bean.imageUrl;
            if (!Tools.isEmpty(imageUrl)) {
                List<String> list = new ArrayList<>();
                Collections.addAll(list, imageUrl.split(","));
                binding.tvCount.setVisibility(View.VISIBLE);
                binding.tvCount.setText("1/" + list.size());
                binding.vpContent.setAdapter(new HomeMultipleAdapter(list, integer -> {
                }));
                binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so selecting index 1 of two images shows "2/2".
                        binding.tvCount.setText(position + 1 + "/" + list.size());
                    }
                });
            } else {
                // With no images there is nothing to count, so the counter is removed from the
                // layout.
                binding.tvCount.setVisibility(View.GONE);
            }

            ImageUtil.load(binding.ivHead, bean.headUrl);
            binding.tvUserName.setText(bean.name);
            binding.tvUserTag.setText(bean.introduce);
            // The leading tabs indent the first line of the text paragraph.
            binding.tvIntroduce.setText("\t\t\t\t" + bean.word);

            // Only the first goods item is shown, and its button opens that item's detail page by
            // id.
            List<GoodsInfoBean> goodsList = bean.goodsList;
            if (!Tools.isEmpty(goodsList)) {
                GoodsInfoBean infoBean = goodsList.get(0);
                ImageUtil.load(binding.ivContent, infoBean.picUrl);
                binding.tvTitle.setText(infoBean.name);
                binding.tvContent.setText(infoBean.brief);
                binding.tvCounterPrice.setSalePrice(String.valueOf(infoBean.counterPrice));
                binding.tvRetailPrice.setText(String.valueOf(infoBean.retailPrice));
                binding.btnGoods.setOnClickListener(v -> GoodsDetailActivity.startActivity(BuyersShowDetailsActivity.this, infoBean.id));
            }
        });

        // Evaluation path: evaluateImg uses the same comma-separated format, but this branch
        // leaves tvCount's visibility as the layout or an earlier emission set it.
        viewModel.getOrderEvaluateEvent().observe(this, bean -> {
            String evaluateImg = bean.evaluateImg;
            if (!Tools.isEmpty(evaluateImg)) {
                List<String> picList = new ArrayList<>();
                Collections.addAll(picList, evaluateImg.split(","));
                binding.tvCount.setText("1/" + picList.size());
                binding.vpContent.setAdapter(new HomeMultipleAdapter(picList,integer -> {
                }));
                binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        binding.tvCount.setText(position + 1 + "/" + picList.size());
                    }
                });
            }

            ImageUtil.load(binding.ivHead, bean.avatar);
            binding.tvUserName.setText(bean.nickName);
            // Cleared because the evaluation bean supplies no tag, so no text from a previous
            // binding remains.
            binding.tvUserTag.setText("");
            binding.tvIntroduce.setText("\t\t\t\t" + bean.evaluateContent);

            GoodsInfoBean dtsGoods = bean.dtsGoods;
            if (dtsGoods != null) {
                ImageUtil.load(binding.ivContent, dtsGoods.picUrl);
                binding.tvTitle.setText(dtsGoods.name);
                binding.tvContent.setText(dtsGoods.brief);
                binding.tvCounterPrice.setSalePrice(String.valueOf(dtsGoods.counterPrice));
                binding.tvRetailPrice.setText(String.valueOf(dtsGoods.retailPrice));
                // A click first logs the goods click with the source screen, goods name and id,
                // share id and poster nickname, then opens the goods detail page.
                binding.btnGoods.setOnClickListener(v -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("source_location", pageSource);
                    map.put("goods_name", dtsGoods.name);
                    map.put("goods_sku", dtsGoods.id);
                    map.put("share_id", bean.id);
                    map.put("share_userName", bean.nickName);
                    map.put("is_redirect_success", "true");
                    Utils.umengCommonEvent(binding.getRoot().getContext(),"shareView_goods_click",map);
                    GoodsDetailActivity.startActivity(BuyersShowDetailsActivity.this, dtsGoods.id);
                });

                // The page-view event is sent once per emission, and only when goods are attached.
                // Its source key is "page_source", while the click event uses "source_location".
                HashMap<String, String> map = new HashMap<>();
                map.put("page_source", pageSource);
                map.put("goods_name", dtsGoods.name);
                map.put("goods_sku", dtsGoods.id);
                map.put("share_id", bean.id);
                map.put("share_userName", bean.nickName);
                Utils.umengCommonEvent(binding.getRoot().getContext(),"shareView_pageview",map);

            }
        });
    }
}
