/*
 * Declares the order-related HTTP endpoints as a Retrofit interface. They cover listing and
 * details, cancelling, payment prepay, status checks, receive confirmation, reviews, refunds and
 * their cancellation, shipping traces, refund image upload, and lookup and generation of work
 * PDFs. Each method returns an unexecuted Call, which the caller must execute or enqueue. Relative
 * paths resolve against the Retrofit instance's base URL. queryWorksId uses an absolute URL
 * instead, and its reply is read as PhotoEditApiResponse rather than the ApiResponse envelope used
 * elsewhere.
 */
package com.yc.photomall.function.mine.order.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.bean.AliPayBean;
import com.yc.photomall.function.mine.order.bean.BalancePayVo;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.order.bean.OrderDetailVo;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.bean.OrderListVo;
import com.yc.photomall.function.mine.order.bean.OrderStatusVo;
import com.yc.photomall.function.mine.order.bean.ShipInfoVo;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.order.bean.WorkInfo;
import com.yc.photomall.function.mine.wallet.bean.BalanceVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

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

public interface OrderApiService extends ApiService {

    /**
     * page and size are sent verbatim as pagination; showType is sent as given to filter the list.
     */
    @GET("wx/order/list")
    Call<ApiResponse<OrderListVo>> fetchMyOrders(@Query("page") int page,
                                                 @Query("size") int size,
                                                 @Query("showType") int showType);

    @GET("wx/order/detail")
    Call<ApiResponse<OrderDetailVo>> getOrderDetail(@Query("orderId") int orderId);

    /**
     * Like every POST here that takes a RequestBody, the caller builds the body and its content
     * type itself.
     */
    @POST("wx/order/cancel")
    Call<ApiResponse<String>> cancelOrder(@Body RequestBody requestBody);

    @POST("wx/order/appPrepay")
    Call<ApiResponse<WeixinPrePayBean>> weixinPay(@Body RequestBody requestBody);

    @POST("wx/order/alipayPrepay")
    Call<ApiResponse<AliPayBean>> aliPay(@Body RequestBody requestBody);

    /**
     * Two status checks hit different paths and return different shapes: a bare Integer here, a
     * full OrderStatusVo below.
     */
    @GET("wx/order/checkOrderStatusPay")
    Call<ApiResponse<Integer>> fetchOrderPayStatus(@Query("orderId") int orderId);

    @GET("wx/order/checkOrderStatus")
    Call<ApiResponse<OrderStatusVo>> fetchOrderStatus(@Query("orderId") int orderId);

    @POST("wx/order/delete")
    Call<ApiResponse<String>> deleteWork(@Body RequestBody requestBody);

    @POST("wx/order/confirm")
    Call<ApiResponse<String>> confirmReceive(@Body RequestBody requestBody);

    @POST("wx/goods/evaluate/evaluateGoods")
    Call<ApiResponse<String>> comment(@Body RequestBody requestBody);

    @POST("wx/order/refund")
    Call<ApiResponse<String>> refund(@Body RequestBody requestBody);

    @GET("wx/order/getOrderStatus")
    Call<ApiResponse<Boolean>> getOrderShow(@Query("orderId") int orderId);

    @GET("wx/order/expressTrace2")
    Call<ApiResponse<ShipInfoVo>> fetchShipInfo(@Query("orderSn") String orderSn);

    @POST("wx/order/submit")
    Call<ApiResponse<OrderInfoBean>> orderSubmit(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped, unlike the other relative paths.
     */
    @POST("/wx/account/recharge/appPrepay")
    Call<ApiResponse<WeixinPrePayBean>> reachargePrepay(@Body RequestBody requestBody);

    @GET("wx/account/get")
    Call<ApiResponse<BalanceVo>> getUserBalance();

    @POST("wx/order/balancePrepay")
    Call<ApiResponse<BalancePayVo>> balancePrepay(@Body RequestBody requestBody);

    /**
     * The price is sent as a double alongside the cart id and the isBuy flag.
     */
    @GET("wx/cart/getUserCoupon")
    Call<ApiResponse<ArrayList<CouponVo>>> getUseCoupon(@Query("price") double price,
                                                        @Query("cartId") int cartId,
                                                        @Query("isBuy") boolean isBuy);


    /**
     * Because the list has no part name, each MultipartBody.Part must carry its own form-data
     * headers.
     */
    @Multipart
    @POST("wx/refund/avatar")
    Call<ApiResponse<ImageUploadVo>> uploadImage(@Part List<MultipartBody.Part> file);


    @GET("wx/order/pdf")
    Call<ApiResponse<String>> lookupWork(@Query("thirdPartyOrderCode") String thirdPartyOrderCode);

    @GET("wx/order/createPDF")
    Call<ApiResponse<String>> generatePDF(@Query("worksId") String worksId);

    @GET("wx/order/splitOrder")
    Call<ApiResponse<String>> splitWork(@Query("remark") String remark,@Query("orderId") int orderId);


    @POST("wx/order/updateByOrderIdWorksId")
    Call<ApiResponse<String>> updateByOrderIdWorksId(@Body RequestBody requestBody);

    /**
     * This is the same path as getOrderDetail, but it sends orderId as a String plus drtId, and it
     * returns the payload as a raw String.
     */
    @GET("wx/order/detail")
    Call<ApiResponse<String>> refundList(@Query("orderId") String orderId,@Query("drtId") String drtId);

    /**
     * Uses GET with the order id in the query string rather than a request body.
     */
    @GET("wx/order/cancelRefund")
    Call<ApiResponse<String>> cancelRefund(@Query("orderId") int orderId);

    /**
     * The absolute URL overrides the base URL for this call only.
     */
    @POST("https://editapi-dev.works-host.example/app-service/works/autoMakeBySkuCode")
    Call<PhotoEditApiResponse<WorkInfo>> queryWorksId(@Body RequestBody requestBody);
}
