/*
 * Retrofit definitions for two GET detail lookups that both return a BuyersShowDetailBean wrapped
 * in ApiResponse; the id goes as query parameter id for an evaluation and as photographyId for a
 * photo.
 */
package com.yc.photomall.function.main.buyersshow.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.buyersshow.bean.BuyersShowDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BuyersShowDetailsApi extends ApiService {
    /**
     * 查询评论方詳情
     * */
    @GET("wx/homePage/OrderEvaluateDetail")
    Call<ApiResponse<BuyersShowDetailBean>> orderEvaluateDetail(@Query("id") String id);
    /**
     * 获取图片详情
     * */
    @GET("wx/homeApp/photographyDetail")
    Call<ApiResponse<BuyersShowDetailBean>> photographyDetail(@Query("photographyId") String id);
}
