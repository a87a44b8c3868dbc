/*
 * Loads one buyer's-show detail for the activity and delivers it through one of two single-shot
 * events. The activity sets the public id and type fields and then calls getDetailsData. That
 * method picks the photo-wall request when type is "1" and the order-evaluation request otherwise.
 * Both requests run asynchronously through Retrofit enqueue. A usable body is posted to the
 * matching event, an empty one posts a toast message, and a transport failure goes to
 * handleException.
 */
package com.yc.photomall.function.main.buyersshow.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.buyersshow.api.BuyersShowDetailsApi;
import com.yc.photomall.function.main.buyersshow.bean.BuyersShowDetailBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyersShowViewModel extends BaseViewModel<BuyersShowDetailsApi> {

    public BuyersShowViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Set by the caller before getDetailsData. A null type would throw at type.equals.
     */
    public String id,type;
    //照片墙数据event
    private SingleLiveEvent<BuyersShowDetailBean> photographyDataEvent;
    //订单评论详情数据event
    private SingleLiveEvent<BuyersShowDetailBean> orderEvaluateEvent;

    public void getDetailsData() {
        //1：晒图 其他：用户评价
        if (type.equals("1")){
            photographyDetail();
        }else {
            orderEvaluateDetail();
        }
    }

    public void photographyDetail() {
        getApiService().photographyDetail(id).enqueue(new Callback<ApiResponse<BuyersShowDetailBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<BuyersShowDetailBean>> call, Response<ApiResponse<BuyersShowDetailBean>> response) {
                // The photo-wall bean is nested in data.dtsPhotography. All three levels are
                // checked, so only a non-null inner bean is posted.
                if (response.body() != null && response.body().data != null && response.body().data.dtsPhotography != null) {
                    getPhotographyDataEvent().postValue(response.body().data.dtsPhotography);
                } else {
                    getBaseUI().getToast().postValue("配置未找到该订单");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BuyersShowDetailBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    public void orderEvaluateDetail() {
        getApiService().orderEvaluateDetail(id).enqueue(new Callback<ApiResponse<BuyersShowDetailBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<BuyersShowDetailBean>> call, Response<ApiResponse<BuyersShowDetailBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    // The whole data bean is posted here. Its dtsGoods may still be null, and the
                    // activity checks for that.
                    getOrderEvaluateEvent().postValue(response.body().data);
                } else {
                    getBaseUI().getToast().postValue("配置未找到该订单");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BuyersShowDetailBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Created on first use, so the activity's observe call and the callback's postValue share one
     * instance whichever runs first.
     */
    public SingleLiveEvent<BuyersShowDetailBean> getPhotographyDataEvent() {
        if (photographyDataEvent == null) {
            photographyDataEvent = new SingleLiveEvent<>();
        }
        return photographyDataEvent;
    }

    public SingleLiveEvent<BuyersShowDetailBean> getOrderEvaluateEvent() {
        if (orderEvaluateEvent == null) {
            orderEvaluateEvent = new SingleLiveEvent<>();
        }
        return orderEvaluateEvent;
    }
}
