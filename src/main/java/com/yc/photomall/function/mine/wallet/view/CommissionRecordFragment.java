/*
 * Lists commission records as one tab page of a pull-to-refresh list. Refresh asks
 * WalletViewModel.getCommissionRecord for the first page with true, and load-more asks for the
 * next page with false. The view model answers through two events. The list event's rows go to the
 * adapter together with whether a refresh is running. The status event ends the spinner and turns
 * load-more on or off.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.wallet.adatper.CommissionAdapter;
import com.yc.photomall.function.mine.wallet.bean.CommissionRecordBean;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;

public class CommissionRecordFragment extends BaseFragment<FragmentSingleRecyclerBinding, WalletViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private CommissionAdapter adapter;
    private static final String KEY_TYPE = "KEY_TYPE";

    public static CommissionRecordFragment newInstance() {

        Bundle bundle = new Bundle();

        CommissionRecordFragment fragment = new CommissionRecordFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected void initView() {
        // The refresh header and footer come from the app component, and this fragment is passed
        // as both the refresh and the load-more listener.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // The adapter starts with an empty list; rows arrive only through the list event.
        ArrayList<CommissionRecordBean> arrayList = new ArrayList<>();
        adapter = new CommissionAdapter(arrayList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getCommissionRecord(true);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getCommissionRecord(false);

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getCommissionRecordListEvent().observe(this,
                list -> {
                    // The empty view is set up again on every emission, before the rows are
                    // applied.
                    binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_order);
                    binding.emptyView.tvTitle.setText("暂无记录");
                    binding.rvList.setEmptyView(binding.emptyView.getRoot());

                    if (list != null) {
                        // Passes whether a refresh is running so the adapter can tell a reload
                        // from a further page. This relies on the list event arriving before the
                        // status event calls finishRefresh.
                        adapter.updateData(binding.smartRefresh.isRefreshing(), list);
                    }


                });

        // Ends whichever of refresh or load-more is running. A non-null value sets whether more
        // pages may be loaded, and null leaves that setting unchanged.
        viewModel.getRefreshStatusEvent().observe(this, aBoolean -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            if (aBoolean != null) {
                binding.smartRefresh.setEnableLoadMore(aBoolean);
            }
        });
    }

    /**
     * Unlike DealDetailFragment, no automatic refresh is started here when the page is shown.
     */
    @Override
    protected void tryLoadData() {

    }
}
