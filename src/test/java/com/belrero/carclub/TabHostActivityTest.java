/*
 * Tests the app's shell, from SplashActivity through WelcomeActivity to TabHostActivity's tabs,
 * plus the login the 我 tab asks for and how the web-view tabs filter links. The helpers here are
 * shared: CYY is the server prefix other tests use, freshFirstVersionApplication clears
 * CurrApplication's kept instance, and afterSplash runs the splash's delay and returns the intent
 * it started. Tests that want the tabs directly first mark the welcome as seen with
 * SpUtil.saveAlreadyWelcome.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.util.MD5Helper;
import com.belrero.carclub.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * J53: the first version's shell, splash -> welcome (first run) -> the six-tab TabHostActivity, under the
 * manifest's application: the first version's CurrApplication is set up on its context when first asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

    /**
     * Host, path and the "?/" that puts the app's route in the query; LocalServers keys that carry
     * a query match it exactly.
     */
    static final String CYY = "app-server.example/CYYAppServer/index.php?/";

    @Rule
    public LocalServers servers = new LocalServers();

    /** CurrApplication keeps the instance it set up on a test's application; each test gets its own. */
    static void freshFirstVersionApplication() throws Exception {
        // The static field is set to null, so the next caller sets up a new instance on this
        // test's application.
        Field instance = CurrApplication.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void phoneStateGranted() throws Exception {
        freshFirstVersionApplication();
        // Grants READ_PHONE_STATE on the shadow application, so permission checks in the app find
        // it granted.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by 1.5 s so the splash's delayed work runs; if it has not run
        // by then, the finishing assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        // The intent depends on whether the welcome was seen: the first run leads to
        // WelcomeActivity, later runs lead to TabHostActivity.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheWelcomeWhoseLastPageOpensTheTabsAtHome() throws Exception {
        servers.answer(CYY + "sys/getAppVer", "{\"status\":true,\"data\":{\"vercode\":\"1\"}}");
        Intent next = afterSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        // Moves to page index 2, and idling lets the pager lay out that page so guide_hotzone can
        // be found.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.guide_hotzone).performClick();
        assertTrue(welcome.isFinishing());
        Intent tabs = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TabHostActivity.class.getName(), tabs.getComponent().getClassName());

        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, tabs).setup().get();
        // The opening tab's tag is 首页, and the radio bar shows rbsouye checked.
        assertEquals("首页", host.getTabHost().getCurrentTabTag());
        // the bar marks the tab shown
        assertEquals(R.id.rbsouye, ((RadioGroup) host.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
        LocalServers.await(() -> servers.requests(CYY + "sys/getAppVer").size() == 1);
        // The version check body must be exactly this JSON.
        assertEquals("{\"devicetype\":\"2\"}",
                servers.requests(CYY + "sys/getAppVer").get(0).getBody().readUtf8());

        // the welcome is seen: the next start goes straight to the tabs
        assertEquals(TabHostActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void meTabAsksALoggedOutUserToLogInAndOpensAfterTheLogin() throws Exception {
        servers.answer(CYY + "member/login", "{\"status\":true,\"data\":{\"memberid\":\"77\",\"nickname\":\"n\"}}");
        // Marks the welcome as seen so afterSplash leads straight to TabHostActivity.
        SpUtil.saveAlreadyWelcome(RuntimeEnvironment.getApplication());
        ActivityController<TabHostActivity> host =
                Robolectric.buildActivity(TabHostActivity.class, afterSplash()).setup();

        ((RadioGroup) host.get().findViewById(R.id.main_tab_group)).check(R.id.rbmy);
        // Checking rbmy while logged out switches to the tab tagged 登录 instead of 我.
        assertEquals("登录", host.get().getTabHost().getCurrentTabTag());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get(); // the login tab's screen
        ((EditText) login.findViewById(R.id.etacount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etpassword)).setText("secret");
        login.findViewById(R.id.btnlogin).performClick();
        // Waits for either a started activity or finishing, since the reply is handled on the main
        // looper.
        LocalServers.await(() -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing());
        // The body holds the account and the MD5 of the password, in that key order.
        assertEquals("{\"loginaccount\":\"13800000000\",\"password\":\"" + MD5Helper.GetMD5("secret") + "\"}",
                servers.requests(CYY + "member/login").get(0).getBody().readUtf8());
        assertEquals(TabHostActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming lets the host react to the saved login, after which the current tab
        // is 我.
        host.pause().resume();
        assertEquals("我", host.get().getTabHost().getCurrentTabTag());
    }

    /** Follows a link to a foreign host, then one on the page's own host: only the latter is loaded. */
    private static void followsOnlyLinksOnItsHost(WebView page, String ownLink) {
        // Records the URL shown before either link is followed.
        String shown = shadowOf(page).getLastLoadedUrl();
        // Calls the client the page installed directly; the foreign link must leave the last
        // loaded URL unchanged.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://pay.other.example/start");
        assertEquals(shown, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ownLink);
        assertEquals(ownLink, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theCarServiceTabFollowsOnlyLinksOnItsOwnHosts() throws Exception {
        SpUtil.saveAlreadyWelcome(RuntimeEnvironment.getApplication());
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, afterSplash()).setup().get();

        ((RadioGroup) host.findViewById(R.id.main_tab_group)).check(R.id.rbchewu);
        assertEquals("车务", host.getTabHost().getCurrentTabTag());

        NewIllegalDetailActivity illegal = Robolectric.buildActivity(NewIllegalDetailActivity.class,
                new Intent(host, NewIllegalDetailActivity.class).putExtra("type", "jtwf")).setup().get(); // the tab's screen
        // Reads the activity's wv field directly; the own link is on the same host the page uses.
        followsOnlyLinksOnItsHost(illegal.wv, "http://cyy.example/cyy/illegal/illegalPay?memberid=0");
    }

    @Test
    public void theFoundTabAndItsDetailPageFollowOnlyLinksOnTheirOwnHost() throws Exception {
        SpUtil.saveAlreadyWelcome(RuntimeEnvironment.getApplication());
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, afterSplash()).setup().get();

        ((RadioGroup) host.findViewById(R.id.main_tab_group)).check(R.id.rbfaxian);
        assertEquals("发现", host.getTabHost().getCurrentTabTag());

        HFoundActivity found = Robolectric.buildActivity(HFoundActivity.class).setup().get(); // the tab's screen
        // The list page's own link carries memberid=0 and type=1.
        followsOnlyLinksOnItsHost(found.wv, "http://app.example/cyy/index.php?/product/Productlist?memberid=0&&type=1");
        ((HFoundActivity.JSInterface) shadowOf(found.wv).getJavascriptInterface("cyyhtml"))
                .foundDetails("http://app.example/cyy/index.php?/product/detail?id=9");
        // The JS interface registered as cyyhtml is called the way a page script would call it;
        // foundDetails starts the detail screen, which is built here from that intent.
        HFoundDetailsActivity details = Robolectric.buildActivity(HFoundDetailsActivity.class,
                shadowOf(found).getNextStartedActivity()).setup().get();
        followsOnlyLinksOnItsHost(details.wv, "http://app.example/cyy/index.php?/product/order?id=9");
    }
}
