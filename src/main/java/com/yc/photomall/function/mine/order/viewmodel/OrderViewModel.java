/*
 * Backs the order screens by wrapping each order, payment, review, after-sale and works request of
 * the API service in one method. Each method builds the request, often as a map turned into a body
 * by genBody, and enqueues it with Retrofit. The callback hands the result, or null, false or an
 * empty string when the body is missing, to the view layer through a lazily created
 * SingleLiveEvent. Failures go to handleException, and many calls wrap the request in showLoading
 * and hideLoading. The order list keeps paging state in current and type, and cancelOrder and
 * comment also post on LiveEventBus keys so other screens reload.
 */
package com.yc.photomall.function.mine.order.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.api.OrderApiService;
import com.yc.photomall.function.mine.order.bean.AliPayBean;
import com.yc.photomall.function.mine.order.bean.BalancePayVo;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.order.bean.OrderDetailVo;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.bean.OrderListVo;
import com.yc.photomall.function.mine.order.bean.OrderStatusVo;
import com.yc.photomall.function.mine.order.bean.ShipInfoBean;
import com.yc.photomall.function.mine.order.bean.ShipInfoVo;
import com.yc.photomall.function.mine.order.bean.WeixinPrePayBean;
import com.yc.photomall.function.mine.order.bean.WorkInfo;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;
import com.yc.photomall.function.mine.wallet.bean.BalanceVo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OrderApiService type argument types getApiService(), which every request below goes through;
 * loading, body-building and error helpers come from the base class.
 */
public class OrderViewModel extends BaseLoginViewModel<OrderApiService> {

    /**
     * Each event field stays null until its getter first runs; every callback posts through the
     * getter, never the field, so the event exists before its first value.
     */
    private SingleLiveEvent<Boolean> payStatus;//判断支付是否成功
    private SingleLiveEvent<ArrayList<CouponVo>> couponListEvent;//优惠列表
    private SingleLiveEvent<BalanceVo> balanceVoEvent;//获取会员信息
    private SingleLiveEvent<OrderListVo> orderListEvent;
    private SingleLiveEvent<BalancePayVo> balancePay;
    private SingleLiveEvent<WeixinPrePayBean> weiPrepay;
    private SingleLiveEvent<String> aliPay;
    private SingleLiveEvent<OrderInfoBean> submitOrder;
    private SingleLiveEvent<String> lookupWork;
    private SingleLiveEvent<String> generatePdfEvent;
    private SingleLiveEvent<Boolean> commentEvent;
    private SingleLiveEvent<Boolean> cancelRefund;
    private SingleLiveEvent<ArrayList<ShipInfoBean>> shipInfos;
    private SingleLiveEvent<OrderStatusVo> orderStatus;
    private SingleLiveEvent<String> uploadImage;
    private SingleLiveEvent<Boolean> bindSuccess;
    private SingleLiveEvent<Integer> worksId;
    private SingleLiveEvent<Boolean> cancelEvent;
    private SingleLiveEvent<Boolean> refundEvent;
    private SingleLiveEvent<Boolean> splitMake;
    private SingleLiveEvent<Boolean> refreshStatusEvent;
    private SingleLiveEvent<OrderInfoBean> orderDetail;
    private SingleLiveEvent<Boolean> isShow;
    private SingleLiveEvent<Boolean> confirmReceiveEvent;
    private SingleLiveEvent<Integer> orderExpire;
    /**
     * Order category filter, read fresh at each fetchOrderList call and passed as the third query
     * argument; a new value takes effect on the next page requested.
     */
    public int type;
    /**
     * 1-based number of the next page to request; it moves forward only inside the success
     * callback of fetchOrderList and goes back to 1 on refresh.
     */
    public int current = 1;
    /**
     * Page size sent with every list request and also used to work out whether more pages remain.
     */
    private final int SIZE = 20;
    public OrderViewModel(Application application) {
        super(application);
    }

