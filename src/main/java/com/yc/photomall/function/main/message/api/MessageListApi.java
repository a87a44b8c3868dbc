/*
 * Retrofit endpoints for the system notice list, fetched by page and page size for a user, and for
 * one notice being viewed by a user. The list call returns a single MessageBean that holds the
 * page's items and totalPages.
 */
package com.yc.photomall.function.main.message.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.main.message.bean.MessageBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageListApi extends ApiService {

    /**
     * 系统通知列表
     */
    @GET("wx/home/sysNotices/list")
    Call<ApiResponse<MessageBean>> sysNotices(@Query("page") int page, @Query("limit") int limit, @Query("userId") String userId);

    /**
     * 系统通知详情
     */
    @GET("wx/home/sysNotices/viewDetails")
    Call<ApiResponse> viewDetails(@Query("userId") Object userId, @Query("articleId") String articleId);
}
