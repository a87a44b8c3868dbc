/*
 * Checks the app's GsonConverterFactory against a loopback server that gives one canned reply per
 * path. Replies use an envelope. Without a code field, errno 0 parses the reply and any other
 * errno fails with errmsg. When a code field is present it decides instead: ARTUP-200 parses, and
 * any other code fails with msg. A POST echo path shows that request bodies go out as JSON.
 */
package com.yc.photomall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.yc.framework.lib.api.ApiConverterException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonConverterFactoryTest {

    static class Item {
        String name;
    }

    interface Api {
        @GET("ok")
        Call<ApiResponse<Item>> ok();

        @GET("errno")
        Call<ApiResponse<Item>> errno();

        @GET("code-ok")
        Call<ApiResponse<Item>> codeOk();

        @GET("code-fail")
        Call<ApiResponse<Item>> codeFail();

        @POST("echo")
        Call<ApiResponse<Item>> echo(@Body Item item);
    }

    private HttpServer server;
    private Api api;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reply("/ok", "{\"errno\":0,\"errmsg\":\"成功\",\"data\":{\"name\":\"相册\"}}");
        reply("/errno", "{\"errno\":501,\"errmsg\":\"库存不足\",\"data\":null}");
        // errno 7 beside code ARTUP-200 shows that the code takes precedence over errno.
        reply("/code-ok", "{\"code\":\"ARTUP-200\",\"msg\":\"ok\",\"errno\":7,\"data\":{\"name\":\"台历\"}}");
        // errno 0 beside a failing code shows that the code still wins.
        reply("/code-fail", "{\"code\":\"ARTUP-401\",\"msg\":\"未登录\",\"errno\":0}");
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Wraps the received body as data, so a correct round trip gives back the same name.
            byte[] out = ("{\"errno\":0,\"data\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            // Echoes the request's Content-Type in a response header for the test to read.
            exchange.getResponseHeaders().add("X-Request-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Only this converter factory is added, so both request and response bodies go through it.
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(Api.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void errnoZeroParsesTheEnvelope() throws IOException {
        ApiResponse<Item> body = api.ok().execute().body();
        assertEquals(0, body.errno);
        assertEquals("相册", body.data.name);
    }

    @Test
    public void nonzeroErrnoFailsWithErrmsg() throws IOException {
        ApiConverterException e = failure(api.errno());
        assertEquals("库存不足", e.getMessage());
        // The exception's code carries the errno, 501 here.
        assertEquals(501, e.code);
    }

    @Test
    public void codeArtup200ParsesWhateverTheErrno() throws IOException {
        assertEquals("台历", api.codeOk().execute().body().data.name);
    }

    @Test
    public void anyOtherCodeFailsWithMsg() throws IOException {
        assertEquals("未登录", failure(api.codeFail()).getMessage());
    }

    @Test
    public void requestBodyIsWrittenAsJson() throws IOException {
        Item item = new Item();
        item.name = "挂历";
        retrofit2.Response<ApiResponse<Item>> response = api.echo(item).execute();
        assertEquals("挂历", response.body().data.name);
        // The charset is part of the content type that the converter writes.
        assertEquals("application/json; charset=UTF-8", response.headers().get("X-Request-Type"));
    }

    /**
     * Runs the call and returns the converter's exception. Any other outcome fails the test, so
     * the return after fail is never reached.
     */
    private static ApiConverterException failure(Call<?> call) throws IOException {
        try {
            call.execute();
        } catch (ApiConverterException e) {
            return e;
        }
        fail("expected an ApiConverterException");
        return null;
    }

    private void reply(String path, String json) {
        // Each path answers 200 with its fixed JSON, whatever the request.
        server.createContext(path, exchange -> {
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
    }
}
