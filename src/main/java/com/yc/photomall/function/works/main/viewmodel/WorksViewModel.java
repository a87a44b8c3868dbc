/*
 * Loads the works tab's category list and one category's details through queued Retrofit calls.
 * Results reach the fragment through two SingleLiveEvent fields, each created on first use.
 * goodsList comes first. The fragment, on receiving its list, calls queryProductCategoryInfoById
 * for the chosen category. A missing body or data is delivered as null, while request failures go
 * to handleException and deliver nothing.
 */
package com.yc.photomall.function.works.main.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.works.main.API.WorksApiService;
import com.yc.photomall.function.works.main.bean.ProductCategoryInfoBean;
import com.yc.photomall.function.works.main.bean.WorkNavigationItemDto;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorksViewModel extends BaseLoginViewModel<WorksApiService> {
    private SingleLiveEvent<ArrayList<WorkNavigationItemDto>> workNavigationEvent;
    private SingleLiveEvent<ProductCategoryInfoBean> productCategoryInfoEvent;

    /**
     * 获取全局唯一的MallApp实例
     *
     * @return 全局唯一的MallApp实例
     */
    @Override
    public MallApp getApplication() {
        // Narrows the inherited application to MallApp so callers can check isLogin.
        return (MallApp) super.getApplication();
    }

    public WorksViewModel(Application application) {
        super(application);
    }

    //产品分类
    public void goodsList() {
        getApiService()
                .queryProductCategoryList("5")
                .enqueue(new Callback<ApiResponse<ArrayList<WorkNavigationItemDto>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<ArrayList<WorkNavigationItemDto>>> call, Response<ApiResponse<ArrayList<WorkNavigationItemDto>>> response) {
                        ArrayList<WorkNavigationItemDto> worksNavigationBean = null;
                        // A null body or null data posts null, so the observer still runs and
                        // skips it.
                        if (response.body() != null && response.body().data != null) {
                            worksNavigationBean = response.body().data;
                        }
                        // postValue may be called from any thread; the value reaches observers on
                        // the main thread.
                        getWorkNavigationEvent().postValue(worksNavigationBean);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<ArrayList<WorkNavigationItemDto>>> call, Throwable t) {
                        // A failure posts no event, so the fragment keeps its last list.
                        handleException(t);
                    }
                });
    }

    /**
     * WorksFragment calls this whenever the chosen left category changes; the result fills both
     * right-hand lists.
     */
    public void queryProductCategoryInfoById(String productCategoryId) {
        getApiService()
                .queryProductCategoryInfoById(productCategoryId)
                .enqueue(new Callback<ApiResponse<ProductCategoryInfoBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<ProductCategoryInfoBean>> call, Response<ApiResponse<ProductCategoryInfoBean>> response) {
                        ProductCategoryInfoBean infoBean = null;
                        if (response.body() != null && response.body().data != null) {
                            infoBean = response.body().data;
                        }
                        getProductCategoryInfoEvent().postValue(infoBean);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<ProductCategoryInfoBean>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    /**
     * Created on first access and returned unchanged afterwards, so observers and network
     * callbacks share one instance.
     */
    public SingleLiveEvent<ArrayList<WorkNavigationItemDto>> getWorkNavigationEvent() {
        if (workNavigationEvent == null) {
            workNavigationEvent = new SingleLiveEvent<>();
        }
        return workNavigationEvent;
    }

    public SingleLiveEvent<ProductCategoryInfoBean> getProductCategoryInfoEvent() {
        if (productCategoryInfoEvent == null) {
            productCategoryInfoEvent = new SingleLiveEvent<>();
        }
        return productCategoryInfoEvent;
    }
}
