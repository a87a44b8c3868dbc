/*
 * Shows a pull-to-refresh, load-more list of coupons in a RecyclerView. Opening the page starts an
 * automatic refresh, which calls onRefresh and fetches from the start; scrolling to the end calls
 * onLoadMore. The view model's list event feeds the adapter, and its refresh status event stops
 * the animations and turns load-more on or off.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.coupon.adapter.CouponCantUseAdapter;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;

import java.util.ArrayList;

public class CouponCantUseFragment extends BaseFragment<FragmentSingleRecyclerBinding, CouponViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private CouponCantUseAdapter adapter;
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * @return A new instance of fragment CouponCantUseFragment.
     */
    public static CouponCantUseFragment newInstance() {
        CouponCantUseFragment fragment = new CouponCantUseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.smartRefresh.init(true,false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
        ArrayList<CouponVo> list = new ArrayList<>();
        adapter = new CouponCantUseAdapter(list);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Falls back to 0 when the arguments hold no KEY_TYPE entry.
        viewModel.type = getArguments().getInt(KEY_TYPE, 0);
    }

    @Override
    protected void tryLoadData() {
        // Triggers onRefresh through the refresh layout instead of calling fetchCoupon directly,
        // so the header animation shows.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true marks a refresh, while onLoadMore passes false for a load-more.
        viewModel.fetchCoupon(true);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchCoupon(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getCouponListEvent().observe(this, list -> {
            // The empty view is set up on every list event, so an empty result shows the no-coupon
            // image and text.
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_coupon);
            binding.emptyView.tvTitle.setText("暂无优惠券");
            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            if (list != null) {
                // Whether a refresh is still running tells the adapter if this list is a fresh
                // first page or a further page. This depends on the list event arriving before the
                // status event ends the refresh.
                adapter.updateData(binding.smartRefresh.isRefreshing(),list);
            }
        });

        // Both animations end on every status event. A null flag keeps the current load-more
        // setting.
        viewModel.getRefreshStatusEvent().observe(this,aBoolean -> {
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


}
