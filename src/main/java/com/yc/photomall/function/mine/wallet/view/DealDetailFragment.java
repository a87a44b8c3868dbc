/*
 * Shows the wallet balance above a paged list of recharge orders inside WalletActivity. The
 * balance is first taken from the activity and then replaced by each balance from WalletViewModel,
 * which is requested in initView and again on every UPDATE_BALANCE bus message. tryLoadData starts
 * an automatic refresh, which runs onRefresh and so getRechargeLog(true); load-more asks for the
 * next page with false. The log observer feeds the adapter, and the status observer closes the
 * spinners and sets whether more pages exist.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentDealRecordBinding;
import com.yc.photomall.function.mine.wallet.adatper.RechargeLogAdapter;
import com.yc.photomall.function.mine.wallet.bean.RechargeCommitVo;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;

public class DealDetailFragment extends BaseFragment<FragmentDealRecordBinding, WalletViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    public static DealDetailFragment newInstance() {

        Bundle bundle = new Bundle();

        DealDetailFragment fragment = new DealDetailFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Created in initView; the log observer writes into it, so initView must run before any log
     * arrives.
     */
    RechargeLogAdapter adapter;

    @Override
    protected void tryLoadData() {
        // The refresh layout then calls onRefresh, which loads the first page of the log.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    protected void initView() {


        // INVISIBLE hides the title but keeps its space in the bar.
        binding.title.tvTitleName.setVisibility(View.INVISIBLE);

        binding.title.tvOk.setText(R.string.str_income_detail);
        // The income-detail button gets text and a click handler, but GONE hides it and frees its
        // space, so it cannot be tapped unless it is shown again.
        binding.title.tvOk.setVisibility(View.GONE);
        binding.title.tvOk.setOnClickListener(v -> {
            WalletActivity act = (WalletActivity) getActivity();
            if (act != null) {
                act.changeIncomeRecordFragment();
            }
        });

        // Back switches the activity to the wallet page instead of finishing it.
        binding.title.btnBack.setOnClickListener(v -> {
            WalletActivity act = (WalletActivity) getActivity();
            if (act != null) {
                act.changeToWalletFragment();
            }


        });

        WalletActivity act = (WalletActivity) getActivity();
        if (act != null) {
            // Shows the activity's balance with two decimals straight away, so 12.5 becomes 12.50,
            // before the view model's own balance arrives.
            binding.tvAmount.setText(String.format("%.2f", act.getBalance()));
        }

        binding.btRecharge.setOnClickListener(v -> {
            startActivity(RechargeActivity.newIntent(getActivity()));
        });

        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);


        ArrayList<RechargeCommitVo> list = new ArrayList<>();

        // Besides the empty list, the adapter also receives this fragment.
        adapter = new RechargeLogAdapter(list, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // The reply arrives through getBalanceVoEvent and overwrites the amount set from the
        // activity.
        viewModel.getBalance();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getRechargeLog(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getRechargeLog(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();


        // Only the order list is null-checked; a page with a null list leaves the shown rows
        // untouched.
        viewModel.getRechargeLog().observe(this, rechargeLogVo -> {
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_order);
            binding.emptyView.tvTitle.setText("暂无记录");
            // Unlike the commission page, the empty view's description line is hidden.
            binding.emptyView.tvDesc.setVisibility(View.INVISIBLE);
            binding.rvList.setEmptyView(binding.emptyView.getRoot());

            if (rechargeLogVo.dtsRechargeOrders != null) {
                // Passes whether a refresh is running so the adapter can tell a reload from a
                // further page.
                adapter.updateData(binding.smartRefresh.isRefreshing(), rechargeLogVo.dtsRechargeOrders);
            }



        });



        // Ends whichever spinner is running; a non-null value sets whether more pages may be
        // loaded, and null leaves that setting unchanged.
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

        // Any UPDATE_BALANCE message, whatever its Boolean value, requests the balance again.
        LiveEventBus.get(WalletFragment.UPDATE_BALANCE, Boolean.class).observe(this, aBoolean -> {
            viewModel.getBalance();
        });
        // Reads balanceVo.account.remainAmount with no null checks, so every balance event must
        // carry an account; the amount is shown with two decimals.
        viewModel.getBalanceVoEvent().observe(this, balanceVo -> this.binding.tvAmount.setText(String.format("%.2f", balanceVo.account.remainAmount)));
    }

}
