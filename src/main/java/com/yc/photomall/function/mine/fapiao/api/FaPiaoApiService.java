/*
 * Declares the Retrofit POST endpoints for invoice titles, invoice applications and orders that
 * can still be invoiced. Every method takes a prebuilt RequestBody and returns a Call wrapping
 * ApiResponse, whose payload type differs per endpoint.
 */
package com.yc.photomall.function.mine.fapiao.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoApplyVo;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitleVo;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoVo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaPiaoApiService extends ApiService {

    @POST("open/invoice/queryInvoiceTitleList")
    Call<ApiResponse<FaPiaoTitleVo>> queryInvoiceTitleList(@Body RequestBody body);

    @POST("open/invoice/addOrUpdateInvoiceTitle")
    Call<ApiResponse<String>> addInvoiceTitle(@Body RequestBody body);

    @POST("open/invoice/deleteInvoiceTitle")
    Call<ApiResponse<Integer>> delFaPiaoTitle(@Body RequestBody body);

    /**
     * Retrofit resolves a path with a leading slash against the host root rather than the base
     * URL's path, unlike the relative paths here.
     */
    @POST("/open/invoice/cancelledInvoice")
    Call<ApiResponse<Integer>> reApply(@Body RequestBody body);

    @POST("/open/invoice/modifyInvoiceAudit")
    Call<ApiResponse<Integer>> modifyInvoice(@Body RequestBody body);

    @POST("open/invoice/queryUserInvoiceAudit")
    Call<ApiResponse<FaPiaoVo>> queryUserInvoiceAudit(@Body RequestBody body);

    @POST("open/invoice/applicableInvoiceList")
    Call<ApiResponse<FaPiaoApplyVo>> fetchOrderApply(@Body RequestBody body);

    @POST("open/invoice/openInvoice")
    Call<ApiResponse<String>> openVoice(@Body RequestBody body);

    @POST("open/invoice/deleteInvoiceAudit")
    Call<ApiResponse<Integer>> delUserInvoiceAudit(@Body RequestBody body);
}
