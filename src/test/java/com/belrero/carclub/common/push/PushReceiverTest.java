/*
 * Feeds PushReceiver the tap intent a notification sends and checks where the tap leads and what
 * is reported to the event endpoint. Whether the app counts as running is set through the shadow
 * ActivityManager's task list. When it is running, the tap opens its target at once; when it is
 * not, SplashActivity starts and MainActivity later opens the queued push. PushManager holds that
 * queue and LoginManager holds the session, so each test first empties the queue and clears the
 * login.
 */
package com.belrero.carclub.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.splash.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** J08: a tap on a push notification, routed by its type. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Event endpoint where each push click is counted.
     */
    private static final String COUNT = "api-monitor.service.example/v1/listen/event";

    @Rule
    public LocalServers servers = new LocalServers();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nothingQueued() {
        // Loops until getPushData returns null, so no push left by an earlier test is opened by
        // MainActivity here.
        while (PushManager.getInstance().getPushData() != null) {
            // the queue is static and outlives a test
        }
        LoginManager.cleanLoginInfo();
    }

    /** The notification GeTuiIntentService posts delivers its extras and task id here when tapped. */
    private void tap(String extras) {
        // extras carries the push payload as JSON, and its type field chooses the route.
        Intent tapped = new Intent(app, PushReceiver.class).putExtra("extras", extras).putExtra("taskId", "t1");
        new PushReceiver().onReceive(app, tapped);
    }

    /**
     * A single task whose base activity is MainActivity stands for a running app, and an empty
     * task list stands for a closed one.
     */
    private void appIsRunning(boolean running) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(running ? Collections.singletonList(task) : Collections.emptyList());
    }

    @Test
    public void aTapWhileTheAppRunsOpensTheOrderAndIsReported() throws Exception {
        appIsRunning(true);
        // Type 20 opens an order page, with order_id, order_type and batch renamed to the extras
        // checked below.
        tap("{\"type\":20,\"order_id\":\"O42\",\"order_type\":\"2\",\"batch\":\"B7\"}");

        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(UnitollOrderDelActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O42", order.getStringExtra("unitollorder_id"));
        assertEquals("2", order.getStringExtra("unitollorder_type"));
        assertEquals("B7", order.getStringExtra("batchCode"));

        LocalServers.await(() -> servers.requests(COUNT).size() == 1);
        String sent = servers.requests(COUNT).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("event=Push_click_android") && sent.contains("batch_code=B7"));
        // The JSON part may appear URL-encoded or raw in the form body, so both spellings of
        // is_online 1 are accepted.
        assertTrue(sent, sent.contains("is_online%22%3A%221") || sent.contains("is_online\":\"1"));
    }

    @Test
    public void aTapOnAClosedAppStartsItAndTheMainScreenOpensThePushPage() throws Exception {
        appIsRunning(false);
        // With no task, the tap starts SplashActivity, and the url and title wait in the queue.
        tap("{\"type\":1,\"url\":\"https://act.app.example/news\",\"title\":\"News\"}");
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());

        // Building MainActivity takes the queued push and starts WebViewActivity with its url and
        // title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.app.example/news", web.getStringExtra("url"));
        assertEquals("News", web.getStringExtra("title"));
        // the queued tap is reported with its task id
        LocalServers.await(() -> servers.requests(COUNT).stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("event=Push_click_android")));
        // Other events can be logged to the same endpoint during startup, so the click event is
        // picked out by its body.
        String sent = servers.requests(COUNT).stream().map(r -> r.getBody().clone().readUtf8())
                .filter(body -> body.contains("event=Push_click_android")).findFirst().get();
        assertTrue(sent, sent.contains("task_id%22%3A%22t1") || sent.contains("task_id\":\"t1"));
    }

    @Test
    public void aUCoinPushWithoutASessionAsksForLogin() {
        // MainActivity is built before the tap because the login start is read from its shadow;
        // type 16 with no saved session leads to LoginMainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        appIsRunning(true);
        tap("{\"type\":16}");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
    }
}
