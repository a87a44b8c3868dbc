// Part of the stand-in for the shop's API server (stubs/mall-api): one answer to a request.
package com.yc.mallapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * JSON answers use the app's envelope {errno, errmsg, data} (ApiResponse), or for the photo-edit
 * hosts {code, msg, data} (PhotoEditApiResponse, code "ARTUP-200" on success); any "{base}" inside
 * the JSON text is replaced by the request's own http://host:port when it is written out.
 */
public class Reply {
    /** errno for "not logged in / login expired" (the app only shows errmsg as a toast). */
    public static final int NOT_LOGIN = 501;

    final int status;
    final String contentType;
    final JsonElement json;
    final byte[] bytes;

    private Reply(int status, String contentType, JsonElement json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    public static Reply ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errno", 0);
        envelope.addProperty("errmsg", "成功");
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(envelope);
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply fail(int errno, String errmsg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errno", errno);
        envelope.addProperty("errmsg", errmsg);
        return json(envelope);
    }

    public static Reply notLogin() {
        return fail(NOT_LOGIN, "请登录");
    }

    /**
     * PhotoEditApiResponse success.
     */
    public static Reply edit(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "ARTUP-200");
        envelope.addProperty("msg", "成功");
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(envelope);
    }

    /**
     * PhotoEditApiResponse failure; the app shows msg. Codes as PhotoEditApiResponse lists them
     * (1001 token missing, 5001 unknown error, ...).
     */
    public static Reply editFail(String code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return json(envelope);
    }

    /**
     * A whole JSON body as given, for the few calls that do not use ApiResponse.
     */
    public static Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", body, null);
    }

    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, contentType, null, bytes);
    }

    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", null, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
