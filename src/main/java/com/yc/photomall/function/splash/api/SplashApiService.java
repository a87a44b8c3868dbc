/*
 * Retrofit service for the splash endpoint: a GET that returns the open-screen ad wrapped in
 * ApiResponse, as a Call that the caller enqueues.
 */
package com.yc.photomall.function.splash.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.splash.bean.OpenScreenBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SplashApiService extends ApiService {

    @GET("wx/openscreen/queryopenscreen")
    Call<ApiResponse<OpenScreenBean>> queryOpenScreen();
}
