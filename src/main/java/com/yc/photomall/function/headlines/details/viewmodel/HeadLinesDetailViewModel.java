/*
 * Backs the article detail page: it loads one article and a paged recommendation list for the id
 * given through setId, and also handles like, follow, view count and the text-size dialog.
 * tryLoadData starts both the detail load and a refreshing list load, so setId must come first or
 * both requests carry a null id. Results reach the page through lazily created events. The list
 * pager keeps its page counter between calls, so a later non-refresh call fetches the next page.
 */
package com.yc.photomall.function.headlines.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.details.api.HeadLinesDetailApi;
import com.yc.photomall.function.headlines.details.view.AdjustTextSizeFragment;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 头条详情页ViewModel层
 */
public class HeadLinesDetailViewModel extends BaseLoginViewModel<HeadLinesDetailApi> {

    public HeadLinesDetailViewModel(@NonNull Application application) {
        super(application);
    }

    //文字大小档位，默认2
    public int index = 2;
    private String id;
    private SingleLiveEvent<HeadLinesBean> detailEvent;
    private SingleLiveEvent<Boolean> updateFollowEvent;
    private SingleLiveEvent<Boolean> updateLikeEvent;

    private SingleLiveEvent<ArrayList<HeadLinesBean>> dataListEvent;
    private SingleLiveEvent<Boolean> refreshStatusEvent;

    /**
     * Next page to request, counted from 1; reset on refresh and advanced only when a response
     * reports more pages.
     */
    private int current = 1;
    private final int size = 20;

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void setId(String id) {
        this.id = id;
    }

    public SingleLiveEvent<ArrayList<HeadLinesBean>> getDataListEvent() {
        return dataListEvent == null ? (dataListEvent = new SingleLiveEvent<>()) : dataListEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        return refreshStatusEvent == null ? (refreshStatusEvent = new SingleLiveEvent<>()) : refreshStatusEvent;
    }

    public void showTextSizeDialog(BaseActivity activity) {
        //调整文字大小弹窗设置
        HDialogRouter.showDialogForCallback(AdjustTextSizeFragment.newInstance(index), activity, this);
    }

    //初始化加载数据
    @Override
    protected void tryLoadData() {
        // The two requests are enqueued independently, so their responses can arrive in either
        // order.
        super.tryLoadData();
        getNewsDetail();
        getRecommendNewsList(true);
    }

    //详情
    public void getNewsDetail() {
        showLoading();
        getApiService().fetchNewsDetail(id).enqueue(new Callback<ApiResponse<HeadLinesBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesBean>> call, Response<ApiResponse<HeadLinesBean>> response) {
                // Both the body and its data must be present; otherwise a data-error toast is
                // shown and no detail event is posted.
                if (response.body() != null && response.body().data != null) {
                    getDetailEvent().postValue(response.body().data);
                } else {
                    ToastUtil.showToast(getApplication().getBaseContext(), string(R.string.str_data_err));
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<HeadLinesBean>> call, Throwable t) {
                // A failure goes only to the base handler; unlike like and follow, no event is
                // posted here.
                handleException(t);
                hideLoading();
            }
        });
    }

    public SingleLiveEvent<HeadLinesBean> getDetailEvent() {
        return detailEvent == null ? (detailEvent = new SingleLiveEvent<>()) : detailEvent;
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
                // Same rule as in the short video page: true only for a successful status with a
                // body, false otherwise or when the call fails.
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

    public SingleLiveEvent<Boolean> getUpdateLikeEvent() {
        return updateLikeEvent == null ? (updateLikeEvent = new SingleLiveEvent<>()) : updateLikeEvent;
    }

    //点赞
    public void updateLike(String id) {
        showLoading();
        getApiService().updateLike(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                getUpdateLikeEvent().postValue(response.isSuccessful() && response.body() != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                handleException(t);
                getUpdateLikeEvent().postValue(false);
                hideLoading();
            }
        });
    }

    //增加浏览量
    public void addReadCount(String id) {
        getApiService().addReadCount(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {

            }
        });
    }

    //推荐列表
    public void getRecommendNewsList(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more call reuses the counter left by the last
        // successful response.
        if (isRefresh)
            current = 1;
        getApiService().fetchRecommendVideoList(id, current, size).enqueue(new Callback<ApiResponse<HeadLinesListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesListDto>> call, Response<ApiResponse<HeadLinesListDto>> response) {

                if (response.body() != null && response.body().data != null) {

                    // Posts just this page's records, not an accumulated list.
                    getDataListEvent().postValue(response.body().data.records);

                    // True means another page exists and current now points to it. With pages = 3,
                    // the refresh fetches page 1, posts true and moves to 2. The next call fetches
                    // page 2, posts true and moves to 3. The third call fetches page 3 and posts
                    // false, leaving current at 3.
                    if (response.body().data.pages > current) {
                        current++;
                        getRefreshStatusEvent().postValue(true);
                    } else getRefreshStatusEvent().postValue(false);

                } else {
                    // Null marks a failed load, the same as a transport failure below, distinct
                    // from false for no more pages, so observers see three states.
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
}
