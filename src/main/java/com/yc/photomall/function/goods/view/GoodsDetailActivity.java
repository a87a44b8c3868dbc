/*
 * Shows one product's detail page: the goods id and the caller's class name come in through the
 * intent, the view model fetches detail info, comments and sets, and observers feed each result
 * into GoodsDetailAdapter. A scroll listener fades in the top bar and underlines the set, comment
 * or details tab for the section just below that bar, while tapping a tab scrolls to that
 * section's adapter position. The buy button and the adapter's VoidCallback both open a
 * specification dialog, whose result leads to order settlement or to login. The layout manager,
 * adapter, dialog and its result bean are shared fields set up during initView or on first use.
 */
package com.yc.photomall.function.goods.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ActivityGoodsDetailBinding;
import com.yc.photomall.function.goods.adapter.GoodsDetailAdapter;
import com.yc.photomall.function.goods.bean.ProductBean;
import com.yc.photomall.function.goods.bean.SpecificationResultBean;
import com.yc.photomall.function.goods.callback.ProductCallBack;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.utils.share.dialog.ShareDialog;
import com.yc.photomall.utils.share.dialog.SharePictureDialog;

import java.util.HashMap;
import java.util.Map;

@ImmersionBar(statusBarColor = "#00000000")
public class GoodsDetailActivity extends MallBaseActivity<ActivityGoodsDetailBinding, GoodsDetailViewModel> implements VoidCallback, ProductCallBack {

    /**
     * Intent extra keys, written by startActivity and read back in initView.
     */
    private static final String KEY_GOODS_ID = "key_goods_id";
    private static final String KEY_CONTEXT_NAME = "key_context_name";

    private LinearLayoutManager layoutManager;
    /**
     * Underline drawables swapped onto the bottom of the tab buttons: black marks the active tab,
     * transparent keeps the others the same height.
     */
    private Drawable blackLine;
    private Drawable transparentLine;
    private GoodsDetailAdapter adapter;
    /**
     * Created on the first buy attempt and reused afterwards, so later goods info loads do not
     * rebuild the dialog or its bean.
     */
    private SpecificationDialog specificationDialog;
    private SpecificationResultBean specificationResultBean;
    /**
     * Local class name of the launching activity, or "" when absent, sent as page_source in
     * analytics events.
     */
    private String pageSource;

