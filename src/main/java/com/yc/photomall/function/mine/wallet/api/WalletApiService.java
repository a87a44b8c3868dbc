/*
 * Declares the wallet's HTTP endpoints as a Retrofit interface. Each method is bound by its GET or
 * POST annotation to a relative path. Calling it yields a Call that the caller executes or
 * enqueues to receive an ApiResponse wrapping the typed payload. Paged lists use offset and limit
 * for the recharge log, but page and limit for commission and withdrawal records, all sent as
 * query parameters. POST endpoints take a RequestBody the caller has already built, so the request
 * fields for bank cards, recharges and bill details are decided where that body is made.
 */
package com.yc.photomall.function.mine.wallet.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.wallet.bean.BalanceVo;
import com.yc.photomall.function.mine.wallet.bean.BindBankCardVo;
import com.yc.photomall.function.mine.wallet.bean.CommissionRecordBeanVo;
import com.yc.photomall.function.mine.wallet.bean.DealDetailVO;
import com.yc.photomall.function.mine.wallet.bean.RechargeCommitVo;
import com.yc.photomall.function.mine.wallet.bean.RechargeListVo;
import com.yc.photomall.function.mine.wallet.bean.RechargeLogVo;
import com.yc.photomall.function.mine.wallet.bean.TaxDeductionAmount;
import com.yc.photomall.function.mine.wallet.bean.WithDrawRecordVo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Extending ApiService makes this interface usable wherever that base type is expected. Endpoints
 * returning ApiResponse<String> hand back plain text, such as the withdraw-eligibility answer,
 * which the caller must interpret. getUserBalance and getUserDistribute both yield BalanceVo from
 * different paths, and only the latter takes a userId.
 */
public interface WalletApiService extends ApiService {

    /**
     * 获取积分列表
     */
    @GET("wx/account/home")
    Call<ApiResponse<RechargeListVo>> getRechargeList();

    /**
     * 获取积分日志
     */
    @GET("wx/account/recharge/list")
    Call<ApiResponse<RechargeLogVo>> getRechareLog(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取扣税金额
     */
    @GET("wx/withdrawalTaxDeduction")
    Call<ApiResponse<TaxDeductionAmount>> getInductionAmount();

    /**
     * 获取用户余额
     */
    @GET("wx/account/get")
    Call<ApiResponse<BalanceVo>> getUserBalance();

    /**
     * 提交订单，获取商家订单号
     */
    @GET("wx/createOrder")
    Call<ApiResponse<Integer>> createOrder(int amount);

    //获取佣金记录
    @GET("wx/withdrawalTaxDeduction/getCommissionSource")
    Call<ApiResponse<CommissionRecordBeanVo>>getCommissionRecord(@Query("userId")int userId,@Query("page")int page,@Query("limit") int limit);

    //获取是否可以申请提现
    @GET("wx/withdrawalTaxDeduction/isMonthWithdrawal")
    Call<ApiResponse<String>>fetchCanWithdraw();

    //获取用户余额
    @GET("wx/withdrawalTaxDeduction/listMoney")
    Call<ApiResponse<BalanceVo>>getUserDistribute(@Query("userId")int userId);

    //获取提现记录
    @GET("wx/withdrawalTaxDeduction/pcList")
    Call<ApiResponse<WithDrawRecordVo>>getWithdrawRecords(@Query("userId")int userId,@Query("page")int page,@Query("limit") int limit);


    //获取提现详情
    @POST("wx/withdrawalTaxDeduction/getBillDetails")
    Call<ApiResponse<DealDetailVO>>getDealDetail(@Body RequestBody body);

    //获取商家订单号
    @GET("wx/createOrder/prepay")
    Call<ApiResponse<WeixinPrePayBean>> prepayRecharge(int id);
    //添加银行卡
    @POST("wx/bankcard/create")
    Call<ApiResponse<String>> bindBankCard(@Body RequestBody body);
    //修改银行卡
    @POST("wx/bankcard/update")
    Call<ApiResponse<String>>updateBindBankCard(@Body RequestBody body);
    //获取绑定银行卡
    @GET("wx/bankcard/select")
    Call<ApiResponse<BindBankCardVo>>fetchBindCard();
    /**
     * 充值提交申请
     */
    @POST("wx/account/commitRecharge")
    Call<ApiResponse<RechargeCommitVo>> postRechargeCommit(@Body RequestBody recharge);

    /**
     *获取预下单 ,返回二重码图片地址
     */
    @POST("wx/account/recharge/prepayQr")
    Call<ApiResponse<String>> postRechargeOrder(@Body RequestBody recharge);

}
