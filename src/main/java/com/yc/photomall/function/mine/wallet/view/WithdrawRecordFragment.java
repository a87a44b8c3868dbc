/*
 * Shows withdraw records as a paged list: pull-to-refresh asks the view model for the first page
 * and load-more asks for the next. The list event hands each page to the adapter, and the
 * refresh-status event ends whichever spinner is running and turns load-more on or off.
 * tryLoadData is empty, so requests come only from the refresh layout's callbacks.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.wallet.adatper.WithdrawAdapter;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;

public class WithdrawRecordFragment extends BaseFragment<FragmentSingleRecyclerBinding, WalletViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    public static WithdrawRecordFragment newInstance(){
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private WithdrawAdapter adapter;

    @Override
    protected void initView() {
        // The fragment registers itself twice, as both the refresh listener and the load-more
        // listener.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, WithdrawRecordFragment.this);

        adapter = new WithdrawAdapter(new ArrayList<>());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks the view model for a fresh first page; onLoadMore passes false for the next
        // page.
        viewModel.getWithdrawRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.getWithdrawRecords(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // The empty view is set up again on each emission before the data arrives.
        viewModel.getWithdrawListEvent().observe(this, list -> {
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_order);
            binding.emptyView.tvTitle.setText("暂无记录");
            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            if (list != null){
                // Passes whether a refresh is still running so the adapter can tell a first page
                // from a further page; this depends on the list arriving before the status event
                // below calls finishRefresh.
                adapter.updateData(binding.smartRefresh.isRefreshing(), list);
            }
        });

        // Finishes whichever spinner is active; a null hasNext leaves load-more as it was, e.g.
        // false after the last page turns load-more off.
        viewModel.getRefreshStatusEvent().observe(this, hasNext -> {
            if (binding.smartRefresh.isRefreshing()){
                binding.smartRefresh.finishRefresh();
            }

            if (binding.smartRefresh.isLoading()){
                binding.smartRefresh.finishLoadMore();
            }

            if (hasNext != null) {
                binding.smartRefresh.setEnableLoadMore(hasNext);
            }
        });
    }
}
