/*
 * Holds the state and network calls behind the works screens: listing works page by page, copying,
 * deleting, and fetching share data for one work. Each request goes out asynchronously through
 * WorkApiService with enqueue, and its outcome is posted to a lazily created SingleLiveEvent that
 * the views observe. The three list queries share the page cursor current and the page size SIZE.
 * After each page they advance the cursor and post true, false or null on the refresh-status
 * event, meaning more pages, last page, or no usable data. The list queries read the logged-in
 * user id from MallApp, so user info must already be loaded when they run.
 */
package com.yc.photomall.function.mine.work.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.function.mine.work.api.WorkApiService;
import com.yc.photomall.function.mine.work.bean.ShareWorkVo;
import com.yc.photomall.function.mine.work.bean.UserWorkVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkViewModel extends BaseViewModel<WorkApiService> {
    private SingleLiveEvent<UserWorkVo> useWorkVo;
    private SingleLiveEvent<UserWorkVo> useDraftWorkVo;
    private SingleLiveEvent<Integer> copyWork;
    private SingleLiveEvent<String> delWork;
    private SingleLiveEvent<ShareWorkVo> shareWork;
    private SingleLiveEvent<Boolean> refreshStatusEvent;
    public static int TYPE_DRAFT = 1;
    public static int TYPE_PRODUCT = 2;
    /**
     * queryMineWorks sends this unchecked as the type parameter of getMyWorks; TYPE_DRAFT and
     * TYPE_PRODUCT are the values defined for it here.
     */
    public int type;//草稿箱、我的作品

    /**
     * Next page to request, starting at 1. All three list queries share it, so running them in
     * turn on one instance moves the same cursor.
     */
    public int current = 1;
    private final int SIZE = 20;
    /**
     * When non-empty, replaces the logged-in user's id in queryMyWorks and queryPeopleWorks;
     * queryMineWorks ignores it.
     */
    public String photoGhrapher = "";

    public WorkViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }


    /**
     * A refresh restarts at page 1. Otherwise the call requests the page after the last one
     * loaded.
     */
    public void queryMyWorks(boolean isRefresh) {
        if (isRefresh) {
            current = 1;
        }
        String pId = getApplication().getUserInfo().userInfo.userId;
        if (!TextUtils.isEmpty(photoGhrapher)) {
            pId = photoGhrapher;
        }
        getApiService().getPublicWorks(current, SIZE, pId)
                .enqueue(new Callback<PhotoEditApiResponse<UserWorkVo>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<UserWorkVo>> call, Response<PhotoEditApiResponse<UserWorkVo>> response) {
                        // Any body's data is posted, null included; queryMineWorks instead posts
                        // only non-null data.
                        if (response.body() != null) {
                            WorkViewModel.this.getUseWorkVoEvent().postValue(response.body().data);
                        }
                        if (response.body() != null && response.body().data != null) {
                            // Pages continue while the pages loaded so far hold fewer items than
                            // count. With SIZE 20 and count 45: page 1 gives 20 < 45, so current
                            // becomes 2 and true is posted; page 2 gives 40 < 45, so current
                            // becomes 3 and true is posted; page 3 gives 60 >= 45, so false is
                            // posted and current stays 3.
                            if (current * SIZE < response.body().data.count) {
                                current++;
                                getRefreshStatusEvent().postValue(true);
                            } else {
                                getRefreshStatusEvent().postValue(false);
                            }
                        } else {
                            // null, which is also posted on failure, marks a response without
                            // usable data, as distinct from false for the last page.
                            getRefreshStatusEvent().postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<UserWorkVo>> call, Throwable t) {
                        handleException(t);
                        getRefreshStatusEvent().postValue(null);
                    }
                });
    }

    /**
     * Lists the logged-in user's works of the current type through getMyWorks. The data event is
     * posted only when data is present, and the cursor follows the same rule as in queryMyWorks.
     */
    public void queryMineWorks(boolean isRefresh) {
        if (isRefresh) {
            current = 1;
        }
        String photographerId = getApplication().getUserInfo().userInfo.userId;
        getApiService().getMyWorks(current, SIZE, type, photographerId)
                .enqueue(new Callback<PhotoEditApiResponse<UserWorkVo>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<UserWorkVo>> call, Response<PhotoEditApiResponse<UserWorkVo>> response) {
                        if (response.body() != null && response.body().data != null) {
                            getUseWorkVoEvent().postValue(response.body().data);
                            if (current * SIZE < response.body().data.count) {
                                current++;
                                getRefreshStatusEvent().postValue(true);
                            } else {
                                getRefreshStatusEvent().postValue(false);
                            }
                        } else {

                            getRefreshStatusEvent().postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<UserWorkVo>> call, Throwable t) {
                        handleException(t);

                        getRefreshStatusEvent().postValue(null);
                    }
                });
    }

    /**
     * Sends the same request as queryMyWorks and handles the result in the same way.
     */
    public void queryPeopleWorks(boolean isRefresh) {
        if (isRefresh) {
            current = 1;
        }
        String pId = getApplication().getUserInfo().userInfo.userId;
        if (!TextUtils.isEmpty(photoGhrapher)) {
            pId = photoGhrapher;
        }

        getApiService().getPublicWorks(current, SIZE, pId)
                .enqueue(new Callback<PhotoEditApiResponse<UserWorkVo>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<UserWorkVo>> call, Response<PhotoEditApiResponse<UserWorkVo>> response) {
                        if (response.body() != null) {
                            getUseWorkVoEvent().postValue(response.body().data);
                        }

                        if (response.body() != null && response.body().data != null) {
                            if (current * SIZE < response.body().data.count) {
                                current++;
                                getRefreshStatusEvent().postValue(true);
                            } else {
                                getRefreshStatusEvent().postValue(false);
                            }
                        } else {
                            getRefreshStatusEvent().postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<UserWorkVo>> call, Throwable t) {
                        handleException(t);
                        getRefreshStatusEvent().postValue(null);
                    }
                });
    }

    /**
     * The type parameter shadows the type field, so the argument is sent, not the field. Success
     * posts the returned id, or null when the body or data is missing. Failure posts nothing to
     * the copy event and only calls handleException.
     */
    public void copyWork(int workId, final int type) {
        getApiService().copyWork(workId, type)
                .enqueue(new Callback<PhotoEditApiResponse<Integer>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<Integer>> call, Response<PhotoEditApiResponse<Integer>> response) {
                        Integer id = null;
                        if (response.body() != null && response.body().data != null) {
                            id = response.body().data;
                        }
                        WorkViewModel.this.getCopyWorkEvent().postValue(id);
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<Integer>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    /**
     * Sends worksId in a body built by genBody and posts the returned string, or null, to the
     * delete event; failure posts nothing there.
     */
    public void delWork(int workId) {
        Map<String, Object> param = new HashMap<>();
        param.put("worksId", workId);
        getApiService().delWork(genBody(param))
                .enqueue(new Callback<PhotoEditApiResponse<String>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<String>> call, Response<PhotoEditApiResponse<String>> response) {
                        String id = null;
                        if (response.body() != null && response.body().data != null) {
                            id = response.body().data;
                        }
                        WorkViewModel.this.getDelWorkEvent().postValue(id);
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<String>> call, Throwable t) {
                        handleException(t);
                    }
                });
    }

    /**
     * Shows loading before the request and hides it in both callbacks. Success posts the
     * ShareWorkVo, or null when none came back. Failure posts nothing, so observers of the share
     * event are not called.
     */
    public void shareWork(int workId, int channelCode) {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("worksId", workId);
        param.put("channelCode", channelCode);
        getApiService().shareWork(genBody(param))
                .enqueue(new Callback<PhotoEditApiResponse<ShareWorkVo>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<ShareWorkVo>> call, Response<PhotoEditApiResponse<ShareWorkVo>> response) {
                        ShareWorkVo shareWorkVo = null;
                        if (response.body() != null && response.body().data != null) {
                            shareWorkVo = response.body().data;
                        }
                        getShareWorkEvent().postValue(shareWorkVo);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<ShareWorkVo>> call, Throwable t) {
                        handleException(t);
                        hideLoading();
                    }
                });
    }

    /**
     * Each getter creates its event on first use, so the backing fields stay null until then and
     * must always be read through the getters.
     */
    public SingleLiveEvent<UserWorkVo> getUseWorkVoEvent() {
        if (useWorkVo == null) {
            useWorkVo = new SingleLiveEvent<>();
        }
        return useWorkVo;
    }

    public SingleLiveEvent<UserWorkVo> getUseDraftWorkVoEvent() {
        if (useDraftWorkVo == null) {
            useDraftWorkVo = new SingleLiveEvent<>();
        }
        return useDraftWorkVo;
    }

    public SingleLiveEvent<Integer> getCopyWorkEvent() {
        if (copyWork == null) {
            copyWork = new SingleLiveEvent<>();
        }
        return copyWork;
    }

    public SingleLiveEvent<String> getDelWorkEvent() {
        if (delWork == null) {
            delWork = new SingleLiveEvent<>();
        }
        return delWork;
    }

    public SingleLiveEvent<ShareWorkVo> getShareWorkEvent() {
        if (shareWork == null) {
            shareWork = new SingleLiveEvent<>();
        }
        return shareWork;
    }

    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        if (refreshStatusEvent == null) {
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }
}
