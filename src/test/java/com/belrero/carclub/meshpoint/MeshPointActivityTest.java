/*
 * Opens the service outlets list by sending unitollShopsit from a plain activity, then builds
 * MeshPointActivity from the intent it started. The tests check the list request, the rows, the
 * detail screen, the empty page on an error code, and that nothing opens without a login.
 * LocalServers answers OUTLETS and DETAIL with canned JSON and records what was sent. setUp clears
 * the session before each test and openOutlets saves one, so only the test that skips openOutlets
 * runs logged out. One test moves the main looper clock forward to show that a location timer
 * started by an earlier page command does not reload the list.
 */
package com.belrero.carclub.meshpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J30: the service outlets list opened from an H5 page, and an outlet's detail. */
@RunWith(RobolectricTestRunner.class)
public class MeshPointActivityTest {

    /**
     * Paths LocalServers matches; the list and the detail come from different hosts.
     */
    private static final String OUTLETS = "g.meshpoint.example/m/unitoll/site/getlist";
    private static final String DETAIL = "g.service.example/m/unitoll/site/details";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Plain activity from which the page commands are sent; the intents it started show what each
     * command opened.
     */
    private Activity h5;

    @Before
    public void setUp() {
        LoginManager.cleanLoginInfo();
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Saves a session, sends the command with comeFrom==3 and builds the outlets screen from the
     * intent it started, and fails early if the command opened some other screen.
     */
    private MeshPointActivity openOutlets() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        new JavaScriptHelper(h5).sendCommand("unitollShopsit", "comeFrom==3");
        Intent started = shadowOf(h5).getNextStartedActivity();
        assertEquals(MeshPointActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MeshPointActivity.class, started).setup().get();
    }

    @Test
    public void theOutletsOfTheServerAreListedAndOneOpensItsDetail() throws Exception {
        servers.answer(OUTLETS, "{\"code\":0,\"data\":{\"page_total\":1,\"info\":["
                + "{\"id\":\"31\",\"name\":\"Tianhe hall\",\"address\":\"1 Road\",\"distance\":\"1.2\",\"service_time\":\"9-17\"},"
                + "{\"id\":\"32\",\"name\":\"Yuexiu hall\",\"address\":\"2 Road\",\"distance\":\"3.4\",\"service_time\":\"9-18\"}]}}")
                .answer(DETAIL, "{\"code\":0,\"data\":[{\"name\":\"Tianhe hall\",\"address\":\"1 Road\",\"tel\":\"020-1\"}]}");
        MeshPointActivity outlets = openOutlets();
        ListView list = ((PullToRefreshListView) outlets.findViewById(R.id.meshpoint_refresh)).getRefreshableView();
        // The pull-to-refresh list wraps its rows in a HeaderViewListAdapter; once the wrapped
        // adapter is set, the reply has been shown.
        LocalServers.await(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null);

        // The list request is form-encoded; it asks for page 1 and carries the saved token tk1.
        String sent = servers.requests(OUTLETS).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("page=1") && sent.contains("token=tk1"));
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("Tianhe hall", ((TextView) first.findViewById(R.id.meshpoint_item_shopname)).getText().toString());

        // Clicking the first row starts the detail screen with that outlet's id, 31.
        first.performClick();
        Intent detail = shadowOf(outlets).getNextStartedActivity();
        assertEquals("31", detail.getStringExtra("meshShopInfo_id"));
        MeshShopDetailActivity shop = Robolectric.buildActivity(MeshShopDetailActivity.class, detail).setup().get();
        LocalServers.await(() -> "Tianhe hall".equals(
                ((TextView) shop.findViewById(R.id.meshpoint_item_shopname)).getText().toString()));
        // The detail request carries the id in its URL, not in its body.
        assertTrue(servers.requests(DETAIL).get(0).getRequestUrl().toString().contains("id=31"));
    }

    @Test
    public void anErrorCodeShowsTheEmptyPage() throws Exception {
        servers.answer(OUTLETS, "{\"code\":-1,\"msg\":\"down\"}");
        MeshPointActivity outlets = openOutlets();

        // Error code -1 is expected to show the no-data view instead of a list.
        LocalServers.await(() -> outlets.findViewById(R.id.no_data_interface_id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLocationThePageAskedForEarlierDoesNotTimeOutTheOutletsOwn() throws Exception {
        servers.answer(OUTLETS, "{\"code\":0,\"data\":{\"page_total\":1,\"info\":[]}}");
        // Both location permissions are granted so the location requests go ahead without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new JavaScriptHelper(h5).sendCommand("getLocation", ""); // its 15 s start
        // After ten seconds the first location request has 5 s left; openOutlets then starts a
        // second request that runs out at 25 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        openOutlets(); // asks for the location again, with 15 s of its own
        LocalServers.await(() -> servers.requests(OUTLETS).size() == 1);

        // Six more seconds makes 16 s, past the first request's 15 s but not the second's, so any
        // timeout now comes from the earlier request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LocalServers.awaitReplies();
        assertEquals(1, servers.requests(OUTLETS).size()); // no reload for a location failure yet
    }

    @Test
    public void withoutLoginNothingOpens() {
        new JavaScriptHelper(h5).sendCommand("unitollShopsit", "");

        // setUp left the session cleared, so the command must start nothing.
        assertNull(shadowOf(h5).getNextStartedActivity());
    }
}