    public static void startActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // A non-Activity context adds no source extra, so pageSource becomes "".
        if (context instanceof Activity) {
            intent.putExtra(KEY_CONTEXT_NAME, ((Activity) context).getLocalClassName());
        }
        intent.putExtra(KEY_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        blackLine = getDrawable(R.drawable.shape_line_1d1d1f);
        // setCompoundDrawables draws with the drawable's own bounds, so a 28 by 2 size is set here
        // through NumberUtil.toPx before the drawables are used.
        blackLine.setBounds(0, 0, (int) NumberUtil.toPx(28), (int) NumberUtil.toPx(2));
        transparentLine = getDrawable(R.drawable.shape_line_transparent);
        transparentLine.setBounds(0, 0, (int) NumberUtil.toPx(28), (int) NumberUtil.toPx(2));
        pageSource = getIntent().getStringExtra(KEY_CONTEXT_NAME);
        if (Tools.isEmpty(pageSource)) {
            pageSource = "";
        }

        binding.btnBack.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.btnShare.setOnClickListener(view -> {
            // Sharing needs loaded detail info with an id. A true content flag from ShareDialog
            // then opens SharePictureDialog with the goods share URL.
            if (adapter != null && adapter.goodsDetailBean != null && adapter.goodsDetailBean.info != null && adapter.goodsDetailBean.info.id != null) {
                Map<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengGoodsInfo(adapter.goodsDetailBean, adapter.currentProductBean));
                map.put("is_share_goods", "true");
                Utils.umengCommonEvent(this, "goodsDetail_share_click", map);
                HDialogRouter.<BooleanDto>showDialogForCallback(ShareDialog.newInstance(adapter.goodsDetailBean), this, dto -> {
                    if (dto != null && dto.data != null && dto.data.content) {
                        HDialogRouter.showDialogForCallback(SharePictureDialog.newInstance(adapter.goodsDetailBean.info.shareUrl), this, dto1 -> {
                        });
                    }
                });
            }
        });
        binding.btnSet.setOnClickListener(view -> {
            // Adapter position 1 is the set section. The offset equals the top bar height, so the
            // section lands just below the overlaid bar rather than under it.
            layoutManager.scrollToPositionWithOffset(1, binding.layoutTop.getHeight());
        });
        binding.btnComment.setOnClickListener(view -> {
            // When a set section exists, every later section shifts down by one: comments sit at 2
            // instead of 1, and details at 3 instead of 2.
            if (adapter.isHasSet()) {
                layoutManager.scrollToPositionWithOffset(2, binding.layoutTop.getHeight());
            } else {
                layoutManager.scrollToPositionWithOffset(1, binding.layoutTop.getHeight());
            }
        });
        binding.btnDetails.setOnClickListener(view -> {
            if (adapter.isHasSet()) {
                layoutManager.scrollToPositionWithOffset(3, binding.layoutTop.getHeight());
            } else {
                layoutManager.scrollToPositionWithOffset(2, binding.layoutTop.getHeight());
            }
        });
        binding.btnTips.setOnClickListener(view -> {

        });
        binding.btnHome.setOnClickListener(view -> {
            LiveEventBus.get("key_home").post(0);
            MainActivity.startActivity(this);
        });
        binding.btnCustomerService.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("page_source", pageSource);
            Utils.umengCommonEvent(this, "customer_service_click", map);
            Utils.openServiceIM(this);
        });
        binding.btnBuy.setOnClickListener(view -> {
            showSpecificationDialog();
        });

        // The goods id must be on the view model before the three fetches below use it.
        viewModel.goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        binding.recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new GoodsDetailAdapter(this, this, viewModel, this);
        binding.recyclerView.setAdapter(adapter);
        // Results arrive through the observables registered in initObservables, not as return
        // values.
        viewModel.fetchGoodsDetailInfo();
        viewModel.fetchGoodsComments();
        viewModel.fetchGoodsSets();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollYDistance = getScrollYDistance();
                // Past 500 px the bar is solid white with its divider. Below that, background
                // alpha grows linearly, while the inner bar's alpha reaches 1 at only 100 px. At
                // 50 px, for example, the background alpha is 255*50/500 = 25 and the inner alpha
                // is 0.5.
                if (scrollYDistance > MAX_DIS) {
                    binding.layoutInnerTop.setVisibility(View.VISIBLE);
                    binding.topDividerLine.setVisibility(View.VISIBLE);
                    binding.layoutTop.setBackgroundColor(viewModel.color(R.color.white));
                    binding.layoutInnerTop.setAlpha(1F);
                } else {
                    binding.topDividerLine.setVisibility(View.GONE);
                    binding.layoutTop.setBackgroundColor(Color.argb((int) (255F * scrollYDistance / MAX_DIS), 0xFF, 0xFF, 0xFF));
                    binding.layoutInnerTop.setAlpha(scrollYDistance * 1F / 100);
                }
                // A tab is lit when its section is the first item not fully hidden behind the top
                // bar. That means either the item before it is first visible and fully covered, or
                // the section itself is first visible and still shows below the bar. At the very
                // top, with header item 0 still showing, or past the details section, no tab is
                // lit.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (adapter.isHasSet()) {
                    if ((firstVisibleItemPosition == 0 && isFirstVisibleItemBottomMatch())
                            || (firstVisibleItemPosition == 1 && !isFirstVisibleItemBottomMatch())) {
                        binding.btnSet.setCompoundDrawables(null, null, null, blackLine);
                        binding.btnSet.setSelected(true);
                        binding.btnComment.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnComment.setSelected(false);
                        binding.btnDetails.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnDetails.setSelected(false);
                    } else if ((firstVisibleItemPosition == 1 && isFirstVisibleItemBottomMatch())
                            || (firstVisibleItemPosition == 2 && !isFirstVisibleItemBottomMatch())) {
                        binding.btnSet.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnSet.setSelected(false);
                        binding.btnComment.setCompoundDrawables(null, null, null, blackLine);
                        binding.btnComment.setSelected(true);
                        binding.btnDetails.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnDetails.setSelected(false);
                    } else if ((firstVisibleItemPosition == 2 && isFirstVisibleItemBottomMatch())
                            || (firstVisibleItemPosition == 3 && !isFirstVisibleItemBottomMatch())) {
                        binding.btnSet.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnSet.setSelected(false);
                        binding.btnComment.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnComment.setSelected(false);
                        binding.btnDetails.setCompoundDrawables(null, null, null, blackLine);
                        binding.btnDetails.setSelected(true);
                    } else {
                        binding.btnSet.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnSet.setSelected(false);
                        binding.btnComment.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnComment.setSelected(false);
                        binding.btnDetails.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnDetails.setSelected(false);
                    }
                } else {
                    // Without sets, comments are position 1 and details position 2. btnSet is left
                    // alone, since it stays hidden until sets load.
                    if ((firstVisibleItemPosition == 0 && isFirstVisibleItemBottomMatch())
                            || (firstVisibleItemPosition == 1 && !isFirstVisibleItemBottomMatch())) {
                        binding.btnComment.setCompoundDrawables(null, null, null, blackLine);
                        binding.btnComment.setSelected(true);
                        binding.btnDetails.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnDetails.setSelected(false);
                    } else if ((firstVisibleItemPosition == 1 && isFirstVisibleItemBottomMatch())
                            || (firstVisibleItemPosition == 2 && !isFirstVisibleItemBottomMatch())) {
                        binding.btnComment.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnComment.setSelected(false);
                        binding.btnDetails.setCompoundDrawables(null, null, null, blackLine);
                        binding.btnDetails.setSelected(true);
                    } else {
                        binding.btnComment.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnComment.setSelected(false);
                        binding.btnDetails.setCompoundDrawables(null, null, null, transparentLine);
                        binding.btnDetails.setSelected(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Reads the VIP flag again on every resume, so the adapter reflects a change made
            // while this page was in the background.
            adapter.setVipUser(viewModel.getApplication().isVip());
        }
    }

    private void showSpecificationDialog() {
        // Does nothing until goods info with at least one product has loaded.
        if (viewModel.getGoodsInfoEvent().getValue() == null || Tools.isEmpty(viewModel.getGoodsInfoEvent().getValue().productList)) {
            return;
        }
        if (specificationResultBean == null) {
            // The bean gets the full product list with the first product preselected. Quantity
            // starts at 1 if that product's number is above 0, otherwise 0.
            specificationResultBean = new SpecificationResultBean(viewModel.getGoodsInfoEvent().getValue().productList, viewModel.getGoodsInfoEvent().getValue().productList.get(0), viewModel.getGoodsInfoEvent().getValue().productList.get(0).number > 0 ? 1 : 0, viewModel.getGoodsInfoEvent().getValue().info.name);
        }
        if (specificationDialog == null) {
            specificationDialog = SpecificationDialog.newInstance(specificationResultBean);
        }
        HDialogRouter.<SpecificationResultBean>showDialogForCallback(specificationDialog, this, dto -> {
            // Runs for every dialog result, including an empty one, and copies the bean's
            // resultProductBean into the adapter before checking whether a purchase was confirmed.
            adapter.updateSelectProduct(specificationResultBean.resultProductBean);
            if (dto != null && dto.data != null) {
                if (viewModel.getApplication().isLogin()) {
                    Map<String, String> map = new HashMap<>();
                    if (adapter != null && adapter.goodsDetailBean != null && adapter.currentProductBean != null) {
                        map.putAll(Utils.getUmengGoodsInfo(adapter.goodsDetailBean, adapter.currentProductBean));
                    }
                    map.put("product_numer", dto.data.number + "");
                    Utils.umengCommonEvent(this, "goodsDetail_buy_click", map);
                    // goodsId and id are parsed as ints, so a non-numeric value throws
                    // NumberFormatException here. The ordered quantity is passed first, then the
                    // chosen product's own number.
                    startActivity(OrderSettlementActivity.newIntent(this,
                            Integer.parseInt(dto.data.resultProductBean.goodsId),
                            Integer.parseInt(dto.data.resultProductBean.id),
                            dto.data.resultProductBean.price,
                            adapter.goodsDetailBean.info.customize,
                            dto.data.resultProductBean.skuCode,
                            "palaceMuseum",
                            adapter.goodsDetailBean.info.applyCustomize,
                            dto.data.number,
                            dto.data.resultProductBean.number,
                            ""));
                } else {
                    viewModel.showLogin(this);
                }
            }
        });
    }

    /**
     * True when the first visible item's bottom edge is at or above the top bar's bottom, that is,
     * fully covered. For example, with a 150 px bar, an item at top -400 with height 500 ends at
     * 100, so the result is true.
     */
    public boolean isFirstVisibleItemBottomMatch() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        return (firstVisibleItemView.getHeight() + firstVisibleItemView.getTop()) <= binding.layoutTop.getHeight();
    }

    /**
     * Estimates the total scroll as if every item above had the first visible item's height. It is
     * exact only at position 0, where it is simply -top. At position 1, with height 800 and top
     * -120, it gives 800 + 120 = 920.
     */
    public int getScrollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Scroll distance in pixels at which the top bar becomes fully opaque.
     */
    private final int MAX_DIS = 500;

    @Override
    protected void initObservables() {
        super.initObservables();
        // Each key_mall_app_clock event triggers adapter.updateSecView.
        LiveEventBus.get("key_mall_app_clock").observe(this, o -> {
            adapter.updateSecView();
        });
        viewModel.getGoodsInfoEvent().observe(this, data -> {
            if (data != null) {
                adapter.updateData(data);
                if (!Tools.isEmpty(data.productList)) {
                    // Adds up stock across all products. A total of 0 or less, such as 0 + 0,
                    // disables the buy button and shows the sold-out text. An empty product list
                    // leaves the button unchanged.
                    int number = 0;
                    for (ProductBean item : data.productList) {
                        number = number + item.number;
                    }
                    if (number <= 0) {
                        binding.btnBuy.setBackgroundResource(R.drawable.shape_d2d3d7_circle);
                        binding.btnBuy.setText(viewModel.string(R.string.str_sold_out));
                        binding.btnBuy.setEnabled(false);
                    } else {
                        binding.btnBuy.setBackgroundResource(R.drawable.shape_1d1d1f_round);
                        binding.btnBuy.setText(viewModel.string(R.string.str_buy_now));
                        binding.btnBuy.setEnabled(true);
                    }
                }
                adapter.setVipUser(viewModel.getApplication().isVip());
                Map<String, String> map = new HashMap<>();
                if (adapter.goodsDetailBean != null && adapter.currentProductBean != null) {
                    map.putAll(Utils.getUmengGoodsInfo(adapter.goodsDetailBean, adapter.currentProductBean));
                }
                map.put("page_source", pageSource);
                Utils.umengCommonEvent(this, "goodsDetail_pageview", map);
                // The loading dialog is hidden one second after detail data arrives: the wait runs
                // on a background thread and the hide call is posted back to the UI thread.
                new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(() -> {
                            viewModel.hideLoadingDialog();
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
        viewModel.getGoodsCommentEvent().observe(this, data -> {
            adapter.updateComment(data);
        });
        viewModel.getGoodsSets().observe(this, data -> {
            // The set tab only becomes visible when sets are non-empty, and nothing here hides it
            // again.
            if (data != null && !Tools.isEmpty(data.items)) {
                binding.btnSet.setVisibility(View.VISIBLE);
                adapter.updateSet(data);
            }

        });
        // A login status change can change VIP status, so the adapter's flag is refreshed.
        LiveEventBus.get("key_login_status", Boolean.class).observe(this, status -> {
            if (adapter != null) {
                adapter.setVipUser(viewModel.getApplication().isVip());
            }
        });
    }

    @Override
    public void voidCallback() {
        showSpecificationDialog();
    }

    @Override
    public void updateProduct(ProductBean productBean) {

    }
}
