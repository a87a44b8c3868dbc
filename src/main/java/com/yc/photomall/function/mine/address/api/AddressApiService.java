package com.yc.photomall.function.mine.address.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.address.bean.AddressBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

// 用户地址api
public interface AddressApiService extends ApiService {
    /**
     * 用户的全部地址
     */
    @GET("/wx/address/list")
    Call<ApiResponse<ArrayList<AddressBean>>> getMyAddress();

    /**
     * 删除指定地址
     */
    @POST("/wx/address/delete")
    Call<ApiResponse<Void>> deleteOneAddress(@Body RequestBody body);

    /**
     * 保存地址
     */
    @POST("wx/address/save")
    Call<ApiResponse<Integer>> saveAddress(@Body RequestBody body);

}
