/*
 * Holds the view model for the text-size dialog; it only passes the application to the login-aware
 * base, typed to the general API service.
 */
package com.yc.photomall.function.headlines.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

/**
 * @description 调整文字大小弹窗ViewModel层
 */
public class AdjustTextSizeViewModel extends BaseLoginViewModel<ApiService> {

    public AdjustTextSizeViewModel(@NonNull Application application) {
        super(application);
    }

}
