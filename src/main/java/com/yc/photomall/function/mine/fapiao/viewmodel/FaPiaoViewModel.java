/*
 * Loads invoice data and sends invoice actions over Retrofit, and hands each result to the screens
 * through event streams that are created on first use. Every public request builds a HashMap that
 * includes the logged-in user's id. It wraps the map with genBody, enqueues it on the service from
 * getApiService, and posts the server's data, or null, on the matching event. The two paged list
 * loads share the page cursor current and the refresh-status event, so switching between those
 * lists should start with isRefresh true. Action calls report failures only through
 * handleException and post nothing on their own event.
 */
package com.yc.photomall.function.mine.fapiao.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.fapiao.api.FaPiaoApiService;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoApplyVo;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoBean;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitle;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitleVo;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoVo;
import com.yc.photomall.function.mine.fapiao.bean.OrderSum;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发票 viewmodel
 */
public class FaPiaoViewModel extends BaseViewModel<FaPiaoApiService> {

    /**
     * Receives one page of orders at a time from fetchApplyOrder; the screen appends or replaces
     * pages itself.
     */
    private SingleLiveEvent<ArrayList<OrderSum>> applyOrderListEvent;
    private SingleLiveEvent<ArrayList<FaPiaoBean>> faPiaoListEvent;//我的发票列表
    private SingleLiveEvent<ArrayList<FaPiaoTitle>> faPiaoTitleListEvent;//发票抬头列表
    private SingleLiveEvent<String> openInvoiceEvent;//开发票
    private SingleLiveEvent<String> addFaPiaoTitleEvent;//添加抬头
    private SingleLiveEvent<Integer> delFapiaoEvent;//删除发票
    private SingleLiveEvent<Integer> delFapiaoTitleEvent;//删除发票抬头
    private SingleLiveEvent<Integer> reApplyEvent;//再次申请
    /**
     * Three-state paging signal: true means another page can be loaded, false means the last page
     * or an unpaged list arrived, null means the request failed or returned no body.
     */
    private SingleLiveEvent<Boolean> refreshStatusEvent;//刷新状态
    private SingleLiveEvent<Integer> modifyFapiaoEvent;//修改发票
    /**
     * Sent as auditStatus by fetchFaPiaoList, so the caller must set it before loading or
     * refreshing that list.
     */
    public int type;//发票状态

    /**
     * One-based number of the next page to request, shared by both paged loads; it only advances
     * after a page that shows more data exists.
     */
    public int current = 1;
    /**
     * Page size sent to the server and also used by both has-more checks.
     */
    private final int SIZE = 20;

    public FaPiaoViewModel(Application application) {
        super(application);
    }

