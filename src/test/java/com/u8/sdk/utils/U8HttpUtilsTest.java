/*
 * Runs U8HttpUtils against a real HTTP server on a free local port. The server records each
 * request and answers "pong". Each test sends a request, then awaitAnswer idles the main looper
 * until the callback fires. It checks the reply, that the request ID matches the latest request,
 * that the callback ran on the main thread, and what the server received.
 */
package com.u8.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class U8HttpUtilsTest {

    private HttpServer server;
    private String url;
    /** What the server saw of each request: method, query, body. */
    private final List<String> seen = new ArrayList<String>();
    /**
     * Filled by the callback with four entries: result, exception, request ID and whether it ran
     * on the main looper. awaitAnswer resets it to null before each wait.
     */
    private Object[] answer;

    private final U8HttpCallback callback = new U8HttpCallback() {
        @Override
        public void onResponse(String result, int what) {
            answer = new Object[] {result, null, what, Looper.myLooper() == Looper.getMainLooper()};
        }

        @Override
        public void onError(String result, Exception e, int what) {
            answer = new Object[] {result, e, what, Looper.myLooper() == Looper.getMainLooper()};
        }
    };

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so tests never collide on a fixed one; the
        // real port is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // getRawQuery gives null when the URL has no query, which is why "null" shows in
                // the expected strings.
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body);
                byte[] reply = "pong".getBytes(StandardCharsets.UTF_8);
                // The exact reply length is declared up front, so the client reads exactly "pong".
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until the answer arrives; checks it came on the main thread with this request's id. */
    private Object[] awaitAnswer() throws InterruptedException {
        answer = null;
        // Up to 500 rounds of 10 ms, about five seconds. Under Robolectric, tasks posted to the
        // main looper run only when the test idles it, so the callback would never fire without
        // idle().
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer);
        // reqId is the ID of the latest request, so a late answer from an earlier request fails
        // here.
        assertEquals(U8HttpUtils.reqId, answer[2]);
        assertEquals(true, answer[3]);
        return answer;
    }

    private static HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The space and & check form encoding: they must arrive as + and %26, not as a second
        // parameter.
        params.put("name", "a b&c");
        return params;
    }

    @Test
    public void getSendsTheParametersAsTheQuery() throws Exception {
        U8HttpUtils.get(url, callback);
        assertEquals("pong", awaitAnswer()[0]);
        U8HttpUtils.get(url, params(), callback);
        assertEquals("pong", awaitAnswer()[0]);
        // A GET without parameters has no query at all (null); with parameters they go only into
        // the query, and the body stays empty.
        assertEquals("[GET null , GET name=a+b%26c ]", seen.toString());
    }

    @Test
    public void postSendsTheParametersAsAForm() throws Exception {
        U8HttpUtils.post(url, callback);
        assertEquals("pong", awaitAnswer()[0]);
        U8HttpUtils.post(url, params(), callback);
        assertEquals("pong", awaitAnswer()[0]);
        // A POST keeps its parameters out of the URL (query null) and sends them as the form body.
        assertEquals("[POST null , POST null name=a+b%26c]", seen.toString());
    }

    @Test
    public void aPortWithNothingListeningReachesOnError() throws Exception {
        // Binding port 0 and closing the socket leaves a port number with nothing listening, so
        // the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        U8HttpUtils.get("http://127.0.0.1:" + port + "/api", callback);
        Object[] error = awaitAnswer();
        // On failure the callback gets no result, and the exception is an IOException.
        assertNull(error[0]);
        assertTrue(error[1] instanceof IOException);
    }
}
