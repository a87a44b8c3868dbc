/*
 * Declares the Retrofit endpoints behind a user's home page: photographer details, their news
 * list, saved works, the signed-in user's profile with avatar upload and update, and a follow
 * call. Each method returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.yc.photomall.function.mine.userhome.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.headlines.main.bean.HeadLinesListDto;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.userhome.bean.PhotoGraphper;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;
import com.yc.photomall.function.mine.work.bean.UserWorkVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserHomeApiService extends ApiService {

    @GET("wx/newsPhotographer/getInfo")
    Call<ApiResponse<PhotoGraphper>> fetchPhotographerDetail(@Query("pUserId") String userId);

    @GET("wx/news/page")
    Call<ApiResponse<HeadLinesListDto>> fetchMyNewsList(@Query("current") int current,
                                                        @Query("size") int size,
                                                        @Query("type") int type,
                                                        @Query("photographerId") String photographerId);

    /**
     * An absolute URL here makes Retrofit ignore the base URL, and replies use
     * PhotoEditApiResponse rather than ApiResponse; paging uses pageNum and pageSize instead of
     * current and size.
     */
    @GET("https://edit-service.example/app-service/works/v2List")
    Call<PhotoEditApiResponse<UserWorkVo>> getMyWorks(@Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("saveType")int type,
                                                      @Query("userId")String userId);

    @GET("wx/user/getAppInfo")
    Call<UserInfoVo> getUserInfo();

    @Multipart
    @POST("wx/refund/avatar")
    Call<ApiResponse<ImageUploadVo>> uploadImage(@Part List<MultipartBody.Part> parts);

    /**
     * The body goes out exactly as the caller built it, including its media type.
     */
    @POST("wx/user/updateAppInfo")
    Call<ApiResponse<String>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * Sent as a GET request with the photographer id as a query parameter.
     */
    @GET("wx/newsPhotographer/isFollow")
    Call<ApiResponse<Boolean>> follow(@Query("id") String photographerId);

}