    /**
     * Narrows the base result to MallApp; the cast holds only while the app's Application class is
     * MallApp.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Loads one page of orders. Each page is posted on its own, so the observer must append pages
     * itself. The refresh-status event then tells it whether more pages remain.
     */
    public void fetchOrderList(boolean isRefresh) {
        // A refresh restarts paging from the first page; a load-more call reuses current as left
        // by the last success.
        if(isRefresh){
            current = 1;
        }
        getApiService().fetchMyOrders(current, SIZE, type).enqueue(new Callback<ApiResponse<OrderListVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderListVo>> call, Response<ApiResponse<OrderListVo>> response) {
                if(response.body() != null && response.body().data != null){
                    getOrdersListEvent().postValue(response.body().data);
                    int total = response.body().data.count;
                    // Example with count 45: page 1 gives 20 < 45, so current becomes 2 and true
                    // is posted; page 2 gives 40 < 45, so current becomes 3 and true again; page 3
                    // gives 60 >= 45, so false and current stays 3.
                    if((current * SIZE) < total){
                        current = current + 1;
                        getRefreshStatusEvent().postValue(true);
                    }else{
                        getRefreshStatusEvent().postValue(false);
                    }
                }else{
                    // Null, rather than false, tells the observer the request ended without data,
                    // as opposed to the last page having been reached.
                    getRefreshStatusEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderListVo>> call, Throwable t) {
                // current is left unchanged on failure, so the next load-more asks for the same
                // page again.
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     */
    public void cancelOrder(int orderId){
        // Cancels an order and, whatever the reply, asks the user detail and order detail screens
        // to reload.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getApiService().cancelOrder(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                // The two bus posts run for any HTTP response, including one with no body, so
                // listeners reload even when the cancel did not succeed.
                Observable<Object> observable = LiveEventBus.get("key_update_userDetail");
                observable.post(true);
                LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
                // Success means a body with non-null data; the returned string itself is not
                // inspected.
                getCancelEvent().postValue(response.body() != null && response.body().data != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 取消售后申请
     * @param orderId
     */
    public void cancelRefund(int orderId){
        showLoading();
        // The order id goes straight into the call rather than into a JSON body. Any HTTP response
        // counts as done and posts true; only a transport failure skips the event.
        getApiService().cancelRefund(orderId).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getCancelRefundEvent().postValue(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 评价晒单上传图片
     * @param path
     */
    public void uploadImage(String path){
        // Uploads one local image and posts its remote URL for use in a review.
        showLoading();
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file part is always named "file" with a fixed file name, next to a form field
        // "isActivity" set to "1"; only the built parts list is handed to the service.
        MultipartBody multipartBody = new MultipartBody.Builder()//设置multipartBody
                .addFormDataPart("file", "fileName.jpg", photoRequestBody)// 添加二进制流参数,注意：此处"file"为接口定义的参数名称
                .addFormDataPart("isActivity", "1")//添加参数
                .setType(MultipartBody.FORM)
                .build();
        getApiService().uploadImage(multipartBody.parts()).enqueue(new Callback<ApiResponse<ImageUploadVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<ImageUploadVo>> call, Response<ApiResponse<ImageUploadVo>> response) {
                // An empty string, not null, marks a missing body or data, so observers should
                // test for emptiness.
                getUploadImageEvent().postValue(response.body() != null && response.body().data != null ? response.body().data.url : "");
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<ImageUploadVo>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 确认收货
     * @param orderId
     */
    public void confirmReceive(int orderId){
        // Confirms receipt of an order; success requires a body with non-null data, otherwise
        // false is posted.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getApiService().confirmReceive(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getConfirmReceiveEvent().postValue(response.body() != null && response.body().data != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 评价晒单
     * @param anonymous 0实名评论 1匿名评论
     * @param evaluateContent 评价内容，/^\s*$/不能为空
     * @param orderGoodsId 订单标识
     * @param evaluateImg 评价图片
     */
    public void comment(int anonymous, String evaluateContent, int orderGoodsId, ArrayList<String> evaluateImg){
        // Posts a review for one order item; the image URLs are sent as a single comma-separated
        // string.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("anonymityShow", anonymous);
        map.put("evaluateContent", evaluateContent);
        map.put("orderGoodsId", orderGoodsId);
        // Builds "a,b," from ["a","b"], then trims the last comma to give "a,b"; an empty list
        // leaves "" and the trim is skipped, since substring on "" with length - 1 would throw.
        String temp = "";
        for (int i = 0; i < evaluateImg.size(); i++) {
            temp += evaluateImg.get(i) + ",";
        }
        map.put("evaluateImg", evaluateImg.size() > 0 ? temp.substring(0, temp.length() - 1) : temp);
        getApiService().comment(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                // The order detail screen is told to reload on any response, before the review
                // result is posted.
                LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
                getCommentEvent().postValue(response.body() != null && response.body().data != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 申请售后
     * @param orderId
     * @param orderSn
     * @param refundMethod
     * @param refundContent
     * @param refundReason
     * @param picUrls
     */
    public void refund(int orderId, String orderSn, int refundMethod,
                       String refundContent, String refundReason, ArrayList<String> picUrls){
        // Files an after-sale request without a loading dialog; picUrls is joined the same way as
        // review images, so ["x"] becomes "x" and an empty list becomes "".
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderSn", orderSn);
        map.put("refundMethod", refundMethod);
        map.put("refundContent", refundContent);
        map.put("refundReason", refundReason);
        String temp = "";
        for (int i = 0; i < picUrls.size(); i++) {
            temp += picUrls.get(i) + ",";
        }
        map.put("picUrls", picUrls.size() > 0 ? temp.substring(0, temp.length() - 1) : temp);
        getApiService().refund(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getRefundEvent().postValue(response.body() != null && response.body().data != null);
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 拆单
     * @param orderId
     * @param remark
     */
    public void splitMake(int orderId, String remark){
        showLoading();
        // Remark and order id are passed as separate arguments in that order, not as a map body.
        getApiService().splitWork(remark, orderId).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getSplitMakeEvent().postValue(response.body() != null && response.body().data != null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 订单物流列表
     */
    public void getShipTrace(String orderSn){
        // Posts the expressTrackVO list from the shipping info, or null when the body or its data
        // is missing.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        getApiService().fetchShipInfo(orderSn).enqueue(new Callback<ApiResponse<ShipInfoVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<ShipInfoVo>> call, Response<ApiResponse<ShipInfoVo>> response) {
                getShipInfoListEvent().postValue(response.body() != null && response.body().data != null ? response.body().data.expressTrackVO : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<ShipInfoVo>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 订单物流
     * @param orderId
     */
    public void getOrderStatus(int orderId){
        showLoading();
        // Fetches the order's status record; null is posted when the body is missing, and the data
        // field may itself be null.
        getApiService().fetchOrderStatus(orderId).enqueue(new Callback<ApiResponse<OrderStatusVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderStatusVo>> call, Response<ApiResponse<OrderStatusVo>> response) {
                getOrderStatusEvent().postValue(response.body() != null ? response.body().data : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderStatusVo>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 更新订单详情
     */
    public void getOrderDetail(int orderId){
        // Runs without the progress dialog, so the detail screen can refresh in the background
        // after bus events. It posts the orderInfo from the response, or null when there is no
        // body or no data.
        getApiService().getOrderDetail(orderId).enqueue(new Callback<ApiResponse<OrderDetailVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderDetailVo>> call, Response<ApiResponse<OrderDetailVo>> response) {
                getOrderDetailEvent().postValue(response.body() != null && response.body().data != null ? response.body().data.orderInfo : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderDetailVo>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 提交订单
     */
    public void submitOrder(int cartId, int addressId, int couponId, int integral,
                            String message, String activityCode, String c){
        // Each argument is placed in the map under its own name, including "c", and sent as one
        // body; the created order, or null, is posted for the payment step.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartId", cartId);
        map.put("addressId", addressId);
        map.put("couponId", couponId);
        map.put("integral", integral);
        map.put("message", message);
        map.put("activityCode", activityCode);
        map.put("c", c);
        getApiService().orderSubmit(genBody(map)).enqueue(new Callback<ApiResponse<OrderInfoBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderInfoBean>> call, Response<ApiResponse<OrderInfoBean>> response) {
                getSubmitOrderEvent().postValue(response.body() != null ? response.body().data : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderInfoBean>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 余额支付
     * @param orderId
     */
    public void balancePay(int orderId){
        // The payment requests in this and the next three methods run without a loading dialog,
        // and failures only reach handleException, so no event is posted on a transport error.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getApiService().balancePrepay(genBody(map)).enqueue(new Callback<ApiResponse<BalancePayVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<BalancePayVo>> call, Response<ApiResponse<BalancePayVo>> response) {
                getBalancePayEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<BalancePayVo>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 微信支付
     * @param orderId
     */
    public void toWeiXinPay(int orderId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getApiService().weixinPay(genBody(map)).enqueue(new Callback<ApiResponse<WeixinPrePayBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<WeixinPrePayBean>> call, Response<ApiResponse<WeixinPrePayBean>> response) {
                getWeiPrepayEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<WeixinPrePayBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 充值支付
     */
    public void toRechargePay(int orderId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Posts to the same event as toWeiXinPay, so one observer handles both order and recharge
        // prepay data and cannot tell which call produced it.
        getApiService().reachargePrepay(genBody(map)).enqueue(new Callback<ApiResponse<WeixinPrePayBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<WeixinPrePayBean>> call, Response<ApiResponse<WeixinPrePayBean>> response) {
                getWeiPrepayEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<WeixinPrePayBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void toAliPay(int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        getApiService().aliPay(genBody(map)).enqueue(new Callback<ApiResponse<AliPayBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<AliPayBean>> call, Response<ApiResponse<AliPayBean>> response) {
                // Only a non-empty order string is posted; a missing body, missing data or empty
                // string all become null.
                getAliPayEvent().postValue(response.body() != null && response.body().data != null && !TextUtils.isEmpty(response.body().data.orderStr) ? response.body().data.orderStr : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<AliPayBean>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 查询订单支付状态
     *
     * @param orderId
     */
    public void getOrderPayStatus(int orderId) {
        // Asks the server for the payment state of an order, which the UI can poll after a payment
        // attempt.
        getApiService().fetchOrderPayStatus(orderId).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                // Only a data value of 0 counts as paid: 0 posts true, 1 posts false, and a
                // missing body or null data also posts false, which keeps the Integer from being
                // unboxed when null.
                getOrderPayEvent().postValue(response.body() != null && response.body().data != null && response.body().data == 0);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 查看订单晒单
     *
     * @param worksId
     */
    public void getOrderShow(int worksId) {
        showLoading();
        getApiService().getOrderShow(worksId).enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                // Boolean.TRUE.equals turns both null data and false into false without unboxing a
                // null.
                getOrderShowEvent().postValue(response.body() != null && Boolean.TRUE.equals(response.body().data));
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * 获取会员信息
     */
    public void getBalance(){
        getApiService().getUserBalance().enqueue(new Callback<ApiResponse<BalanceVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<BalanceVo>> call, Response<ApiResponse<BalanceVo>> response) {
                // Nothing is posted when data is missing, so observers keep showing the previous
                // balance.
                if(response.body() != null && response.body().data != null){
                    getBalanceVoEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BalanceVo>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 获取会员领取优惠券
     */
    public void getUserUseCoupon(double price, int cartId){
        // Requests coupons usable for the given price and cart; the third argument is always false
        // here.
        getApiService().getUseCoupon(price, cartId, false).enqueue(new Callback<ApiResponse<ArrayList<CouponVo>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<CouponVo>>> call, Response<ApiResponse<ArrayList<CouponVo>>> response) {
                getCouponListEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<CouponVo>>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 根据goodsId，类型，模板id看看是否有作品
     */
    public void fetchWorkId(int orderId, String goodsId, String skuCode, String sourceCode){
        // The lookup sends goodsId, skuCode and sourceCode as the request body; the loading dialog
        // shows a fixed message while it runs.
        showLoading("正在加载...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("skuCode", skuCode);
        map.put("sourceCode", sourceCode);
        getApiService().queryWorksId(genBody(map)).enqueue(new Callback<PhotoEditApiResponse<WorkInfo>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<WorkInfo>> call, Response<PhotoEditApiResponse<WorkInfo>> response) {
                // Null is posted when the body or its data is missing.
                getWorkIdEvent().postValue(response.body() != null && response.body().data != null ? Integer.valueOf(response.body().data.worksId) : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<WorkInfo>> call, Throwable t) {
                // Failure reports the error first and then closes the dialog, the reverse of the
                // order used in most other methods.
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * 作品作品和订单id关联
     */
    public void bindWorksWithOrderId(int orderId, int worksId){
        // Links a works id to an order. Any HTTP response posts true, whatever its body; only a
        // transport failure skips the event.
        HashMap<String, Object> map = new HashMap<>();
        map.put("worksId", worksId);
        map.put("orderId", orderId);
        getApiService().updateByOrderIdWorksId(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getBindSuccessEvent().postValue(true);
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * Each getter below creates its event on first use and returns the same instance afterwards,
     * so observers and posting callbacks share one object per ViewModel.
     */
    public SingleLiveEvent<Boolean> getBindSuccessEvent() {
        if (bindSuccess == null) {
            bindSuccess = new SingleLiveEvent<>();
        }
        return bindSuccess;
    }

    /**
     * Carries the works id found by fetchWorkId, or null when none was returned.
     */
    public SingleLiveEvent<Integer> getWorkIdEvent() {
        if (worksId == null) {
            worksId = new SingleLiveEvent<>();
        }
        return worksId;
    }

    public SingleLiveEvent<ArrayList<CouponVo>> getCouponListEvent() {
        if (couponListEvent == null) {
            couponListEvent = new SingleLiveEvent<>();
        }
        return couponListEvent;
    }

    public SingleLiveEvent<BalanceVo> getBalanceVoEvent(){
        if(balanceVoEvent == null){
            balanceVoEvent = new SingleLiveEvent<>();
        }
        return balanceVoEvent;
    }

    /**
     * Receives one page per fetchOrderList success; pages are not merged here.
     */
    public SingleLiveEvent<OrderListVo> getOrdersListEvent(){
        if(orderListEvent == null){
            orderListEvent = new SingleLiveEvent<>();
        }
        return orderListEvent;
    }

    public SingleLiveEvent<Boolean> getCancelEvent(){
        if(cancelEvent == null){
            cancelEvent = new SingleLiveEvent<>();
        }
        return cancelEvent;
    }

    public SingleLiveEvent<Boolean> getConfirmReceiveEvent(){
        if(confirmReceiveEvent == null){
            confirmReceiveEvent = new SingleLiveEvent<>();
        }
        return confirmReceiveEvent;
    }

    public SingleLiveEvent<Boolean> getRefundEvent(){
        if(refundEvent == null){
            refundEvent = new SingleLiveEvent<>();
        }
        return refundEvent;
    }

    public SingleLiveEvent<Boolean> getSplitMakeEvent() {
        if (splitMake == null) {
            splitMake = new SingleLiveEvent<>();
        }
        return splitMake;
    }

    public SingleLiveEvent<OrderStatusVo> getOrderStatusEvent(){
        if(orderStatus == null){
            orderStatus = new SingleLiveEvent<>();
        }
        return orderStatus;
    }

    public SingleLiveEvent<Integer> getOrderExpireEvent(){
        if(orderExpire == null){
            orderExpire = new SingleLiveEvent<>();
        }
        return orderExpire;
    }

    public SingleLiveEvent<String> getLookupWorkEvent(){
        if(lookupWork == null){
            lookupWork = new SingleLiveEvent<>();
        }
        return lookupWork;
    }

    public SingleLiveEvent<String> getGeneratePdfEvent(){
        if(generatePdfEvent == null){
            generatePdfEvent = new SingleLiveEvent<>();
        }
        return generatePdfEvent;
    }

    /**
     * Filled by getOrderShow; backed by the isShow field.
     */
    public SingleLiveEvent<Boolean> getOrderShowEvent(){
        if(isShow == null){
            isShow = new SingleLiveEvent<>();
        }
        return isShow;
    }

    /**
     * Filled by getOrderPayStatus with true only for a paid state.
     */
    public SingleLiveEvent<Boolean> getOrderPayEvent(){
        if(payStatus == null){
            payStatus = new SingleLiveEvent<>();
        }
        return payStatus;
    }

    /**
     * Filled by getOrderDetail, which posts null when the reply has no body or data.
     */
    public SingleLiveEvent<OrderInfoBean> getOrderDetailEvent() {
        if(orderDetail == null){
            orderDetail = new SingleLiveEvent<>();
        }
        return orderDetail;
    }

    public SingleLiveEvent<BalancePayVo> getBalancePayEvent(){
        if(balancePay == null){
            balancePay = new SingleLiveEvent<>();
        }
        return balancePay;
    }

    public SingleLiveEvent<OrderInfoBean> getSubmitOrderEvent(){
        if(submitOrder == null){
            submitOrder = new SingleLiveEvent<>();
        }
        return submitOrder;
    }

    public SingleLiveEvent<Boolean> getCommentEvent(){
        if(commentEvent == null){
            commentEvent = new SingleLiveEvent<>();
        }
        return commentEvent;
    }

    /**
     * 物流信息
     */
    public SingleLiveEvent<ArrayList<ShipInfoBean>> getShipInfoListEvent(){
        if(shipInfos == null){
            shipInfos = new SingleLiveEvent<>();
        }
        return shipInfos;
    }

    /**
     * Holds the uploaded image URL, with an empty string meaning no URL came back.
     */
    public SingleLiveEvent<String> getUploadImageEvent(){
        if(uploadImage == null){
            uploadImage = new SingleLiveEvent<>();
        }
        return uploadImage;
    }

    public SingleLiveEvent<Boolean> getCancelRefundEvent(){
        if(cancelRefund == null){
            cancelRefund = new SingleLiveEvent<>();
        }
        return cancelRefund;
    }

    /**
     * Shared by toWeiXinPay and toRechargePay.
     */
    public SingleLiveEvent<WeixinPrePayBean> getWeiPrepayEvent(){
        if(weiPrepay == null){
            weiPrepay = new SingleLiveEvent<>();
        }
        return weiPrepay;
    }

    /**
     * Holds the payment order string from toAliPay, or null when it is missing or empty.
     */
    public SingleLiveEvent<String> getAliPayEvent(){
        if(aliPay == null){
            aliPay = new SingleLiveEvent<>();
        }
        return aliPay;
    }

    /**
     * Carries three states for the list: true when more pages remain, false at the last page, and
     * null when a request failed or came back without data.
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent(){
        if(refreshStatusEvent == null){
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }

}
