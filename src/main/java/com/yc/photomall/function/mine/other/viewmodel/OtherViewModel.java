/*
 * Serves the feedback and account-cancellation screens. Each request shows loading, is enqueued
 * asynchronously on the Retrofit service and hides loading in both callbacks. On success it posts
 * to a lazily created SingleLiveEvent that the activity observes. Transport failures go to
 * handleException from the base class. Responses that fail the success check post nothing.
 */
package com.yc.photomall.function.mine.other.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.other.api.OtherApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherViewModel extends BaseLoginViewModel<OtherApiService> {

    //意见提交
    private SingleLiveEvent<Integer> suggestionEvent;

    /**
     * Carries the cancellation result. The observer ignores the posted string and treats any
     * emission as success.
     */
    private SingleLiveEvent<String> cancelAccount;

    public OtherViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void postSuggestion(String mobile, String content) {
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("content", content);

        // The body is built by genBody from a map with exactly two keys, mobile and content. On
        // Android, Retrofit delivers enqueue callbacks on the main thread.
        getApiService().postSuggestion(genBody((Object) params)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                hideLoading();

                // Success needs a non-null body whose data is also non-null. Retrofit returns a
                // null body for non-2xx responses, so HTTP errors post nothing too.
                if (response.body() != null && response.body().data != null) {
                    getSuggestionEvent().postValue(1);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                // The exception is handled before loading is hidden; in both callbacks loading is
                // hidden whether or not the call succeeded.
                handleException(t);
                hideLoading();
            }
        });
    }

    public void cancelAccount() {
        showLoading();

        getApiService().cancelAccount().enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                hideLoading();
                // Only a successful HTTP response with a body posts "succ", which starts the local
                // logout in CancelAccountActivity.
                if (response.isSuccessful() && response.body() != null) {
                    getCancelAccountEvent().postValue("succ");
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
     * Created on first call, so the observer and the network callback get the same instance
     * whichever asks first.
     */
    public SingleLiveEvent<Integer> getSuggestionEvent() {
        if (suggestionEvent == null) {
            suggestionEvent = new SingleLiveEvent<>();
        }
        return suggestionEvent;
    }

    public SingleLiveEvent<String> getCancelAccountEvent() {
        if (cancelAccount == null) {
            cancelAccount = new SingleLiveEvent<>();
        }
        return cancelAccount;
    }
}
