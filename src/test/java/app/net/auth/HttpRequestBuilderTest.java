/*
 * Starts a local HttpServer on a free port that echoes the request body back as JSON and answers
 * 500 on the /fail path. It sends requests built by DpNetworkClient.createDataSource and records
 * each callback's outcome in a field. The send helper polls that field while idling the main
 * looper, so callbacks posted to the main thread can run. Three sends cover a success, an HTTP
 * error and an empty url.
 */
package app.net.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;
import app.sdk.init.AppContextHolder;

/** The content requests as the senders make them (DpNetworkClient.createDataSource()), against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestBuilderTest {
    private HttpServer server;
    private String result;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // Port 0 makes the system pick a free port, which is read back through getAddress when
        // urls are built. A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The received form text is wrapped in a JSON string, so a form a=1 comes back as
            // {"form":"a=1"}.
            byte[] body = ("{\"form\":\"" + form + "\"}").getBytes(StandardCharsets.UTF_8);
            // The path alone picks 500 or 200. The body's byte length must be sent before the body
            // is written.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges to finish.
        server.stop(0);
    }

    private String send(String url) throws InterruptedException {
        // result is reset on each call, so the loop below waits for this request's own outcome.
        result = null;
        HttpRequestBuilder builder = DpNetworkClient.createDataSource();
        // The single param a=1 is what the server echoes, so the success body shows the params are
        // sent form-encoded in the request body.
        builder.setUrl(url).addHeader("X-Test", "1").setParams(Collections.singletonMap("a", "1"));
        builder.enqueue(new AdRequestBase<String>() {
            @Override
            public void load(HttpRequest request, HttpResponse<String> response) {
                result = "load " + response.body;
            }

            @Override
            public void onFail(HttpRequest request, int code, String msg, Throwable throwable) {
                result = "fail " + code;
            }
        });
        // The loop runs at most 100 rounds of 50 ms, about five seconds, then gives up with null.
        // Each round idles the main looper so callbacks queued there can run.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void postsTheFormAndHandsOnTheBodyOrTheFailure() throws Exception {
        String base = "http://localhost:" + server.getAddress().getPort();
        assertEquals("load {\"form\":\"a=1\"}", send(base + "/feed"));
        // A 500 reply ends in onFail with that code, not in load.
        assertEquals("fail 500", send(base + "/fail"));
        // a hidden address decodes to "": the request ends there, with the failure
        assertEquals("fail -1", send(""));
    }
}
