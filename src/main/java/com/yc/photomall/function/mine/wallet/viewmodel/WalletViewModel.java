/*
 * Sends the wallet's network requests and passes each result back to the screen through its own
 * SingleLiveEvent. Each public method enqueues one call on the API service from BaseViewModel.
 * When the body and its data are both non-null, the callback posts the payload to a matching
 * event, which its getter creates on first use. The three paged loaders share the page counter
 * current, the page size SIZE and the refresh-status event, so running two of them on one instance
 * would mix their page numbers. createRechargeOrder publishes an Integer, and prepay and
 * getRechargeOrder each take an int order id.
 */
package com.yc.photomall.function.mine.wallet.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.wallet.api.WalletApiService;
import com.yc.photomall.function.mine.wallet.bean.BalanceVo;
import com.yc.photomall.function.mine.wallet.bean.BindBankCardVo;
import com.yc.photomall.function.mine.wallet.bean.CommissionRecordBean;
import com.yc.photomall.function.mine.wallet.bean.CommissionRecordBeanVo;
import com.yc.photomall.function.mine.wallet.bean.DealBean;
import com.yc.photomall.function.mine.wallet.bean.IncomeDetailBean;
import com.yc.photomall.function.mine.wallet.bean.RechargeCommitVo;
import com.yc.photomall.function.mine.wallet.bean.RechargeListVo;
import com.yc.photomall.function.mine.wallet.bean.RechargeLogVo;
import com.yc.photomall.function.mine.wallet.bean.WithDrawRecordBean;
import com.yc.photomall.function.mine.wallet.bean.WithDrawRecordVo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screens read results only through the lazy getters at the bottom, because every event field
 * starts null.
 */
public class WalletViewModel extends BaseViewModel<WalletApiService> {

    //获取余额
    private SingleLiveEvent<BalanceVo> balanceVoEvent;
    //获取充值列表
    private SingleLiveEvent<RechargeListVo> rechargeAmountListEvent;
    //获取充值结果信息
    private SingleLiveEvent<RechargeCommitVo> rechargeCommitEvent;
    //获取充值记录
    private SingleLiveEvent<RechargeLogVo> rechargeLog;
    //添加充值订单
    private SingleLiveEvent<String> rechargeOrderEvent;
    //查询绑定银行卡
    private SingleLiveEvent<BindBankCardVo> bankCardVoSingleLiveEvent;
    //创建订单
    private SingleLiveEvent<Integer> createOrder;
    //微信预支付
    private SingleLiveEvent<WeixinPrePayBean> weiPay;
    //获取提现记录
    private SingleLiveEvent<ArrayList<WithDrawRecordBean>> withdrawRecordList;
    //获取佣金明细
    private SingleLiveEvent<ArrayList<CommissionRecordBean>> commissionRecordList;
    //获取佣金交易明细
    private SingleLiveEvent<ArrayList<DealBean>> dealItems;
    //获取收益明细列表
    private SingleLiveEvent<ArrayList<IncomeDetailBean>> incomeDetailBeanSingleLiveEvent;
    //刷新状态
    private SingleLiveEvent<Boolean> refreshStatusEvent;
    //每页显示20条记录
    private final int SIZE = 20;
    //当前页
    public int current = 1;
    //记录类型
    public int type;

