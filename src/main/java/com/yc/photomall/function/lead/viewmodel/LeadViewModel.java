/*
 * Empty view model for the guide screen, adding nothing to BaseViewModel; the guide activity never
 * calls it.
 */
package com.yc.photomall.function.lead.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseViewModel;

public class LeadViewModel extends BaseViewModel<ApiService> {

    public LeadViewModel(@NonNull Application application) {
        super(application);
    }
}
