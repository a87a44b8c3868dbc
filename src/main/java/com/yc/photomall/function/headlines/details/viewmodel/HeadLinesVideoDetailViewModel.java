/*
 * Holds the view model for the long-video player detail page; it only passes the application to
 * the login-aware base, typed to the general API service.
 */
package com.yc.photomall.function.headlines.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

/**
 * @description 长视频播放详情页ViewModel层
 */
public class HeadLinesVideoDetailViewModel extends BaseLoginViewModel<ApiService> {

    public HeadLinesVideoDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
