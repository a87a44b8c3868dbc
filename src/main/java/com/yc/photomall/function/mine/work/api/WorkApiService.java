/*
 * Declares the Retrofit endpoints of the works feature: a paged list of the user's own works
 * filtered by saveType, a paged list of public works, and copying, deleting and sharing a work.
 * Every call is wrapped in PhotoEditApiResponse. Delete and share take a prebuilt JSON RequestBody
 * instead of typed parameters.
 */
package com.yc.photomall.function.mine.work.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.function.mine.work.bean.ShareWorkVo;
import com.yc.photomall.function.mine.work.bean.UserWorkVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WorkApiService extends ApiService {

    @GET("https://editapi.example/app-service/works/v2List")
    Call<PhotoEditApiResponse<UserWorkVo>> getMyWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("saveType") int saveType
        , @Query("userId") String userId);

    @GET("https://editapi.example/app-service/works/queryWorksListByUserId")
    Call<PhotoEditApiResponse<UserWorkVo>> getPublicWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize
            , @Query("userId") String userId);

    /**
     * Sends worksId and the target saveType as query parameters on a GET.
     */
    @GET("https://editapi.example/app-service/works/againCopy")
    Call<PhotoEditApiResponse<Integer>> copyWork(@Query("worksId") int worksId,@Query("saveType") int saveType);

    //del work
    @POST("https://editapi.example/app-service/works/delWorks")
    Call<PhotoEditApiResponse<String>> delWork(@Body RequestBody JsonBody);

    @POST("https://editapi.example/app-service/works/share")
    Call<PhotoEditApiResponse<ShareWorkVo>> shareWork(@Body RequestBody JsonBody);
}
