/*
 * Exercises the H5 container screen and the two routes by which pages reach native code.
 * UIUtil.handlePageJump turns a jump type and a configured string into a started Intent. The
 * JavaScriptHelper registered on the WebView as "android" turns sendCommand(name, args) calls into
 * page loads or new screens. Results are read through Robolectric shadows: the last URL the
 * WebView loaded, the next started activity, and the latest dialog. The login session is static in
 * LoginManager, so it is cleared before each test and set by logIn where a token is needed.
 * Command arguments are key==value pairs joined by ||, with URL-encoded values.
 */
package com.belrero.carclub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.peccancy.view.MyWxShareDialog;
import com.belrero.carclub.util.UIUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/** J07: the H5 container, its JS bridge and the server-configured page jumps. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void loggedOut() {
        LoginManager.cleanLoginInfo(); // the session is static and outlives a test
    }

    /**
     * Builds the LoginInfo from JSON through Gson, so only token and userid are set. The user id
     * is fixed because no test here reads it back.
     */
    static void logIn(String token) {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"" + token + "\",\"userid\":\"9\"}", LoginInfo.class));
    }

    /**
     * Returns null when the jump started nothing; the tests use that null to detect a refused or
     * dropped jump.
     */
    private static Intent jumpFrom(MainActivity from, String type, String url) {
        UIUtil.handlePageJump(from, type, url);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void anH5JumpOpensThePageWhoseCommandsOpenAnotherPage() {
        logIn("tk1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent jump = jumpFrom(main, "H5", "https://act.app.example/page?title=Offers");
        assertEquals(WebViewActivity.class.getName(), jump.getComponent().getClassName());

        // Only create() runs at first, so the initial URL can be checked before start and resume.
        // The bridge is exercised after the controller has resumed.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, jump).create();
        WebViewActivity web = controller.get();
        WebView page = web.findViewById(R.id.adv_jump);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The page keeps its own query string, and extra parameters are appended after '&', among
        // them the session token and platform=app_android.
        assertTrue(loaded, loaded.startsWith("https://act.app.example/page?title=Offers&"));
        assertTrue(loaded, loaded.contains("token=tk1") && loaded.contains("platform=app_android"));
        controller.start().resume();

        // the page's script calls window.android.sendCommand(cmd, args)
        JavaScriptHelper bridge = (JavaScriptHelper) shadowOf(page).getJavascriptInterface("android");
        bridge.sendCommand("getToken", "");
        // Idling the main looper runs any work the command queued there before the last loaded URL
        // is read. That URL becomes a javascript: call to setToken with the session token.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setToken('tk1')", shadowOf(page).getLastLoadedUrl());
        // The url value is URL-encoded so that characters inside it cannot clash with the == and
        // || separators. The screen decodes it back to the plain https address it places in the
        // url extra.
        bridge.sendCommand("openWithApp", "url==https%3A%2F%2Fact.app.example%2Fnext||title==Next");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://act.app.example/next", next.getStringExtra("url"));
        assertEquals("Next", next.getStringExtra("title"));
    }

    @Test
    public void aJumpThatNeedsLoginDoesNothingWithoutASession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no session, a needLogin== prefix yields no started activity. Once logged in, the
        // prefix is stripped and only the address after it arrives as the url extra.
        assertNull(jumpFrom(main, "H5", "needLogin==https://act.app.example/mine"));

        logIn("tk2");
        assertEquals("https://act.app.example/mine",
                jumpFrom(main, "H5", "needLogin==https://act.app.example/mine").getStringExtra("url"));
    }

    @Test
    public void anAppJumpRunsItsCommandAndAMalformedOneIsDropped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An app jump has the form jumpCmd==command:key==value. Here backHome opens MainActivity
        // with pos 1 and passes comeFrom 3 through as an int extra.
        Intent home = jumpFrom(main, "app", "jumpCmd==backHome:comeFrom==3");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("pos", 0));
        assertEquals(3, home.getIntExtra("comeFrom", 0));

        // The same command without its :comeFrom part starts nothing.
        assertNull(jumpFrom(main, "app", "jumpCmd==backHome"));
    }

    @Test
    public void aLinkIntoTheRunningAppRunsItsCommand() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The deep link carries the command name in cmd and its argument string in param, using
        // the same format the bridge takes.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "carclub://open?cmd=openWithApp&param=url==https%3A%2F%2Fact.app.example%2Fdeal||title==Deal"));
        controller.newIntent(link);
        // Pause and resume follow newIntent, as they do for an app brought to the front. The
        // screen this starts carries comeFrom 5.
        controller.pause().resume();

        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.app.example/deal", web.getStringExtra("url"));
        assertEquals("Deal", web.getStringExtra("title"));
        assertEquals(5, web.getIntExtra("comeFrom", 0));
    }

    @Test
    public void theOlderBridgesShareCommandShowsItsDialogOnTheMainThread() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // a page's call comes on the WebView's own thread
        Thread bridge = new Thread(() -> new com.belrero.carclub.widget.JavaScriptHelper(page)
                .sendCommand("doShare", "sharUrl==https%3A%2F%2Fact.app.example%2Fdeal||title==Deal"));
        bridge.start();
        bridge.join();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyWxShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDownloadThatBrokeOffIsFetchedAgainWhenThePageRetries() throws Exception {
        MockWebServer files = new MockWebServer();
        // The first reply sends a 64 * 1024 = 65536-byte body and drops the connection mid-body,
        // so the first download fails. The second reply serves a short PDF text.
        files.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        files.enqueue(new MockResponse().setBody("%PDF-1.4 invoice 7"));
        files.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                    new Intent().putExtra("url", "https://act.app.example/invoice")).setup().get();
            WebView page = web.findViewById(R.id.adv_jump);
            JavaScriptHelper bridge = (JavaScriptHelper) shadowOf(page).getJavascriptInterface("android");
            // The download address is encoded because it contains ':' and '/'. The mimeType value
            // 0 is passed unchanged.
            String args = "url==" + URLEncoder.encode(files.url("/inv/7.pdf").toString(), "UTF-8") + "||mimeType==0";

            bridge.sendCommand("isOkHttpDownUrl", args);
            // A failed download is reported to the page as javascript:downloadError(). The second
            // await then waits for any other URL to replace that one.
            LocalServers.await(() -> "javascript:downloadError()".equals(shadowOf(page).getLastLoadedUrl()));
            bridge.sendCommand("isOkHttpDownUrl", args);
            LocalServers.await(() -> !"javascript:downloadError()".equals(shadowOf(page).getLastLoadedUrl()));

            String done = shadowOf(page).getLastLoadedUrl();
            assertTrue(done, done.startsWith("javascript:downloadFinished('") && done.endsWith("7.pdf')"));
            // The saved path is cut out of downloadFinished('...') by dropping the prefix length
            // from the front and the two closing characters ') from the end.
            String saved = done.substring("javascript:downloadFinished('".length(), done.length() - 2);
            assertEquals("%PDF-1.4 invoice 7", new String(Files.readAllBytes(new File(saved).toPath()), "UTF-8"));
            // Two requests in total show that the retry fetched the file again instead of reusing
            // the broken transfer.
            assertEquals(2, files.getRequestCount());
        } finally {
            files.shutdown();
        }
    }
}
