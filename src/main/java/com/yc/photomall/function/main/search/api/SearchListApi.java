/*
 * Declares Retrofit GET endpoints that both return a SearchListBean wrapped in ApiResponse: a
 * goods search built from a query-parameter map, and a seckill goods list that takes no
 * parameters.
 */
package com.yc.photomall.function.main.search.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.search.bean.SearchListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

// 搜索列表
public interface SearchListApi extends ApiService {

     //商品搜索
    @GET("wx/goods/list")
    Call<ApiResponse<SearchListBean>> goodsList(@QueryMap Map<String, Object> params);

    @GET("wx/seckill/getSeckillGoodsList")
    Call<ApiResponse<SearchListBean>> getSecKillGoodsList();

}
