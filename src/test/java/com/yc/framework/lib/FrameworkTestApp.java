/*
 * Gives BaseApp an API manager with a fixed base URL, a plain Gson and no loading-dialog creator,
 * which is all the framework tests need to start the app.
 */
package com.yc.framework.lib;

import com.google.gson.Gson;
import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.base.BaseApp;
import com.yc.framework.lib.base.BaseDialog;

/**
 * The framework's BaseApp as an app would subclass it, for the framework's own tests.
 */
public class FrameworkTestApp extends BaseApp {
    @Override
    protected ApiManager setupApiManager() {
        return new ApiManager.Builder().baseUrl("https://mini2.shop.example").build();
    }

    @Override
    protected Gson setupGson() {
        return new Gson();
    }

    @Override
    protected BaseDialog.LoadingDialogCreate createLoading() {
        return null;
    }
}
