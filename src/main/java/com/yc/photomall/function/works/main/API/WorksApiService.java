/*
 * Declares the Retrofit endpoints for the works screens: one lists product categories for a model
 * type, the other fetches one category's details by id. Both return results wrapped in the app's
 * ApiResponse envelope.
 */
package com.yc.photomall.function.works.main.API;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.works.main.bean.ProductCategoryInfoBean;
import com.yc.photomall.function.works.main.bean.WorkNavigationItemDto;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WorksApiService extends ApiService {


    /**
     * Returns an unexecuted Call, so each caller chooses enqueue or execute.
     */
    @GET("wx/homePage/queryProductCategoryList")
    Call<ApiResponse<ArrayList<WorkNavigationItemDto>>> queryProductCategoryList(@Query("productCategoryModelType") String productCategoryModelType);


    @GET("wx/homePage/queryProductCategoryInfoById")
    Call<ApiResponse<ProductCategoryInfoBean>> queryProductCategoryInfoById(@Query("productCategoryId") String productCategoryId);
}
