/*
 * Base Android view model that gives subclasses resources, JSON request bodies, a lazily built API
 * service, one-time deferred loading and a UI event holder. The toast and loading helpers post to
 * events on the UI holder, and the API service type comes from the subclass's generic argument.
 * Loading waits until onResume registers an idle handler; the queue's first idle moment then runs
 * tryLoadData once per instance.
 */
package com.yc.framework.lib.base;

import android.app.Application;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yc.framework.lib.api.ApiConverterException;
import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.api.ApiServiceCacheManager;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.ClassUtil;
import com.yc.framework.lib.common.utils.NullSafeUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseViewModel<T extends ApiService> extends AndroidViewModel implements DefaultLifecycleObserver, MessageQueue.IdleHandler {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public int color(@ColorRes int colorRes) {
        return ContextCompat.getColor(getApplication(),colorRes);
    }

    public String string(@StringRes int strRes){
        return getApplication().getString(strRes);
    }

    /**
     * Both overloads serialize with the application Gson and tag the body as UTF-8 JSON, so a map
     * holding page=1 becomes the body {"page":1}.
     */
    public RequestBody genBody(HashMap<String,Object> params) {
        return RequestBody.create(BaseApp.app.gson.toJson(params), JSON);
    }

    public RequestBody genBody(Object params) {
        return RequestBody.create(BaseApp.app.gson.toJson(params), JSON);
    }

    /**
     * Goes through getBaseUI(), so the UI holder is created on first use.
     */
    protected void toast(String content){
        getBaseUI().getToast().postValue(content);
    }

    protected void showLoading() {
        // The pair's first value is the visible flag and the second an optional message, which is
        // null when none is given.
        getBaseUI().getLoading().postValue(new Pair<>(true,null));
    }

    protected void showLoading(String content) {
        getBaseUI().getLoading().postValue(new Pair<>(true,content));
    }

    protected void hideLoading() {
        getBaseUI().getLoading().postValue(new Pair<>(false,null));
    }

    private T apiService;
    /**
     * Built on the first call and kept for the life of this view model, using the type from
     * createApiServiceType.
     */
    protected T getApiService() {
        if(apiService==null) {
            apiService = ApiServiceCacheManager.getCacheManager().getApiService(BaseApp.app, createApiServiceType(), BaseApp.app.appComponent.gson);
        }
        return apiService;
    }

    /**
     * Reads the first type argument of the runtime class's direct superclass. A SimpleViewModel
     * yields ApiService; a plain BaseViewModel instance or a subclass of a subclass sees a
     * non-parameterized superclass and gets null.
     */
    protected Class<T> createApiServiceType() {
        try {
            return ClassUtil.getTClass(this, 0);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Set by the first idle callback, so later resumes, which register the handler again, do not
     * reload.
     */
    private boolean isLoaded;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Runs only if this object was added as an observer to a lifecycle; lifecycle callbacks
        // come on the main thread, so the handler goes on the main queue.
        Looper.myQueue().addIdleHandler(this);
    }

    @Override
    public boolean queueIdle() {
        if(!isLoaded) {
            isLoaded = true;
            tryLoadData();
        }
        // Returning false removes the handler after this run, so each resume costs at most one
        // idle callback.
        return false;
    }

    protected void tryLoadData() { }

    private UI baseUI;
    public UI getBaseUI() {
        if(baseUI == null) {
            baseUI = new UI();
        }
        return baseUI;
    }

    public static class UI {
        public static final int STATUS_LOADING = 0;
        public static final int STATUS_CONTENT = 1;
        public static final int STATUS_EMPTY = 2;
        public static final int STATUS_ERROR = 3;

        private SingleLiveEvent<Pair<Boolean,String>> loading;
        private SingleLiveEvent<String> toast;
        private SingleLiveEvent<Integer> viewStatus;

        public SingleLiveEvent<Pair<Boolean,String>> getLoading() {
            if(loading == null) {
                loading = new SingleLiveEvent<>();
            }
            return loading;
        }

        public SingleLiveEvent<String> getToast() {
            if(toast == null) {
                toast = new SingleLiveEvent<>();
            }
            return toast;
        }

        public SingleLiveEvent<Integer> getViewStatus() {
            if(viewStatus == null) {
                viewStatus = new SingleLiveEvent<>();
            }
            return viewStatus;
        }
    }

    //异常处理
    protected void handleException(Exception e,boolean showLoading){
        if(showLoading) {
            toast(NullSafeUtil.stringNullSafe(e.getMessage()));
        }
    }

    protected void handleException(Exception e){
        handleException(e,true);
    }

    /**
     * Java picks the Exception overload for any argument statically typed as Exception, so this
     * one runs only for other Throwables. Converter errors pass their message and numeric code to
     * stringNullSafe; all other errors show the network error string.
     */
    protected void handleException(Throwable e){
        if(e instanceof ApiConverterException) {
            toast(NullSafeUtil.stringNullSafe(e.getMessage(),String.valueOf(((ApiConverterException) e).code)));
        }else{
            toast(getApplication().getString(R.string.str_net_err));
        }
    }
}
