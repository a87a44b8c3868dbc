/*
 * Loads, redeems and gives away coupons through CouponApiService, and hands each result to the
 * screen as a one-shot SingleLiveEvent. Every request is asynchronous (Retrofit enqueue), and its
 * callback posts the response data, or null when the body is missing. Paged loading keeps its
 * state in the public fields type and current, so callers set type before calling fetchCoupon.
 * Requests started by user actions open a loading indicator first and close it in both the success
 * and failure callbacks. Failures also go to handleException from BaseViewModel.
 */
package com.yc.photomall.function.mine.coupon.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.coupon.api.CouponApiService;
import com.yc.photomall.function.mine.coupon.bean.CouponGiveVo;
import com.yc.photomall.function.mine.coupon.bean.CouponListResult;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.bean.DtsCoupon;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponViewModel extends BaseViewModel<CouponApiService> {

    /**
     * Shared by fetchCoupon and getUserUseCoupon, so an observer of this event receives lists from
     * whichever of the two requests finished last.
     */
    private SingleLiveEvent<ArrayList<CouponVo>> couponListEvent;

    private SingleLiveEvent<Boolean> refreshStatusEvent;

    private SingleLiveEvent<Integer> exchagneSuccessEvent;

    private SingleLiveEvent<DtsCoupon> exchangeCouponEvent;

    private SingleLiveEvent<Integer> undoGiveEvent;

    private SingleLiveEvent<CouponGiveVo> sendCouponEvent;

    // 优惠券列表（分页查询）
    public int type;

    /**
     * Next page to request (1-based). fetchCoupon resets it on refresh and advances it only after
     * a page arrives while more rows remain.
     */
    public int current = 1;

    /**
     * Page size sent with every fetchCoupon request and used in the "more pages?" check.
     */
    private final int SIZE = 20;


    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Narrows the return type by casting. This throws ClassCastException if the process
     * Application is not a MallApp.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * 获取正常优惠券列表
     *
     * @param isRefresh 是否从第一页重新加载
     */
    public void fetchCoupon(final boolean isRefresh) {
        // A refresh starts again from page 1. A load-more call reuses the page number left by the
        // previous successful response.
        if (isRefresh) {
            current = 1;
        }
        // type is sent as its decimal string, for example 0 becomes "0".
        getApiService().fetchMyCoupon(current, SIZE, type + "").enqueue(new Callback<ApiResponse<CouponListResult>>() {
            @Override
            public void onResponse(Call<ApiResponse<CouponListResult>> call, Response<ApiResponse<CouponListResult>> response) {
                if (response.body() != null && response.body().data != null) {
                    // Posts only the current page. Merging it with earlier pages is left to the
                    // observer.
                    getCouponListEvent().postValue(response.body().data.couponList);
                    //重新赋值
                    if (current * SIZE < response.body().data.total) {
                        // With total 45 and SIZE 20: page 1 gives 20 < 45, so current becomes 2
                        // and true is posted; page 2 gives 40 < 45, so current becomes 3; page 3
                        // gives 60 >= 45, so false is posted and current stays 3.
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    } else {
                        getRefreshStatusEvent().postValue(false);
                    }
                } else {
                    // A null refresh status means the request produced no data, which is different
                    // from false (no more pages).
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CouponListResult>> call, Throwable t) {
                handleException(t);
                // The refresh status goes to null here as well, so the observer can end its
                // refresh or load-more state on network errors too.
                getRefreshStatusEvent().postValue(null);
            }
        });
    }


    /**
     * 获取当前订单可用的优惠券
     *
     * @param cartId
     */
    public void getUserUseCoupon(double price, int cartId) {

        // Unlike fetchCoupon, this call neither pages nor updates the refresh status. Its whole
        // result replaces the list posted on the shared event.
        getApiService().getUseCoupon(price, cartId, false).enqueue(new Callback<ApiResponse<ArrayList<CouponVo>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<CouponVo>>> call, Response<ApiResponse<ArrayList<CouponVo>>> response) {
                // A missing body is posted as null and is not sent to handleException.
                getCouponListEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<CouponVo>>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 查询兑换码优惠券
     */
    public void queryExchagneCoupon(String code) {
        // The dialog opened here is closed in both callbacks. Every path therefore hides it once,
        // whether the request succeeds or fails.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        // The code is sent as a map field converted by genBody, not as a query parameter.
        getApiService().fetchExchangeCoupon(genBody(params)).enqueue(new Callback<ApiResponse<DtsCoupon>>() {
            @Override
            public void onResponse(Call<ApiResponse<DtsCoupon>> call, Response<ApiResponse<DtsCoupon>> response) {
                hideLoading();
                getExchagneCouponEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<DtsCoupon>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }


    /**
     * 兑换优惠券
     *
     * @param code 兑换码
     */
    public void exchagneCoupon(String code) {
        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);

        getApiService().exchangeCoupon(genBody(params)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                hideLoading();
                // Posts the integer result from the server, or null when the response has no body.
                getExchagneSuccessEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * 撤消赠送
     *
     * @param id
     */
    public void undoGive(String id) {
        showLoading();
        // The id goes straight into the API call. The result reaches observers of
        // getUndoGiveEvent.
        getApiService().undoGive(id).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                hideLoading();
                getUndoGiveEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });

    }

    /**
     * 赠送优惠券
     */
    public void sendCoupon(String id) {
        showLoading();

        // On success, the returned CouponGiveVo is posted for the screen to use, or null when the
        // body is missing.
        getApiService().sendCoupon(id).enqueue(new Callback<ApiResponse<CouponGiveVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<CouponGiveVo>> call, Response<ApiResponse<CouponGiveVo>> response) {
                hideLoading();
                getSendCouponEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<CouponGiveVo>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * Each event getter creates its SingleLiveEvent on first use. The callbacks and observers
     * therefore share one instance per field.
     */
    public SingleLiveEvent<ArrayList<CouponVo>> getCouponListEvent() {
        if (couponListEvent == null) {
            couponListEvent = new SingleLiveEvent<>();
        }
        return couponListEvent;
    }

    public SingleLiveEvent<Integer> getExchagneSuccessEvent() {
        if (exchagneSuccessEvent == null) {
            exchagneSuccessEvent = new SingleLiveEvent<>();
        }
        return exchagneSuccessEvent;
    }

    public SingleLiveEvent<DtsCoupon> getExchagneCouponEvent() {
        if (exchangeCouponEvent == null) {
            exchangeCouponEvent = new SingleLiveEvent<>();
        }
        return exchangeCouponEvent;
    }

    public SingleLiveEvent<Integer> getUndoGiveEvent() {
        if (undoGiveEvent == null) {
            undoGiveEvent = new SingleLiveEvent<>();
        }
        return undoGiveEvent;
    }

    public SingleLiveEvent<CouponGiveVo> getSendCouponEvent() {
        if (sendCouponEvent == null) {
            sendCouponEvent = new SingleLiveEvent<>();
        }
        return sendCouponEvent;
    }

    /**
     * 刷新状态
     *
     * @return
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        // Posted true, false or null by fetchCoupon, as described at its paging step.
        if (refreshStatusEvent == null) {
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }
}
