/*
 * Shows one of three headline lists (follow, image-text or video, chosen by the type stored in the
 * fragment arguments) in a pull-to-refresh recycler, and switches between the list layout, an
 * empty layout and a no-network layout. initView reads the type, maps it onto the view model's
 * list type and starts an automatic refresh. onRefresh and onLoadMore then call the view model's
 * fetch for that type. Results come back through two view-model events: the data event feeds the
 * adapter, and the status event ends the refresh or load-more and decides which layout is visible.
 * For the follow list, bus events force a first-page reload, which the isRefreshing flag marks.
 */
package com.yc.photomall.function.headlines.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.FragmentHeadLinesSubBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesCommonAdapter;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;

/**
 * 关注、图文、视频列表页面
 */
public class HeadLinesSubFragment extends BaseFragment<FragmentHeadLinesSubBinding, HeadLinesViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Bus key; posting it makes a follow-type fragment reload its first page.
     */
    public static final String KEY_UPDATE_FOLLOW = "key_update_follow";
    public static final int TYPE_FOCUS = 0;//关注
    private static final String KEY_TYPE = "key_type";
    public static final int TYPE_IMG_TEXT = 1;//图文
    public static final int TYPE_VIDEO = 2;//视频

    private int type;//种类类型

    private HeadLinesCommonAdapter adapter;

    /**
     * Tri-state flag: true while a reload started by a bus event is pending, null otherwise. It
     * lets the data and status handlers treat such reloads as refreshes, because these reloads are
     * not started through the refresh layout.
     */
    private Boolean isRefreshing;

    public HeadLinesSubFragment() {
    }

    public static HeadLinesSubFragment newInstance(int type) {
        // The type goes into the arguments rather than a field, so it comes back when the
        // framework recreates the fragment through the empty constructor.
        HeadLinesSubFragment fragment = new HeadLinesSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        adapter = new HeadLinesCommonAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);

        type = getArguments().getInt(KEY_TYPE);
        // The fragment and the view model use different codes: video (2) becomes 1 and image-text
        // (1) becomes 0. The follow type sets nothing, because getFocusNewsList does not send the
        // view model's type.
        if (type == TYPE_VIDEO) {
            viewModel.setType(1);
        } else if (type == TYPE_IMG_TEXT) {
            viewModel.setType(0);
        }

        //关注类型时设置适配器
        if (type == TYPE_FOCUS) {
            adapter.setFollowType();
        }

        // This fragment is passed to init above as the refresh listener, so the first page is
        // requested through onRefresh.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh makes the view model reset its page counter to 1. The follow list also needs a
        // logged-in user; otherwise the view model reports failure without sending a request.
        if (type == TYPE_IMG_TEXT || type == TYPE_VIDEO) {
            viewModel.getCommonNewsList(true);
        } else if (type == TYPE_FOCUS) {
            viewModel.getFocusNewsList(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the view model's current page, which the last successful response
        // moved on.
        if (type == TYPE_IMG_TEXT || type == TYPE_VIDEO) {
            viewModel.getCommonNewsList(false);
        } else if (type == TYPE_FOCUS) {
            viewModel.getFocusNewsList(false);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // The first argument to updateData is true when the batch answers a refresh (a pull or a
        // bus-started reload) and false when it answers a load-more.
        viewModel.getDataListEvent().observe(this, dataList -> adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing() == true||(isRefreshing!=null&&isRefreshing),dataList));

        //更新浏览量
        LiveEventBus.get("key_update_read_count", UpdateReadCountBean.class)
                .observe(this, bean -> adapter.updateReadCount(bean));

        viewModel.getRefreshStatusEvent().observe(this, isHasMore -> {
            // Only a pending refresh chooses the layout. The flag is cleared here so that a later
            // load-more is not taken for a refresh.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()||(isRefreshing!=null&&isRefreshing)) {
                isRefreshing=null;
                // With no rows, a null status (failed request or no login) shows the no-network
                // layout, and an empty follow list shows the empty layout. An empty image-text or
                // video list leaves the layouts as they are.
                if (adapter != null && adapter.getItemCount() == 0) {
                    //显示空布局
                    if (isHasMore == null) {
                        showNoNetworkView();
                    } else if (type == TYPE_FOCUS) {
                        showEmptyView();
                    }
                } else {
                    showListView();
                }
                binding.layoutRefresh.smartRefresh.finishRefresh();
            }
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            // A null status leaves load-more as it was, so a failed page can be retried by
            // scrolling again.
            if (isHasMore != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(isHasMore);
            }
        });

        //关注、取消，刷新列表
        if (type == TYPE_FOCUS) {
            // This block runs only when type is the follow type, so initView must have read type
            // before this method runs; the field's default 0 equals TYPE_FOCUS.
            LiveEventBus.get(KEY_UPDATE_FOLLOW, Void.class).observe(this, nothing -> {
                showListView();
                // All three events do the same thing: show the list layout, mark a pending refresh
                // and request page 1, so the status handler treats the reply as a refresh.
                isRefreshing=true;
                viewModel.getFocusNewsList(true);
            });

            LiveEventBus.get("key_refresh_follow_state", Void.class)
                    .observe(this, bean -> {
                        showListView();
                        isRefreshing=true;
                        viewModel.getFocusNewsList(true);
            });

            LiveEventBus.get("key_update_photographerDetail", Boolean.class)
                    .observe(this, bean -> {
                        showListView();
                        isRefreshing=true;
                        viewModel.getFocusNewsList(true);
            });
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        // The button posts the recommend position on "key_to_position" for whatever screen
        // observes that key.
        binding.layoutEmpty.btnJump.setOnClickListener(v -> LiveEventBus.get("key_to_position").post(HeadLinesFragment.POSITION_RECOMMEND));
    }

    /**
     * 显示列表
     */
    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.GONE);
    }

    /**
     * 无网络
     */
    private void showNoNetworkView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.VISIBLE);
        //重新加载
        binding.layoutNoNetwork.btnRefresh.setOnClickListener(v -> {
            // The list layout is restored before autoRefresh because the refresh view sits inside
            // it and is otherwise gone; the reply then chooses the layout again.
            showListView();
            binding.layoutRefresh.smartRefresh.autoRefresh();
        });
    }
}
