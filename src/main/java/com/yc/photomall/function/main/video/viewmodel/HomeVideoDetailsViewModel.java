/*
 * View model for the video details screen with no state or requests of its own; it passes the
 * Application to BaseViewModel and narrows getApplication to MallApp.
 */
package com.yc.photomall.function.main.video.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.photomall.MallApp;

public class HomeVideoDetailsViewModel extends BaseViewModel<ApiService> {

    public HomeVideoDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }
}
