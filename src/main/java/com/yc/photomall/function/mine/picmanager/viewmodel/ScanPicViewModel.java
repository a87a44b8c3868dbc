/*
 * View model for the picture viewing screen; it holds nothing beyond what BaseViewModel supplies.
 */
package com.yc.photomall.function.mine.picmanager.viewmodel;

import android.app.Application;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseViewModel;

public class ScanPicViewModel extends BaseViewModel<ApiService> {

    public ScanPicViewModel(Application application){
        super(application);
    }

}
