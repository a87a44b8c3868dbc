/*
 * Shows a form for the user's bank card and sends it to WithdrawViewModel, either to bind a new
 * card or to update the stored one. initView wires the title bar and the bind button, then asks
 * for the currently bound card; when that arrives through getBankCardVoEvent, the observer copies
 * its five fields into the inputs. Pressing bind reuses the card held in that event so that its id
 * survives, and overwrites the five fields from the inputs. Each of the two result events shows a
 * short success toast.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentBindCardBinding;
import com.yc.photomall.function.mine.wallet.bean.BankCard;
import com.yc.photomall.function.mine.wallet.viewmodel.WithdrawViewModel;

public class BindBankCardFragment extends BaseFragment<FragmentBindCardBinding, WithdrawViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Builds the fragment with an empty argument bundle; no values are passed in.
     */
    public static BindBankCardFragment newInstance() {

        Bundle bundle = new Bundle();

        BindBankCardFragment fragment = new BindBankCardFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_bind_bank_card);

        binding.title.btnBack.setOnClickListener(v -> {
            // Back closes the whole host activity instead of switching to another wallet page.
            getActivity().finish();


        });
        binding.title.tvOk.setText(R.string.str_deal_detail);

        binding.title.tvOk.setOnClickListener(v -> {
            // The host is cast to WalletActivity; the null check skips the switch when the
            // fragment is no longer attached.
            WalletActivity act = (WalletActivity) getActivity();
            if (act != null) {
                act.changeToWithdrawFragment();
            }
        });


        binding.btBind.setOnClickListener(v -> {
            BankCard bankCard = new BankCard();

            // Reuse the already bound card so that an update keeps its id
            if (viewModel.getBankCardVoEvent().getValue() != null && viewModel.getBankCardVoEvent().getValue().dtsBankcard != null) {
                bankCard = viewModel.getBankCardVoEvent().getValue().dtsBankcard;
            }


            // All five fields are taken exactly as typed, with no trimming or checks, so empty
            // inputs are sent as empty strings.
            bankCard.bankCardNumber = binding.etBankcard.getText().toString();
            bankCard.idNumber = binding.etId.getText().toString();
            bankCard.bankDeposit = binding.etKaihuhang.getText().toString();
            bankCard.accountOpeningBranch = binding.etZhihang.getText().toString();
            bankCard.payeeName = binding.etName.getText().toString();

            // An id of 0, the int default for a new BankCard, means nothing is bound yet, so the
            // bind call is used. For example, a loaded card with id 7 takes the update path.
            if (bankCard.id > 0) {
                viewModel.updateBindOneBankCard(bankCard);
            } else {
                viewModel.bindOneBankCard(bankCard);
            }



        });

        // The reply comes back through getBankCardVoEvent; until it arrives, the bind button
        // builds a fresh card with id 0.
        viewModel.getBindCard();

    }

    @Override
    protected void initObservables() {
        super.initObservables();



        viewModel.getBankCardVoEvent().observe(this, bindBankCardVo -> {

            // A null reply, or one with no card, leaves the inputs as they are, so a first-time
            // user sees an empty form.
            if (bindBankCardVo != null && bindBankCardVo.dtsBankcard != null) {
                binding.etKaihuhang.setText(bindBankCardVo.dtsBankcard.bankDeposit);
                binding.etZhihang.setText(bindBankCardVo.dtsBankcard.accountOpeningBranch);
                binding.etBankcard.setText(bindBankCardVo.dtsBankcard.bankCardNumber);
                binding.etName.setText(bindBankCardVo.dtsBankcard.payeeName);
                binding.etId.setText(bindBankCardVo.dtsBankcard.idNumber);
            }
        });

        // The payload is not read; any emission counts as success.
        viewModel.getUpdateOneCardEvent().observe(this, s -> {
            Toast.makeText(getActivity(), "更新绑定银行卡成功", Toast.LENGTH_SHORT).show();
        });

        viewModel.getBindOneCardEvent().observe(this, s -> {
            Toast.makeText(getActivity(), "绑定银行卡成功", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Nothing is loaded lazily here; the only card request is the one in initView.
     */
    @Override
    protected void tryLoadData() {

    }

    /**
     * Refresh and load-more do nothing, since this screen sets up no refresh layout.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
