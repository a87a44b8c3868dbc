/*
 * Drives the short-video page's like, follow and view-count requests against the headlines detail
 * API. Like and follow show the loading indicator, enqueue the call and report the outcome as a
 * Boolean on their own event. The getters create these events lazily on first use, so the page can
 * observe before or after any request. Each like or follow request posts exactly one value and
 * then hides the loading indicator, while the view-count call posts nothing.
 */
package com.yc.photomall.function.headlines.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.details.api.HeadLinesDetailApi;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 短视频页ViewModel层
 */
public class FragShortVideoViewModel extends BaseLoginViewModel<HeadLinesDetailApi> {

    public FragShortVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on the first getter call rather than here; both callbacks reach it only through the
     * getter, so it is never read while null.
     */
    private SingleLiveEvent<Boolean> updateLikeEvent;
    private SingleLiveEvent<Boolean> updateFollowEvent;

    //点赞
    public void updateLike(String id) {
        showLoading();
        getApiService().updateLike(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                // True is posted only for a successful status with a body; false otherwise, or
                // when the request itself fails.
                getUpdateLikeEvent().postValue(response.isSuccessful() && response.body() != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                // A transport failure goes to the base handler first and still posts false, so an
                // observer waiting on the like toggle gets an answer on both paths.
                handleException(t);
                getUpdateLikeEvent().postValue(false);
                hideLoading();
            }
        });
    }

    public SingleLiveEvent<Boolean> getUpdateLikeEvent() {
        return updateLikeEvent == null ? (updateLikeEvent = new SingleLiveEvent<>()) : updateLikeEvent;
    }

    public SingleLiveEvent<Boolean> getUpdateFollowEvent() {
        return updateFollowEvent == null ? (updateFollowEvent = new SingleLiveEvent<>()) : updateFollowEvent;
    }

    //关注
    public void updateFollow(String id) {
        showLoading();
        getApiService().updateFollow(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                getUpdateFollowEvent().postValue(response.isSuccessful() && response.body() != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                handleException(t);
                getUpdateFollowEvent().postValue(false);
                hideLoading();
            }
        });
    }

    //增加视频浏览量
    public void addReadCount(String id) {
        // Sent without the loading indicator, and both callbacks are empty, so neither a success
        // nor a failed count reaches the page.
        getApiService().addReadCount(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {

            }
        });
    }
}
