/*
 * Declares the checkout-flow endpoints as a Retrofit interface. They cover the checkout preview,
 * the address list, normal and set-meal order submission, balance prepay, usable coupons, activity
 * details, and cart add, fast-add and update. Two more calls go to a works service at absolute
 * URLs and are read as PhotoEditApiResponse. Some paths are shared with OrderApiService. For
 * example, makeOrder posts to the same submit path as orderSubmit, but its reply is parsed as
 * OrderGoodsInfo instead of OrderInfoBean.
 */
package com.yc.photomall.function.mine.order.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.bean.ActivityDetail;
import com.yc.photomall.function.mine.order.bean.BalancePayVo;
import com.yc.photomall.function.mine.order.bean.CheckoutVo;
import com.yc.photomall.function.mine.order.bean.OrderGoodsInfo;
import com.yc.photomall.function.mine.order.bean.WorkInfo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettlementApiService extends ApiService {
    /**
     * Every parameter is a String; Retrofit leaves out a query parameter whose value is null, so
     * unused ids such as couponId can be passed as null.
     */
    @GET("wx/cart/checkout")
    Call<ApiResponse<CheckoutVo>> checkout(@Query("cartId") String cartId,
                                           @Query("addressId") String addressId,
                                           @Query("couponId") String couponId,
                                           @Query("grouponRulesId") String grouponRulesId,
                                           @Query("couponUserId") String couponUserId,
                                           @Query("integralType") String integralType);

    @GET("wx/address/list")
    Call<ApiResponse<ArrayList<AddressBean>>> getMyAddress();

    /**
     * The caller builds the order body; the reply model differs from the one OrderApiService uses
     * for the same path.
     */
    @POST("wx/order/submit")
    Call<ApiResponse<OrderGoodsInfo>> makeOrder(@Body RequestBody requestBody);

    @POST("wx/order/balancePrepay")
    Call<ApiResponse<BalancePayVo>> balancePrepay(@Body RequestBody requestBody);

    @GET("wx/cart/getUserCoupon")
    Call<ApiResponse<ArrayList<CouponVo>>> getUseCoupon(@Query("price") double price,
                                                        @Query("cartId") int cartId,
                                                        @Query("isBuy") boolean isBuy);

    @GET("wx/setMeal/getSetMealActivity")
    Call<ApiResponse<ActivityDetail>> getActivityDetail(@Query("activityId") int activityId);

    @POST("wx/cart/fastadd")
    Call<ApiResponse<Integer>> addFastCart(@Body RequestBody requestBody);

    /**
     * Set-meal orders go to their own submit path but return the same OrderGoodsInfo shape as
     * makeOrder.
     */
    @POST("wx/setMeal/submit")
    Call<ApiResponse<OrderGoodsInfo>> makeMealOrder(@Body RequestBody requestBody);

    @POST("https://editapi-dev.works-host.example/app-service/works/autoMakeBySkuCode")
    Call<PhotoEditApiResponse<WorkInfo>> queryWorksId(@Body RequestBody requestBody);

    @POST("wx/cart/update")
    Call<ApiResponse<String>> updateCart(@Body RequestBody requestBody);

    /**
     * A POST that carries its arguments only as query parameters and sends no body; the absolute
     * URL bypasses the base URL.
     */
    @POST("https://editapi-dev.works-host.example/app-service/works/againCopy")
    Call<PhotoEditApiResponse<Integer>> copyWorksId(@Query("worksId") String worksId,
                                                    @Query("saveType") String saveType);

    /**
     * Both cart-adding calls, this one and addFastCart, return an Integer payload.
     */
    @POST("wx/cart/add")
    Call<ApiResponse<Integer>> addToCart(@Body RequestBody requestBody);


}
