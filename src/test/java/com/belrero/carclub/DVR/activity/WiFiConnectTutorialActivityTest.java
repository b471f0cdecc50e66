/*
 * Tests the dashcam Wi-Fi guide screen, opened through Dashcam.command with a "key==value||..."
 * string naming the device, target page and factory. open() registers replies for the switch-wifi
 * and wifi-info endpoints, builds the screen, and waits until the hotspot name is visible and the
 * switch call has gone out. Tests then set the phone's network with Dashcam.joinWifi and run a
 * pause/resume cycle. Depending on the network, the screen either starts the album page and
 * finishes, or shows its failure layout. One test limits OkHttp's shared dispatcher to one
 * request, so the screen is destroyed while its calls are still queued.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J44: the Wi-Fi guide shows the dashcam's hotspot and goes on to the target page once the phone joins it. */
@RunWith(RobolectricTestRunner.class)
public class WiFiConnectTutorialActivityTest {

    /**
     * Each path is the key both for the canned reply and for the recorded requests of that
     * endpoint.
     */
    private static final String SWITCH = "api-recorder.example/v1/jly/switch-wifi";
    private static final String WIFI = "api-recorder.example/v1/jly/wifi-info";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Waits on the visible name and on the recorded switch request together, so later assertions
     * on texts and query parameters see a finished load.
     */
    private ActivityController<WiFiConnectTutorialActivity> open() throws Exception {
        servers.answer(SWITCH, "{\"code\":0}")
                .answer(WIFI, "{\"code\":0,\"data\":{\"account\":\"ETCBOX-12345\",\"pwd\":\"12345678\"}}");
        Intent intent = Dashcam.command("toConnectWiFiPage",
                "jlyNo==860000000000002||targetPage==1||jly_factory==XIAONIU");
        ActivityController<WiFiConnectTutorialActivity> controller =
                Robolectric.buildActivity(WiFiConnectTutorialActivity.class, intent).setup();
        TextView name = controller.get().findViewById(R.id.tv_bind_wifi_name);
        LocalServers.await(() -> name.getVisibility() == View.VISIBLE && servers.requests(SWITCH).size() == 1);
        return controller;
    }

    @Test
    public void joiningTheDashcamsWifiOpensTheTargetPage() throws Exception {
        ActivityController<WiFiConnectTutorialActivity> controller = open();
        WiFiConnectTutorialActivity guide = controller.get();
        assertEquals("未能自动连接，请在手机设置中连接WiFi：ETCBOX-12345",
                ((TextView) guide.findViewById(R.id.tv_bind_wifi_name)).getText().toString());
        assertEquals("初始密码：12345678",
                ((TextView) guide.findViewById(R.id.tv_bind_wifi_init_pwd)).getText().toString());
        assertEquals("1", servers.requests(SWITCH).get(0).getRequestUrl().queryParameter("switch_status"));
        assertEquals("860000000000002", servers.requests(WIFI).get(0).getRequestUrl().queryParameter("jly_no"));

        // The pause/resume pair that follows mimics coming back from the system's Wi-Fi settings;
        // in this test that is when the guide checks the joined network.
        Dashcam.joinWifi("ETCBOX-12345"); // in the system's Wi-Fi settings, then back
        controller.pause().resume();
        // Advances the main looper clock by one second, so work posted with a delay of up to a
        // second runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent album = shadowOf(guide).getNextStartedActivity();
        assertEquals(MemoryCardAlbumActivity.class.getName(), album.getComponent().getClassName());
        // With targetPage==1 in the command, the guide opens the memory-card album and passes on
        // the device number from jlyNo.
        assertEquals("860000000000002", album.getStringExtra("jlyNo"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void leavingBeforeTheWifiInfoArrivesEndsQuietly() throws Exception {
        servers.answer(SWITCH, "{\"code\":0}")
                .answer(WIFI, "{\"code\":0,\"data\":{\"account\":\"ETCBOX-12345\",\"pwd\":\"12345678\"}}");
        Intent intent = Dashcam.command("toConnectWiFiPage",
                "jlyNo==860000000000002||targetPage==1||jly_factory==XIAONIU");
        // This is the client that OkHttpUtils shares, so changing its dispatcher affects every
        // call in the process; the original limit is saved here and put back in finally.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        int maxRequests = client.dispatcher().getMaxRequests();
        // a slow network: the guide's requests wait behind one that gets no answer yet
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With only one request allowed at a time, the guide's switch and wifi-info calls
            // queue behind the silent call.
            client.dispatcher().setMaxRequests(1);
            String silentUrl = "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/";
            Call slow = client.newCall(new Request.Builder().url(silentUrl).build());
            // The empty onFailure absorbs the cancellation further down, and onResponse closes any
            // body it gets.
            slow.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            // The whole lifecycle runs to destroy while the guide's calls are still waiting in the
            // queue.
            Robolectric.buildActivity(WiFiConnectTutorialActivity.class, intent).setup()
                    .pause().stop().destroy(); // back, before the guide's answers come
            // Cancelling frees the single slot, so the queued calls start and their replies reach
            // a screen that is already destroyed.
            slow.cancel();
        } finally {
            client.dispatcher().setMaxRequests(maxRequests);
        }
        // Nothing is asserted on the screen. The test needs the late wifi-info call to go out and
        // its reply to be handled without an exception.
        LocalServers.await(() -> servers.requests(WIFI).size() == 1);
        LocalServers.awaitReplies();
    }

    @Test
    public void anotherWifiShowsTheFailureHints() throws Exception {
        ActivityController<WiFiConnectTutorialActivity> controller = open();
        WiFiConnectTutorialActivity guide = controller.get();

        // Any name other than the hotspot account from wifi-info counts as the wrong network.
        Dashcam.joinWifi("HomeNet");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_connect_wifi_failed_layout).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_connect_wifi_layout).getVisibility());
        assertFalse(guide.isFinishing());
    }
}
