/*
 * Retrofit endpoint that fetches one product category, with its sub-category goods lists, by id.
 * The id is sent as the productCategoryId query parameter.
 */
package com.yc.photomall.function.works.goods.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.works.main.bean.ProductCategoryInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoodsListApi extends ApiService {

    @GET("wx/homePage/queryProductCategoryInfoById")
    Call<ApiResponse<ProductCategoryInfoBean>> queryProductCategoryInfoById(@Query("productCategoryId") String productCategoryId);

}
