/*
 * Shows one paged list of orders whose type comes from the fragment arguments, with
 * pull-to-refresh and load-more both routed to the view model's fetchOrderList. The public methods
 * taking an OrderInfoBean are the row actions; this fragment is handed to the OrderAdapter, and
 * each action either opens another screen, asks for confirmation through a dialog routed by
 * HDialogRouter, or calls the view model directly. View-model results come back as events observed
 * in initObservables, which refresh the list and broadcast on LiveEventBus so other order screens
 * reload too. The "make" flow is a chain of three events that shares the orderId and worksId
 * fields.
 */
package com.yc.photomall.function.mine.order.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.order.adapter.OrderAdapter;
import com.yc.photomall.function.mine.order.bean.JiayinBean;
import com.yc.photomall.function.mine.order.bean.OrderGoodsInfo;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderFragment extends BaseFragment<FragmentSingleRecyclerBinding, OrderViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private OrderAdapter adapter;
    //是否显示提示文字
    public boolean showTip = true;

    private final static String KEY_TYPE = "KEY_TYPE";
    private final static String KEY_TIP = "KEY_SHOW_TIP";

    public static OrderFragment newInstance(int type, boolean showTip) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_TIP, showTip);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        // This fragment is passed as both the refresh and the load-more listener, so both gestures
        // end in fetchOrderList.
        binding.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(),
                this, this);
        ArrayList<OrderInfoBean> list = new ArrayList<>();
        adapter = new OrderAdapter(list, this);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        showTip = getArguments().getBoolean(KEY_TIP);
        // Any touch on the list or the refresh layout closes the adapter's popup first; returning
        // false lets the same event continue to scrolling and clicks.
        binding.rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                adapter.popDown();
                return false;
            }
        });
        binding.smartRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                adapter.popDown();
                return false;
            }
        });
    }

    @Override
    protected void tryLoadData() {
        // The type is set on the view model before autoRefresh, whose onRefresh callback starts
        // the fetch; a missing argument falls back to type 0.
        viewModel.type = getArguments().getInt(KEY_TYPE, 0);
        binding.smartRefresh.autoRefresh();
    }


    public void refreshByCountDown(){
        binding.smartRefresh.autoRefresh();
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true comes from pull-to-refresh and false from load-more, marking a reload from the
        // start versus the next page.
        viewModel.fetchOrderList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.fetchOrderList(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    public void toOrderDetail(OrderInfoBean orderInfoBean) {
        HashMap<String, String> map = new HashMap<>();
        // The analytics map is built from the order by Utils and sent as an Umeng event before
        // navigating.
        map.putAll(Utils.getUmengOrderInfo(orderInfoBean));
        Utils.umengCommonEvent(getContext(), "order_details_click", map);
        getActivity().startActivity(OrderDetailActivity.newIntent(getActivity(), orderInfoBean.id));
    }

    //去售后
    public void toAfterSale(OrderInfoBean order) {
        HashMap<String, String> map = new HashMap<>();
        map.putAll(Utils.getUmengOrderInfo(order));
        Utils.umengCommonEvent(getContext(), "order_apply_chick", map);
        getActivity().startActivity(RefundApplyActivity.newIntent(getActivity(), order.id, order.orderSn));
    }

    //去评论
    public void toComment(OrderInfoBean order) {
        getActivity().startActivity(CommentActivity.newIntent(getActivity(), order.id, order.orderSn));
    }


    //取消订单
    public void cancelOrder(OrderInfoBean order) {
        HashMap<String, String> map = new HashMap<>();
        map.putAll(Utils.getUmengOrderInfo(order));
        Utils.umengCommonEvent(getContext(), "order_cancel_click", map);
        viewModel.cancelOrder(order.id);
    }

    //修改加印
    public void toModifyJiaYin(OrderInfoBean order) {
        // Dialog mode 1 is the modify variant; a null result means the dialog closed without a
        // choice, and nothing happens.
        HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(getContext(), 1), this, dto -> {
            if (dto == null) {
                return;
            }
            // Only the first goods item of the order drives the settlement screen.
            OrderGoodsInfo info = order.goodsList.get(0);
            // Customized goods use the overload without worksId; the two overloads take count and
            // applyCustomize in different positions, and the trailing true marks this as a
            // modification.
            if (info.customize.equals("1")) {
                startActivity(OrderSettlementActivity.newIntent(getContext(), info.goodsId, info.productId, info.price, info.customize, dto.data.count, info.applyCustomize, dto.data.remark, true));
            } else {
                startActivity(OrderSettlementActivity.newIntent(getContext(), info.goodsId, info.productId, info.price, info.customize, info.applyCustomize, dto.data.count, dto.data.remark, info.worksId, true));
            }
        });
    }

    //立即加印
    public void toImmediateJiaYin(OrderInfoBean order) {
        // Same flow as the modify variant but with dialog mode 0 and a trailing false.
        HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(getContext(), 0), this, dto -> {
            if (dto == null) {
                return;
            }
            OrderGoodsInfo info = order.goodsList.get(0);
            if (info.customize.equals("1")) {
                startActivity(OrderSettlementActivity.newIntent(getContext(), info.goodsId, info.productId, info.price, info.customize, dto.data.count, info.applyCustomize, dto.data.remark, false));
            } else {
                startActivity(OrderSettlementActivity.newIntent(getContext(), info.goodsId, info.productId, info.price, info.customize, info.applyCustomize, dto.data.count, dto.data.remark, info.worksId, false));
            }
        });
    }

    //签收
    public void toSignQianShou(OrderInfoBean order) {
        HDialogRouter.<BooleanDto>showDialogForCallback(NormalDialog.newInstance(getContext(), "温馨提示", "您确认收到作品了吗？", "取消", "确认"), this, dto -> {
            // Proceeds only when the dialog reports content true; a cancel or dismissal leaves the
            // order unchanged.
            if (dto != null && dto.data.content) {
                viewModel.confirmReceive(order.id);
            }
        });
    }

    //查看物流
    public void toShipInfo(OrderInfoBean order) {
        startActivity(ShipActivity.newIntent(getActivity(), order.shipSn, order.shipChannel, order.id, order.orderSn));
    }

    //去作品
    public void toWorkInfo(OrderInfoBean order) {
        startActivity(APhotoEditActivity.newIntent(getContext(), order.worksId, true));

    }

    //分开制作
    public void toSplitMake(OrderInfoBean order) {
        HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(getContext(), 2), this, dto -> {
            if (dto != null) {
                viewModel.splitMake(order.id, dto.data.remark);
            }
        });
    }


    //去制作
    public void toMake(OrderInfoBean order) {
        // A worksId of 0 means no work is linked yet: the order id is kept in a field so the
        // work-id observer can bind the new work to it, and the editor opens only after binding
        // succeeds.
        if (order.goodsList.get(0).worksId == 0) {
            orderId = order.id;
            viewModel.fetchWorkId(order.id, order.goodsList.get(0).goodsId + "", order.miniprogram.skuCode, order.miniprogram.sourceCode);
        } else {
            getActivity().startActivity(APhotoEditActivity.newIntent(getContext(), order.goodsList.get(0).worksId, false));
        }
    }

    //去支付
    public void toPay(OrderInfoBean order) {
        startActivity(CashierActivity.newIntent(getContext(), order.id));
    }

    /**
     * Shared by toMake and the work-id and bind observers; a second toMake before the chain
     * finishes overwrites orderId.
     */
    private int orderId = 0;
    private int worksId = 0;
    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getOrdersListEvent().observe(this, vo -> {
            // The empty view is reconfigured on each emission so the list shows the "no orders"
            // image and text when it has no rows.
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_order);
            binding.emptyView.tvTitle.setText("暂无订单");
            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            if (vo != null) {
                // Whether the refresh header is active tells the adapter whether this page starts
                // the list or comes from load-more.
                adapter.updateData(binding.smartRefresh.isRefreshing(), vo.data);
            }
        });
        viewModel.getRefreshStatusEvent().observe(this, aBoolean -> {
            // Stops whichever indicator is running; a non-null flag also turns load-more on or off
            // for later pages.
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            if (aBoolean != null) {
                binding.smartRefresh.setEnableLoadMore(aBoolean);
            }
        });
        // This fragment also posts UPDATE_ORDER_DETAIL after confirm, cancel and split, so its own
        // actions reload it as well as any other order screen listening.
        LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL, Boolean.class)
                .observe(this, aBoolean -> {
                    binding.smartRefresh.autoRefresh();
                });
        // The split-make event has two observers, and both run: this one reloads and toasts
        // success, the later one broadcasts the update.
        viewModel.getSplitMakeEvent().observe(this, aBoolean -> {
            binding.smartRefresh.autoRefresh();
            if (aBoolean != null) {
                ToastUtil.showToast(getContext(), "分开制作成功");
            }
        });
        viewModel.getConfirmReceiveEvent().observe(this, aBoolean -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
        });
        viewModel.getSplitMakeEvent().observe(this, aBoolean -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
        });
        viewModel.getCancelEvent().observe(this, aBoolean -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
        });
        // Second step of the make chain: pairs the new work id with the order stored by toMake.
        viewModel.getWorkIdEvent().observe(this, id -> {
            worksId = id;
            viewModel.bindWorksWithOrderId(orderId, worksId);
        });
        // Last step: reloads the list so the order now shows its work, then opens the editor on
        // the bound work.
        viewModel.getBindSuccessEvent().observe(this, info -> {
            binding.smartRefresh.autoRefresh();
            getActivity().startActivity(APhotoEditActivity.newIntent(getContext(), worksId, false));
        });
        viewModel.getCancelRefundEvent().observe(this, info -> {
            binding.smartRefresh.autoRefresh();
        });
        // RefundActivity posts this key on every tab change, so a list currently hidden behind its
        // empty view drops that view and loads again.
        LiveEventBus.get(OrderActivity.UPDATE_ORDER_EMPTY, Boolean.class).observe(this, aBoolean -> {
            //列表未显示时隐藏空视图并重新刷新
            if (binding.rvList.getVisibility() != View.VISIBLE) {
                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }
        });

    }

    public void cancelRefund(OrderInfoBean order) {
        // Cancelling a refund needs confirmation; only content true from the dialog reaches the
        // view model.
        HDialogRouter.<BooleanDto>showDialogForCallback(NormalDialog.newInstance(getContext(), "你确定撤销退款申请吗？", "", "取消", "确认"), this, dto -> {
            if (dto != null && dto.data.content) {
                viewModel.cancelRefund(order.id);
            }
        });
    }
}
