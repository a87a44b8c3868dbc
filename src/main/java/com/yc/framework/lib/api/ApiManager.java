/*
 * Builds a Retrofit client from settings collected by the nested Builder, then lets a system
 * property redirect requests at send time. Builder setters store values, build copies them into
 * final fields, and each createRetrofit call assembles a fresh OkHttpClient and Retrofit from
 * those fields. The redirect interceptor reads the property on every request, so nothing has to be
 * rebuilt when the property changes.
 */
package com.yc.framework.lib.api;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the one Retrofit client of the app from the settings given to its Builder.
 * When the system property mall.api.url is set, every request is sent to that base instead,
 * with its path and query kept, whatever host and scheme the caller named.
 */
public class ApiManager {
    /**
     * Read again for each request, so setting or clearing it at runtime redirects the next call
     * without rebuilding the client.
     */
    public static final String KEY_API_URL = "mall.api.url";

    private final String baseUrl;
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;
    private final Converter.Factory converterFactory;
    private final Interceptor interceptor;

    private ApiManager(Builder builder) {
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        converterFactory = builder.converterFactory;
        interceptor = builder.interceptor;
    }

    /**
     * Timeouts are applied in seconds. The given interceptor, when present, is added before the
     * redirect one. A null converter factory leaves Retrofit with only its built-in converters.
     */
    public Retrofit createRetrofit(Application application) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        // Runs after the given interceptor, so its host rewriting is replaced too.
        client.addInterceptor(chain -> {
            // When the property is absent or does not parse as an http or https URL, parse yields
            // null and the request goes out untouched.
            HttpUrl target = HttpUrl.parse(System.getProperty(KEY_API_URL, ""));
            if (target == null) {
                return chain.proceed(chain.request());
            }
            // Only scheme, host and port are copied from the property; the request's own path,
            // query and fragment stay, and any path inside the property value is ignored.
            HttpUrl moved = chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(moved).build());
        });
        // baseUrl must be a valid http or https URL: Retrofit rejects a null or unparsable value
        // here, and a base URL with a path must end in '/'.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client.build());
        if (converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        return builder.build();
    }

    public static class Builder {
        private String baseUrl;
        /**
         * Each timeout not set on the Builder stays at 10 seconds.
         */
        private long connectTimeout = 10L;
        private long readTimeout = 10L;
        private long writeTimeout = 10L;
        private Converter.Factory converterFactory;
        private Interceptor interceptor;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * 单位：秒
         */
        public Builder connectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder readTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder writeTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder converterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public ApiManager build() {
            return new ApiManager(this);
        }
    }
}
