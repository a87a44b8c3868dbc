/*
 * Retrofit endpoints for the home screen: the home layout data, the version check and the
 * first-page popup. Each returns an unstarted Call whose body is wrapped in ApiResponse, so the
 * caller must enqueue or execute it.
 */
package com.yc.photomall.function.main.main.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.main.bean.FirstPagePopBean;
import com.yc.photomall.function.main.main.bean.HomeDto;
import com.yc.photomall.function.main.main.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApiService extends ApiService {
    @GET("wx/homeApp/index")
    Call<ApiResponse<HomeDto>> getHomeData();

    @GET("wx/appversion/queryVersion")
    Call<ApiResponse<VersionBean>> queryVersion(@Query("version") int versionCode, @Query("type") int type);


    @GET("wx/fristpagepop/queryfristpagepop")
    Call<ApiResponse<FirstPagePopBean>> queryFirstPagePop();
}
