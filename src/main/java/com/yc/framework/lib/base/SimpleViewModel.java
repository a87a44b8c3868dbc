/*
 * View model that fixes the service type to ApiService, so createApiServiceType can resolve it
 * from the generic argument.
 */
package com.yc.framework.lib.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiService;

public class SimpleViewModel extends BaseViewModel<ApiService> {
    public SimpleViewModel(@NonNull Application application) {
        super(application);
    }
}
