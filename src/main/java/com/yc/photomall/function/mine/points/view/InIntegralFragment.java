/*
 * Shows a pageable list of points records for the type given to newInstance, with pull-to-refresh
 * and load-more. initView stores the type on the view model, and tryLoadData starts an automatic
 * refresh. The refresh and load-more callbacks then ask the view model for the first or the next
 * page. Results come back through two view-model events: the list event feeds PointLogAdapter, and
 * the refresh status event ends the spinner and sets whether load-more is allowed.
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

public class InIntegralFragment extends BaseFragment<FragmentSingleRecyclerBinding, PointsViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static String TYPE = "type";

    PointLogAdapter adapter;

    public static InIntegralFragment newInstance(int type) {
        InIntegralFragment fragment = new InIntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registers this fragment as both the refresh and the load-more listener, along with
        // header and footer views from the app component.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader()
                , viewModel.getApplication().appComponent.refreshFooter(), this, this);

        ArrayList<IntegralLog> logs = new ArrayList<IntegralLog>();
        adapter = new PointLogAdapter(logs);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        binding.rvList.setBackgroundColor(0xffffffff);

        // Falls back to type 1 when no type argument is stored.
        viewModel.type = getArguments().getInt(TYPE, 1);
    }

    @Override
    protected void tryLoadData() {
        binding.smartRefresh.autoRefresh();
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getUserInIntegralLogListEvent().observe(this, logVo ->{
            binding.emptyView.tvTitle.setText("暂无记录");
            binding.rvList.setEmptyView(binding.emptyView.getRoot());

            // The refresh state decides between replace and append: a result that arrives during a
            // refresh replaces the rows, and a load-more result is added to them. This works only
            // while the list event arrives before the status event calls finishRefresh.
            adapter.updateData(binding.smartRefresh.isRefreshing(), logVo.integralLogs);
        });

        viewModel.getRefreshStatusEvent().observe(this, enable ->{

            if (binding.smartRefresh.isRefreshing()){
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()){
                binding.smartRefresh.finishLoadMore();
            }

            // A null status only stops the spinner and leaves load-more as it was.
            if (enable != null) {
                binding.smartRefresh.setEnableLoadMore(enable);
            }

        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getIntegralList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getIntegralList(false);
    }
}
