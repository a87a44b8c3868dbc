/*
 * Drives the order settlement screen: it adds goods to a quick-buy cart or obtains a works ID,
 * loads addresses, coupons, checkout totals and activity details, submits a normal or meal order,
 * and starts a balance prepayment. Each network call is enqueued asynchronously, and its result is
 * posted to one of the lazily created SingleLiveEvent fields that the screen observes. Failures go
 * to handleException; failures of the cart and works-ID steps also post true to the finish event.
 * The order calls build their request from values already held in these events, so the cart ID,
 * selected address, coupon, integral flag or activity detail must be set before submitting.
 */
package com.yc.photomall.function.mine.order.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.api.SettlementApiService;
import com.yc.photomall.function.mine.order.bean.ActivityDetail;
import com.yc.photomall.function.mine.order.bean.BalancePayVo;
import com.yc.photomall.function.mine.order.bean.CheckoutVo;
import com.yc.photomall.function.mine.order.bean.MealGoodParams;
import com.yc.photomall.function.mine.order.bean.OrderGoodsInfo;
import com.yc.photomall.function.mine.order.bean.WorkInfo;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses SettlementApiService through getApiService() and builds request bodies from maps with
 * genBody, both inherited from BaseLoginViewModel.
 */
public class SettlementViewModel extends BaseLoginViewModel<SettlementApiService> {

    /**
     * The events are created on first access by their getters rather than here, so code should
     * always read them through the getters and never through the fields directly.
     */
    private SingleLiveEvent<Integer> cartIdEvent;
    private SingleLiveEvent<CheckoutVo> checkoutVoSingleLiveEvent;
    private SingleLiveEvent<OrderGoodsInfo> makeOrderEvent;

    private SingleLiveEvent<AddressBean> selectAddressEvent;
    private SingleLiveEvent<CouponVo> selectCouponEvent;
    private SingleLiveEvent<Boolean> useIntegralEvent;
    private SingleLiveEvent<ArrayList<CouponVo>> usefulCoupon;
    private SingleLiveEvent<ArrayList<AddressBean>> addressListEvent;
    private SingleLiveEvent<Integer> workInfoEvent;

    private SingleLiveEvent<Integer> numberEvent;

    private SingleLiveEvent<Boolean> updateCartEvent;
    private SingleLiveEvent<ActivityDetail> activityDetailEvent;
    private SingleLiveEvent<BalancePayVo> balancePay;
    private SingleLiveEvent<Boolean> finishActivity;



    public SettlementViewModel(Application application) {
        super(application);
    }

