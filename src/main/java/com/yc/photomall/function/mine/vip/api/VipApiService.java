/*
 * Retrofit endpoints for the membership feature: create a membership order, request a WeChat
 * prepay, read the opening price and the saved-discount total, and query a user's purchase records
 * and rights. Every method returns an unexecuted Call wrapping ApiResponse, so the caller must
 * execute or enqueue it.
 */
package com.yc.photomall.function.mine.vip.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.vip.bean.DiscountNumVo;
import com.yc.photomall.function.mine.vip.bean.MemberOrderVo;
import com.yc.photomall.function.mine.vip.bean.OpenRecordVo;
import com.yc.photomall.function.mine.vip.bean.PriceVo;
import com.yc.photomall.function.mine.vip.bean.UserRightVo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipApiService extends ApiService {

    /**
     * 开通会员
     */
    @POST("yc-member/member/memberOrder/create")
    Call<ApiResponse<MemberOrderVo>> createMemberOrder(@Body RequestBody body);

    /**
     * App吊起微信支付预付款接口
     */
    @POST("yc-member/member/paymember/appPrepay")
    Call<ApiResponse<WeixinPrePayBean>> prepayMemberOrder(@Body RequestBody body);


    /**
     * 获取开通会员费用
     */
    @GET("yc-member/member/getMemberMoney")
    Call<ApiResponse<PriceVo>> getMemberOpenPrice();

    /**
     * Unlike the record and rights queries, this one takes no user parameter, and its path prefix
     * differs from the other endpoints.
     */
    @GET("wx/user/discountSum")
    Call<ApiResponse<DiscountNumVo>> getDiscountNum();

    /**
     * 用户开通会员信息查询
     */
    @GET("yc-member/member/memberOrder/queryOrderRecordByUserId")
    Call<ApiResponse<OpenRecordVo>> getMemberOpenRecord(@Query("userId") int userId);

    /**
     * 获取会员既得权益
     */
    @GET("yc-member/member/rights/getMemberRightsByUserId")
    Call<ApiResponse<UserRightVo>> getMemberRights(@Query("userId") int userId,
                                                          @Query("platform") String platform);

}
