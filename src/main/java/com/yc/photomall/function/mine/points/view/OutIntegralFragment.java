/*
 * Shows a pageable list of points records for the type given to newInstance. initView sets up the
 * list and its empty view and stores the type on the view model, and tryLoadData starts an
 * automatic refresh. The refresh and load-more callbacks ask the view model for the first or the
 * next page. The out-list event then fills PointLogAdapter, and the refresh status event ends the
 * spinner and sets whether load-more is allowed.
 */
package com.yc.photomall.function.mine.points.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.points.adapter.PointLogAdapter;
import com.yc.photomall.function.mine.points.bean.IntegralLog;
import com.yc.photomall.function.mine.points.viewmodel.PointsViewModel;

import java.util.ArrayList;

public class OutIntegralFragment extends BaseFragment<FragmentSingleRecyclerBinding, PointsViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static String TYPE = "type";

    PointLogAdapter adapter;

    public static OutIntegralFragment newInstance(int type) {
        OutIntegralFragment fragment = new OutIntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ArrayList<IntegralLog> logs = new ArrayList<IntegralLog>();
        adapter = new PointLogAdapter(logs);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        binding.rvList.setBackgroundColor(0xffffffff);

        binding.emptyView.tvTitle.setText("暂无记录");
        binding.rvList.setEmptyView(binding.emptyView.getRoot());

        // Falls back to type 2 when no type argument is stored.
        viewModel.type = getArguments().getInt(TYPE, 2);
    }

    @Override
    protected void tryLoadData() {
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getIntegralList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getIntegralList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getUserOutIntegralLogListEvent().observe(this, logVo ->{
            // A result that arrives while a refresh is running replaces the rows; any other result
            // is appended as the next page. So this event must come before the status event ends
            // the refresh.
            adapter.updateData(binding.smartRefresh.isRefreshing(), logVo.integralLogs);
        });

        viewModel.getRefreshStatusEvent().observe(this, enable ->{

            if (binding.smartRefresh.isRefreshing()){
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()){
                binding.smartRefresh.finishLoadMore();
            }

            // A null status leaves load-more unchanged after the spinner is stopped.
            if (enable != null) {
                binding.smartRefresh.setEnableLoadMore(enable);
            }

        });
    }
}