    /**
     * Narrows the inherited Application to MallApp with a cast, which fails if the view model is
     * built with any other Application subclass.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Adds a regular product to the quick-buy cart and posts the new cart ID, which submitOrder
     * later sends as cartId.
     */
    public void fastAddNormalGoods(int goodsId, int productId,  int number,String customize,int applyCustomize,String remark){
        HashMap<String,Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("number",number);
        map.put("productId",productId);
        map.put("customize",customize);
        // customize must be non-null because equals is called on it. applyCustomize is sent only
        // when customize is "3": for customize "1" the body holds goodsId, number, productId,
        // customize and remark; for "3" it also holds applyCustomize.
        if(customize.equals("3")){
            map.put("applyCustomize",applyCustomize);
        }
        map.put("remark",remark);
        getApiService().addFastCart(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                // Retrofit gives a null body for a non-2xx status, so a rejected request posts
                // null here rather than reaching onFailure.
                getCartIdEvent().postValue(response.body() != null ? response.body().data : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                // A transport failure asks the screen to close, because settlement cannot continue
                // without a cart ID.
                getFinishActivityEvent().postValue(true);
                hideLoading();
            }
        });
    }

    /**
     * Quick-buy entry for a customized work. The request body carries worksId, number,
     * applyCustomize and customize. The resulting cart ID is handled the same way as in
     * fastAddNormalGoods.
     */
    public void fastAddCustomGoods(int worksId, int productId,  int number, int applyCustomize, String customize, String remark){
        HashMap<String,Object> map = new HashMap<>();
        map.put("worksId",worksId);
        map.put("number",number);
        map.put("applyCustomize",applyCustomize);
        map.put("customize",customize);
        getApiService().addFastCart(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                getCartIdEvent().postValue(response.body() != null ? response.body().data : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                getFinishActivityEvent().postValue(true);
                hideLoading();

            }
        });
    }
    /**
     * Loads the user's address list. Only a body with non-null data is posted, so observers never
     * receive null. An empty body or a failure leaves the event unchanged.
     */
    public void getMyAddresses(){
        getApiService().getMyAddress().enqueue(new Callback<ApiResponse<ArrayList<AddressBean>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<AddressBean>>> call, Response<ApiResponse<ArrayList<AddressBean>>> response) {
                if(response.body() != null && response.body().data != null){
                    getAddressListEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<AddressBean>>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Asks the server to price the cart with the chosen address, coupon and integral option.
     * Numeric IDs are turned into strings by concatenation; for example, cartId 12 and addressId 5
     * are sent as "12" and "5". The fourth argument is always "0", and couponUserId is passed
     * through unchanged.
     */
    public void checkout( int integralType, int cartId, int addressId , int couponId, String couponUserId, boolean isBuy){
        getApiService().checkout(cartId+"",addressId+"",couponId+"","0",couponUserId, integralType+"").enqueue(new Callback<ApiResponse<CheckoutVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<CheckoutVo>> call, Response<ApiResponse<CheckoutVo>> response) {
                getCheckoutVoEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<CheckoutVo>> call, Throwable t) {
                handleException(t);
            }
        });
    }
    /**
     * Resolves a works ID for a goods and SKU pair and posts it to the same event that copyWorkId
     * uses. The loading text is shown before the call starts.
     */
    public void fetchWorkId(String goodsId,String skuCode,String sourceCode){

        showLoading("正在加载...");
        HashMap<String,Object> parameters = new HashMap<>();
        parameters.put("goodsId",goodsId);
        parameters.put("skuCode",skuCode);
        parameters.put("sourceCode",sourceCode);
        getApiService().queryWorksId(genBody(parameters)).enqueue(new Callback<PhotoEditApiResponse<WorkInfo>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<WorkInfo>> call, Response<PhotoEditApiResponse<WorkInfo>> response) {
                // Converts worksId with Integer.valueOf before posting. A body with null data
                // posts null.
                getWorkIdEvent().postValue(response.body() != null && response.body().data != null ? Integer.valueOf(response.body().data.worksId) : null);

            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<WorkInfo>> call, Throwable t) {
                handleException(t);
                getFinishActivityEvent().postValue(true);
                hideLoading();

            }
        });
    }

    /**
     * Fetches a promotion activity. The posted ActivityDetail is the value submitMealOrder reads
     * later to fill the activity ID and the goods list.
     */
    public void getActivityDetail(int activityId){
        getApiService().getActivityDetail(activityId).enqueue(new Callback<ApiResponse<ActivityDetail>>() {
            @Override
            public void onResponse(Call<ApiResponse<ActivityDetail>> call, Response<ApiResponse<ActivityDetail>> response) {
                getActivityDetailEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<ActivityDetail>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Copies an existing work and posts the new works ID. isModify true sends mode "0" and false
     * sends "3". Because worksId is already a String, the concatenation with "" leaves it
     * unchanged, except that null becomes the text "null".
     */
    public void copyWorkId(String worksId , boolean isModify){

        showLoading("正在加载...");
        // Loading is shown first; hideLoading is called here only on the failure path.
        getApiService().copyWorksId(worksId+"",isModify ? "0":"3").enqueue(new Callback<PhotoEditApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<Integer>> call, Response<PhotoEditApiResponse<Integer>> response) {
                getWorkIdEvent().postValue(response.body() != null ? response.body().data : null);

            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                getFinishActivityEvent().postValue(true);
               hideLoading();

            }
        });
    }

   /**
    * Changes the quantity or product of an existing cart row identified by cartId.
    */
   public void updateCart(int cartId,int goodsId,int number,int productId){
       HashMap<String,Object> parameters = new HashMap<>();
       parameters.put("id",cartId);
       parameters.put("goodsId",goodsId);
       parameters.put("number",number);
       parameters.put("productId",productId);
       getApiService().updateCart(genBody(parameters)).enqueue(new Callback<ApiResponse<String>>() {
           @Override
           public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
               // Posts true for any non-null body, whatever its content. It posts false only when
               // the body is null, for example on a non-2xx status. A transport failure posts
               // nothing.
               getUpdateCartEvent().postValue(response.body() != null);
           }

           @Override
           public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
               handleException(t);
           }
       });
   }


    /**
     * Requests the coupons usable for a given price and cart. The third argument sent to the
     * service is always false.
     */
    public void getUserCoupon(double price, int cartId,boolean isBuy) {
        getApiService().getUseCoupon(price,cartId,false).enqueue(new Callback<ApiResponse<ArrayList<CouponVo>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<CouponVo>>> call, Response<ApiResponse<ArrayList<CouponVo>>> response) {
                getUsefulCouponEvent().postValue(response.body() != null ? response.body().data : null);

            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<CouponVo>>> call, Throwable t) {
                handleException(t);

            }
        });
    }

    /**
     * Places a normal order from the state gathered in the events. The cart ID, selected address,
     * selected coupon and use-integral flag must all hold values before this call. A missing
     * address or coupon throws a NullPointerException, and a null integral flag throws during
     * unboxing.
     */
    public void submitOrder(String remark){
        showLoading();
        HashMap<String,Object> map = new HashMap<>();
        map.put("cartId",getCartIdEvent().getValue());
        map.put("addressId",getSelectAddressEvent().getValue().id);
        map.put("couponId",getSelectCouponEvent().getValue().couponId);
        // The Boolean flag is sent as 1 or 0. For example, true becomes integral 1.
        map.put("integral",getUseIntegralEvent().getValue() ? 1 : 0);
        // The message key is added only for a non-empty remark, so null or "" leaves it out of the
        // body.
        if(!TextUtils.isEmpty(remark)){
            map.put("message",remark);
        }
        map.put("activityCode","");
        map.put("c","android");
        getApiService().makeOrder(genBody(map)).enqueue(new Callback<ApiResponse<OrderGoodsInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderGoodsInfo>> call, Response<ApiResponse<OrderGoodsInfo>> response) {
                getMakeOrderEvent().postValue(response.body() != null ? response.body().data : null);
                // After a response, true is broadcast on the key_update_userDetail bus key so
                // other subscribers can refresh user data. This happens even when the posted order
                // is null.
                LiveEventBus.get("key_update_userDetail").post(true);
                 hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderGoodsInfo>> call, Throwable t) {
               hideLoading();
               handleException(t);
            }
        });
    }

    /**
     * Places an order for a bundled activity. It needs both getActivityDetail's result and a
     * selected address, and reads them without null checks.
     */
    public void submitMealOrder(){

        showLoading();
        ActivityDetail detail = getActivityDetailEvent().getValue();
        HashMap<String,Object> mealParameter = new HashMap<>();
        mealParameter.put("activityId",detail.activity.activityId);
        mealParameter.put("addressId",getSelectAddressEvent().getValue().id);
        ArrayList<MealGoodParams> paramList = new ArrayList<>();
        // Builds one MealGoodParams per activity goods entry, copying goodsId into id and
        // getProductId() into productId. For example, an activity with three goods sends a list of
        // three entries in the same order.
        for (int i = 0; i < detail.goods.size(); i++) {
            MealGoodParams goodParams = new MealGoodParams();
            goodParams.id = detail.goods.get(i).goodsId;
            goodParams.productId = detail.goods.get(i).getProductId();
            paramList.add(goodParams);
        }
        mealParameter.put("goods",paramList);
        mealParameter.put("message","");
        mealParameter.put("activityCode","");
        mealParameter.put("c","");
        // Unlike submitOrder, this path does not broadcast on the user-detail bus key.
        getApiService().makeMealOrder(genBody(mealParameter)).enqueue(new Callback<ApiResponse<OrderGoodsInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<OrderGoodsInfo>> call, Response<ApiResponse<OrderGoodsInfo>> response) {
                getMakeOrderEvent().postValue(response.body() != null ? response.body().data : null);
                hideLoading();
            }

            @Override
            public void onFailure(Call<ApiResponse<OrderGoodsInfo>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Starts balance payment for an order that has already been created, usually the one from the
     * make-order event. The result is posted for the screen to act on.
     */
    public void balancePay(int orderId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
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
     * Each getter creates its event on first call and returns the same instance afterwards, so
     * observers and posting code share one object. Creation is not synchronized, so first access
     * is expected on the main thread, where Retrofit on Android also runs these callbacks.
     */
    public SingleLiveEvent<BalancePayVo> getBalancePayEvent(){
        if(balancePay == null){
            balancePay = new SingleLiveEvent<>();
        }
        return balancePay;
    }

    /**
     * Written by both quick-buy methods and read by submitOrder through getValue.
     */
    public SingleLiveEvent<Integer> getCartIdEvent(){
        if(cartIdEvent == null){
            cartIdEvent = new SingleLiveEvent<>();
        }
        return cartIdEvent;
    }

    /**
     * Only created and returned here; nothing in this class posts to it.
     */
    public SingleLiveEvent<Integer> getNumberEvent(){
        if(numberEvent == null){
            numberEvent = new SingleLiveEvent<>();
        }
        return numberEvent;
    }

    public SingleLiveEvent<OrderGoodsInfo> getMakeOrderEvent(){
        if(makeOrderEvent == null){
            makeOrderEvent = new SingleLiveEvent<>();
        }
        return makeOrderEvent;
    }
    /**
     * Backed by the workInfoEvent field and shared by fetchWorkId and copyWorkId, so an observer
     * cannot tell which call produced a given ID.
     */
    public SingleLiveEvent<Integer> getWorkIdEvent(){
        if(workInfoEvent == null){
            workInfoEvent = new SingleLiveEvent<>();
        }
        return workInfoEvent;
    }
    public SingleLiveEvent<CheckoutVo> getCheckoutVoEvent(){
        if(checkoutVoSingleLiveEvent == null){
            checkoutVoSingleLiveEvent = new SingleLiveEvent<>();
        }
        return checkoutVoSingleLiveEvent;
    }

    /**
     * Read by submitOrder for couponId. This class never posts to it, so the screen must set it.
     */
    public SingleLiveEvent<CouponVo> getSelectCouponEvent(){
        if(selectCouponEvent == null){
            selectCouponEvent = new SingleLiveEvent<>();
        }
        return selectCouponEvent;
    }

    /**
     * Read by both order-submitting methods for the address ID. The screen must set it, for
     * example from the list that getMyAddresses posts.
     */
    public SingleLiveEvent<AddressBean> getSelectAddressEvent(){
        if(selectAddressEvent == null){
            selectAddressEvent = new SingleLiveEvent<>();
        }
        return selectAddressEvent;
    }

    /**
     * Holds the Boolean that submitOrder converts to integral 1 or 0. It must be non-null before
     * submitting.
     */
    public SingleLiveEvent<Boolean> getUseIntegralEvent(){
        if(useIntegralEvent == null){
            useIntegralEvent = new SingleLiveEvent<>();
        }
        return useIntegralEvent;
    }
    public SingleLiveEvent<ArrayList<CouponVo>> getUsefulCouponEvent(){
        if(usefulCoupon == null){
            usefulCoupon = new SingleLiveEvent<>();
        }
        return usefulCoupon;
    }
    public SingleLiveEvent<ArrayList<AddressBean>> getAddressListEvent(){
        if(addressListEvent == null){
            addressListEvent = new SingleLiveEvent<>();
        }
        return addressListEvent;
    }

    /**
     * Carries the result of updateCart: true when a body arrived and false when it did not.
     */
    public SingleLiveEvent<Boolean> getUpdateCartEvent(){
        if(updateCartEvent == null){
            updateCartEvent = new SingleLiveEvent<>();
        }
        return updateCartEvent;
    }
    /**
     * Filled by getActivityDetail and read, not observed, by submitMealOrder.
     */
    public SingleLiveEvent<ActivityDetail> getActivityDetailEvent(){
        if(activityDetailEvent == null){
            activityDetailEvent = new SingleLiveEvent<>();
        }
        return activityDetailEvent;
    }
    /**
     * Posted true when a quick-buy or works-ID request fails at the transport level, telling the
     * screen to close.
     */
    public SingleLiveEvent<Boolean> getFinishActivityEvent(){
        if(finishActivity == null){
            finishActivity = new SingleLiveEvent<>();
        }

        return finishActivity;
    }
}
