/*
 * Loads and edits the bound bank card and the amounts available to withdraw, posting each
 * successful non-null result to its own lazily created SingleLiveEvent. Binding and updating a
 * card call showLoading before the request and hideLoading in both callbacks. getWithdrawAmount
 * calls hideLoading on a response but does not call showLoading itself. getCanWithdraw only ever
 * posts true; a null result or a failure posts nothing.
 */
package com.yc.photomall.function.mine.wallet.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.wallet.api.WalletApiService;
import com.yc.photomall.function.mine.wallet.bean.BankCard;
import com.yc.photomall.function.mine.wallet.bean.BindBankCardVo;
import com.yc.photomall.function.mine.wallet.bean.TaxDeductionAmount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawViewModel extends BaseViewModel<WalletApiService> {

    //绑定银行卡
    private SingleLiveEvent<BindBankCardVo> bindBankCardVo;
    //添加银行卡
    private SingleLiveEvent<String> bindOneCard;
    //更新银行卡
    private SingleLiveEvent<String> updateOneCard;
    //是否有可提现金额
    private SingleLiveEvent<Boolean> canWithdraw;
    //提现成功
    private SingleLiveEvent<Boolean> withdrawSuccess;
    //可提现金额
    private SingleLiveEvent<TaxDeductionAmount> withdrawAmount;


    public WithdrawViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    //查询银行卡
    public void getBindCard() {
        // Asynchronous, like every request here. The card arrives later on getBankCardVoEvent().
        getApiService().fetchBindCard()
                .enqueue(new Callback<ApiResponse<BindBankCardVo>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<BindBankCardVo>> call, Response<ApiResponse<BindBankCardVo>> response) {
                        if(response.body() != null && response.body().data != null) {
                            getBankCardVoEvent().postValue(response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<BindBankCardVo>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    //获取可提现金额
    public void getWithdrawAmount() {
        getApiService().getInductionAmount().enqueue(new Callback<ApiResponse<TaxDeductionAmount>>() {
            @Override
            public void onResponse(Call<ApiResponse<TaxDeductionAmount>> call, Response<ApiResponse<TaxDeductionAmount>> response) {
                // Runs before the null check, so the indicator is cleared even when no amount is
                // posted. On failure only handleException runs.
                hideLoading();
                if(response.body() != null && response.body().data != null) {
                    getWithdrawAmountEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<TaxDeductionAmount>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    //是否有可提现金额
    public void getCanWithdraw() {
        // Publishes on getCanWithdrawEvent() whether there is money available to withdraw.
        getApiService().fetchCanWithdraw().enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                // Any non-null data string counts as true, whatever its content. Observers never
                // receive false, so a missing event is the only negative outcome.
                if(response.body() != null && response.body().data != null) {
                    getCanWithdrawEvent().postValue(true);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /*银行卡绑定*/
    public void bindOneBankCard(BankCard bankCard) {
        // The indicator is shown before enqueueing, and each callback hides it, so it does not
        // stay up after a failed request.
        showLoading();
        // The BankCard object goes to genBody directly instead of through a map as in
        // WalletViewModel.
        getApiService().bindBankCard(genBody(bankCard)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
               hideLoading();
                if(response.body() != null && response.body().data != null) {
                    getBindOneCardEvent().postValue(response.body().data);
                }
            }
            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                // The error is handled first and the indicator is hidden afterwards.
                handleException(t);
                hideLoading();
            }
        });
    }

    /**更新银行卡信息**/
    public void updateBindOneBankCard(BankCard bankCard) {
        showLoading();
        // Same flow as bindOneBankCard, but it posts to a separate event so the screen can tell an
        // update from a first bind.
        getApiService().updateBindBankCard(genBody(bankCard)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                hideLoading();
                if(response.body() != null && response.body().data != null) {
                    getUpdateOneCardEvent().postValue(response.body().data);

                }
            }
            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * Each getter lazily creates its event once and returns the same instance afterwards, so
     * observers and callbacks share it.
     */
    public SingleLiveEvent<BindBankCardVo> getBankCardVoEvent() {
        if(bindBankCardVo == null) {
            bindBankCardVo = new SingleLiveEvent<>();
        }
        return bindBankCardVo;
    }

    public SingleLiveEvent<String> getBindOneCardEvent() {
        if(bindOneCard == null) {
            bindOneCard = new SingleLiveEvent<>();
        }
        return bindOneCard;
    }
    public SingleLiveEvent<String> getUpdateOneCardEvent() {
        if(updateOneCard == null) {
            updateOneCard = new SingleLiveEvent<>();
        }
        return updateOneCard;
    }

    public SingleLiveEvent<TaxDeductionAmount> getWithdrawAmountEvent() {
       if(withdrawAmount == null) {
           withdrawAmount = new SingleLiveEvent<>();
       }
       return withdrawAmount;
    }

    public SingleLiveEvent<Boolean> getCanWithdrawEvent() {
        if(canWithdraw == null) {
            canWithdraw = new SingleLiveEvent<>();
        }
        return canWithdraw;
    }

    /**
     * Same lazy pattern; in this class only this getter touches withdrawSuccess.
     */
    public SingleLiveEvent<Boolean> getWithdrawSuccessEvent() {
        if(withdrawSuccess == null) {
            withdrawSuccess = new SingleLiveEvent<>();
        }
        return withdrawSuccess;
    }

}
