/*
 * Screen with a two-column grid of user evaluations, supporting pull-to-refresh and load-more.
 * Refresh and load-more call the view model with true or false. Results come back on two events:
 * the data event fills the adapter, and the state event stops the spinners, toggles load-more and
 * picks the empty or list view. The adapter chooses between replace and append by whether the
 * layout is still refreshing, which holds because the view model posts the data before the state,
 * and finishRefresh runs only on the state event.
 */
package com.yc.photomall.function.main.order.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityOrderEvaluateBinding;
import com.yc.photomall.function.main.order.adapter.OrderEvaluateListAdapter;
import com.yc.photomall.function.main.order.viewmodel.OrderEvaluateViewModel;
import com.yc.photomall.function.main.search.adapter.GridSpaceItemDecoration;

/**
 * @描述 :用户晒单
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class OrderEvaluateActivity extends BaseActivity<ActivityOrderEvaluateBinding, OrderEvaluateViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private OrderEvaluateListAdapter adapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrderEvaluateActivity.class));
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText("用户晒单");
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        adapter = new OrderEvaluateListAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // 12-unit spacing across two columns, matching the gap the adapter subtracts when it sizes
        // each square cell.
        binding.layoutRefresh.rvList.addItemDecoration(new GridSpaceItemDecoration((int) NumberUtil.toPx(12), 2));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // Starts a refresh on open, which calls onRefresh and requests the first page.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getDataListEvent().observe(this, bean -> {
            // Still refreshing means this is page one, so the list is replaced. During load-more
            // the items are appended.
            adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), bean.items);
        });
        // b is true when more pages remain and false on the last page. It is null when the request
        // failed or returned no data, and null leaves the load-more setting unchanged.
        viewModel.getPullRefreshState().observe(this, b -> {
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                // The empty view is decided only after a refresh. A load-more never switches
                // between the empty and list views.
                if (adapter != null && adapter.getItemCount() == 0) {
                    showEmptyView();
                } else {
                    showListView();
                }
                binding.layoutRefresh.smartRefresh.finishRefresh();
            }

            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            if (b != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(b);
            }
        });
    }

    /**
     * Requests the next page using the counter the view model advanced after the previous success.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.orderEvaluateList(false);
    }

    /**
     * Resets paging to the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.orderEvaluateList(true);
    }

    private void showEmptyView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
    }
}
