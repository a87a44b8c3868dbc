/*
 * Opens the login dialog from an activity, fragment or dialog host and registers this view model
 * as its dismiss callback. Each showLogin overload first drops the call if another one came within
 * 500 ms. It then sends an app_login_pageview event, tagged with the host activity's class name,
 * before showing a new LoginFragment through HDialogRouter.
 */
package com.yc.photomall.function.login.viewmodel;

import android.app.Activity;
import android.app.Application;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

public class BaseLoginViewModel<T extends ApiService> extends BaseViewModel<T> implements HDialogRouter.OnDialogDismiss {
    public BaseLoginViewModel(Application application) {
        super(application);
    }
    /**
     * Static, so the 500 ms window is shared by every instance of this class and its subclasses,
     * not kept per screen.
     */
    public static long lastClickTime;//最近一次点击按钮的时间
    public void showLogin(BaseActivity baseActivity) {
        if(checkFastClick())return;
        HashMap<String, String> params = new HashMap<>();
        params.put("page_source", baseActivity.getLocalClassName());
        Utils.umengCommonEvent(baseActivity,
                "app_login_pageview", params);
        HDialogRouter.showDialogForCallback(LoginFragment.newInstance(), baseActivity, this);
    }

    public void showLogin(BaseFragment baseFragment) {
        if(checkFastClick())return;
        HashMap<String, String> params = new HashMap<>();
        // The context may be null or not an Activity; then page_source is left out and the event
        // is sent with an empty map.
        if (baseFragment.getContext() instanceof Activity) {
            params.put("page_source", ((Activity) baseFragment.getContext()).getLocalClassName());
        }
        Utils.umengCommonEvent(baseFragment.getContext(),
                "app_login_pageview", params);
        HDialogRouter.showDialogForCallback(LoginFragment.newInstance(), baseFragment, this);
    }

    public void showLogin(BaseDialog baseFragment) {
        if(checkFastClick())return;
        HashMap<String, String> params = new HashMap<>();
        if (baseFragment.getContext() instanceof Activity) {
            params.put("page_source", ((Activity) baseFragment.getContext()).getLocalClassName());
        }
        Utils.umengCommonEvent(baseFragment.getContext(),
                "app_login_pageview", params);
        HDialogRouter.showDialogForCallback(LoginFragment.newInstance(), baseFragment, this);
    }

    /**
     * Receives the result once the login dialog closes; it does nothing here, and subclasses can
     * override it to react.
     */
    @Override
    public void onDialogDismiss(ActivityResultDto resultDto) {
    }

    /**
     * 防重复添加多次点击
     */
    private boolean checkFastClick() {
        // Returns true (ignore) unless more than 500 ms have passed: with lastClickTime 1000, a
        // call at 1500 is ignored, while one at 1501 is accepted and becomes the new
        // lastClickTime.
        long time = System.currentTimeMillis();
        if (time - lastClickTime > 500 ) {
            lastClickTime = time;
            return false;
        } else {
            return true;
        }
    }
}
