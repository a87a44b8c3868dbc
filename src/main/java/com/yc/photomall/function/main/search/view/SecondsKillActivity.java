/*
 * Seckill goods screen: a two-column grid filled by SecondsKillViewModel, which requests the whole
 * seckill list with no paging arguments. autoRefresh at the end of initView starts the first load,
 * and both pull-to-refresh and load-more make the same getSecKillGoodsList call. The response's
 * items list goes to the adapter, and a second observer switches between the list and empty views
 * once a refresh returns.
 */
package com.yc.photomall.function.main.search.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivitySecondsKillBinding;
import com.yc.photomall.function.main.search.adapter.GridSpaceItemDecoration;
import com.yc.photomall.function.main.search.adapter.SecondsKillListAdapter;
import com.yc.photomall.function.main.search.viewmodel.SecondsKillViewModel;

/**
 * 秒杀列表
 */
@ImmersionBar(fitsSystemWindows = true)
public class SecondsKillActivity extends BaseActivity<ActivitySecondsKillBinding, SecondsKillViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private SecondsKillListAdapter adapter;


    /**
     * 跳转秒杀页面
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SecondsKillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        binding.tvTitle.setText("秒杀活动");

        binding.ivBack.setOnClickListener(v -> finish());


        // 列表控件
        adapter = new SecondsKillListAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.layoutRefresh.rvList.addItemDecoration(new GridSpaceItemDecoration((int) NumberUtil.toPx(12), 2));
        binding.layoutRefresh.rvList.setAdapter(adapter);
        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this,
                this);
        // Runs after init and setAdapter, so the first load starts with the refresh listeners and
        // the adapter already attached.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // 数据
        viewModel.getSearchListEvent().observe(this,searchListBean -> adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), searchListBean.items));

        // 下拉刷新
        viewModel.getPullRefreshState().observe(this, loadMoreEnabled -> {
            // Chooses the list or the empty view from the adapter count only while a refresh is
            // running, then finishes that refresh.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                if (adapter != null && adapter.getItemCount() == 0) {
                    showEmptyView();
                }else {
                    showListView();
                }

                binding.layoutRefresh.smartRefresh.finishRefresh();
            }
        });
    }

    /** 加载更多 */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more sends the same parameterless request as a refresh, since getSecKillGoodsList
        // takes no page arguments.
        viewModel.getSecKillGoodsList();
    }

    /** 刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as onLoadMore; the adapter is told whether a refresh is running when the
        // data arrives.
        viewModel.getSecKillGoodsList();
    }

    /** 无数据提示界面 */
    private void showEmptyView() {
        // Used as a pair with showListView, so exactly one of the refresh layout and the empty
        // layout is visible after each refresh.
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /** 显示列表 */
    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
    }
}
