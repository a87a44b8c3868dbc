/*
 * Declares the Retrofit endpoints for the headlines feature: paged lists of news, recommended
 * news, followed news and photographers, plus a follow toggle. Each list call sends current and
 * size as paging query parameters and returns an ApiResponse that wraps a paging DTO. The paths
 * are relative to the base URL of the Retrofit instance that builds this interface.
 */
package com.yc.photomall.function.headlines.main.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;
import com.yc.photomall.function.headlines.main.bean.HeadLinesRecommendListDto;
import com.yc.photomall.function.headlines.main.bean.PhotographerListDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HeadLinesApi extends ApiService {

    /**
     * The extra type parameter narrows the general news page.
     */
    @GET("wx/news/page")
    Call<ApiResponse<HeadLinesListDto>> fetchNewsList(@Query("current") int current,
                                                      @Query("size") int size,
                                                      @Query("type") int type
    );


    @GET("wx/news/recommend")
    Call<ApiResponse<HeadLinesRecommendListDto>> fetchRecommendNewsList(@Query("current") int current,
                                                                        @Query("size") int size
    );


    @GET("wx/news/follow")
    Call<ApiResponse<HeadLinesListDto>> fetchFocusNewsList(@Query("current") int current,
                                                           @Query("size") int size
    );


    @GET("wx/newsPhotographer/page")
    Call<ApiResponse<PhotographerListDto>> fetchPhotographerList(@Query("current") int current,
                                                                 @Query("size") int size
    );

    /**
     * Sends only the photographer id; the body type is Void, so the response carries no payload
     * beyond the ApiResponse wrapper.
     */
    @GET("wx/newsPhotographer/isFollow")
    Call<ApiResponse<Void>> updateFollow(@Query("id") String id);
}
