/*
 * Retrofit interface for the main screen. The user detail and bottom navigation requests are GETs
 * relative to the base URL. updateVersion's @Url argument gives the full address, and its raw
 * ResponseBody comes back unparsed.
 */
package com.yc.photomall.main.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.main.bean.UserDetailBean;
import com.yc.photomall.main.bean.BottomNavigationBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MainApi extends ApiService {
    /**
     * 获取个人详细信息
     */
    @GET("wx/user/index")
    Call<ApiResponse<UserDetailBean>> fetchUserDetail();

    /**
     * 获取底部配置
     */
    @GET("wx/bottomnavigation/queryBottomNavigation")
    Call<ApiResponse<BottomNavigationBean>> queryBottomNavigation();

    /**
     * 按完整地址请求版本更新信息
     */
    @GET()
    Call<ResponseBody> updateVersion(@Url String requestUrl);



}
