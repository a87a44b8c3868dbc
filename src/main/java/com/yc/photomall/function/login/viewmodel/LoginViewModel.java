/*
 * Drives phone-code login, WeChat login and phone binding after WeChat login. fetchVerifyCode
 * requests a verification code for phoneNumber and starts a 60-second countdown whose labels go
 * out through getCountdown. login and bindPhone send phoneNumber with the entered code, and
 * loginByWechat sends the WeChat profile. A usable reply is saved with saveUserInfo and its token
 * stored on MallApp, and the outcome is posted to a lazily created SingleLiveEvent that the view
 * observes.
 */
package com.yc.photomall.function.login.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.api.LoginApiService;
import com.yc.photomall.function.login.bean.CountdownBean;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.wxapi.WxUserInfoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends BaseViewModel<LoginApiService> {
    private SingleLiveEvent<Void> showSoftInputEvent;//弹出键盘事件
    private SingleLiveEvent<Boolean> loginEvent;//登录事件
    private SingleLiveEvent<Boolean> bindPhoneEvent;//wx登录后绑定手机事件
    private SingleLiveEvent<Boolean> wxLoginEvent;//wx登录事件
    private SingleLiveEvent<CountdownBean> countdown;//倒计时
    /**
     * Handle of the running countdown, kept so that a new countdown or a failed request can
     * dispose of it.
     */
    private Disposable countdownDisposable;//倒计时控制
    /**
     * Used both as the number of ticks and to compute the seconds left shown on each tick.
     */
    private final long maxTime = 60;//总倒计时
    /**
     * Must be set by the view before fetchVerifyCode, login or bindPhone, which all send it as
     * mobile.
     */
    public String phoneNumber;//用户手机号码
    /**
     * Loaded once from resources; it is the whole label when the countdown is idle and the prefix
     * of every tick label.
     */
    String prefixStr;

    public LoginViewModel(Application application) {
        super(application);
        prefixStr = getApplication().getString(R.string.str_send_verify_code_again);
    }

    @Override
    protected Class<LoginApiService> createApiServiceType() {
        return LoginApiService.class;
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public SingleLiveEvent<Void> getShowSoftInputEvent() {
        if (showSoftInputEvent == null) showSoftInputEvent = new SingleLiveEvent<>();
        return showSoftInputEvent;
    }

    /**
     * 获取验证码
     */
    public void fetchVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        getApiService().sendVerifyCode(genBody(map)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so the
                // countdown and the keyboard event happen whatever the status; only a network or
                // conversion failure reaches onFailure.
                startCountdown();
                getShowSoftInputEvent().postValue(null);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                stopCountdown();
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Disposes of any earlier timer first so two countdowns never post at once; this also
        // posts the idle label, which the first tick replaces straight away.
        stopCountdown();
        // Emits 0 to 59, the first at once and then one per second, so the label counts 60, 59 …
        // 1; after the last value, completion posts the bare prefix with the flag true, as
        // stopCountdown does.
        countdownDisposable = Flowable.intervalRange(0, maxTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // aLong 0 gives 60 seconds left and aLong 59 gives 1.
                    String time = String.format(getApplication().getString(R.string.str_verify_code_second), maxTime - aLong);
                    getCountdown().postValue(new CountdownBean(prefixStr + time, false));
                })
                .doOnComplete(() -> getCountdown().postValue(new CountdownBean(prefixStr, true)))
                .subscribe();
    }


    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // Skips dispose when no countdown has run yet or it has already finished or been disposed;
        // the idle label is posted either way.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        getCountdown().postValue(new CountdownBean(prefixStr, true));
    }


    public SingleLiveEvent<CountdownBean> getCountdown() {
        if (countdown == null) countdown = new SingleLiveEvent<>();
        return countdown;
    }


    public SingleLiveEvent<Boolean> getLoginEvent() {
        if (loginEvent == null) loginEvent = new SingleLiveEvent<>();
        return loginEvent;
    }

    public SingleLiveEvent<Boolean> getBindPhoneEvent() {
        if (bindPhoneEvent == null) bindPhoneEvent = new SingleLiveEvent<>();
        return bindPhoneEvent;
    }

    public SingleLiveEvent<Boolean> getWxLoginEvent() {
        if (wxLoginEvent == null) wxLoginEvent = new SingleLiveEvent<>();
        return wxLoginEvent;
    }

    /**
     * 微信绑定手机号
     */
    public void bindPhone(String code) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", code);
        // Uses the id of the user saved earlier, as loginByWechat does for an account without a
        // phone.
        map.put("userId", getApplication().getUserInfo().userInfo.userId);
        getApiService().bindMobile(genBody(map))
                .enqueue(new Callback<ApiResponse<LoginBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<LoginBean>> call, Response<ApiResponse<LoginBean>> response) {
                        hideLoading();
                        // Success needs a body, a data object and a true result from saveUserInfo;
                        // then the token is stored and true is posted, and every other reply posts
                        // false.
                        if (response.body() != null && response.body().data != null) {
                            if (getApplication().saveUserInfo(response.body().data)) {
                                getApplication().token = response.body().data.token;
                                // Writes the field directly instead of going through
                                // getBindPhoneEvent, so the view must have called that getter
                                // before the reply arrives.
                                bindPhoneEvent.postValue(true);
                                return;
                            }
                        }
                        bindPhoneEvent.postValue(false);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<LoginBean>> call, Throwable t) {
                        // A failed call posts no event; handleException gets the error and the
                        // loading state is cleared.
                        handleException(t);
                        hideLoading();
                    }
                });
    }


    /**
     * 登录
     */
    public void login(String code) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", code);
        map.put("type", "code");//声明为验证码登录
        getApiService().login(genBody(map))
                .enqueue(new Callback<ApiResponse<LoginBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<LoginBean>> call, Response<ApiResponse<LoginBean>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().data != null) {
                            if (getApplication().saveUserInfo(response.body().data)) {
                                getApplication().token = response.body().data.token;
                                // As in bindPhone, the field is used directly, so getLoginEvent
                                // must have been called first.
                                loginEvent.postValue(true);
                                return;
                            }
                        }
                        loginEvent.postValue(false);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<LoginBean>> call, Throwable t) {
                        handleException(t);
                        hideLoading();
                    }
                });
    }


    /**
     * 微信登录
     */
    public void loginByWechat(WxUserInfoBean responseUserInfo) {
        showLoading();
        // Copies the WeChat field values into the fields the request carries; this changes the
        // caller's object rather than a copy.
        responseUserInfo.avatarUrl = responseUserInfo.headimgurl;
        responseUserInfo.gender = responseUserInfo.sex;
        responseUserInfo.openId = responseUserInfo.openid;
        Map<String, Object> map = new HashMap<>();
        map.put("userInfo", responseUserInfo);
        map.put("code", responseUserInfo.code);
        getApiService().loginByWechat(genBody(map))
                .enqueue(new Callback<ApiResponse<LoginBean>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<LoginBean>> call, Response<ApiResponse<LoginBean>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().data != null) {
                            LoginBean loginBean = response.body().data;
                            // Three outcomes reach the view: true when the account already has a
                            // phone and was saved; null when it has no phone but was saved, so the
                            // stored token lets bindPhone follow; and false when saving fails or
                            // the reply has no data.
                            if (loginBean.userInfo != null && !Tools.isEmpty(loginBean.userInfo.phone)) {//说明绑定过手机号了，可以直接登录
                                if (getApplication().saveUserInfo(loginBean)) {
                                    getApplication().token = loginBean.token;
                                    getWxLoginEvent().postValue(true);
                                } else {
                                    getWxLoginEvent().postValue(false);
                                }
                            } else {//说明没绑定过手机号
                                if (getApplication().saveUserInfo(loginBean)) {
                                    //保存本地状态让其登录，做后续绑定手机号操作
                                    getApplication().token = loginBean.token;
                                    getWxLoginEvent().postValue(null);
                                } else {
                                    getWxLoginEvent().postValue(false);
                                }
                            }
                            return;
                        }
                        getWxLoginEvent().postValue(false);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<LoginBean>> call, Throwable t) {
                        handleException(t);
                        hideLoading();
                    }
                });
    }
}