    public WalletViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        // The cast lets the paged loaders call getUserInfo(). It throws ClassCastException if the
        // process Application is not a MallApp.
        return (MallApp) super.getApplication();
    }

    /*获取余额 */
    public void getBalance() {
        // Runs asynchronously and returns at once. The balance arrives later on
        // getBalanceVoEvent().
        getApiService().getUserBalance().enqueue(new Callback<ApiResponse<BalanceVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<BalanceVo>> call, Response<ApiResponse<BalanceVo>> response) {
                // Retrofit gives a null body for non-2xx responses. In that case, or when data is
                // null, nothing is posted and observers get no signal at all.
                if(response.body() != null && response.body().data != null) {
                    getBalanceVoEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BalanceVo>> call, Throwable t) {
                // Network or parse errors go to the base class handler, and no event is posted.
                handleException(t);
            }
        });
    }

    /*获取充值列表*/
    public void getRechargeList() {
        // Publishes the selectable recharge amounts on getRechargeAmountListEvent().
        getApiService().getRechargeList().enqueue(new Callback<ApiResponse<RechargeListVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<RechargeListVo>> call, Response<ApiResponse<RechargeListVo>> response) {
                if(response.body() != null && response.body().data != null) {
                    getRechargeAmountListEvent().postValue(response.body().data);
                }
            }

            // A failure here is dropped: handleException is not called and no event is posted.
            @Override
            public void onFailure(Call<ApiResponse<RechargeListVo>> call, Throwable t) {

            }
        });
    }

    /*获取充值返回结果*/
    public void getRechargeResult(int id , int money) {
        // The body is built from a map with the keys "id" and "money", which genBody in the base
        // class turns into the request body.
        HashMap<String , Object> hashMap = new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("money",money);
        getApiService().postRechargeCommit(genBody(hashMap)).enqueue(new Callback<ApiResponse<RechargeCommitVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<RechargeCommitVo>> call, Response<ApiResponse<RechargeCommitVo>> response) {
                if(response.body() != null && response.body().data != null) {
                    getRechargeCommitEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RechargeCommitVo>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /*获取充值记录*/
    public void getRechargeLog(boolean isFresh) {
        // A refresh restarts at page 1. Otherwise it requests the page current points to, which
        // the previous successful response already advanced.
        if(isFresh) current = 1;
        // current is read now but only advanced in onResponse. A second call made before the first
        // response arrives requests the same page again.
        getApiService().getRechareLog(current , SIZE).enqueue(new Callback<ApiResponse<RechargeLogVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<RechargeLogVo>> call, Response<ApiResponse<RechargeLogVo>> response) {
                if(response.body() != null && response.body().data != null) {
                    // This loader posts the whole RechargeLogVo, total included, while the
                    // withdraw and commission loaders post only the items list.
                    getRechargeLog().postValue(response.body().data);
                    // Decides whether more pages exist. Example with SIZE 20 and total 45: page 1
                    // gives 20 < 45, so current becomes 2 and true is posted; page 2 gives 40 <
                    // 45, so true again; page 3 gives 60 < 45, which is false, so false is posted
                    // and current stays 3. If total is exactly 40, page 2 already posts false.
                    if(current * SIZE < response.body().data.total) {
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    }else {
                        getRefreshStatusEvent().postValue(false);
                    }
                }else {
                    // null is kept apart from false: false means the last page loaded, and null
                    // means no usable data came back.
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RechargeLogVo>> call, Throwable t) {
                handleException(t);
                // Posts null after the base handler so the screen can stop its refresh or
                // load-more state on errors too.
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /*获取提现记录*/
    public void getWithdrawRecords(boolean isFresh) {
        // Uses the same current counter as the recharge log, so switching between list types
        // without a refresh continues at the other list's page.
        if(isFresh) current = 1;
        // Parsed synchronously before the request is sent. A userId that is not a decimal int
        // throws NumberFormatException in the caller, and the refresh-status event gets nothing.
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        getApiService().getWithdrawRecords(userId ,current , SIZE).enqueue(new Callback<ApiResponse<WithDrawRecordVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<WithDrawRecordVo>> call, Response<ApiResponse<WithDrawRecordVo>> response) {
                if(response.body() != null && response.body().data != null) {
                    // Only the items list is forwarded. The total is used just for the page check
                    // below, which works the same as in getRechargeLog.
                    getWithdrawListEvent().postValue(response.body().data.items);
                    if(current * SIZE < response.body().data.total) {
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    }else {
                        getRefreshStatusEvent().postValue(false);
                    }
                }else {
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<WithDrawRecordVo>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /*获取佣金记录*/
    public void getCommissionRecord(boolean isFresh) {
        if(isFresh) current = 1;
        // Same user-id parsing as getWithdrawRecords, with the same NumberFormatException if the
        // id is not numeric.
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        getApiService().getCommissionRecord(userId, current , SIZE).enqueue(new Callback<ApiResponse<CommissionRecordBeanVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<CommissionRecordBeanVo>> call, Response<ApiResponse<CommissionRecordBeanVo>> response) {
                if(response.body() != null && response.body().data != null) {
                    // Posts this page's items only. Appending pages is up to the observer, which
                    // can tell a refresh from a load-more by the isFresh flag it passed.
                    getCommissionRecordListEvent().postValue(response.body().data.items);
                    if(current * SIZE < response.body().data.total) {
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    }else {
                        getRefreshStatusEvent().postValue(false);
                    }
                }else {
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CommissionRecordBeanVo>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    //查询银行卡
    public void fetchBankCard() {
        // Uses the same fetchBindCard endpoint as WithdrawViewModel.getBindCard, but posts to this
        // class's own event.
        getApiService().fetchBindCard().enqueue(new Callback<ApiResponse<BindBankCardVo>>() {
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

    //创建订单
    public void createRechargeOrder(int totalFee) {
        // totalFee is passed to the service unchanged. The Integer that comes back is posted on
        // getCreateOrderEvent().
        getApiService().createOrder(totalFee)
                .enqueue(new Callback<ApiResponse<Integer>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                        if(response.body() != null && response.body().data != null) {
                            getCreateOrderEvent().postValue(response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    //微信预支付
    public void prepay(int orderId) {
        // Requests the payment parameters for the given order id and posts them as a
        // WeixinPrePayBean.
        getApiService().prepayRecharge(orderId).enqueue(new Callback<ApiResponse<WeixinPrePayBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<WeixinPrePayBean>> call, Response<ApiResponse<WeixinPrePayBean>> response) {
                if(response.body() != null && response.body().data != null) {
                    getWeiPrepayEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<WeixinPrePayBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /*添加充值订单*/
    public void getRechargeOrder(int orderId) {
        // Sends a map with the single key "orderId". The returned string is posted on
        // getRechargeOrderEvent().
        HashMap<String ,Object> hashMap = new HashMap<>();
        hashMap.put("orderId",orderId);
        getApiService().postRechargeOrder(genBody(hashMap)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                if(response.body() != null && response.body().data != null) {
                    getRechargeOrderEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }


    /**
     * Every getter creates its event on first call and then returns that same instance. The first
     * caller, observer or callback, fixes the instance that later posts and observers share.
     * Creation is not synchronized.
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        if(refreshStatusEvent == null) {
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }

    public SingleLiveEvent<BalanceVo> getBalanceVoEvent() {
        if(balanceVoEvent == null) {
            balanceVoEvent = new SingleLiveEvent<>();
        }
        return balanceVoEvent;
    }

    public SingleLiveEvent<RechargeListVo> getRechargeAmountListEvent() {
        if(rechargeAmountListEvent == null) {
            rechargeAmountListEvent = new SingleLiveEvent<>();
        }
        return rechargeAmountListEvent;
    }

    public SingleLiveEvent<RechargeCommitVo> getRechargeCommitEvent() {
        if(rechargeCommitEvent == null) {
            rechargeCommitEvent = new SingleLiveEvent<>();
        }
        return rechargeCommitEvent;
    }

    /**
     * The same name as getRechargeLog(boolean), but this no-argument overload only returns the
     * event. Calling it does not start a request.
     */
    public SingleLiveEvent<RechargeLogVo> getRechargeLog() {
        if(rechargeLog == null ) {
            rechargeLog = new SingleLiveEvent<>();
        }
        return rechargeLog;
    }

    public SingleLiveEvent<String> getRechargeOrderEvent() {
        if(rechargeOrderEvent == null ) {
            rechargeOrderEvent = new SingleLiveEvent<>();
        }
        return rechargeOrderEvent;
    }


    public SingleLiveEvent<BindBankCardVo> getBankCardVoEvent() {
        if(bankCardVoSingleLiveEvent == null) {
            bankCardVoSingleLiveEvent = new SingleLiveEvent<>();
        }
        return bankCardVoSingleLiveEvent;
    }

    public SingleLiveEvent<Integer> getCreateOrderEvent() {
        if(createOrder == null) {
            createOrder = new SingleLiveEvent<>();
        }
        return createOrder;
    }

    public SingleLiveEvent<WeixinPrePayBean> getWeiPrepayEvent() {
        if(weiPay == null) {
            weiPay = new SingleLiveEvent<>();
        }
        return weiPay;
    }

    public SingleLiveEvent<ArrayList<WithDrawRecordBean>> getWithdrawListEvent() {
        if(withdrawRecordList == null) {
            withdrawRecordList = new SingleLiveEvent<>();
        }
        return withdrawRecordList;
    }

    public SingleLiveEvent<ArrayList<CommissionRecordBean>> getCommissionRecordListEvent() {
        if(commissionRecordList == null) {
            commissionRecordList = new SingleLiveEvent<>();
        }
        return commissionRecordList;
    }
    public SingleLiveEvent<ArrayList<DealBean>> getDealListEvent() {
        if(dealItems == null) {
            dealItems = new SingleLiveEvent<>();
        }
        return dealItems;
    }

    public SingleLiveEvent<ArrayList<IncomeDetailBean>> getIncomeDetailListEvent() {
        if(incomeDetailBeanSingleLiveEvent == null) {
            incomeDetailBeanSingleLiveEvent = new SingleLiveEvent<>();
        }
        return incomeDetailBeanSingleLiveEvent;
    }

}
