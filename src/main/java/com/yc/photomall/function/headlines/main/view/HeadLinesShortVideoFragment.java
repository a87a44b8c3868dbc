/*
 * Shows short videos in a two-column grid with pull-to-refresh and load-more. Before the first
 * refresh it sets the view model's type to 2, and it then pages through getCommonNewsList. The
 * list event hands the adapter the batch, whether a header refresh is running, and
 * viewModel.getCurrent(). The refresh-status observer closes the spinners, chooses the list or
 * no-network view, and gates load-more, following the same rules as the recommend page.
 */
package com.yc.photomall.function.headlines.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.databinding.FragmentHeadLinesSubBinding;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesShortVideoAdapter;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;

/**
 * Description 头条-短视频
 */
public class HeadLinesShortVideoFragment extends BaseFragment<FragmentHeadLinesSubBinding, HeadLinesViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {
    private HeadLinesShortVideoAdapter adapter;

    public static HeadLinesShortVideoFragment newInstance() {
        return new HeadLinesShortVideoFragment();
    }

    @Override
    protected void initView() {
        adapter = new HeadLinesShortVideoAdapter();
        // Two spans; the item decoration below relies on this to tell the left column from the
        // right.
        binding.layoutRefresh.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.layoutRefresh.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even adapter positions are treated as the left column and odd ones as the right.
                // Position 4 gets 12 on its left edge and 0 on its right. Position 5 gets 4 on its
                // left and 12 on its right, so the columns sit 4 apart, in units converted by
                // NumberUtil.toPx. NO_POSITION (-1) gives -1 % 2 == -1 and falls into the
                // right-column branch.
                int p = parent.getChildAdapterPosition(view);
                if (p % 2 == 0) {
                    //左
                    outRect.left = (int) NumberUtil.toPx(12);
                    outRect.right = 0;
                } else {
                    //右
                    outRect.left = (int) NumberUtil.toPx(4);
                    outRect.right = (int) NumberUtil.toPx(12);
                }
                // Every cell gets the same bottom gap, and no top gap is set.
                outRect.bottom = (int) NumberUtil.toPx(12);
            }
        });

        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);

        // The type is set before autoRefresh, so the very first getCommonNewsList request already
        // uses it.
        viewModel.setType(2);
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true restarts from the first page; onLoadMore passes false to get the next page.
        viewModel.getCommonNewsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getCommonNewsList(false);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getDataListEvent().observe(this, newsBeans -> {
            // The refresh flag is read when the data arrives; getCurrent() is passed along with
            // the batch.
            adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(),
                    newsBeans, viewModel.getCurrent());
        });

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
