/*
 * Lazily created process-wide holder that turns ApiService interfaces into Retrofit proxies and
 * caches them through CacheManager. apiManager must be assigned, as AppComponentImpl.Builder.build
 * does, before the first getRetrofit call, which builds one Retrofit and reuses it afterwards.
 */
package com.yc.framework.lib.api;

import android.app.Application;

import com.google.gson.Gson;
import com.yc.framework.lib.cache.CacheManager;

import retrofit2.Retrofit;

public class ApiServiceCacheManager {

    private static volatile ApiServiceCacheManager cacheManager;

    public ApiManager apiManager;

    private Retrofit retrofit;

    public static ApiServiceCacheManager getCacheManager() {
        // Double-checked locking; the volatile field ensures other threads see the fully
        // constructed instance.
        if (cacheManager == null) {
            synchronized (ApiServiceCacheManager.class) {
                if (cacheManager == null) {
                    cacheManager = new ApiServiceCacheManager();
                }
            }
        }
        return cacheManager;
    }

    private ApiServiceCacheManager() {
    }

    public Retrofit getRetrofit(Application application) {
        // Built only once, so reassigning apiManager after the first call has no effect on the
        // returned Retrofit.
        if (retrofit == null) {
            retrofit = apiManager.createRetrofit(application);
        }

        return retrofit;
    }

    public <T extends ApiService> T getApiService(Application application, Class<T> clz, Gson gson) {

        CacheManager cacheManager = CacheManager.getCacheManager(100, application, gson);
        // Proxies are keyed by the interface's fully qualified name; on a miss one is created and
        // stored with putApp so later calls reuse it.
        T apiService = cacheManager.get(clz.getName(), clz, false);
        if (apiService == null) {
            apiService = getRetrofit(application).create(clz);
            cacheManager.putApp(clz.getName(), apiService);
        }

        return apiService;
    }
}
