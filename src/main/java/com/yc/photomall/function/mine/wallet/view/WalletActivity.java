/*
 * Hosts five wallet screens in one container and shows them one at a time with hide/show
 * transactions instead of replacing them, so each screen keeps its state while hidden. The
 * fragments move between screens by calling the public switch methods on this host. backupFragment
 * records the screen chosen by every switch method except changeIncomeRecordFragment, and pop
 * shows that screen again. getBalance passes through to the wallet fragment's loaded balance.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.content.Context;
import android.content.Intent;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivitySimpleMultifragmentBinding;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;

@ImmersionBar(statusBarColor = "#00000000")
public class WalletActivity extends BaseActivity<ActivitySimpleMultifragmentBinding, WalletViewModel> {

    /**
     * Created with the activity and added once in initView, or taken back from the fragment
     * manager after the activity is recreated; the switch methods rely on these same instances.
     */
    WalletFragment walletFragment = WalletFragment.newInstance();
    DealDetailFragment dealDetailFragment = DealDetailFragment.newInstance();
    WithdrawFragment withdrawFragment = WithdrawFragment.newInstance();
    BindBankCardFragment bindBankCardFragment = BindBankCardFragment.newInstance();
    IncomeRecordFragment incomeRecordFragment = IncomeRecordFragment.newInstance();
    /**
     * The screen pop shows again. changeIncomeRecordFragment leaves it unchanged, so after opening
     * income records from withdraw, pop goes back to withdraw.
     */
    BaseFragment backupFragment;

    public static Intent newIntent(Context context){
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected void initView() {
        // A fragment tagged "wallet" means the fragment manager restored the screens; the fields
        // are then pointed at the restored instances and nothing is added, so no second set gets
        // stacked in fl_content.
        WalletFragment restoredWallet = (WalletFragment) getSupportFragmentManager().findFragmentByTag("wallet");
        if (restoredWallet != null) {
            walletFragment = restoredWallet;
            incomeRecordFragment = (IncomeRecordFragment) getSupportFragmentManager().findFragmentByTag("incomeRecord");
            dealDetailFragment = (DealDetailFragment) getSupportFragmentManager().findFragmentByTag("dealDetail");
            bindBankCardFragment = (BindBankCardFragment) getSupportFragmentManager().findFragmentByTag("bindBankCard");
            withdrawFragment = (WithdrawFragment) getSupportFragmentManager().findFragmentByTag("withdraw");
            // After a restore the backup screen is reset to the wallet, whichever screen was
            // showing before.
            backupFragment = walletFragment;
            return;
        }
        // All five are added in one transaction, under the tags looked up above, and only the
        // wallet is visible.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, walletFragment, "wallet").add(
                R.id.fl_content, incomeRecordFragment, "incomeRecord").add(R.id.fl_content, dealDetailFragment, "dealDetail").add(R.id.fl_content, bindBankCardFragment, "bindBankCard").add(R.id.fl_content, withdrawFragment, "withdraw").show(walletFragment).hide(incomeRecordFragment).hide(dealDetailFragment).hide(bindBankCardFragment).hide(withdrawFragment).commit();
        backupFragment = walletFragment;
    }

    /**
     * Both branches of initView set backupFragment, so it can be null only before initView has
     * run.
     */
    public void pop(){
        if (backupFragment != null){
            getSupportFragmentManager().beginTransaction().hide(dealDetailFragment).hide(walletFragment).hide(incomeRecordFragment).hide(bindBankCardFragment).hide(withdrawFragment).show(backupFragment).commit();
        }
    }

    public void changeToDetailFragment(){
        getSupportFragmentManager().beginTransaction().show(dealDetailFragment).hide(walletFragment).hide(incomeRecordFragment).hide(bindBankCardFragment).hide(withdrawFragment).commit();
        backupFragment = dealDetailFragment;
    }

    public void changeToWithdrawFragment(){
        getSupportFragmentManager().beginTransaction().show(withdrawFragment).hide(walletFragment).hide(incomeRecordFragment).hide(bindBankCardFragment).hide(dealDetailFragment).commit();
        backupFragment = withdrawFragment;
    }

    public void changeToWalletFragment(){
        getSupportFragmentManager().beginTransaction().show(walletFragment).hide(withdrawFragment).hide(incomeRecordFragment).hide(bindBankCardFragment).hide(dealDetailFragment).commit();
        backupFragment = walletFragment;
    }

    public void changeToBindCardFragment(){
        getSupportFragmentManager().beginTransaction().show(bindBankCardFragment).hide(withdrawFragment).hide(incomeRecordFragment).hide(walletFragment).hide(dealDetailFragment).commit();
        backupFragment = bindBankCardFragment;
    }
    public void changeIncomeRecordFragment(){
        // Unlike the other switches, this one does not record the shown screen in backupFragment.
        getSupportFragmentManager().beginTransaction().show(incomeRecordFragment).hide(withdrawFragment).hide(bindBankCardFragment).hide(walletFragment).hide(dealDetailFragment).commit();
    }

    public double getBalance() {
        // Gives 0 until the wallet fragment has received its first balance.
        return walletFragment.getBalance();
    }


}
