/*
 * Holds the network calls and one-shot events behind the membership screens. getMemberRight starts
 * a chain of rights, then open price, then discount total. Each step posts its data to its own
 * event and calls the next step even when the body is empty, while a network failure posts true to
 * the finish event and stops the chain. queryMemberOrder creates an order from the last posted
 * price, and queryMemberOrderPrepay turns an order number into WeChat prepay data.
 * getOpenCardRecord loads the opening history.
 */
package com.yc.photomall.function.mine.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.vip.api.VipApiService;
import com.yc.photomall.function.mine.vip.bean.DiscountNumVo;
import com.yc.photomall.function.mine.vip.bean.MemberOrderVo;
import com.yc.photomall.function.mine.vip.bean.OpenCardRecord;
import com.yc.photomall.function.mine.vip.bean.OpenRecordVo;
import com.yc.photomall.function.mine.vip.bean.PriceVo;
import com.yc.photomall.function.mine.vip.bean.UserRightVo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipViewModel extends BaseViewModel<VipApiService> {

    /**
     * Each event stays null until its getter first runs, so code should read these only through
     * the getters.
     */
    private SingleLiveEvent<UserRightVo> userRightVoSingleLiveEvent;
    private SingleLiveEvent<PriceVo> priceVoSingleLiveEvent;
    private SingleLiveEvent<Double> discountNum;
    private SingleLiveEvent<Boolean> finish;
    private SingleLiveEvent<MemberOrderVo> memberOrder;
    private SingleLiveEvent<WeixinPrePayBean> memberOrderPrepay;
    //用户开卡记录
    private SingleLiveEvent<ArrayList<OpenCardRecord>> userOpenCardRecordEvent;

    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Narrows the application to MallApp so that user info and appComponent can be reached. It
     * throws ClassCastException if the application is another class.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * The loading indicator shown here stays up until the price response or a failure hides it.
     */
    public void getMemberRight() {
        showLoading("正在加载");
        // The user id is stored as text and parsed here. A null or non-numeric id throws
        // NumberFormatException before any request is sent.
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        getApiService().getMemberRights(userId, "wx").enqueue(new Callback<ApiResponse<UserRightVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserRightVo>> call, Response<ApiResponse<UserRightVo>> response) {
                if (response.body() != null && response.body().data != null) {
                    getRightsEvent().postValue(response.body().data);
                }
                // Called whether or not the body had data, so an empty rights reply still moves on
                // to the price request.
                getMemberPrice();
            }

            @Override
            public void onFailure(Call<ApiResponse<UserRightVo>> call, Throwable t) {
                handleException(t);
                getFinishEvent().postValue(true);
                hideLoading();
            }

        });
    }

    public void getMemberPrice() {
        getApiService().getMemberOpenPrice().enqueue(new Callback<ApiResponse<PriceVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<PriceVo>> call, Response<ApiResponse<PriceVo>> response) {
                // The indicator is hidden before the discount request starts; getDiscountNum hides
                // it again when it finishes.
                hideLoading();
                if (response.body() != null && response.body().data != null) {
                    getPriceEvent().postValue(response.body().data);
                }
                getDiscountNum();
            }

            @Override
            public void onFailure(Call<ApiResponse<PriceVo>> call, Throwable t) {
                handleException(t);
                getFinishEvent().postValue(true);
                hideLoading();
            }

        });
    }

    public void getDiscountNum() {
        getApiService().getDiscountNum().enqueue(new Callback<ApiResponse<DiscountNumVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<DiscountNumVo>> call, Response<ApiResponse<DiscountNumVo>> response) {
                if (response.body() != null && response.body().data != null) {
                    // Only the alreadyCouponPrice value is posted, not the whole discount object.
                    getDiscountNumEvent().postValue(response.body().data.alreadyCouponPrice);
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<DiscountNumVo>> call, Throwable t) {
                handleException(t);
                getFinishEvent().postValue(true);
                hideLoading();
            }

        });
    }

    /**
     * Relies on getMemberPrice having posted a price first. If none has arrived, getValue returns
     * null and reading money throws. The money value is sent as text built by string
     * concatenation.
     */
    public void queryMemberOrder() {
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        String price = "" + getPriceEvent().getValue().money;
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("price", price);
        getApiService().createMemberOrder(genBody(body))
                .enqueue(new Callback<ApiResponse<MemberOrderVo>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<MemberOrderVo>> call, Response<ApiResponse<MemberOrderVo>> response) {
                        // A reply without data posts nothing and does not post the finish event,
                        // so the screen simply stays as it is.
                        if (null != response.body() && null != response.body().data) {
                            getMemberOrderEvent().postValue(response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<MemberOrderVo>> call, Throwable t) {
                        handleException(t);
                        getFinishEvent().postValue(true);
                    }
                });
    }

    /**
     * Sends the user id with the order number. The prepay data posted on success is what
     * VipOpenPayFragment passes to WeChat.
     */
    public void queryMemberOrderPrepay(String orderSn) {
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("orderSn", orderSn);
        getApiService().prepayMemberOrder(genBody(body))
                .enqueue(new Callback<ApiResponse<WeixinPrePayBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<WeixinPrePayBean>> call, Response<ApiResponse<WeixinPrePayBean>> response) {
                        if (null != response.body() && null != response.body().data) {
                            getMemberOrderPrepayEvent().postValue(response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<WeixinPrePayBean>> call, Throwable t) {
                        handleException(t);
                        getFinishEvent().postValue(true);
                    }
                });
    }

    /**
     * Unlike the other requests, a failure here only hides the loading indicator and does not post
     * the finish event.
     */
    public void getOpenCardRecord() {
        showLoading();
        int userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        getApiService().getMemberOpenRecord(userId)
                .enqueue(new Callback<ApiResponse<OpenRecordVo>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<OpenRecordVo>> call, Response<ApiResponse<OpenRecordVo>> response) {
                        hideLoading();
                        if (null != response.body() && null != response.body().data) {
                            // Only the orderRecord list inside the response is posted to the list
                            // event.
                            getOpenRecordListEvent().postValue(response.body().data.orderRecord);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<OpenRecordVo>> call, Throwable t) {
                        handleException(t);
                        hideLoading();
                    }
                });
    }

    /**
     * Each getter creates its event on the first call and returns that same instance afterwards. A
     * screen that observes early and a callback that posts later therefore share one object.
     */
    public SingleLiveEvent<UserRightVo> getRightsEvent() {
        if (null == userRightVoSingleLiveEvent) {
            userRightVoSingleLiveEvent = new SingleLiveEvent<>();
        }
        return userRightVoSingleLiveEvent;
    }

    public SingleLiveEvent<PriceVo> getPriceEvent() {
        if (null == priceVoSingleLiveEvent) {
            priceVoSingleLiveEvent = new SingleLiveEvent<>();
        }
        return priceVoSingleLiveEvent;
    }

    public SingleLiveEvent<Double> getDiscountNumEvent() {
        if (null == discountNum) {
            discountNum = new SingleLiveEvent<>();
        }
        return discountNum;
    }

    public SingleLiveEvent<Boolean> getFinishEvent() {
        if (null == finish) {
            finish = new SingleLiveEvent<>();
        }
        return finish;
    }

    public SingleLiveEvent<MemberOrderVo> getMemberOrderEvent() {
        if (null == memberOrder) {
            memberOrder = new SingleLiveEvent<>();
        }
        return memberOrder;
    }

    public SingleLiveEvent<ArrayList<OpenCardRecord>> getOpenRecordListEvent() {
        if (null == userOpenCardRecordEvent) {
            userOpenCardRecordEvent = new SingleLiveEvent<>();
        }
        return userOpenCardRecordEvent;
    }

    public SingleLiveEvent<WeixinPrePayBean> getMemberOrderPrepayEvent() {
        if (null == memberOrderPrepay) {
            memberOrderPrepay = new SingleLiveEvent<>();
        }
        return memberOrderPrepay;
    }

}
