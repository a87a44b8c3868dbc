// Part of the stand-in for the shop's API server (stubs/mall-api): the HTTP server on 127.0.0.1.
package com.yc.mallapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's ApiManager sends every request to the system property mall.api.url, keeping path and
 * query, so this server sees the mall paths ("wx/...") and the absolute-URL hosts' paths alike.
 * Start it with {@link #start(int)} (0 = any free port) or run main with the port (default 8089).
 * The seed file is the system property mall.api.seed, else stubs/mall-api/seed.json under the
 * working directory. A small pool of threads serves the connections, so that one stuck connection
 * does not stall the rest; each request's work on the store holds the store's lock.
 */
public class MallApiServer {
    public static final String KEY_SEED = "mall.api.seed";
    public static final String DEFAULT_SEED = "stubs/mall-api/seed.json";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Router router = new Router();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private MallApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        new StaticRoutes().register(router);
        new HomeRoutes(store).register(router);
        new CatalogRoutes(store).register(router);
        new ShowRoutes(store).register(router);
        new UserRoutes(store).register(router);
        new HeadlinesRoutes(store).register(router);
        new LoginRoutes(store).register(router);
        new AccountRoutes(store).register(router);
        new CouponRoutes(store).register(router);
        new VipRoutes(store).register(router);
        new PayRoutes(store).register(router);
        new InvoiceRoutes(store).register(router);
        new OrderRoutes(store).register(router);
        new WorksRoutes(store).register(router);
        new PhotoRoutes(store).register(router);
    }

    public static MallApiServer start(int port) throws IOException {
        return start(port, System.getProperty(KEY_SEED, DEFAULT_SEED));
    }

    public static MallApiServer start(int port, String seedFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MallApiServer api = new MallApiServer(http, Store.load(seedFile));
        http.createContext("/", api::handle);
        http.setExecutor(api.executor);
        http.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value to put in the system property mall.api.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store getStore() {
        return store;
    }

    public Router getRouter() {
        return router;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
            Request req = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                    readAll(exchange.getRequestBody()), base, store);
            Router.Handler handler = router.find(req.method, req.path);
            if (handler == null) {
                reply = Reply.status(404, "no route: " + req.method + " /" + req.path);
            } else {
                synchronized (store) {
                    reply = handler.handle(req);
                    if (reply.json != null) {
                        String text = gson.toJson(reply.json).replace("{base}", base);
                        reply = Reply.file(reply.contentType, text.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        MallApiServer api = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("mall-api stand-in listening on " + api.getUrl());
    }
}
