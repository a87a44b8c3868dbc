/*
 * Declares the Retrofit endpoints of the coupon feature: looking up and redeeming an exchange
 * code, paging the user's coupons, giving a coupon away and cancelling that, and listing the
 * coupons usable for an order. Each method only builds a Call wrapped in ApiResponse, and nothing
 * is sent until the caller executes or enqueues it.
 */
package com.yc.photomall.function.mine.coupon.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.coupon.bean.CouponGiveVo;
import com.yc.photomall.function.mine.coupon.bean.CouponListResult;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.bean.DtsCoupon;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponApiService extends ApiService {
    /**
     * 获取可兑换优惠券
     */
    @POST("wx/coupon/queryCouponCode")
    Call<ApiResponse<DtsCoupon>> fetchExchangeCoupon(@Body RequestBody jsonObject);

    /**
     * 兑换优惠券
     */
    @POST("wx/coupon/couponCodeExchange")
    Call<ApiResponse<Integer>> exchangeCoupon(@Body RequestBody jsonObject);

    /**
     * Pages the user's coupons. The size argument is sent as the limit query parameter, and the
     * result carries the total plus that page's list.
     */
    @GET("wx/home/coupon/listApp")
    Call<ApiResponse<CouponListResult>> fetchMyCoupon(@Query("page") int page, @Query("limit") int size, @Query("type") String type);

    /**
     * 赠送优惠券
     * @param userCouponId 用户优惠券id
     */
    @GET("wx/doupon/sendCoupon")
    Call<ApiResponse<CouponGiveVo>> sendCoupon(@Query("userCouponId") String userCouponId);

    /**
     * 撤销赠送
     */
    @GET("wx/doupon/cancelSend")
    Call<ApiResponse<Integer>> undoGive(@Query("userCouponId") String userCouponId);

    /**
     *   获取可使用的优惠劵
     */
    @GET("wx/cart/getUserCoupon")
    Call<ApiResponse<ArrayList<CouponVo>>> getUseCoupon(@Query("price") double price, @Query("cartId") int cartId, @Query("isBuy") boolean isBuy);

}
