/*
 * Declares the Retrofit endpoints for the profile screens: reading and saving profile extensions,
 * reading and updating basic user info, loading dictionary options, uploading an image and binding
 * WeChat. Each method returns an unexecuted Call that the caller must enqueue or execute, and
 * request bodies are built by the caller.
 */
package com.yc.photomall.function.mine.userinfo.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.userinfo.bean.SelectionItem;
import com.yc.photomall.function.mine.userinfo.bean.UserExt;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;
import com.yc.photomall.function.mine.userinfo.bean.UserSaveVo;

import java.util.ArrayList;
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

public interface UserInfoApiService extends ApiService {

    /**
     * 获取用户Ext
     */
    @GET("wx/userDetail/getUserDetailById")
    Call<ApiResponse<UserExt>> getUserExt();

    /**
     * 上传用户Ext
     */
    @POST("wx/userDetail/save")
    Call<ApiResponse<UserSaveVo>> postUserExt(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @GET("wx/user/getAppInfo")
    Call<UserInfoVo> getUserInfo();

    /**
     * 更新用户信息
     */
    @POST("wx/user/updateAppInfo")
    Call<ApiResponse<String>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 获取下拉列表项
     */
    @GET("wx/dict/getDict")
    Call<ApiResponse<ArrayList<SelectionItem>>> getSelectItems(@Query("type") String type);

    /**
     * 上传图片
     */
    @Multipart
    @POST("wx/refund/avatar")
    Call<ApiResponse<ImageUploadVo>> uploadImage(@Part List<MultipartBody.Part> part);

    /**
     * 绑定微信
     */
    @POST("wx/user/bindWx")
    Call<ApiResponse<String>> bindWx(@Body RequestBody requestBody);

}
