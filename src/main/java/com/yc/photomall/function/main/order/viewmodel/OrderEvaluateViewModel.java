/*
 * Fetches evaluation pages and reports them through two lazily created single events: one carries
 * the page data and one the paging state. page is the next page to request. A refresh resets it to
 * 1, and a successful response advances it only while totalPages is larger. Failures and empty
 * bodies post null state without data, so the screen only stops its spinners.
 */
package com.yc.photomall.function.main.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.main.order.api.OrderEvaluateListApi;
import com.yc.photomall.function.main.order.bean.OrderEvaluateBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderEvaluateViewModel extends BaseLoginViewModel<OrderEvaluateListApi> {

    /**
     * Next page to request. It starts at 1 and stays unchanged after a failure, so a retried
     * load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Sent as the limit for every request.
     */
    private final int size = 20;
    private SingleLiveEvent<OrderEvaluateBean> dataListEvent;
    private SingleLiveEvent<Boolean> pullRefreshState;

    public OrderEvaluateViewModel(@NonNull Application application) {
        super(application);
    }


    public void orderEvaluateList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        this.getApiService().
                OrderEvaluateList(page, size).
                enqueue(new Callback<ApiResponse<OrderEvaluateBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<OrderEvaluateBean>> call, Response<ApiResponse<OrderEvaluateBean>> response) {
                        // A missing body or missing data is treated like a failure. No data is
                        // posted, and the null state only ends the spinners.
                        if (response.body() != null && response.body().data != null) {
                            // Posted before the state so the screen can still see that it is
                            // refreshing when it adds the items.
                            getDataListEvent().postValue(response.body().data);
                            // Example: with totalPages 3, page 1 posts true and moves to 2, page 2
                            // posts true and moves to 3, and page 3 posts false, which turns
                            // load-more off.
                            if (response.body().data.totalPages > page) {
                                ++page;
                                getPullRefreshState().postValue(true);
                            } else {
                                getPullRefreshState().postValue(false);
                            }

                        } else {
                            getPullRefreshState().postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<OrderEvaluateBean>> call, Throwable t) {
                        // The error goes to the base class handler first, then a null state
                        // releases the refresh or load-more spinner.
                        handleException(t);
                        getPullRefreshState().postValue(null);
                    }
                });
    }

    /**
     * Created on first use and returned as the same instance afterwards, so the activity's
     * observer and the network callback share one event.
     */
    public SingleLiveEvent<OrderEvaluateBean> getDataListEvent() {
        if (dataListEvent == null) {
            dataListEvent = new SingleLiveEvent<>();
        }
        return dataListEvent;
    }

    public SingleLiveEvent<Boolean> getPullRefreshState() {
        if (pullRefreshState == null) {
            pullRefreshState = new SingleLiveEvent<>();
        }
        return pullRefreshState;
    }

    /**
     * Narrows the type to MallApp so the screen can reach appComponent. The cast throws if the
     * application is another class.
     */
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }
}
