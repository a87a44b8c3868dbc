/*
 * Drives the profile screen by fetching the user's detail and work count through the API service.
 * Each result goes out on its own one-shot live event, and both requests also post to a shared
 * refresh-status event. The network callbacks run asynchronously, so every event is set with
 * postValue. The refresh event gets false after any HTTP response and null after a transport
 * failure, so an observer can tell the two apart. checkOpenActivity starts an activity only when
 * the user is logged in; otherwise it keeps the intent, which getTargetIntent returns after login.
 */
package com.yc.photomall.function.mine.main.viewmodel;

import android.app.Application;
import android.content.Intent;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.mine.main.api.MineMainApiService;
import com.yc.photomall.function.mine.main.bean.UserDetailBean;
import com.yc.photomall.function.mine.main.bean.UserWorkNumVo;
import com.yc.photomall.function.mine.main.view.MineFragment;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineMainViewModel extends BaseLoginViewModel<MineMainApiService> {

    /**
     * Each event is created lazily by its getter, so read it through the getter; the field stays
     * null until that getter is first called.
     */
    private SingleLiveEvent<UserDetailBean> userDetailEvent;
    private SingleLiveEvent<Integer> userWorkNum;



    /**
     * Intent held back while the user is sent to log in. It stays null until checkOpenActivity
     * takes the not-logged-in branch, and nothing here clears it afterwards.
     */
    private Intent intent;

    public MineMainViewModel(Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Both fetches post here. It gets false on any HTTP response, including error status codes,
     * and null when the call fails outright.
     */
    public SingleLiveEvent<Boolean> getRefreshStatusEvent() {
        if (refreshStatusEvent == null) {
            refreshStatusEvent = new SingleLiveEvent<Boolean>();
        }
        return refreshStatusEvent;
    }

    private SingleLiveEvent<Boolean> refreshStatusEvent;

    public Intent getTargetIntent() {
        return intent;
    }

    public SingleLiveEvent<UserDetailBean> getUserDetailEvent() {
        if (userDetailEvent == null) {
            userDetailEvent = new SingleLiveEvent<>();
        }
        return userDetailEvent;
    }

    public SingleLiveEvent<Integer> getUserWorkNumEvent(){
        if (userWorkNum==null){
            userWorkNum=new SingleLiveEvent<>();
        }
        return userWorkNum;

    }

    /**
     * Retrofit calls onResponse for every HTTP status. An error status with no body therefore
     * posts a null detail instead of going through handleException.
     */
    public void fetchUserDetailInfo () {
        ((MineMainApiService) getApiService()).fetchUserDetail()
                .enqueue(new Callback<ApiResponse<UserDetailBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<UserDetailBean>> call, Response<ApiResponse<UserDetailBean>> response) {
                        UserDetailBean userDetailBean = response.body() != null ? response.body().data : null;
                        getUserDetailEvent().postValue(userDetailBean);
                        getRefreshStatusEvent().postValue(false);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<UserDetailBean>> call, Throwable t) {
                        handleException(t);
                        getRefreshStatusEvent().postValue(null);
                    }
                });
    }

    /**
     * The count event carries a boxed Integer so that a missing body or data can be posted as
     * null.
     */
    public void getUserWorkNum(){
        ((MineMainApiService)getApiService()).getUserWorkCount()
                .enqueue(new Callback<PhotoEditApiResponse<UserWorkNumVo>>() {
                    @Override
                    public void onResponse(Call<PhotoEditApiResponse<UserWorkNumVo>> call, Response<PhotoEditApiResponse<UserWorkNumVo>> response) {
                        // Null when the body or its data is missing; otherwise the count from data.
                        Integer worksNum=response.body()!=null&&response.body().data!=null?Integer.valueOf(((UserWorkNumVo) response.body().data).worksNum):null;
                        getUserWorkNumEvent().postValue(worksNum);
                        getRefreshStatusEvent().postValue(false);
                    }

                    @Override
                    public void onFailure(Call<PhotoEditApiResponse<UserWorkNumVo>> call, Throwable t) {
                        handleException(t);
                        getRefreshStatusEvent().postValue(null);
                    }
                });
    }

    /**
     * Starts the activity at once when logged in. Otherwise it stores the intent before showing
     * login, so the caller can read it back through getTargetIntent once login succeeds.
     */
    public void checkOpenActivity(MineFragment fragment, Intent intent) {
        if (getApplication().isLogin()) {
            fragment.startActivity(intent);
        } else {
            this.intent = intent;
            showLogin(fragment);
        }
    }
}
