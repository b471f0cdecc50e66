package com.belrero.carclub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The code's servers, played on this machine: src/test/resources/hosts points the stand-in host names here
 * (surefire's argLine), https on 443 with a certificate that the test JVM trusts, http on 80. A test answers
 * the requests it expects by host and path; any other request gets a 404.
 */
public class LocalServers extends ExternalResource {

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    /**
     * Answers requests to host + path (no query), e.g. "api.example/v1/x", with this body; a key
     * that ends in "?" + query, e.g. "app-server.example/CYYAppServer/index.php?/sys/getAppVer",
     * answers that query only.
     */
    public LocalServers answer(String hostAndPath, String body) {
        answers.put(hostAndPath, body);
        return this;
    }

    /** The requests made so far to host + path (or host + path + "?" + query). */
    public List<RecordedRequest> requests(String hostAndPath) {
        List<RecordedRequest> found = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            String key = key(request);
            if (key.equals(hostAndPath) || (key + "?" + request.getRequestUrl().encodedQuery()).equals(hostAndPath)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the app's HTTP client has no call running, then once more for what the replies posted. */
    public static void awaitReplies() throws InterruptedException {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void before() throws Throwable {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = answers.get(key(request) + "?" + request.getRequestUrl().encodedQuery());
                if (body == null) {
                    body = answers.get(key(request));
                }
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        };
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/local-tls.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https.setDispatcher(dispatcher);
        https.useHttps(tls.getSocketFactory(), false);
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // keeps the Host header
        https.start(InetAddress.getByName("127.0.0.1"), 443);
        http.setDispatcher(dispatcher);
        http.start(InetAddress.getByName("127.0.0.1"), 80);
    }

    @Override
    protected void after() {
        try {
            // lets ButterKnife's click debounce, posted after a click, run before the next test
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // each one on its own: a server that gives up waiting for a late request must not keep the other's port
            try {
                https.shutdown();
            } catch (Exception ignored) {
            }
            try {
                http.shutdown();
            } catch (Exception ignored) {
            }
        }
    }

    private static String key(RecordedRequest request) {
        String host = request.getHeader("Host");
        if (host != null && host.indexOf(':') > 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        return host + request.getRequestUrl().encodedPath();
    }
}
