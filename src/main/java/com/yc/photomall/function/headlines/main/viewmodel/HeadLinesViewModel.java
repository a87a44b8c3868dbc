/*
 * Fetches the paged headline lists (typed news, the recommended feed, the follow list and
 * photographers) with Retrofit and hands the results to views through lazily created
 * SingleLiveEvents. All list fetches share one page counter, current. A refresh resets it to 1,
 * the request asks for that page, and a reply that reports further pages moves it on by one. Each
 * successful fetch posts its list first and then a Boolean on the shared refresh-status event,
 * which the list screens use to end a refresh or load-more. updateFollow works on its own: it
 * shows a loading indicator and posts the outcome on the follow event.
 */
package com.yc.photomall.function.headlines.main.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.api.HeadLinesApi;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;
import com.yc.photomall.function.headlines.main.bean.HeadLinesRecommendBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesRecommendListDto;
import com.yc.photomall.function.headlines.main.bean.PhotographerBean;
import com.yc.photomall.function.headlines.main.bean.PhotographerListDto;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 头条viewModel
 */
public class HeadLinesViewModel extends BaseLoginViewModel<HeadLinesApi> {

    //当前页码
    private int current = 1;
    //每页条数
    private final int size = 20;

    //列表类型
    private int type;

    /**
     * These fields stay null until their getters below first create them, so callers must go
     * through the getters.
     */
    private SingleLiveEvent<ArrayList<HeadLinesBean>> dataListEvent;
    private SingleLiveEvent<ArrayList<HeadLinesRecommendBean>> recommendDataListEvent;
    private SingleLiveEvent<ArrayList<PhotographerBean>> photographerListEvent;
    private SingleLiveEvent<Boolean> refreshStatusEvent;
    private SingleLiveEvent<Boolean> updateFollowEvent;

    public HeadLinesViewModel(Application application) {
        super(application);
    }

