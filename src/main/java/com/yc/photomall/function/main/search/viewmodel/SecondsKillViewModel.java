/*
 * Fetches the seconds-kill goods list in one unpaged request and posts the result through two
 * lazily created events. Callers observe getSearchListEvent for the data and getPullRefreshState
 * for the outcome.
 */
package com.yc.photomall.function.main.search.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.main.search.api.SearchListApi;
import com.yc.photomall.function.main.search.bean.SearchListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondsKillViewModel extends BaseLoginViewModel<SearchListApi> {

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    private SingleLiveEvent<SearchListBean> searchListEvent;
    private SingleLiveEvent<Boolean> pullRefreshState;

    public SecondsKillViewModel(Application application) {
        super(application);
    }

    /**
     * There is no paging here, so a response with data always posts true. Null means the body or
     * its data was missing, or the call failed; in the failure case handleException runs first.
     */
    public void getSecKillGoodsList() {
        getApiService().getSecKillGoodsList().enqueue(new Callback<ApiResponse<SearchListBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<SearchListBean>> call, Response<ApiResponse<SearchListBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    getSearchListEvent().postValue(response.body().data);
                    getPullRefreshState().postValue(true);
                } else {
                    getPullRefreshState().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<SearchListBean>> call, Throwable t) {
                handleException(t);
                getPullRefreshState().postValue(null);
            }
        });

    }

    /**
     * Created on first access, so an observer and the callback share the same instance whichever
     * of them calls first.
     */
    public SingleLiveEvent<SearchListBean> getSearchListEvent() {
        if (searchListEvent == null) {
            searchListEvent = new SingleLiveEvent<>();
        }
        return searchListEvent;
    }

    /**
     * Holds true after data arrives and null for an empty response or a failure.
     */
    public SingleLiveEvent<Boolean> getPullRefreshState() {
        if (pullRefreshState == null) {
            pullRefreshState = new SingleLiveEvent<>();
        }
        return pullRefreshState;
    }
}
