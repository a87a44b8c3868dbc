/*
 * Login-capable view model for the H5 page, built on BaseLoginViewModel. It adds only a
 * getApplication narrowed to MallApp, so callers reach user info, login state and the app's Gson
 * without casting.
 */
package com.yc.photomall.function.main.h5.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.MallApp;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

public class H5StandardPageViewModel extends BaseLoginViewModel<ApiService> {

    public H5StandardPageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }
}
