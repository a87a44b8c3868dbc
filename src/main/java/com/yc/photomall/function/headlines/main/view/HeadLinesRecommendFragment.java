/*
 * Shows the recommended news feed with pull-to-refresh and load-more, both backed by
 * getRecommendNewsList on the view model. The recommend list event goes to the adapter together
 * with whether a header refresh is running. The refresh-status event closes the spinners, chooses
 * the list or no-network view, and gates load-more. Read counts posted under KEY_UPDATE_READ_COUNT
 * go straight to the adapter, so the rows reflect them without a reload.
 */
package com.yc.photomall.function.headlines.main.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.FragmentHeadLinesSubBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesRecommendAdapter;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;

/**
 * Description 头条首页-推荐
 */
public class HeadLinesRecommendFragment extends BaseFragment<FragmentHeadLinesSubBinding, HeadLinesViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {
    private HeadLinesRecommendAdapter adapter;

    public static HeadLinesRecommendFragment newInstance() {
        return new HeadLinesRecommendFragment();
    }

    @Override
    protected void initView() {
        adapter = new HeadLinesRecommendAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);

        // The first page loads through onRefresh as soon as the view is set up.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true marks a pull refresh; onLoadMore passes false to get the next page.
        viewModel.getRecommendNewsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getRecommendNewsList(false);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Whether the header refresh is still running decides how the adapter treats the batch.
        // Unlike the photographer page, there is no separate flag for reloads that run without the
        // header.
        viewModel.getRecommendDataListEvent().observe(this, newsBeans -> adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), newsBeans));
        // Read counts posted under this key are patched into the matching adapter rows.
        LiveEventBus.get(HeadLinesFragment.KEY_UPDATE_READ_COUNT, UpdateReadCountBean.class).observe(this, updateReadCountBean -> {
            adapter.updateReadCount(updateReadCountBean);
        });
        //更新刷新状态
        viewModel.getRefreshStatusEvent().observe(this, success -> {
            // Only a header refresh settles the view. An empty list with a null status shows the
            // no-network page, and a non-empty list shows the list. An empty list with a non-null
            // status leaves the views unchanged.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                binding.layoutRefresh.smartRefresh.finishRefresh();
                if (adapter != null && adapter.getItemCount() == 0) {
                    if (success == null) {
                        showNoNetworkView();
                    }
                } else {
                    showListView();
                }
            }
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            // A non-null status sets whether more pages can load; null leaves load-more as it was.
            if (success != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(success);
            }
        });
    }

    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.GONE);
    }

    private void showNoNetworkView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.VISIBLE);
        // The retry button returns to the list and starts a header refresh through onRefresh.
        binding.layoutNoNetwork.btnRefresh.setOnClickListener(view -> {
            showListView();
            binding.layoutRefresh.smartRefresh.autoRefresh();
        });
    }
}
