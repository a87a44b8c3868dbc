/*
 * Declares two Retrofit POST calls. One submits feedback from a caller-built request body and
 * returns an integer payload; the other has no body and cancels the account, returning a string.
 */
package com.yc.photomall.function.mine.other.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtherApiService extends ApiService {

    @POST("wx/user/feedback")
    Call<ApiResponse<Integer>> postSuggestion(@Body RequestBody ro);

    @POST("wx/auth/logout")
    Call<ApiResponse<String>> cancelAccount();

}
