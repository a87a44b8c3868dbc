/*
 * Declares Retrofit GET endpoints for the goods detail screen: paged evaluations of one goods, the
 * detail of one goods, the set-meal activity list and the user's app info. getUserInfo returns
 * UserInfoVo directly, while the others wrap their payload in ApiResponse. Each method returns an
 * unexecuted Call that the caller must enqueue or execute.
 */
package com.yc.photomall.function.goods.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.goods.bean.CommentDto;
import com.yc.photomall.function.goods.bean.GoodsDetailBean;
import com.yc.photomall.function.goods.bean.SetDto;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoodsDetailApi extends ApiService {

    @GET("wx/goods/evaluate/getGoodsEvaluate")
    Call<ApiResponse<CommentDto>> fetchGoodsCommentList(@Query("goodsId") String goodsId, @Query("page") int page, @Query("size") int size);

    @GET("wx/goods/detail")
    Call<ApiResponse<GoodsDetailBean>> fetchGoodsDetail(@Query("id") String id);

    @GET("wx/setMeal/list")
    Call<ApiResponse<SetDto>> fetchSets();

    @GET("wx/user/getAppInfo")
    Call<UserInfoVo> getUserInfo();
}
