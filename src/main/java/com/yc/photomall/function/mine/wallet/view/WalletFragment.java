/*
 * Runs the wallet home screen, showing balance, commission and withdrawable amounts from the view
 * model's balance event. It links to transaction details by switching screens on the host
 * WalletActivity, and to the recharge activity. The balance is requested once in initView and
 * again each time UPDATE_BALANCE is posted on LiveEventBus. getBalance exposes the last loaded
 * remainAmount to the host.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.databinding.FragmentUserWalletBinding;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;
import com.yc.photomall.widget.NormalDialog;

public class WalletFragment extends BaseFragment<FragmentUserWalletBinding, WalletViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Bus key shared across screens: this fragment reloads the balance on it, and RechargeActivity
     * shows a payment-success toast on it.
     */
    public static String UPDATE_BALANCE = "update_balance";

    public static WalletFragment newInstance(){
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setVisibility(View.INVISIBLE);
        binding.title.btnBack.setOnClickListener(v -> getActivity().finish());
        binding.title.tvOk.setText("交易明细");
        binding.title.tvOk.setOnClickListener(v -> {
            // The cast requires the host to be WalletActivity; the null check skips the switch
            // when the fragment has no activity.
            WalletActivity activity = (WalletActivity) getActivity();
            if (activity != null) {
                activity.changeToDetailFragment();
            }
        });

        binding.btRecharge.setOnClickListener(v -> {
            startActivity(RechargeActivity.newIntent(getActivity()));
        });

        binding.llWithdraw.setOnClickListener(v -> {
            // The withdraw entry only opens an information dialog, and its result callback does
            // nothing.
            HDialogRouter.showDialogForCallback(NormalDialog.newInstance(getContext(), "暂未开放，敬请期待", "我知道了", true), WalletFragment.this, (ActivityResultDto<BooleanDto> resultDto) -> {

            });
        });

        viewModel.getBalance();
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getBalanceVoEvent().observe(this, vo -> {
            // Amounts show two decimals, e.g. 12.5 becomes "12.50".
            binding.tvAmount.setText(String.format("%.2f", vo.account.remainAmount));

            if (vo.distributor != null) {
                // commissionAmount and withdrawal go through Double.valueOf before two-decimal
                // formatting.
                binding.tvDistributor.setText(String.format("%.2f", Double.valueOf(vo.distributor.commissionAmount)));

                if (vo.distributor != null) {
                    binding.tvWithdraw.setText(String.format("%.2f", Double.valueOf(vo.distributor.withdrawal)));
                }
            }else{
                // Without distributor data both fields show a plain "0" rather than "0.00".
                binding.tvDistributor.setText("0");
                binding.tvWithdraw.setText("0");
            }

        });

        // Any Boolean posted on the key triggers a reload; the posted value itself is ignored.
        LiveEventBus.get(UPDATE_BALANCE, Boolean.class).observe(this, v ->{
            viewModel.getBalance();
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public double getBalance() {
        // Gives 0 until the first balance value arrives, so callers can read it before loading
        // finishes.
        return viewModel.getBalanceVoEvent().getValue() != null ? viewModel.getBalanceVoEvent().getValue().account.remainAmount : 0;
    }
}
