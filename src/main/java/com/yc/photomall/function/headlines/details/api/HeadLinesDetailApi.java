/*
 * Retrofit GET endpoints for a news item's detail screen. Each takes the item's id as the "id"
 * query parameter: to fetch the item, increment its read count, toggle follow and like, and load a
 * paged list of recommended videos.
 */
package com.yc.photomall.function.headlines.details.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HeadLinesDetailApi extends ApiService {

    @GET("wx/news/detail")
    Call<ApiResponse<HeadLinesBean>> fetchNewsDetail(@Query("id") String id);

    @GET("wx/news/addReadCount")
    Call<ApiResponse<Void>> addReadCount(@Query("id") String id);

    @GET("wx/newsPhotographer/isFollow")
    Call<ApiResponse<Void>> updateFollow(@Query("id") String id);

    @GET("wx/news/isLike")
    Call<ApiResponse<Void>> updateLike(@Query("id") String id);

    /**
     * The page number and page length are sent as the "current" and "size" query parameters, next
     * to the item's id.
     */
    @GET("wx/news/recommendVideoList")
    Call<ApiResponse<HeadLinesListDto>> fetchRecommendVideoList(@Query("id") String id, @Query("current") int current, @Query("size") int size);
}
