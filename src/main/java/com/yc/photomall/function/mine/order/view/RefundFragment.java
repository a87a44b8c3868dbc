/*
 * Pull-to-refresh list of orders that the view model fetches for the type given in the fragment
 * arguments, shown through RefundAdapter. Refresh and load-more both call fetchOrderList, and the
 * list event feeds the adapter, replacing or appending rows depending on whether a refresh is
 * running. The status event ends the spinner and toggles paging. Order-detail, cancel and empty
 * signals on the event bus start a new refresh. Public methods open the refund form, confirm and
 * cancel a refund, or open an order's detail.
 */
package com.yc.photomall.function.mine.order.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.order.adapter.RefundAdapter;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.widget.NormalDialog;

import java.util.ArrayList;

public class RefundFragment extends BaseFragment<FragmentSingleRecyclerBinding, OrderViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static final String KEY_TYPE = "KEY_TYPE";

    private RefundAdapter adapter;

    /**
     * The type travels in the arguments bundle, so it is restored with the fragment and read back
     * in initView.
     */
    public static RefundFragment newInstance(int type) {
        RefundFragment fragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void tryLoadData() {
        // Loading is done by triggering the layout's auto refresh, which ends up in onRefresh.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    protected void initView() {
        // The type must be set before init, because its auto load-more and every refresh fetch
        // the list using it. It falls back to 0 when absent.
        viewModel.type = getArguments().getInt(KEY_TYPE, 0);
        // Both listener arguments are this fragment, so onRefresh and onLoadMore receive the
        // layout's callbacks.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);

        ArrayList<OrderInfoBean> beans = new ArrayList<>();
        adapter = new RefundAdapter(beans, this);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOrderViewModel(viewModel);
        binding.emptyView.tvTitle.setText("暂无申请");
        binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_order);
        binding.rvList.setEmptyView(binding.emptyView.getRoot());

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes true here and false from onLoadMore, letting the view model tell a reload from a
        // next-page request.
        viewModel.fetchOrderList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchOrderList(false);
    }

    public void toAfterSale(OrderInfoBean order) {
        startActivity(RefundApplyActivity.newIntent(getActivity(), order.id, order.orderSn));
    }


    @Override
    protected void initObservables() {
        super.initObservables();
        // isRefreshing is read before the status event finishes the refresh, and it decides
        // whether the adapter replaces or appends the rows; a null result is ignored.
        viewModel.getOrdersListEvent().observe(this, vo -> {
            if (vo != null) {
                adapter.updateData(binding.smartRefresh.isRefreshing(), vo.data);
            }
        });

        // Ends whichever animation is running. A null value leaves load-more unchanged; otherwise
        // the value turns further paging on or off.
        viewModel.getRefreshStatusEvent().observe(this, loadMore -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            if (loadMore != null) {
                binding.smartRefresh.setEnableLoadMore(loadMore);
            }

        });

        // Any order-detail update reloads this list, including the one RefundApplyActivity posts
        // after a submit.
        LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).observe(this, b -> {
            binding.smartRefresh.autoRefresh();
        });

        // Besides reloading here, it broadcasts user and order updates for other screens, and this
        // fragment's own order-detail listener also receives that post.
        viewModel.getCancelRefundEvent().observe(this, v -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
            binding.smartRefresh.autoRefresh();
        });

        // Acts only while the list is not visible: it hides the empty view and reloads.
        LiveEventBus.get(OrderActivity.UPDATE_ORDER_EMPTY, Boolean.class).observe(this, b -> {
            if (binding.rvList.getVisibility()!=View.VISIBLE) {

                binding.emptyView.getRoot().setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }
        });




    }

    /**
     * The view model's cancel runs only when the dialog returns a BooleanDto whose content is
     * true. A null result or a false choice does nothing.
     */
    public void cancelRefund(OrderInfoBean order) {
        NormalDialog normalDialog = NormalDialog.newInstance(getContext(), "你确定撤销退款申请吗？", "", "取消",  "确认");
        HDialogRouter.showDialogForCallback(normalDialog, this, result -> {
            if (result != null && ((BooleanDto) result.data).content) {
                viewModel.cancelRefund(order.id);
            }

        });
    }


    public void toOrderDetail(int orderId) {
        getActivity().startActivity(OrderDetailActivity.newIntent(getActivity(), orderId));
    }

}
