/*
 * Declares the two Retrofit calls behind the points screen: one fetches the user's points totals,
 * and the other fetches one page of points records filtered by type.
 */
package com.yc.photomall.function.mine.points.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.points.bean.Integral;
import com.yc.photomall.function.mine.points.bean.IntegralLogVo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PointsApiService extends ApiService {
    /**
     * 我的积分
     */
    @GET("wx/user/getIntegralCountInfo")
    public Call<ApiResponse<Integral>> getUserIntegral();

    /**
     * 积分记录列表
     */
    @GET("wx/user/list")
    public Call<ApiResponse<IntegralLogVo>> getIntegralLogList(@Query("page") int pageNum
            , @Query("size") int pageSize
            , @Query("type") int type
    );

}
