/*
 * Declares two Retrofit GET calls whose Call objects the caller must enqueue or execute. User
 * details come in an ApiResponse envelope, and the work count comes in a PhotoEditApiResponse
 * envelope.
 */
package com.yc.photomall.function.mine.main.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.main.bean.UserDetailBean;
import com.yc.photomall.function.mine.main.bean.UserWorkNumVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MineMainApiService extends ApiService {
    @GET("wx/user/index")
    Call<ApiResponse<UserDetailBean>> fetchUserDetail();

    /**
     * A full URL, so Retrofit ignores the configured base URL for this call.
     */
    @GET("https://editapi-dev.pictures.example/app-service/works/count")
    Call<PhotoEditApiResponse<UserWorkNumVo>> getUserWorkCount();
}
