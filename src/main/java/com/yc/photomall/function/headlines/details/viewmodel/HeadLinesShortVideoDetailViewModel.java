/*
 * Holds the view model for the short-video player detail page; it only passes the application to
 * the login-aware base, typed to the general API service.
 */
package com.yc.photomall.function.headlines.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;

/**
 * @description 短视频播放详情页ViewModel层
 */
public class HeadLinesShortVideoDetailViewModel extends BaseLoginViewModel<ApiService> {

    public HeadLinesShortVideoDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
