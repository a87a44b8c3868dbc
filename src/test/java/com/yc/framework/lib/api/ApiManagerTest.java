/*
 * Checks two things about an ApiManager built with an interceptor. Its calls go to the URL in the
 * KEY_API_URL system property, even when the endpoint names an absolute host. The interceptor's
 * header also arrives with the request. A loopback server answers each request with its path and
 * token header, so one string shows both.
 */
package com.yc.framework.lib.api;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.yc.framework.lib.FrameworkTestApp;
import com.yc.framework.lib.base.BaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
@Config(application = FrameworkTestApp.class)
public class ApiManagerTest {
    interface EchoApi extends ApiService {
        /**
         * An absolute URL, which the test expects to be replaced by the configured server.
         */
        @GET("https://editapi-dev.shop.example/works/list")
        Call<ResponseBody> list(@Query("page") int page);
    }

    private HttpServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps it from redirecting other tests in the same JVM.
        System.clearProperty(ApiManager.KEY_API_URL);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void sendsEveryRequestToTheConfiguredServerThroughTheGivenInterceptor() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Echoes the request URI and token header; for page 2 with token t1 this gives
            // /works/list?page=2 token=t1.
            byte[] body = (exchange.getRequestURI() + " token=" + exchange.getRequestHeaders().getFirst("token"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiManager.KEY_API_URL, "http://127.0.0.1:" + server.getAddress().getPort());
        ApiManager apiManager = new ApiManager.Builder().baseUrl("https://mini2.shop.example")
                .connectTimeout(5L).readTimeout(5L).writeTimeout(5L)
                .interceptor(chain -> chain.proceed(chain.request().newBuilder().addHeader("token", "t1").build()))
                .build();
        EchoApi api = apiManager.createRetrofit(BaseApp.app).create(EchoApi.class);
        Response<ResponseBody> response = api.list(2).execute();

        assertEquals(200, response.code());
        assertEquals("/works/list?page=2 token=t1", response.body().string());
    }
}
