/*
 * Application-wide component built once by BaseApp that holds the shared Gson, the loading-dialog
 * factory and a lazily created CacheManager, and supplies refresh header and footer widgets. Its
 * builder also pushes the ApiManager into the ApiServiceCacheManager singleton, which is what lets
 * later API service lookups build their Retrofit.
 */
package com.yc.framework.lib.base;

import android.app.Application;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.api.ApiServiceCacheManager;
import com.yc.framework.lib.base.widget.MyRefreshHeader;
import com.yc.framework.lib.cache.CacheManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppComponentImpl {
    private final Application application;

    public final Gson gson;

    public final BaseDialog.LoadingDialogCreate createLoading;

    private CacheManager cacheManager;

    /**
     * Every setter stores its value and returns the same builder for chaining; nothing is
     * validated, so unset fields reach the component as null.
     */
    public static class Builder {
        private Application application;
        private ApiManager apiManager;
        private Gson gson;
        private BaseDialog.LoadingDialogCreate createLoading;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder apiManager(ApiManager apiManager) {
            this.apiManager = apiManager;
            return this;
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder createLoading(BaseDialog.LoadingDialogCreate createLoading) {
            this.createLoading = createLoading;
            return this;
        }

        /**
         * Side effect on shared state: each build overwrites the singleton's apiManager, and only
         * the value present at the first Retrofit creation is ever used.
         */
        public AppComponentImpl build() {
            ApiServiceCacheManager.getCacheManager().apiManager = apiManager;
            return new AppComponentImpl(application, gson, createLoading);
        }
    }

    private AppComponentImpl(
            Application application,
            Gson gson,
            BaseDialog.LoadingDialogCreate createLoading
    ) {
        this.application = application;
        this.gson = gson;
        this.createLoading = createLoading;
    }

    /**
     * Created on first use with the same arguments ApiServiceCacheManager passes, then reused by
     * this component.
     */
    public CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = CacheManager.getCacheManager(100, application, gson);
        }
        return cacheManager;
    }

    public RefreshHeader refreshHeader() {
        return new MyRefreshHeader(application);
    }

    private RefreshHeader defaultRefreshHeader() {
        // The time pattern comes from a string resource and is formatted with the device's default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat(application.getString(R.string.text_header_update), Locale.getDefault());
        return new ClassicsHeader(application).setTimeFormat(format);
    }

    public RefreshFooter refreshFooter() {
        return defaultRefreshFooter();
    }

    private RefreshFooter defaultRefreshFooter() {
        return new ClassicsFooter(application);
    }
}
