/*
 * Loads the user's points balance and a paged points log over Retrofit and hands the results to
 * the UI through SingleLiveEvents that are created on first use. getIntegralList keeps the page
 * cursor in current and reads type for the log filter. It then reports on the refresh-status
 * event: true when more pages remain, false for the last page, and null for an empty response or a
 * failed call.
 */
package com.yc.photomall.function.mine.points.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.points.api.PointsApiService;
import com.yc.photomall.function.mine.points.bean.Integral;
import com.yc.photomall.function.mine.points.bean.IntegralLogVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsViewModel extends BaseViewModel<PointsApiService> {
    /**
     * Next page to request, counting from 1; a refresh resets it, and it advances only after a
     * page that is not the last.
     */
    public int current = 1;
    private final int SIZE = 20;
    public int type;
    private SingleLiveEvent<IntegralLogVo> inIntegralLogList;
    private SingleLiveEvent<IntegralLogVo>  outIntegralLogList;
    private SingleLiveEvent<Integral> userIntegralEvent;
    private SingleLiveEvent<Boolean> refreshStatusEvent;
    public PointsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void getUserIntegral(){
        getApiService().getUserIntegral().enqueue(new Callback<ApiResponse<Integral>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<Integral>> call, @NonNull Response<ApiResponse<Integral>> response) {
                // A missing body posts null, so observers must accept a null balance.
                getUserIntegralEvent().postValue(response.body() != null ? response.body().data : null);
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<Integral>> call, @NonNull Throwable t) {
                handleException(t);
            }

        });
    }
    public void getIntegralList(boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the stored cursor is reused, so calling again
        // before a response arrives requests the same page twice.
        if(isRefresh) current = 1;
        getApiService().getIntegralLogList(current, SIZE, type).enqueue(new Callback<ApiResponse<IntegralLogVo>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<IntegralLogVo>> call, @NonNull Response<ApiResponse<IntegralLogVo>> response) {
                if (response.body() == null || response.body().data == null) {
                    // Null tells the observer to stop its refresh or load-more indicator without
                    // deciding whether more pages exist.
                    getRefreshStatusEvent().postValue(null);
                    return;
                }
                getUserInIntegralLogListEvent().postValue(response.body() != null ? response.body().data : null);
                // With count 45 and size 20: page 1 gives 20 < 45, so current becomes 2 and true
                // is posted; page 2 gives 40 < 45, so current becomes 3 and true is posted; page 3
                // gives 60, which is not below 45, so false is posted.
                if(current*SIZE < response.body().data.count){
                    current++;
                    getRefreshStatusEvent().postValue(true);
                }else{
                    getRefreshStatusEvent().postValue(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<IntegralLogVo>> call, @NonNull Throwable t) {
                handleException(t);
                getRefreshStatusEvent().postValue(null);
            }
        });
    }
    /**
     * Created on first access, so the UI may start observing before or after the first result is
     * posted.
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent(){
        if(refreshStatusEvent==null){
            refreshStatusEvent = new SingleLiveEvent<>();
        }
        return refreshStatusEvent;
    }
    public SingleLiveEvent<Integral> getUserIntegralEvent() {
        if (userIntegralEvent == null) {
            userIntegralEvent = new SingleLiveEvent<>();
        }
        return userIntegralEvent;
    }
    public SingleLiveEvent<IntegralLogVo>  getUserInIntegralLogListEvent() {
        if (inIntegralLogList == null) {
            inIntegralLogList = new SingleLiveEvent<>();
        }
        return inIntegralLogList;
    }

    public SingleLiveEvent<IntegralLogVo>  getUserOutIntegralLogListEvent() {
        if (outIntegralLogList == null) {
            outIntegralLogList = new SingleLiveEvent<>();
        }
        return outIntegralLogList;
    }


}
