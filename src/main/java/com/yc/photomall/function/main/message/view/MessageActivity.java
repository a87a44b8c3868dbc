/*
 * Screen that lists system notices with pull-to-refresh and load-more. The refresh and load-more
 * callbacks ask MessageViewModel for the first or the next page. The view model's messageEvent
 * feeds rows to MessageListAdapter, and pullRefreshState ends the refresh or load animation and
 * turns load-more on or off. Tapping a row reports it through viewDetails.
 */
package com.yc.photomall.function.main.message.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityMessageBinding;
import com.yc.photomall.function.main.message.adapter.MessageListAdapter;
import com.yc.photomall.function.main.message.viewmodel.MessageViewModel;

@ImmersionBar(fitsSystemWindows = true)
public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    public static void startActivity(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        return intent;
    }

    private MessageListAdapter adapter;

    @Override
    protected void initView() {
        binding.btnBack.setOnClickListener(view -> finish());
        // Tapping a row sends that row's id to the view model's viewDetails request.
        adapter = new MessageListAdapter(messageBean -> viewModel.viewDetails(messageBean.id));
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // Starting a refresh calls onRefresh, which loads page 1 when the screen opens.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // isRefreshing() decides whether to replace or append. The view model posts the list
        // before the refresh state, so the refresh is still running when page 1 arrives and the
        // old rows are cleared.
        viewModel.getMessageEvent().observe(this, messageList -> adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), messageList));
        viewModel.getPullRefreshState().observe(this, canLoadMore -> {
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                binding.layoutRefresh.smartRefresh.finishRefresh();
            }
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            // A null state, sent when the response has no body or data, only stops the animations
            // and leaves the load-more setting as it was.
            if (canLoadMore != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(canLoadMore);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.sysNotices(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.sysNotices(true);
    }
}