    /**
     * Sent as the last argument of fetchNewsList; the headlines fragment sets 0 for image-text and
     * 1 for video.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Changes the page that the next non-refresh fetch requests, because every list fetch reads
     * this same counter.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * 按类型拉取列表
     *
     * @param isRefresh true为下拉刷新，false为上拉加载
     */
    public void getCommonNewsList(boolean isRefresh) {
        if (isRefresh) {
            current = 1;
        }

        getApiService().fetchNewsList(current, size, type).enqueue(new Callback<ApiResponse<HeadLinesListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesListDto>> call, Response<ApiResponse<HeadLinesListDto>> response) {
                // A body whose data is null counts as a failure: no list is posted and the status
                // is null.
                if (response.body() != null && response.body().data != null) {
                    getDataListEvent().postValue(response.body().data.records);
                    //判断是否还有下一页
                    if (response.body().data.pages > current) {
                        // Example: pages 3 at current 1 moves current to 2 and posts true. At
                        // current 3 the test fails, so current stays 3 and false is posted, which
                        // the headlines fragment uses to switch load-more off.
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
            public void onFailure(Call<ApiResponse<HeadLinesListDto>> call, Throwable t) {
                handleException(t);
                // Transport failures end like a missing body, with a null status after
                // handleException.
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 获取首页推荐
     *
     * @param isRefresh true为下拉刷新，false为上拉加载
     */
    public void getRecommendNewsList(boolean isRefresh) {
        if (isRefresh) {
            current = 1;
        }

        getApiService().fetchRecommendNewsList(current, size).enqueue(new Callback<ApiResponse<HeadLinesRecommendListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesRecommendListDto>> call, Response<ApiResponse<HeadLinesRecommendListDto>> response) {
                if (response.body() != null && response.body().data != null) {
                    //取要显示数据
                    ArrayList<HeadLinesRecommendBean> list = new ArrayList<>();
                    // The feed is built in a fixed order: each image-text item (type 1), one
                    // photographer block (5), each multi-image item (3), each video (4), and then
                    // one block holding all small videos (2).
                    if (!Tools.isEmpty(response.body().data.imageTextList)) {
                        for (HeadLinesBean bean :
                                response.body().data.imageTextList) {
                            HeadLinesRecommendBean temp = new HeadLinesRecommendBean();
                            temp.item = bean;
                            temp.type = 1;//图文
                            list.add(temp);
                        }
                    }
                    // The photographer block is added only for 5 or more photographers. Example: 2
                    // image-text items, 3 photographers, 1 video and 6 small videos give four
                    // entries typed 1, 1, 4 and 2.
                    if (!Tools.isEmpty(response.body().data.photographerList) && response.body().data.photographerList.size() > 4) {
                        HeadLinesRecommendBean temp = new HeadLinesRecommendBean();
                        temp.photographerList = response.body().data.photographerList;
                        temp.type = 5;//推荐摄影师
                        list.add(temp);
                    }
                    if (!Tools.isEmpty(response.body().data.multiGraphTextList)) {
                        for (HeadLinesBean bean :
                                response.body().data.multiGraphTextList) {
                            HeadLinesRecommendBean temp = new HeadLinesRecommendBean();
                            temp.item = bean;
                            temp.type = 3;//多图文
                            list.add(temp);
                        }
                    }
                    if (!Tools.isEmpty(response.body().data.video)) {
                        for (HeadLinesBean bean :
                                response.body().data.video) {
                            HeadLinesRecommendBean temp = new HeadLinesRecommendBean();
                            temp.item = bean;
                            temp.type = 4;//视频
                            list.add(temp);
                        }
                    }
                    if (!Tools.isEmpty(response.body().data.smallVideoList)) {
                        HeadLinesRecommendBean temp = new HeadLinesRecommendBean();
                        temp.smallVideoList = response.body().data.smallVideoList;
                        temp.type = 2;//小视频
                        list.add(temp);
                    }
                    getRecommendDataListEvent().postValue(list);
                    //判断是否还有下一页
                    if (response.body().data.hasNextPage) {
                        // This feed trusts the server's hasNextPage instead of comparing pages
                        // with current.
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
            public void onFailure(Call<ApiResponse<HeadLinesRecommendListDto>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 获取关注列表
     *
     * @param isRefresh 是否下拉刷新,true是，false加载更多
     */
    public void getFocusNewsList(boolean isRefresh) {
        // Without a login no request is made and the status is null, which the headlines fragment
        // shows as the no-network layout when its list is empty.
        if (!getApplication().isLogin()) {
            getRefreshStatusEvent().postValue(null);
            return;
        }

        //刷新时从第一页开始
        if (isRefresh) {
            current = 1;
        }

        getApiService().fetchFocusNewsList(current, size).enqueue(new Callback<ApiResponse<HeadLinesListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HeadLinesListDto>> call, Response<ApiResponse<HeadLinesListDto>> response) {
                if (response.body() != null && response.body().data != null) {
                    getDataListEvent().postValue(response.body().data.records);
                    //判断是否还有下一页
                    if (response.body().data.pages > current) {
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
            public void onFailure(Call<ApiResponse<HeadLinesListDto>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 获取摄影师列表
     */
    public void getPhotographerList(boolean isRefresh) {
        //刷新时从第一页开始
        if (isRefresh) {
            // The counter is shared with the other lists, so mixing photographer and news fetches
            // on one view model instance makes them step through the same page numbers.
            current = 1;
        }

        getApiService().fetchPhotographerList(current, size).enqueue(new Callback<ApiResponse<PhotographerListDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<PhotographerListDto>> call, Response<ApiResponse<PhotographerListDto>> response) {
                if (response.body() != null && response.body().data != null) {
                    // The list goes on the photographer event, but the status still goes on the
                    // shared refresh-status event.
                    getPhotographerListEvent().postValue(response.body().data.records);
                    //判断是否还有下一页
                    if (response.body().data.pages > current) {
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
            public void onFailure(Call<ApiResponse<PhotographerListDto>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    @Override
    public MallApp getApplication() {
        // The cast gives callers MallApp members such as isLogin and appComponent; it throws
        // ClassCastException if the view model was built with any other Application.
        return (MallApp) super.getApplication();
    }

    /**
     * Created on first call and returned unchanged afterwards, so observers and posters share one
     * instance whichever calls first.
     */
    public SingleLiveEvent<ArrayList<HeadLinesBean>> getDataListEvent() {
        if (dataListEvent == null) {
            dataListEvent = new SingleLiveEvent<>();
        }
        return dataListEvent;
    }

    public SingleLiveEvent<ArrayList<HeadLinesRecommendBean>> getRecommendDataListEvent() {
        if (recommendDataListEvent == null) {
            recommendDataListEvent = new SingleLiveEvent<>();
        }
        return recommendDataListEvent;
    }

    public SingleLiveEvent<ArrayList<PhotographerBean>> getPhotographerListEvent() {
        if (photographerListEvent == null) {
            photographerListEvent = new SingleLiveEvent<>();
        }
        return photographerListEvent;
    }

    /**
     * 状态更新通知，参数为true表示还有下一页，false表示没有更多，null表示请求失败
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        if (refreshStatusEvent == null) {
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }

    /**
     * 关注、取消关注后通知
     */
    public SingleLiveEvent<Boolean> getUpdateFollowEvent() {
        if (updateFollowEvent == null) {
            updateFollowEvent = new SingleLiveEvent<>();
        }
        return updateFollowEvent;
    }

    /**
     * 关注、取消关注摄影师
     *
     * @param id 摄影师id
     */
    public void updateFollow(String id) {
        showLoading();
        getApiService().updateFollow(id).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                // true follows a successful response with a body and false follows anything else.
                // Both paths end with hideLoading, closing the indicator opened by showLoading.
                getUpdateFollowEvent().postValue(response.isSuccessful() && response.body() != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                handleException(t);
                // Transport failures report false, the same value as an unsuccessful response.
                getUpdateFollowEvent().postValue(false);
                hideLoading();
            }
        });
    }
}
