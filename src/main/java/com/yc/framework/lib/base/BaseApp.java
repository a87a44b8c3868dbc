/*
 * Abstract application base that records itself in a static field and, when onCreate runs on the
 * main looper, builds Gson, registers ActivityLifecycle and assembles the AppComponentImpl from
 * the subclass's factory methods. initWithAllThread runs in every case, after main-thread setup.
 */
package com.yc.framework.lib.base;

import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.common.lifecycle.ActivityLifecycle;

public abstract class BaseApp extends MultiDexApplication {

    public static BaseApp app;

    public AppComponentImpl appComponent;

    protected Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();

        app = this;


        if (Looper.myLooper() == Looper.getMainLooper()) {
            // gson and appComponent are assigned only on the main looper; elsewhere they stay
            // null.
            gson = setupGson();
            //注册声明周期检测
            registerActivityLifecycleCallbacks(new ActivityLifecycle());
            // setupGson runs first because its result is handed to the builder, and build also
            // installs the ApiManager for API service creation.
            appComponent = new AppComponentImpl.Builder()
                    .application(this)
                    .apiManager(setupApiManager())
                    .gson(gson)
                    .createLoading(createLoading()).build();
            initWithMainThread();
        }

        initWithAllThread();
    }

    protected abstract ApiManager setupApiManager();

    protected abstract Gson setupGson();

    protected abstract BaseDialog.LoadingDialogCreate createLoading();

    protected void initWithAllThread() {
    }

    protected void initWithMainThread() {
    }
}
