/*
 * Runs the withdraw form inside WalletActivity: its title and bind-card buttons call the host's
 * switch methods to go back to the wallet, open income records or bind a card. View model events
 * fill in the bank name and the after-tax withdrawable total. A success event shows a notice that
 * the request awaits review. totalAmount caches the last after-tax amount so that "withdraw all"
 * can copy it into the amount field.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentWithdrawBinding;
import com.yc.photomall.function.mine.wallet.viewmodel.WithdrawViewModel;
import com.yc.photomall.widget.NormalDialog;

public class WithdrawFragment extends BaseFragment<FragmentWithdrawBinding, WithdrawViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {


    public static WithdrawFragment newInstance(){
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Last afterTaxAmount received from the withdraw-amount event; 0 until one arrives.
     */
    public double totalAmount;


    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_launch_withdraw);
        binding.title.btnBack.setOnClickListener(v -> {
            // These listeners require the host to be WalletActivity, since navigation here is its
            // hide/show switching.
            WalletActivity activity = (WalletActivity) getActivity();
            activity.changeToWalletFragment();
        });
        binding.title.tvOk.setText(R.string.str_income_detail);
        binding.title.tvOk.setOnClickListener(v -> {
            WalletActivity activity = (WalletActivity) getActivity();
            // The host keeps withdraw as its backup screen here, so its pop returns to this form.
            activity.changeIncomeRecordFragment();
        });

        binding.tvBindCard.setOnClickListener(v -> {
            WalletActivity activity = (WalletActivity) getActivity();
            activity.changeToBindCardFragment();
        });

        binding.tvAllWithdraw.setOnClickListener(v -> {
            // Writes Java's default double text, not the two-decimal label, e.g. 100.0 appears as
            // "100.0" while the label shows "100.00".
            binding.etAmount.setText("" + totalAmount);
        });

        binding.btWithdraw.setOnClickListener(v -> {
        });
    }

    @Override
    protected void tryLoadData() {
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getCanWithdrawEvent().observe(this, canWithdraw -> {

        });

        viewModel.getBankCardVoEvent().observe(this, vo -> {
            // The bank name is set only when both the result and its card are present; otherwise
            // the label keeps its previous text.
            if (vo != null && vo.dtsBankcard != null) {
                binding.tvBankName.setText(vo.dtsBankcard.bankDeposit);
            }
        });

        viewModel.getWithdrawAmountEvent().observe(this, amount -> {
            if (amount != null){
                // The label rounds to two decimals, e.g. 88.456 shows "88.46", while totalAmount
                // keeps the unrounded value.
                binding.tvTotalAmount.setText(String.format("%.2f", amount.afterTaxAmount));

                totalAmount = amount.afterTaxAmount;
            }
        });

        viewModel.getWithdrawSuccessEvent().observe(this, success ->{
            // The dialog's result callback does nothing; the form stays as it is.
            HDialogRouter.showDialogForCallback(NormalDialog.newInstance(getContext(), "提现申请成功， \n请耐心等待客服审核。", "我知道了", true), WithdrawFragment.this, (ActivityResultDto<BooleanDto> resultDto) -> {

            });
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
