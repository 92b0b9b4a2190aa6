/*
 * Checks HttpUtil.httpGet against a local HttpServer whose one endpoint returns a fixed JSON body.
 * Three requests cover json mode, text mode and a missing path. Results arrive through callbacks,
 * so the test waits until all three recorders hold a value before asserting.
 */
package com.fy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldenix.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * Keeps the last callback as one string, e.g. "json 7" for a body with v set to 7; volatile
     * because the callback may run on a thread other than the test's.
     */
    private static class Rec implements HttpCallback {
        volatile String got;

        public void onError(String error) { got = "error " + error; }

        public void onSuccJson(JSONObject json) { got = "json " + json.optInt("v"); }

        public void onSuccText(String text) { got = "text " + text; }
    }

    @Test
    public void httpGet() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> {
            byte[] b = "{\"v\":7}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Rec json = new Rec(), text = new Rec(), missing = new Rec();
            HttpUtil.httpGet(base + "/ok", "json", json);
            HttpUtil.httpGet(base + "/ok", "text", text);
            // No context matches /none, so the server answers 404, and the error text passed to
            // onError must contain that code.
            HttpUtil.httpGet(base + "/none", "json", missing);
            LocalServer.await(() -> json.got != null && text.got != null && missing.got != null);
            assertEquals("json 7", json.got);
            assertEquals("text {\"v\":7}", text.got);
            assertTrue(missing.got, missing.got.startsWith("error") && missing.got.contains("404"));
        } finally {
            server.stop(0);
        }
    }
}
