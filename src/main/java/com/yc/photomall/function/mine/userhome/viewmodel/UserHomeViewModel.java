/*
 * Holds the requests and results for a user home page: a paged news list, photographer details,
 * follow, profile read and update, and image upload. Each method starts one Retrofit call and
 * posts its result to a lazily created SingleLiveEvent that the screen observes. Paging state
 * lives in current: a refresh resets it to 1, and each successful page moves it forward only while
 * the server reports more pages. type and photoGrapherId are public and must be set by the caller
 * before getCommonNewsList or fetchPhotographerDetailInfo is called.
 */
package com.yc.photomall.function.mine.userhome.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.userhome.api.UserHomeApiService;
import com.yc.photomall.function.mine.userhome.bean.PhotoGraphper;
import com.yc.photomall.function.mine.userinfo.bean.UserInfo;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserHomeViewModel extends BaseViewModel<UserHomeApiService> {
    /**
     * One-based page index for getCommonNewsList; it points at the next page to request.
     */
    private int current = 1;
    /**
     * Page size sent with each news-list request.
     */
    private final int size = 20;

    private SingleLiveEvent<Boolean> refreshStatusEvent;
    private SingleLiveEvent<ArrayList<HeadLinesBean>> dataListEvent;
    private SingleLiveEvent<UserInfo> userInfoEvent;
    private SingleLiveEvent<PhotoGraphper> userDetail;
    private SingleLiveEvent<String> saveUserInfoEvent;
    private SingleLiveEvent<Boolean> followEvent;
    private SingleLiveEvent<String> userImageEvent;

    /**
     * Sent as the type parameter of the news-list request; it is not read anywhere else in this
     * class.
     */
    public int type;
    /**
     * Id of the user whose page is shown; an empty value means the signed-in user in
     * getCommonNewsList.
     */
    public String photoGrapherId;

    public UserHomeViewModel(Application application) {
        super(application);

    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Fetches one page of news for the target user; isRefresh true starts again from page 1, and
     * false continues from current.
     */
    public void getCommonNewsList(boolean isRefresh) {
        if(isRefresh) {
            current = 1;
        }

        // Falls back to the logged-in user when no photographer id is set
        String targetId = photoGrapherId;
        if(TextUtils.isEmpty(targetId)) {
            targetId = getApplication().getUserInfo().userInfo.userId + "";
        }

        getApiService().fetchMyNewsList(current, size, type, targetId).enqueue(new Callback<ApiResponse<HeadLinesListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesListDto>> call, Response<ApiResponse<HeadLinesListDto>> response) {
                // The records are posted before the paging status, so observers see the data
                // first.
                if(null != response.body() && null != response.body().data) {
                    getDataListEvent().postValue(response.body().data.records);
                    // If pages is 3 and current is 1, current becomes 2 and true enables
                    // load-more; at current 3 it stays 3, and false turns load-more off.
                    if(response.body().data.pages > current) {
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    } else {
                        getRefreshStatusEvent().postValue(false);
                    }
                } else {
                    // null tells the observer that the request is finished but the paging state is
                    // unknown; the failure path below posts the same value.
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<HeadLinesListDto>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * Looks up the photographer named by photoGrapherId; on failure only handleException runs and
     * no detail event is posted.
     */
    public void fetchPhotographerDetailInfo() {
        ((UserHomeApiService) getApiService()).fetchPhotographerDetail(photoGrapherId)
            .enqueue(new Callback<ApiResponse<PhotoGraphper>>() {
                @Override
                public void onResponse(Call<ApiResponse<PhotoGraphper>> call, Response<ApiResponse<PhotoGraphper>> response) {
                    // A missing body posts null, so observers must handle a null detail.
                    getUserDetailEvent().postValue(null != response.body() ? response.body().data : null);
                }

                @Override
                public void onFailure(Call<ApiResponse<PhotoGraphper>> call, Throwable t) {
                    handleException(t);
                }
            });
    }

    /**
     * Same request as fetchPhotographerDetailInfo, but for the signed-in user's id; both post to
     * the same detail event.
     */
    public void fetchMyInfo() {
        String id = getApplication().getUserInfo().userInfo.userId;

        ((UserHomeApiService) getApiService()).fetchPhotographerDetail(id)
                .enqueue(new Callback<ApiResponse<PhotoGraphper>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<PhotoGraphper>> call, Response<ApiResponse<PhotoGraphper>> response) {
                        getUserDetailEvent().postValue(null != response.body() ? response.body().data : null);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<PhotoGraphper>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    /**
     * Posts the server's Boolean result, or null when there is no body; on failure no event is
     * posted.
     */
    public void follow(final String id) {
        ((UserHomeApiService) getApiService()).follow(id)
                .enqueue(new Callback<ApiResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                        getFollowEvent().postValue(null != response.body() ? response.body().data : null);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    public void getUserInfo() {
        getApiService().getUserInfo().enqueue(new Callback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                // The event is posted only when data is present; a missing body or missing data
                // posts nothing.
                if(null != response.body() && null != response.body().data) {
                    getUserInfoEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {
                handleException(t);
            }
        });
    }

    public void saveUserInfo(PhotoGraphper user) {
        ((UserHomeApiService)getApiService()).updateUserInfo(genBody(user))
                .enqueue(new Callback<ApiResponse<String>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                        // Loading is hidden on any response; the empty string is posted only as a
                        // success signal when data is present.
                        hideLoading();
                        if(null != response.body() && null != response.body().data) {
                            getUserInfoUpdateEvent().postValue("");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                        // On failure only handleException runs here.
                        handleException(t);
                    }
                });
    }

    /**
     * Each getter creates its event on first use and returns the same instance afterwards, so
     * observers and posting callbacks share one object.
     */
    public SingleLiveEvent<String> getUploadImageEvent() {
        return userImageEvent == null ? (userImageEvent = new SingleLiveEvent<>()) : userImageEvent;
    }

    public SingleLiveEvent<UserInfo> getUserInfoEvent() {
        return userInfoEvent == null ? (userInfoEvent = new SingleLiveEvent<>()) : userInfoEvent;
    }

    public SingleLiveEvent<String> getUserInfoUpdateEvent() {
        return saveUserInfoEvent == null ? (saveUserInfoEvent = new SingleLiveEvent<>()) : saveUserInfoEvent;
    }

    public SingleLiveEvent<PhotoGraphper> getUserDetailEvent() {
        return userDetail == null ? (userDetail = new SingleLiveEvent<>()) : userDetail;
    }

    public SingleLiveEvent<Boolean> getFollowEvent() {
        return followEvent == null ? (followEvent = new SingleLiveEvent<>()) : followEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        return refreshStatusEvent == null ? (refreshStatusEvent = new SingleLiveEvent<>()) : refreshStatusEvent;
    }

    public SingleLiveEvent<ArrayList<HeadLinesBean>> getDataListEvent() {
        return dataListEvent == null ? (dataListEvent = new SingleLiveEvent<>()) : dataListEvent;
    }

    /**
     * Sends the file as a multipart part named "file" with the file name "fileName.jpg", plus an
     * "isActivity" field set to "1"; the loading indicator is hidden on both response and failure.
     */
    public void uploadImage(String uploadFilePath) {
        showLoading();
        File file = new File(uploadFilePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody mb = new MultipartBody.Builder()
                .addFormDataPart("file", "fileName.jpg", body)
                .addFormDataPart("isActivity", "1")
                .setType(MultipartBody.FORM)
                .build();
        getApiService().uploadImage(mb.parts()).enqueue(new Callback<ApiResponse<ImageUploadVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<ImageUploadVo>> call, Response<ApiResponse<ImageUploadVo>> response) {
                // Posts the uploaded image's URL, or an empty string when the body or data is
                // missing, so observers can treat "" as no URL.
                getUploadImageEvent().postValue(response.body() != null && response.body().data != null ? response.body().data.url : "");
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<ImageUploadVo>> call, Throwable t) {
                // No upload event is posted on failure, so observers receive nothing for a failed
                // upload.
                hideLoading();
                handleException(t);
            }
        });

    }
}
