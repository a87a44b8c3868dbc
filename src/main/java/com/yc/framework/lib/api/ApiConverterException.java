/*
 * IOException that carries a numeric code and an arbitrary extra object alongside the message and
 * cause.
 */
package com.yc.framework.lib.api;

import java.io.IOException;

public class ApiConverterException extends IOException {
    public int code;
    public Object ext;

    public ApiConverterException(String message, Throwable throwable, int code, Object ext) {
        super(message, throwable);
        this.code = code;
        this.ext = ext;
    }
}
