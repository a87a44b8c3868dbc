/*
 * Lists used coupons in a pull-to-refresh list fed by CouponViewModel. Pull-to-refresh calls
 * fetchCoupon(true) and load-more calls fetchCoupon(false). Two observed events return the coupons
 * for the adapter and end the refresh or load-more animation. The code matches the expired-coupon
 * screen except that it sets the view model's type to 1.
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
import java.util.List;

/**
 * 优惠券-已使用
 */

public class CouponUsedFragment extends BaseFragment<FragmentSingleRecyclerBinding,CouponViewModel>  implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static final String KEY_TYPE = "KEY_TYPE";
    private CouponCantUseAdapter adapter;

    public CouponUsedFragment() {
    }
    public static CouponUsedFragment newInstance() {
        CouponUsedFragment fragment = new CouponUsedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // This fragment is both the refresh listener and the load-more listener, so pulls arrive
        // in onRefresh and onLoadMore.
        binding.smartRefresh.init(true,false,true,viewModel.getApplication().appComponent.refreshHeader(),viewModel.getApplication().appComponent.refreshFooter(),this,this);

        List<CouponVo> data=new ArrayList<>();


        adapter=new CouponCantUseAdapter(data);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        // Setting type to 1 is the only difference from the expired-coupon screen, which sets 2.
        viewModel.type=1;
    }

    @Override
    protected void tryLoadData() {
        // Triggering the refresh animation makes the layout call onRefresh, which requests the
        // first page.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.fetchCoupon(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchCoupon(false);
    }


    @Override
    protected void initObservables() {
        super.initObservables();


        // The empty view is configured even when the list is null. Only a non-null list reaches
        // the adapter. isRefreshing() is read when the event is delivered, so a refresh already
        // finished by the status event passes false.
        viewModel.getCouponListEvent().observe(this,couponVos -> {
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_coupon);
            binding.emptyView.tvTitle.setText("暂无优惠券");

            binding.rvList.setEmptyView(binding.emptyView.getRoot());

            if(couponVos!=null)
            adapter.updateData(binding.smartRefresh.isRefreshing(),couponVos );
        });

        // This ends whichever animation is running. A non-null flag enables or disables load-more,
        // and null keeps the current setting.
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