    /**
     * Narrows the application to MallApp so each request can read the current user's id; the cast
     * fails if the app runs under another Application class.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * 获取申请开发票订单列表
     */
    public void fetchApplyOrder(boolean isRefresh) {
        // A refresh restarts paging; a load-more call reuses the page that the last successful
        // response advanced to.
        if (isRefresh) current = 1;

        HashMap<String, Object> map = new HashMap<>();
        map.put("page",current);
        map.put("size",SIZE);
        // Integer.parseInt throws before anything is sent if the stored user id is not a number.
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        getApiService().fetchOrderApply(genBody(map)).enqueue(new Callback<ApiResponse<FaPiaoApplyVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<FaPiaoApplyVo>> call, Response<ApiResponse<FaPiaoApplyVo>> response) {
                // Retrofit gives a null body for non-2xx responses; posting null lets the screen
                // stop its loading state without receiving a page.
                if (response.body() == null || response.body().data == null) {
                    getRefreshStatusEvent().postValue(null);
                    return;
                }

                // Posts the inner list as is, so observers can receive null if the server sends a
                // page object without items.
                getOrderApplyListEvent().postValue(response.body().data.data);

                // Has-more is judged from the server's total count. For example, with current 2
                // and SIZE 20, a count of 45 gives 40 < 45, so the cursor moves to 3 and true is
                // posted; a count of 40 posts false and keeps the cursor.
                if (current * SIZE < response.body().data.count) {
                    current++;
                    getRefreshStatusEvent().postValue(true);
                }
                else getRefreshStatusEvent().postValue(false);
            }

            @Override
            public void onFailure(Call<ApiResponse<FaPiaoApplyVo>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     *  获取发票列表
     */
    public void fetchFaPiaoList(boolean isRefresh) {
        if (isRefresh) current = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",current);
        map.put("size",SIZE);
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        // Filters the list by the audit status held in type.
        map.put("auditStatus",type);
        getApiService().queryUserInvoiceAudit(genBody(map)).enqueue(new Callback<ApiResponse<FaPiaoVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<FaPiaoVo>> call, Response<ApiResponse<FaPiaoVo>> response) {
                if (response.body() == null || response.body().data == null) {
                    getRefreshStatusEvent().postValue(null);
                    return;
                }

                getFaPiaoListEvent().postValue(response.body().data.data);

                // Has-more is judged from page fullness here, not from a total. A full page of 20
                // assumes more exist, so when the total is an exact multiple of 20 one extra
                // request returns a short page and then posts false.
                if (response.body().data.data.size() == SIZE) {
                    current++;
                    getRefreshStatusEvent().postValue(true);
                }
                else getRefreshStatusEvent().postValue(false);
            }

            @Override
            public void onFailure(Call<ApiResponse<FaPiaoVo>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 获取发票抬头列表
     */
    public void queryFaPiaoTitleList() {
        HashMap<String, Object> map = new HashMap<>();
        // The title list is fetched whole with no page or size, so current is neither read nor
        // changed.
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        getApiService().queryInvoiceTitleList(genBody(map)).enqueue(new Callback<ApiResponse<FaPiaoTitleVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<FaPiaoTitleVo>> call, Response<ApiResponse<FaPiaoTitleVo>> response) {
                // Posts the title list or null, then reports false because there is never a
                // further page to load.
                getFaPiaoTitleListEvent().postValue(response.body() != null && response.body().data != null ? response.body().data.list : null);
                getRefreshStatusEvent().postValue(false);
            }

            @Override
            public void onFailure(Call<ApiResponse<FaPiaoTitleVo>> call, Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }

    /**
     * 开发票
     */
    public void openInvoice(int invoiceTitleId,String ids,String mobile,String email) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        map.put("invoiceTitleId", invoiceTitleId);
        map.put("orderIds",ids);
        map.put("mobile",mobile);
        map.put("email",email);
        // The result string, or null for an empty body, goes to the open-invoice event; a network
        // failure posts nothing there.
        getApiService().openVoice(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getOpenInvoiceEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 添加发票抬头
     */
    public void addFaPiaoTitle(FaPiaoTitle item) {
        // Writes the user id into the caller's object as well as into the request, so the passed
        // item is changed by this call.
        item.userId = Integer.parseInt(getApplication().getUserInfo().userInfo.userId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", item.userId);
        map.put("titleType", item.titleType);
        map.put("invoiceType", item.invoiceType);
        map.put("invoiceTitle", item.invoiceTitle);
        map.put("unifySocialCreditCode", item.unifySocialCreditCode);
        // Only an id above zero is sent as invoiceTitleId; a zero or negative id leaves the key
        // out of the request.
        if (item.id > 0) map.put("invoiceTitleId",item.id);

        getApiService().addInvoiceTitle(genBody(map)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                getAddFaPiaoTitleEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 删除发票
     */
    public void delInvoice(int invoiceAuditId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        map.put("invoiceAuditId", invoiceAuditId);
        // The server's Integer result, or null, is posted on the delete event; a failure is only
        // passed to handleException.
        getApiService().delUserInvoiceAudit(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                getDelFapiaoEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 删除发票抬头
     */
    public void delFaPiaoTitle(int invoiceTitleId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        map.put("invoiceTitleId", invoiceTitleId);
        // Same pattern as invoice deletion, but keyed by invoiceTitleId and posted on the
        // title-delete event.
        getApiService().delFaPiaoTitle(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                getDelFapiaoTitleEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 再次申请开票
     * @param titleId 抬头id
     * @param invoiceId 原发票id
     */
    public void reApply(int titleId,int invoiceId,String mobile,String email) {
        // Sends the chosen title and the earlier audit id together with new contact details; the
        // result goes to the re-apply event.
        HashMap<String,Object> map = new HashMap<>();
        map.put("invoiceTitleId",titleId);
        map.put("userId",Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        map.put("invoiceAuditId",invoiceId);
        map.put("mobile",mobile);
        map.put("email",email);
        getApiService().reApply(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                getReApplyEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * 修改发票
     * @param id 发票id
     * @param mobile 手机号
     * @param email 邮箱
     */
    public void modifyInvoice(String titleId,int id,String mobile,String email) {
        HashMap<String,Object> map = new HashMap<>();
        // The title id arrives as a String and is parsed here, so non-numeric text throws before
        // the request is built.
        map.put("invoiceTitleId",Integer.parseInt(titleId));
        map.put("userId",Integer.parseInt(getApplication().getUserInfo().userInfo.userId));
        map.put("invoiceAuditId",id);
        map.put("mobile",mobile);
        map.put("email",email);
        getApiService().modifyInvoice(genBody(map)).enqueue(new Callback<ApiResponse<Integer>>() {
            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                getModifyFapiaoEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Each getter creates its event on first use, so observers registered early and callbacks
     * posting later share the same instance.
     */
    public SingleLiveEvent<ArrayList<OrderSum>> getOrderApplyListEvent() {
        if (applyOrderListEvent == null) applyOrderListEvent = new SingleLiveEvent<>();
        return applyOrderListEvent;
    }

    public SingleLiveEvent<ArrayList<FaPiaoBean>> getFaPiaoListEvent() {
        if (faPiaoListEvent == null) faPiaoListEvent = new SingleLiveEvent<>();
        return faPiaoListEvent;
    }

    public SingleLiveEvent<ArrayList<FaPiaoTitle>> getFaPiaoTitleListEvent() {
        if (faPiaoTitleListEvent == null) faPiaoTitleListEvent = new SingleLiveEvent<>();
        return faPiaoTitleListEvent;
    }

    public SingleLiveEvent<String> getOpenInvoiceEvent() {
        if (openInvoiceEvent == null) openInvoiceEvent = new SingleLiveEvent<>();
        return openInvoiceEvent;
    }

    public SingleLiveEvent<String> getAddFaPiaoTitleEvent() {
        if (addFaPiaoTitleEvent == null) addFaPiaoTitleEvent = new SingleLiveEvent<>();
        return addFaPiaoTitleEvent;
    }

    public SingleLiveEvent<Integer> getDelFapiaoEvent() {
        if (delFapiaoEvent == null) delFapiaoEvent = new SingleLiveEvent<>();
        return delFapiaoEvent;
    }

    public SingleLiveEvent<Integer> getDelFapiaoTitleEvent() {
        if (delFapiaoTitleEvent == null) delFapiaoTitleEvent = new SingleLiveEvent<>();
        return delFapiaoTitleEvent;
    }

    public SingleLiveEvent<Integer> getReApplyEvent() {
        if (reApplyEvent == null) reApplyEvent = new SingleLiveEvent<>();
        return reApplyEvent;
    }

    /**
     * Both paged loads and the title list post to this one event, so an observer cannot tell which
     * request produced a given value.
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        if (refreshStatusEvent == null) refreshStatusEvent = new SingleLiveEvent<>();
        return refreshStatusEvent;
    }

    public SingleLiveEvent<Integer> getModifyFapiaoEvent() {
        if (modifyFapiaoEvent == null) modifyFapiaoEvent = new SingleLiveEvent<>();
        return modifyFapiaoEvent;
    }

}
