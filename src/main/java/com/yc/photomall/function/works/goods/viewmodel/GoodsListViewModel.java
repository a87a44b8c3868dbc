/*
 * Fetches one product category's details for the goods list screen and hands the result to
 * observers through a lazily created single-delivery event. The caller sets productCategoryId and
 * then calls queryProductCategoryInfoById. The Retrofit callback posts the category data, or null,
 * to the event, and transport failures go to the inherited handleException.
 */
package com.yc.photomall.function.works.goods.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.works.goods.api.GoodsListApi;
import com.yc.photomall.function.works.main.bean.ProductCategoryInfoBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsListViewModel extends BaseLoginViewModel<GoodsListApi> {
    /**
     * Must be set before queryProductCategoryInfoById, which passes it unchanged as the
     * productCategoryId query value.
     */
    public String productCategoryId;

    @Override
    public MallApp getApplication() {
        // Narrows the inherited application to MallApp; the cast throws ClassCastException if the
        // app runs under another Application class.
        return (MallApp) super.getApplication();
    }

    public GoodsListViewModel(@NonNull Application application) {
        super(application);
    }

    private SingleLiveEvent<ProductCategoryInfoBean> productCategoryInfoEvent;

    public void queryProductCategoryInfoById() {
        getApiService().queryProductCategoryInfoById(productCategoryId).enqueue(new Callback<ApiResponse<ProductCategoryInfoBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<ProductCategoryInfoBean>> call, Response<ApiResponse<ProductCategoryInfoBean>> response) {
                // Retrofit calls onResponse for any HTTP reply, so a non-2xx status (null body) or
                // a body without data posts null here rather than reaching onFailure; observers
                // must accept null.
                getProductCategoryInfoEvent().postValue(response.body() != null && response.body().data != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<ProductCategoryInfoBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    public SingleLiveEvent<ProductCategoryInfoBean> getProductCategoryInfoEvent() {
        // Created on first access so the callback and every observer share one instance; the check
        // is not synchronized.
        if (productCategoryInfoEvent == null) {
            productCategoryInfoEvent = new SingleLiveEvent<>();
        }
        return productCategoryInfoEvent;
    }
}
