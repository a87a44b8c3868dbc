/*
 * Lists usable coupons in a pull-to-refresh list and lets the user undo a coupon gift. The
 * screen's query type comes from the fragment arguments written by newInstance. Refresh and
 * load-more call fetchCoupon with true or false. Three sources feed back into the list: the coupon
 * list event, the undo-gift result, and a bus message under COUPON_LIST_UPDATE. The last two
 * trigger a fresh auto-refresh instead of editing rows in place.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.coupon.adapter.CouponAdapter;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券-可使用
 */

public class CouponFragment extends BaseFragment<FragmentSingleRecyclerBinding,CouponViewModel>  implements OnRefreshListener, OnRefreshLoadMoreListener, HDialogRouter.OnDialogDismiss {

    private static final String KEY_TYPE = "KEY_TYPE";
    private CouponAdapter adapter;
    /**
     * This is the bus key that CouponGiveFragment posts to after a gift is shared, so this list
     * reloads.
     */
    public static String COUPON_LIST_UPDATE="coupon_list_update";

    public CouponFragment() {
    }
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        // initView reads this value back into viewModel.type.
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.smartRefresh.init(true,false,true,viewModel.getApplication().appComponent.refreshHeader(),viewModel.getApplication().appComponent.refreshFooter(),this,this);

        List<CouponVo> data=new ArrayList<>();


        // The adapter receives this fragment, which exposes undoGive and also serves as the
        // dialog-dismiss listener.
        adapter=new CouponAdapter(data,this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        // If the arguments lack KEY_TYPE, the type falls back to 0.
        viewModel.type=getArguments().getInt(KEY_TYPE,0);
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

    /**
     * This only forwards the id. The outcome comes back through the undo-gift event observed
     * below.
     */
    public void undoGive(String sendCouponId){
        viewModel.undoGive(sendCouponId);
    }

    @Override
    protected void initObservables() {
        super.initObservables();


        // The empty view is configured on every delivery, even a null one. A null list leaves the
        // adapter unchanged. isRefreshing() is read when the event is delivered, so a refresh that
        // has already finished passes false.
        viewModel.getCouponListEvent().observe(this,couponVos -> {
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_coupon);
            binding.emptyView.tvTitle.setText("暂无优惠券");

            binding.rvList.setEmptyView(binding.emptyView.getRoot());

            if(couponVos!=null)
            adapter.updateData(binding.smartRefresh.isRefreshing(),couponVos );
        });

        // This stops whichever animation is running. A non-null flag sets whether more pages can
        // load, and null keeps the current setting.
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

        // A null result is ignored. Any other value shows a toast and reloads the list from the
        // first page so the undone gift reappears with its current state.
        viewModel.getUndoGiveEvent().observe(this,integer -> {
            if (integer == null) {
                return;
            }
            Toast.makeText(getActivity(),"撤销成功",Toast.LENGTH_SHORT).show();
            binding.smartRefresh.autoRefresh();
        });

        // The posted value is never read. Any message on this key causes a full reload.
        LiveEventBus.get(COUPON_LIST_UPDATE,Boolean.class).observe(this,aBoolean -> {
            binding.smartRefresh.autoRefresh();
        });

    }

    @Override
    public void onDialogDismiss(ActivityResultDto resultDto) {

    }
}
