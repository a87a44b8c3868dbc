/*
 * Loads system notices page by page and exposes the results as two single-delivery LiveData
 * events. sysNotices keeps the next page number in page, posts each page's items to messageEvent,
 * and then posts to pullRefreshState whether more pages remain. viewDetails sends one request for
 * each viewed notice. A user id of "0" is sent when no user info exists.
 */
package com.yc.photomall.function.main.message.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.message.api.MessageListApi;
import com.yc.photomall.function.main.message.bean.MessageBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageViewModel extends BaseViewModel<MessageListApi> {

    private SingleLiveEvent<List<MessageBean>> messageEvent;
    private SingleLiveEvent<Boolean> pullRefreshState;

    /**
     * Next page to request; it is reset to 1 on refresh and advanced only after a page arrives
     * with more pages remaining.
     */
    private int page = 1;
    private final int limit = 20;

    public MessageViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void sysNotices(boolean refresh) {
        if (refresh) {
            this.page = 1;
        }
        String userId = getApplication().getUserInfo() != null ? getApplication().getUserInfo().userInfo.userId : "0";
        getApiService().sysNotices(page, limit, userId).enqueue(new Callback<ApiResponse<MessageBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<MessageBean>> call, Response<ApiResponse<MessageBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    getMessageEvent().postValue(response.body().data.items);
                    // Example: with totalPages 3 and page 1, true is posted and page moves to 2;
                    // when page 3 is loaded, 3 > 3 fails and load-more is switched off.
                    if (response.body().data.totalPages > page) {
                        page++;
                        getPullRefreshState().postValue(true);
                    } else {
                        getPullRefreshState().postValue(false);
                    }
                } else {
                    getPullRefreshState().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<MessageBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    public void viewDetails(String articleId) {
        String userId = getApplication().getUserInfo() != null ? getApplication().getUserInfo().userInfo.userId : "0";
        getApiService().viewDetails(userId, articleId).enqueue(new Callback<ApiResponse>() {


            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Created lazily on the first call, so the observers and the network callbacks share the same
     * instance.
     */
    public SingleLiveEvent<List<MessageBean>> getMessageEvent() {
        if (messageEvent == null) {
            messageEvent = new SingleLiveEvent<>();
        }
        return messageEvent;
    }

    public SingleLiveEvent<Boolean> getPullRefreshState() {
        if (pullRefreshState == null) {
            pullRefreshState = new SingleLiveEvent<>();
        }
        return pullRefreshState;
    }
}
