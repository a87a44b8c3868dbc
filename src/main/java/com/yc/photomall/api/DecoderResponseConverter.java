/*
 * Retrofit converter that checks the server's error fields before turning the body into T with a
 * Gson adapter.
 */
package com.yc.photomall.api;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.yc.framework.lib.api.ApiConverterException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class DecoderResponseConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    public DecoderResponseConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws ApiConverterException {
        try {
            String s = value.string();
            JSONObject jsonObject = new JSONObject(s);
            int errno = jsonObject.optInt("errno", 0);
            String code = jsonObject.optString("code");
            // A non-empty code field takes precedence: only ARTUP-200 is success, and any other
            // code throws with msg and the errno field (0 if absent).
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("ARTUP-200")) {
                    return adapter.fromJson(s);
                } else {
                    throw new ApiConverterException(jsonObject.optString("msg"), null, errno, s);
                }
            }
            // Without a code, a non-zero errno fails with errmsg.
            if (errno != 0) {
                throw new ApiConverterException(jsonObject.optString("errmsg"), null, errno, s);
            }
            // 将字符串解析为json bean
            return adapter.fromJson(s);
        } catch (Exception e) {
            e.printStackTrace();
            // API errors are rethrown unchanged; parse or I/O failures become code -999 with no
            // body.
            if (e instanceof ApiConverterException) {
                throw (ApiConverterException) e;
            }
            throw new ApiConverterException(e.getMessage(), e.getCause(), -999, null);
        } finally {
            // The body is closed on every path.
            value.close();
        }
    }
}
