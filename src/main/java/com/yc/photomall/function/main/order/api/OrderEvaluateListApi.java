/*
 * Retrofit endpoint for the paged list of user evaluations. It sends page and limit as query
 * parameters with a GET and returns an ApiResponse that wraps one OrderEvaluateBean page. The
 * caller supplies the callback through enqueue.
 */
package com.yc.photomall.function.main.order.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.order.bean.OrderEvaluateBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderEvaluateListApi extends ApiService {

    /**
     * @param page
     * @param limit
     * @Desc: 用户晒单列表
     */
    @GET("wx/homeApp/OrderEvaluateList")
    Call<ApiResponse<OrderEvaluateBean>> OrderEvaluateList(@Query("page") int page,
                                                           @Query("limit") int limit);



}
