// Part of the stand-in for the shop's API server (stubs/mall-api): one parsed request.
package com.yc.mallapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters come from the query string (GET) and from a JSON or form body (POST). A multipart
 * body is left in rawBody for the handlers that need it.
 */
public class Request {
    public final String method;
    /** Path without its leading slash, e.g. "wx/goods/detail". */
    public final String path;
    public final Map<String, String> query;
    public final JsonObject body;
    public final byte[] rawBody;
    public final String contentType;
    /** "http://host:port" as the client reached this server; prefixes the data's relative URLs. */
    public final String base;
    public final Headers headers;
    private final Store store;

    Request(String method, String path, String rawQuery, Headers headers, byte[] rawBody, String base, Store store) {
        this.method = method;
        this.path = Router.strip(path);
        this.headers = headers;
        this.rawBody = rawBody;
        this.base = base;
        this.store = store;
        String type = headers.getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        this.query = parseForm(rawQuery);
        this.body = parseBody();
    }

    private JsonObject parseBody() {
        JsonObject result = new JsonObject();
        if (rawBody.length == 0) {
            return result;
        }
        String text = new String(rawBody, StandardCharsets.UTF_8);
        if (contentType.contains("json") || (!contentType.contains("form") && text.trim().startsWith("{"))) {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : result;
        }
        if (contentType.contains("x-www-form-urlencoded")) {
            for (Map.Entry<String, String> entry : parseForm(text).entrySet()) {
                result.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * The named parameter from the query, else from the body; "" when absent.
     */
    public String param(String name) {
        String value = query.get(name);
        if (value != null) {
            return value;
        }
        JsonElement element = body.get(name);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public int intParam(String name, int def) {
        String value = param(name);
        try {
            return value.isEmpty() ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean boolParam(String name) {
        return "true".equalsIgnoreCase(param(name)) || "1".equals(param(name));
    }

    /**
     * The app sends the same token as X-Dts-Token and token.
     */
    public String token() {
        String token = headers.getFirst("X-Dts-Token");
        if (token == null || token.isEmpty()) {
            token = headers.getFirst("token");
        }
        return token == null ? "" : token;
    }

    /**
     * The logged-in user of this request, or null.
     */
    public JsonObject user() {
        return store.userByToken(token());
    }

    public long userId() {
        JsonObject user = user();
        return user == null ? 0 : user.get("id").getAsLong();
    }
}
