/*
 * Tests APhotoEditViewModel and PhotoImageEditViewModel against an in-process HttpServer on a
 * loopback port. The server reaches the client through the ApiManager.KEY_API_URL system property,
 * which is set once before the tests and cleared after them. Every request is logged in requests
 * and answered with the same success envelope, whose data depends on the path. await drives the
 * main looper until a LiveData holds a value, so each test clears the value it waits on before
 * asking again.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yc.framework.lib.api.ApiManager;
import com.yc.photomall.function.photoedit.bean.PageFormatDto;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The editor view models against a local server that answers like the works API: the rules the
 * job tests do not reach (the single/double layout switch query, the image repair retry).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditViewModelTest {
    private static HttpServer server;
    /**
     * Each request as "path?query body".
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * improveImg answers "still working" (improveStatus 0) to the first request and "done" after.
     */
    private static final AtomicInteger improveRequests = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress() when the
        // URL property is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI() + " " + read(exchange.getRequestBody()));
            String data = "null";
            // Only the page format list and improveImg paths carry data; every other path is
            // answered with data null.
            if (path.startsWith("/app-service/pageFormat/list")) {
                data = "{\"formatList\":[{\"id\":11,\"acrossPage\":2},{\"id\":12,\"acrossPage\":2}]}";
            } else if (path.startsWith("/app-service/photo/improveImg")) {
                // incrementAndGet gives 1 on the first call, so the answer is improveStatus 0.
                // From the second call on, the answer is improveStatus 1 with the repaired URLs.
                // The counter is not reset between tests.
                data = improveRequests.incrementAndGet() < 2 ? "{\"improveStatus\":0}"
                        : "{\"improveStatus\":1,\"improveImgUrl\":\"i/b.jpg\",\"improveImgThumbnailUrl\":\"t/b.jpg\"}";
            }
            byte[] body = ("{\"code\":\"ARTUP-200\",\"msg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count of the body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set only after start(), when the bound port is known.
        System.setProperty(ApiManager.KEY_API_URL, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ApiManager.KEY_API_URL);
        server.stop(0);
    }

    @Before
    public void clearRequests() {
        // Tests read the log by index, so it must start empty. improveRequests is not cleared
        // here.
        requests.clear();
    }

    @Test
    public void fetchModelInfoPostsThePageFormatAndTheSwitchRepeatsTheQuery() {
        APhotoEditViewModel viewModel = newViewModel(new APhotoEditViewModel(app()));

        // The checked query shows pageWidth 210, pageHeight 285, acrossPage 2 and pageType 1, then
        // formatId 7, pageNumber 4 and tempCode T1. The three floats do not appear in the checked
        // parts.
        viewModel.fetchModelInfo(210, 285, 2, 1, 3.5f, 3f, 5f, 7, 4, "T1");
        await(() -> viewModel.getPageFormatData().getValue() != null);

        PageFormatDto dto = viewModel.getPageFormatData().getValue();
        assertEquals(2, dto.formatList.size());
        assertEquals(11, dto.formatList.get(0).id);
        String query = requests.get(0);
        assertTrue(query, query.contains("pageWidth=210&pageHeight=285&acrossPage=2&pageType=1"));
        assertTrue(query, query.contains("formatId=7&pageNumber=4&tempCode=T1"));

        // The single/double switch asks again for the same page with the other acrossPage.
        viewModel.getPageFormatData().setValue(null);
        // Only acrossPage 1 is passed. Request 1 must carry the same width, height and page type
        // as the first call.
        viewModel.fetchModelInfo(1);
        await(() -> viewModel.getPageFormatData().getValue() != null);
        assertTrue(requests.get(1), requests.get(1).contains("pageWidth=210&pageHeight=285&acrossPage=1&pageType=1"));
    }

    @Test
    public void improveImgAsksForARetryWhileTheServerIsStillWorking() {
        PhotoImageEditViewModel viewModel = newViewModel(new PhotoImageEditViewModel(app()));
        // improveTimes starts at 1. A still-working answer must raise it to 2 and set the retry
        // status without posting an improve status.
        viewModel.improveTimes = 1;
        viewModel.improveImg("a/b.jpg", true);
        await(() -> viewModel.getImproveRetryStatus().getValue() != null);
        // The URI has no query, so the log line is the path, a space and the JSON body holding
        // only imgPath.
        assertEquals("/app-service/photo/improveImg {\"imgPath\":\"a/b.jpg\"}", requests.get(0));
        assertEquals(2, viewModel.improveTimes);
        assertEquals(null, viewModel.getImproveStatus().getValue());

        // The screen asks again after the retry signal; now the repaired image comes back.
        viewModel.improveImg("a/b.jpg", false);
        await(() -> viewModel.getImproveStatus().getValue() != null);
        assertEquals("i/b.jpg", viewModel.getImproveStatus().getValue().improveImgUrl);
        assertEquals("t/b.jpg", viewModel.getImproveStatus().getValue().improveImgThumbnailUrl);
        assertFalse(viewModel.getBaseUI().getLoading().getValue().first);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The base toast needs its UI holder, which a screen creates when it starts observing.
     */
    private static <T extends com.yc.framework.lib.base.BaseViewModel<?>> T newViewModel(T viewModel) {
        assertNotNull(viewModel.getBaseUI());
        return viewModel;
    }

    /**
     * Runs the main looper (Retrofit callbacks and postValue land there) until the condition
     * holds, for at most 10 s.
     */
    private static void await(BooleanSupplier condition) {
        // Polls every 20 ms and idles the main looper before each check, so callbacks posted there
        // run first. On timeout, the error lists every logged request.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; requests: " + requests);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // With a 1024-byte buffer, read returns at least one byte or -1 at end of stream, so > 0
        // stops only at the end of the body.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
