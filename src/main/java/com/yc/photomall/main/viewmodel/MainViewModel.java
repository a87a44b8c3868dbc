/*
 * Fetches the bottom-navigation configuration and the unread message count with asynchronous
 * Retrofit calls on the API service from the base view model, and hands each result to observers
 * through its own SingleLiveEvent. Each query enqueues a call, and its callback posts to the
 * matching event through that event's lazy getter. Because the getter creates the event on first
 * use, the screen and the callback always share the same instance whichever of them reaches it
 * first. postValue is used so the result can be delivered from whatever thread runs the callback.
 */
package com.yc.photomall.main.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.main.bean.UserDetailBean;
import com.yc.photomall.main.api.MainApi;
import com.yc.photomall.main.bean.BottomNavigationBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends BaseLoginViewModel<MainApi> {
    private SingleLiveEvent<BottomNavigationBean> bottomNavigationEvent;
    private SingleLiveEvent<Integer> messageCount;

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Narrows the return type to MallApp; the cast only holds when MallApp is the application
     * class the app runs with.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void queryBottomNavigation() {
        getApiService().queryBottomNavigation().enqueue(new Callback<ApiResponse<BottomNavigationBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<BottomNavigationBean>> call, Response<ApiResponse<BottomNavigationBean>> response) {
                // Posts null when the body or its data is missing, so an observer of the
                // navigation event receives null on an empty response and has to handle it.
                getBottomNavigationEvent().postValue(response.body() != null && response.body().data != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<BottomNavigationBean>> call, Throwable t) {
            }
        });
    }

    public void getMessageCount() {
        getApiService().fetchUserDetail().enqueue(new Callback<ApiResponse<UserDetailBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserDetailBean>> call, Response<ApiResponse<UserDetailBean>> response) {
                // Every link in the chain is checked. If any of them is null, nothing is posted,
                // so observers get no update at all rather than a null count.
                if (response.body() != null && response.body().data != null && response.body().data.userOrderInfoVo != null) {
                    getMessageCountEvent().postValue((response.body()).data.userOrderInfoVo.notReadNumber);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserDetailBean>> call, Throwable t) {
                // Network and conversion errors are handed to the base class's handler instead of
                // being posted to the event.
                handleException(t);
            }
        });
    }

    /**
     * Lazy creation means every caller gets the same instance, so the observer registered by the
     * screen is the one the callback posts to.
     */
    public SingleLiveEvent<BottomNavigationBean> getBottomNavigationEvent() {
        if (bottomNavigationEvent == null) {
            bottomNavigationEvent = new SingleLiveEvent<>();
        }
        return bottomNavigationEvent;
    }

    public SingleLiveEvent<Integer> getMessageCountEvent() {
        if (messageCount == null) {
            messageCount = new SingleLiveEvent<>();
        }
        return messageCount;
    }
}
