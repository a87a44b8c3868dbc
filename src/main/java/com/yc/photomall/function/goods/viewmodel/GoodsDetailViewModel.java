/*
 * Loads one product's detail, its sets, a paged list of its comments and the logged-in user's info
 * through Retrofit calls, and posts each result into a lazily created SingleLiveEvent that the
 * view reads through a getter. goodsId must be set before the detail or comment fetches, because
 * it is sent with those requests. Comment paging keeps pageIndex between calls. refreshEvent tells
 * the view whether another page may follow (true), none is expected (false) or the request failed
 * (null). getUserInfo sends nothing unless the app reports a login.
 */
package com.yc.photomall.function.goods.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.goods.api.GoodsDetailApi;
import com.yc.photomall.function.goods.bean.CommentDto;
import com.yc.photomall.function.goods.bean.GoodsDetailBean;
import com.yc.photomall.function.goods.bean.SetDto;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.userinfo.bean.UserInfo;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailViewModel extends BaseLoginViewModel<GoodsDetailApi> {

    /**
     * Product id sent with the detail and comment requests; assign it before calling them.
     */
    public String goodsId;

    public GoodsDetailViewModel(Application application) {
        super(application);
    }

    @Override
    protected Class<GoodsDetailApi> createApiServiceType() {
        return GoodsDetailApi.class;
    }

    public void hideLoadingDialog() {
        hideLoading();
    }



    private SingleLiveEvent<GoodsDetailBean> goodsInfoEvent;

    /**
     * Loading is shown before the request, and on failure it is hidden after the error goes to
     * handleException. A response with no body posts null, so an observer must handle a null
     * product.
     */
    public void fetchGoodsDetailInfo() {
        showLoading();
        this.getApiService().fetchGoodsDetail(goodsId).enqueue(new Callback<ApiResponse<GoodsDetailBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<GoodsDetailBean>> call, Response<ApiResponse<GoodsDetailBean>> response) {
                if (response.body() != null) {
                    getGoodsInfoEvent().postValue(response.body().data);
                } else {
                    getGoodsInfoEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<GoodsDetailBean>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * Created on first access, so the view and the callbacks share one instance whichever of them
     * runs first.
     */
    public SingleLiveEvent<GoodsDetailBean> getGoodsInfoEvent() {
        if (goodsInfoEvent == null) {
            goodsInfoEvent = new SingleLiveEvent<>();
        }
        return goodsInfoEvent;
    }

    private SingleLiveEvent<SetDto> goodsSetsEvent;

    /**
     * Only a response with a body posts a value; a bodiless response leaves goodsSetsEvent
     * untouched.
     */
    public void fetchGoodsSets() {
        this.getApiService().fetchSets().enqueue(new Callback<ApiResponse<SetDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<SetDto>> call, Response<ApiResponse<SetDto>> response) {
                if (response.body() != null) {
                    getGoodsSets().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<SetDto>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    public SingleLiveEvent<SetDto> getGoodsSets() {
        if (goodsSetsEvent == null) {
            goodsSetsEvent = new SingleLiveEvent<>();
        }
        return goodsSetsEvent;
    }

    private SingleLiveEvent<Boolean> refreshEvent;

    public SingleLiveEvent<Boolean> getRefreshEvent() {
        if (refreshEvent == null) {
            refreshEvent = new SingleLiveEvent<>();
        }
        return refreshEvent;
    }

    /**
     * Next comment page to request, starting at 1; it advances only after a full page arrives.
     */
    private int pageIndex = 1;
    /**
     * A reply holding at least this many comments is taken to mean more pages may exist.
     */
    public int pageSize = 3;

    public void fetchGoodsComments() {
        fetchGoodsCommentsList(true);
    }

    /**
     * Example with pageSize 3: a refresh resets pageIndex to 1, and a reply of 3 items moves it to
     * 2 and posts true. The next call without refresh asks for page 2, and a reply of 2 items
     * posts false with pageIndex left at 2. A failed call leaves pageIndex unchanged, so calling
     * again requests the same page.
     */
    public void fetchGoodsCommentsList(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        this.getApiService().fetchGoodsCommentList(goodsId, pageIndex, pageSize).enqueue(new Callback<ApiResponse<CommentDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<CommentDto>> call, Response<ApiResponse<CommentDto>> response) {
                // A missing body, missing data or empty list all post null comments and false,
                // which the view reads as no more pages.
                if (response.body() != null && response.body().data != null && !Tools.isEmpty(response.body().data.list)) {
                    getGoodsCommentEvent().postValue(response.body().data);
                    if (response.body().data.list.size() >= pageSize) {
                        pageIndex ++;
                        getRefreshEvent().postValue(true);
                    } else {
                        getRefreshEvent().postValue(false);
                    }
                } else {
                    getGoodsCommentEvent().postValue(null);
                    getRefreshEvent().postValue(false);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CommentDto>> call, Throwable t) {
                handleException(t);
                // Posting null rather than false lets the view tell a failed request apart from
                // reaching the last page.
                getRefreshEvent().postValue(null);
            }
        });
    }

    private SingleLiveEvent<CommentDto> goodsCommentEvent;

    public SingleLiveEvent<CommentDto> getGoodsCommentEvent() {
        if (goodsCommentEvent == null) {
            goodsCommentEvent = new SingleLiveEvent<>();
        }
        return goodsCommentEvent;
    }

    /**
     * Casts the framework's Application to MallApp; any other Application type throws
     * ClassCastException.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void getUserInfo() {
        // Logged-out users get no request and no value on userInfoEvent.
        if (!getApplication().isLogin()) {
            return;
        }
        this.getApiService().getUserInfo().enqueue(new Callback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                // Only non-null user data is posted, so a reply without data leaves the previous
                // value in place.
                if (response.body() != null && response.body().data != null) {
                    getUserInfoEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {
                handleException(t);
            }
        });
    }

    private SingleLiveEvent<UserInfo> userInfoEvent;

    public SingleLiveEvent<UserInfo> getUserInfoEvent() {
        if (userInfoEvent == null) {
            userInfoEvent = new SingleLiveEvent<>();
        }
        return userInfoEvent;
    }
}
