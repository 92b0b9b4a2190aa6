/*
 * Serves canned HTTP answers from a loopback socket for tests, and lets a test wait on the main
 * looper until background work has shown up. The constructor binds the socket and starts one
 * daemon thread that handles one connection at a time. For each connection it reads the request
 * line, skips the headers, records the raw target in requests, and answers 200 with the body
 * registered through answer for that path, or 404. Tests register answers, hand url() to the code
 * under test, poll with await, and call close to end the accept loop.
 */
package com.seldenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * An HTTP server on 127.0.0.1 (ephemeral port) that answers set paths and records each request's
 * raw target: plain sockets, since the QoS query holds characters that a strict URI parser refuses.
 */
public final class LocalServer implements AutoCloseable {
    /**
     * The server thread appends here while the test thread reads size and elements inside await
     * conditions, so a copy-on-write list lets both run without locking.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new HashMap<>();
    private final ServerSocket server;

    public LocalServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    // A request line such as "GET /qos?data=x HTTP/1.1" split on spaces gives the
                    // raw target as element 1. A connection closed before any line gives null
                    // here, and the NullPointerException is swallowed by the catch below.
                    String target = in.readLine().split(" ")[1];
                    // Reads up to the blank line that ends the headers; a request body is never
                    // read.
                    while (!in.readLine().isEmpty()) {
                        // headers
                    }
                    requests.add(target);
                    // Matching uses only the part before the first '?', so
                    // "/assets/android/onlinecfg.json?v=5" finds the answer registered for
                    // "/assets/android/onlinecfg.json".
                    String body = answers.get(target.split("\\?")[0]);
                    byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
                    OutputStream out = s.getOutputStream();
                    // Content-Length counts UTF-8 bytes, not characters: the body "更新" is 2
                    // characters but 6 bytes.
                    out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Length: "
                            + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(bytes);
                } catch (IOException | RuntimeException e) {
                    // closed, or a broken request
                }
            }
        });
        // As a daemon, the thread cannot keep the JVM alive if a test never calls close.
        t.setDaemon(true);
        t.start();
    }
    public LocalServer answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** Runs the main looper until cond holds, failing after five seconds. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        // Each round runs the tasks posted to the main looper, then sleeps 10 ms so background
        // threads can progress. The condition is checked before the deadline, so one that already
        // holds passes at once.
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        try {
            // Closing the socket makes the blocked accept throw; the catch swallows it, and the
            // loop then sees isClosed and ends.
            server.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
