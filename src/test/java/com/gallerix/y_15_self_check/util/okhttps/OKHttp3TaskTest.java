/*
 * Checks how OKHttp3Task delivers results to its callback. Each test sends one request through
 * call(). The callback stores what it got, and the thread it ran on, in the four fields. call()
 * then keeps running the main looper until a callback has run. The first test aims at a port
 * nothing listens on; the second runs a local JDK HttpServer that records the form body and
 * answers with a JSON envelope. Both tests require the callback to run on the main looper's
 * thread.
 */
package com.gallerix.y_15_self_check.util.okhttps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import cn.mellavan.common.entity.BaseEntity;

/** OKHttp3Task delivers a failed call to fail and a 2xx JSON body to success, on the given looper. */
@RunWith(RobolectricTestRunner.class)
public class OKHttp3TaskTest {

    /**
     * JUnit 4 makes a fresh instance for each test method, so these fields start null in every
     * test and only the callbacks in call() set them.
     */
    private String result;
    private BaseEntity bean;
    private String failure;
    /**
     * The wait loop in call() uses this field as its done flag, so both callbacks must set it.
     */
    private Thread callbackThread;

    @Test
    public void unreachableServerReportsFailOnMainLooper() throws Exception {
        int port;
        // Port 0 makes the OS choose a free port. Closing the socket at once leaves a port with no
        // listener, so the request cannot connect and must end in fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        call("http://127.0.0.1:" + port + "/x.do", new HashMap<String, String>());
        assertNotNull(failure);
        assertNull(result);
        // The looper passed to newInstance decides where the callback runs, so this pins delivery
        // to the main thread.
        assertEquals(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void jsonBodyReachesSuccessAsTheCallbackBeanType() throws Exception {
        // A one-element array, because the handler lambda can only capture effectively final
        // locals and runs on the server's own thread.
        final String[] form = new String[1];
        // Port 0 picks a free port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            form[0] = readAll(exchange.getRequestBody());
            byte[] body = "{\"terminalExistFlag\":true,\"errMessage\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // Passing the exact body length sends a fixed Content-Length; a length of 0 would
            // switch the reply to chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", null);
            call("http://127.0.0.1:" + server.getAddress().getPort() + "/x.do", params);
        } finally {
            // stop(0) closes without waiting for open exchanges. That is harmless here because
            // call() has already waited for the callback.
            server.stop(0);
        }
        assertNull(failure);
        assertEquals("userkey=", form[0]);
        // These fields come from the JSON body, parsed into the BaseEntity type argument of the
        // callback.
        assertEquals(true, bean.isTerminalExistFlag());
        assertEquals("ok", bean.getErrMessage());
        assertEquals(Looper.getMainLooper().getThread(), callbackThread);
    }

    private void call(String url, HashMap<String, String> params) throws InterruptedException {
        OKHttp3Task.newInstance(params, Looper.getMainLooper()).test().responseBean(url, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String json, BaseEntity entity) {
                result = json;
                bean = entity;
                callbackThread = Thread.currentThread();
            }

            @Override
            public void fail(String msg) {
                failure = msg;
                callbackThread = Thread.currentThread();
            }
        });
        // At most 500 rounds of 10 ms, about five seconds. Each round runs the tasks queued on
        // Robolectric's main looper, which would otherwise never run, then sleeps so the request
        // can progress. If no callback ever arrives, the loop simply ends and the asserts fail.
        for (int i = 0; i < 500 && callbackThread == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // read returns -1 at end of stream, which stops the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
