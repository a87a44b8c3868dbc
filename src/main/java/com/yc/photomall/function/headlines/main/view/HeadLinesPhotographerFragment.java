/*
 * Shows the photographer list in a pull-to-refresh recycler and lets the user follow or unfollow
 * each entry. Refresh and load-more call getPhotographerList on the view model. Its list event
 * feeds the adapter together with a refresh flag, and its status event closes the spinners,
 * chooses the list or no-network view, and gates load-more. A follow tap arrives through
 * onUpdateState, which stores the row index in updatePosition and calls updateFollow; the
 * follow-result observer then updates that row and posts key_update_follow. Event-bus posts can
 * also start a reload that has no header animation, and isRefreshing tracks that case.
 */
package com.yc.photomall.function.headlines.main.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.databinding.FragmentHeadLinesSubBinding;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesPhotographerAdapter;
import com.yc.photomall.function.headlines.main.bean.PhotographerBean;
import com.yc.photomall.function.headlines.main.callback.OnUpdateFollow;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;
import com.yc.photomall.widget.CustomToast;

/**
 * Description 头条-摄影师
 */
public class HeadLinesPhotographerFragment extends BaseFragment<FragmentHeadLinesSubBinding, HeadLinesViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener, OnUpdateFollow {
    private HeadLinesPhotographerAdapter adapter;
    /**
     * Defaults to 0 and is reset to -1 once a result is handled; the result observer ignores
     * negative values.
     */
    private int updatePosition;//追踪或者取消追踪的position
    /**
     * True while a reload started from an event-bus post is pending, and null otherwise. Such a
     * reload runs without the header animation, so smartRefresh.isRefreshing() alone would not
     * report it. The status observer sets it back to null.
     */
    private Boolean isRefreshing;

    public static HeadLinesPhotographerFragment newInstance() {
        return new HeadLinesPhotographerFragment();
    }

    @Override
    protected void initView() {
        // The fragment passes itself to the adapter as the OnUpdateFollow callback.
        adapter = new HeadLinesPhotographerAdapter(this);
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // Triggers onRefresh, which requests the first page.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true marks a refresh; onLoadMore passes false to get the next page.
        viewModel.getPhotographerList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getPhotographerList(false);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Applies a follow or unfollow result to the row saved in updatePosition. A failed call,
        // or a result with no pending row, is ignored.
        viewModel.getUpdateFollowEvent().observe(this, success -> {
            if (success && updatePosition >= 0 && adapter != null) {
                PhotographerBean item = adapter.getItem(updatePosition);
                // isFollow is read before the adapter updates the row, so 0 here means the request
                // was a follow; only follows show the toast.
                if (item != null && item.isFollow == 0) {
                    CustomToast.ToastWithImageShort(getActivity(), 0, "关注成功");
                }
                adapter.updateFollowData(updatePosition);
                // Reset so that a later result without a new tap leaves this row alone.
                updatePosition = -1;
                //通知关注状态已更新
                LiveEventBus.get("key_update_follow").post(null);
            }
        });

        // The flag tells the adapter whether this batch comes from a refresh, covering both the
        // header refresh and an event-bus reload.
        viewModel.getPhotographerListEvent().observe(this, photographerBeans ->
                adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing() ||
                                (isRefreshing != null && isRefreshing),
                        photographerBeans));

        // After each request, a running refresh of either kind is finished and the view is chosen.
        // A spinning footer is then closed, and a non-null status sets whether more pages can
        // load.
        viewModel.getRefreshStatusEvent().observe(this, success -> {
            if (binding.layoutRefresh.smartRefresh.isRefreshing() ||
                    (isRefreshing != null && isRefreshing)) {
                binding.layoutRefresh.smartRefresh.finishRefresh();
                isRefreshing = null;
                // An empty list with a null status shows the no-network page. An empty list with a
                // non-null status changes no view, and a non-empty list always shows the list
                // view.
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
            // false turns load-more off and true turns it back on; null leaves it as it was, for
            // example still off after an event-bus reload.
            if (success != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(success);
            }
        });

        //监听刷新状态
        LiveEventBus.get(HeadLinesFragment.KEY_REFRESH_FOLLOW_STATE, Void.class).observe(this, temp -> {
            // Load-more stays off until this reload's status turns it back on, and isRefreshing
            // makes the next list and status events count as a refresh.
            binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            isRefreshing = true;
            viewModel.getPhotographerList(true);
        });

        //更新摄影师信息
        LiveEventBus.get("key_update_photographerDetail", Boolean.class).observe(this, result -> {
            // Same reload as above, run only when the posted value is true.
            if (result) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
                isRefreshing = true;
                viewModel.getPhotographerList(true);
            }
        });
    }

    /* OnUpdateFollow */
    @Override
    public void onUpdateState(String id, int position) {
        // An already-followed row asks for confirmation first. updatePosition is set only when the
        // request is actually sent, so a cancelled dialog leaves no pending row.
        PhotographerBean item = adapter.getItem(position);
        if (item != null) {
            if (item.isFollow == 1) {
                HDialogRouter.showDialogForCallback(new UnfollowConfirmDialog(), this, result -> {
                    // The dialog counts as confirmed only when its result carries a BooleanDto
                    // whose content is true.
                    if (result != null && result.data != null && ((BooleanDto) result.data).content) {
                        updatePosition = position;
                        viewModel.updateFollow(id);
                    }
                });
            } else {
                updatePosition = position;
                viewModel.updateFollow(id);
            }
        }
    }

    /**
     * Only one of the three layouts is visible at a time, and this class never shows the empty
     * layout.
     */
    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.GONE);
    }

    private void showNoNetworkView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoNetwork.getRoot().setVisibility(View.VISIBLE);
        // The retry button returns to the list and starts a header refresh, which goes through the
        // normal onRefresh path.
        binding.layoutNoNetwork.btnRefresh.setOnClickListener(view -> {
            showListView();
            binding.layoutRefresh.smartRefresh.autoRefresh();
        });
    }
}
