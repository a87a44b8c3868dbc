/*
 * Retrofit declarations for the phone and WeChat login endpoints, each a POST whose body is a
 * RequestBody built by the caller. Login, WeChat login and phone binding all answer with an
 * ApiResponse wrapping a LoginBean.
 */
package com.yc.photomall.function.login.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.bean.LoginBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * sendVerifyCode is typed Call<Void>, so Retrofit discards its response body.
 */
public interface LoginApiService extends ApiService {
    /**
     * @description 注册验证码
     */
    @POST("wx/auth/regCaptcha")
    Call<Void> sendVerifyCode(@Body RequestBody params);

    /**
     * @description 登录
     */
    @POST("wx/auth/login")
    Call<ApiResponse<LoginBean>> login(@Body RequestBody params);

    /**
     * @description 微信登录
     */
    @POST("wx/auth/loginAppByWechat")
    Call<ApiResponse<LoginBean>> loginByWechat(@Body RequestBody params);

    /**
     * @description 绑定手机号
     */
    @POST("wx/auth/pcBindMobile")
    Call<ApiResponse<LoginBean>> bindMobile(@Body RequestBody params);
}
