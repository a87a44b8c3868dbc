/*
 * Decides the splash route and runs the ad countdown. tryLoadData checks the cached privacy flag.
 * If it is set, it logs an app start, starts the countdown from the ad cached on an earlier
 * launch, and refreshes that cache from the server for the next launch. Otherwise it asks the
 * activity to show the agreement. Accepting the agreement stores the flag, fetches the ad and
 * sends the user to the lead screen. A main-looper Handler drives the countdown, decrementing
 * skipTime each second and posting labels.
 */
package com.yc.photomall.function.splash.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.bean.CountdownBean;
import com.yc.photomall.function.main.main.view.HomePrivacyAgreementFragment;
import com.yc.photomall.function.splash.api.SplashApiService;
import com.yc.photomall.function.splash.bean.OpenScreenBean;
import com.yc.photomall.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends BaseViewModel<SplashApiService> {

    /**
     * Read as a cached boolean that defaults to false, so a launch without the stored flag shows
     * the agreement.
     */
    public static final String KEY_PRIVACY_AGREEMENT_STATE = "key_privacy_agreement_state_v1.0";
    public static final String KEY_OPEN_SCREEN = "key_open_screen";
    /**
     * Message what value for a countdown tick, separate from the 1000 ms delay passed alongside
     * it.
     */
    public static final int WHAT_TIME = 1000;

    private final JumpHandler handler = new JumpHandler(this);
    private SingleLiveEvent<Boolean> agreement;
    private SingleLiveEvent<Boolean> jumpHome;
    private SingleLiveEvent<Boolean> jumpLead;
    private SingleLiveEvent<OpenScreenBean> advertising;
    private SingleLiveEvent<CountdownBean> countdown;
    /**
     * Seconds left on the skip label. It starts at 3 and JumpHandler counts it down: 3s, 2s, 1s,
     * then complete.
     */
    private long skipTime = 3;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * 获取广告内容
     */
    public void queryOpenScreen() {
        getApiService().queryOpenScreen().enqueue(new Callback<ApiResponse<OpenScreenBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<OpenScreenBean>> call, Response<ApiResponse<OpenScreenBean>> response) {
                // A missing body or data stores an empty bean, whose null url makes the next
                // launch skip the ad and go straight home.
                if (response.body() != null && response.body().data != null) {
                    getApplication().appComponent.getCacheManager().putApp(KEY_OPEN_SCREEN, response.body().data);
                } else {
                    getApplication().appComponent.getCacheManager().putApp(KEY_OPEN_SCREEN, new OpenScreenBean());
                }
            }

            // A failure leaves the previously cached ad in place.
            @Override
            public void onFailure(Call<ApiResponse<OpenScreenBean>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void tryLoadData() {
        boolean agreementShow = getApplication().appComponent.getCacheManager().getApp(KEY_PRIVACY_AGREEMENT_STATE, false);
        if (agreementShow) {
            HashMap<String, String> map = new HashMap<>();
            map.put("is_first_time", "false");
            map.put("is_from_background", "false");
            Utils.umengCommonEvent(getApplication(), "appStart", map);

            // The countdown starts before the query, so it uses the ad cached on an earlier
            // launch, and this response only affects the next launch.
            startCountdown();
            queryOpenScreen();
        } else {
            agreement.postValue(true);
        }
    }

    /**
     * 跳转首页
     */
    private void jumpHome() {
        jumpHome.postValue(true);
    }

    /**
     * 跳转引导页
     */
    private void jumpLead() {
        jumpLead.postValue(true);
    }

    public void showPrivacyAgreement(BaseActivity activity) {
        HDialogRouter.<BooleanDto>showDialogForCallback(HomePrivacyAgreementFragment.newInstance(), activity, booleanDtoActivityResultDto -> {
            // Only an explicit true result continues. A dismissed or declined dialog leaves the
            // flag unset and triggers no navigation.
            if (booleanDtoActivityResultDto != null && booleanDtoActivityResultDto.data != null && booleanDtoActivityResultDto.data.content) {
                queryOpenScreen();

                getApplication().appComponent.getCacheManager().putApp(KEY_PRIVACY_AGREEMENT_STATE, true);
                jumpLead();

                HashMap<String, String> map = new HashMap<>();
                map.put("is_first_time", "true");
                map.put("is_from_background", "false");
                Utils.umengCommonEvent(getApplication(), "appStart", map);
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        OpenScreenBean bean = getOpenScreenBean();
        // With no cached ad, or one with an empty url, the user goes straight home with no
        // countdown.
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            getAdvertising().postValue(bean);

            getCountdown().postValue(new CountdownBean("跳过 " + skipTime + "s", false));
            // The first label shows the full 3s, and the first tick a second later shows 2s.
            handler.sendEmptyMessageDelayed(WHAT_TIME, 1000);
        } else {
            jumpHome();
        }
    }

    /**
     * jumpHome, jumpLead and tryLoadData post to these fields directly, so the matching getters
     * must have been called first, as the activity's observers do.
     */
    public SingleLiveEvent<Boolean> getJumpHome() {
        if (jumpHome == null) {
            jumpHome = new SingleLiveEvent<>();
        }
        return jumpHome;
    }

    public SingleLiveEvent<Boolean> getJumpLead() {
        if (jumpLead == null) {
            jumpLead = new SingleLiveEvent<>();
        }
        return jumpLead;
    }

    public SingleLiveEvent<Boolean> getAgreement() {
        if (agreement == null) {
            agreement = new SingleLiveEvent<>();
        }
        return agreement;
    }

    public SingleLiveEvent<OpenScreenBean> getAdvertising() {
        if (advertising == null) {
            advertising = new SingleLiveEvent<>();
        }
        return advertising;
    }

    public SingleLiveEvent<CountdownBean> getCountdown() {
        if (countdown == null) {
            countdown = new SingleLiveEvent<>();
        }
        return countdown;
    }

    /**
     * Returns the cached ad, or null when none has been stored yet.
     */
    public OpenScreenBean getOpenScreenBean() {
        return getApplication().appComponent.getCacheManager().getAppOrNull(KEY_OPEN_SCREEN, OpenScreenBean.class);
    }

    /**
     * Holds the view model weakly and runs on the main looper, so each tick is handled on the UI
     * thread.
     */
    private static final class JumpHandler extends Handler {

        private final WeakReference<SplashViewModel> weak;

        public JumpHandler(SplashViewModel vm) {
            super(Looper.getMainLooper());
            this.weak = new WeakReference<>(vm);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            SplashViewModel vm = weak.get();
            if (vm != null && msg.what == WHAT_TIME) {
                vm.skipTime = vm.skipTime - 1;
                // At zero the label drops its seconds and isComplete is set. No further message is
                // sent, which ends the chain.
                if (vm.skipTime == 0) {
                    vm.getCountdown().postValue(new CountdownBean("跳过", true));
                } else {
                    vm.getCountdown().postValue(new CountdownBean("跳过 " + vm.skipTime + "s", false));

                    vm.handler.sendEmptyMessageDelayed(WHAT_TIME, 1000);
                }
            }
        }
    }
}
