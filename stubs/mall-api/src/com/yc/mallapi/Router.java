// Part of the stand-in for the shop's API server (stubs/mall-api): maps method + path to a handler.
package com.yc.mallapi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths are kept without their leading slash, so "wx/user/index" and "/wx/user/index" are the same
 * route (the app's Retrofit interfaces write both forms). Exact routes win over prefix routes.
 */
public class Router {

    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    public void get(String path, Handler handler) {
        routes.put("GET " + strip(path), handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + strip(path), handler);
    }

    /**
     * Every path of the method that starts with the prefix, e.g. "img/".
     */
    public void prefix(String method, String prefix, Handler handler) {
        prefixes.put(method + " " + strip(prefix), handler);
    }

    public Handler find(String method, String path) {
        String key = method + " " + strip(path);
        Handler handler = routes.get(key);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : prefixes.entrySet()) {
            if (key.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }
}
