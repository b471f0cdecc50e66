/*
 * These tests drive the car-owner community screens against LocalServers, which answers
 * CYY-prefixed paths and records each request body for the tests to parse as JSON. Before each
 * test the first-version application is reset and the static tag cache is cleared; some tests log
 * in through MyCreditActivityTest.firstVersionLogin. The main path taps MainActivity's tile, which
 * fetches the forum tags and then starts CarFrendActivity. The captured Intent is used to build
 * each next screen, and the tests poll list adapter counts or request counts until the replies
 * have arrived.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.util.TagsUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J52: the car-owner community, reached from the first version's home tab (TabHostActivity's 首页). */
@RunWith(RobolectricTestRunner.class)
public class CarFrendActivityTest {

    /**
     * Sharing TabHostActivityTest's prefix keeps these paths on the same server base the app
     * addresses.
     */
    static final String CYY = TabHostActivityTest.CYY;

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void noTagsCachedYet() throws Exception {
        TabHostActivityTest.freshFirstVersionApplication();
        // Without clearing, tags fetched in an earlier test would stay cached, and getTag could
        // succeed without any tag request in this one.
        TagsUtils.clearTag(); // static cache
    }

    /**
     * Builds one post's JSON where only id and nickname vary; topictype is fixed at "1" and the
     * top, good and praise flags at "0".
     */
    private static String post(String id, String nickname) {
        return "{\"id\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"content\":\"c\",\"topictype\":\"1\","
                + "\"istop\":\"0\",\"isgood\":\"0\",\"ispraisz\":\"0\"}";
    }

    @Test
    public void homeTileFetchesTheForumTagsThenTheCarFriendsPostsAreListed() throws Exception {
        // The tag's forum is "2", which the topic request later sends as its category.
        servers.answer(CYY + "topic/getTags",
                "{\"status\":true,\"data\":[{\"id\":\"1\",\"name\":\"晒车\",\"forum\":\"2\"}]}")
                .answer(CYY + "topic/getTopic",
                        "{\"status\":true,\"data\":[" + post("31", "老王") + "," + post("32", "小李") + "]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.findViewById(R.id.rlcarshai).performClick();
        // The tile starts the screen only after its tag fetch, so the test waits.
        // peekNextStartedActivity leaves the Intent in place for getNextStartedActivity.
        LocalServers.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CarFrendActivity.class.getName(), next.getComponent().getClassName());
        // One tag under forum "2" shows that the tile cached what it fetched.
        assertEquals(1, TagsUtils.getTag(home, "2").size());

        CarFrendActivity posts = Robolectric.buildActivity(CarFrendActivity.class, next).setup().get();
        ListView list = posts.findViewById(R.id.lvtraffic);
        LocalServers.await(() -> list.getAdapter().getCount() == 3); // two posts and the footer
        JSONObject asked = new JSONObject(servers.requests(CYY + "topic/getTopic").get(0).getBody().readUtf8());
        assertEquals("2", asked.getString("category"));
        assertEquals("0", asked.getString("memberid")); // nobody logged in
        // Passing a null convertView makes the adapter build row 0 directly, without relying on
        // the ListView having laid out children.
        TextView nickname = list.getAdapter().getView(0, null, list).findViewById(R.id.tvnickname);
        assertEquals("老王", nickname.getText().toString());
        // the title bar's post button says what it does
        TextView add = posts.findViewById(R.id.tvBaseRight);
        assertEquals(android.view.View.VISIBLE, add.getVisibility());
        assertEquals("添加", add.getText().toString());
    }

    @Test
    public void tappingTheHeaderOfAPostersPageOpensNoPost() throws Exception {
        MyCreditActivityTest.firstVersionLogin();
        servers.answer(CYY + "topic/getMyTopic", "{\"status\":true,\"data\":[" + post("31", "老王") + "]}");
        // The userid extra "31" selects whose posts getMyTopic returns.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userid", "31");
        UserInfoActivity poster = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        ListView posts = poster.findViewById(R.id.lvmyspeak);
        LocalServers.await(() -> posts.getAdapter().getCount() == 3); // header, the post, footer
        posts.performItemClick(posts.getChildAt(0), 0, 0); // the profile header
        // Position 0 is the header row, and tapping it must start no activity.
        assertNull(shadowOf(poster).getNextStartedActivity());
    }

    @Test
    public void aHiddenLocationStaysHiddenWhenThePostIsSentAgain() throws Exception {
        // Publishing is answered with status false, so the first send is refused.
        String publishing = CYY + "topic/addCarFriendTopic";
        servers.answer(CYY + "topic/getTags",
                "{\"status\":true,\"data\":[{\"id\":\"1\",\"name\":\"晒车\",\"forum\":\"2\"}]}")
                .answer(publishing, "{\"status\":false,\"msg\":\"发表失败\"}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rlcarshai).performClick();
        LocalServers.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyCreditActivityTest.firstVersionLogin(); // posting asks for a login
        // The community screen is built only after the login, from the Intent the tile started
        // earlier.
        CarFrendActivity posts = Robolectric.buildActivity(CarFrendActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        posts.findViewById(R.id.tvBaseRight).performClick();
        AddCarFriendActivity add = Robolectric.buildActivity(AddCarFriendActivity.class, shadowOf(posts).getNextStartedActivity()).setup().get();
        // a spot picked on the location page, then 不公开地理位置 picked there
        shadowOf(add).callOnActivityResult(MoreLocationActivity.REQUEST_MORE_LOCATION, Activity.RESULT_OK,
                new Intent().putExtra("address", "人民路1号").putExtra("lat", "30.1").putExtra("lon", "120.2"));
        // The second result carries only noOpen and no address, latitude or longitude, after the
        // first result had set a spot.
        shadowOf(add).callOnActivityResult(MoreLocationActivity.REQUEST_MORE_LOCATION, Activity.RESULT_OK,
                new Intent().putExtra("noOpen", true));
        add.findViewById(0).performClick(); // the first tag: its id is its index
        ((EditText) add.findViewById(R.id.etcontent)).setText("c");

        View publish = add.findViewById(R.id.btnfabiao);
        publish.performClick();
        // Waiting until the button is enabled again ensures the refusal was handled before the
        // second tap.
        LocalServers.await(() -> servers.requests(publishing).size() == 1 && publish.isEnabled()); // refused
        publish.performClick(); // so the user sends it again
        LocalServers.await(() -> servers.requests(publishing).size() == 2);
        JSONObject again = new JSONObject(servers.requests(publishing).get(1).getBody().readUtf8());
        // The resent post carries an empty address, so the hidden location was not restored after
        // the failed send.
        assertEquals("", again.getString("address"));
    }

    @Test
    public void theBubbleMapLeftAtOnceFetchesNothingMore() throws Exception {
        // An empty topic list keeps the map's first fetch trivial.
        servers.answer(CYY + "topic/getTopic", "{\"status\":true,\"data\":[]}");
        ActivityController<PaoPaoTuActivity> map = Robolectric.buildActivity(PaoPaoTuActivity.class).setup();
        // The loading dialog must be dismissed, so the first fetch has fully finished before the
        // screen is torn down.
        LocalServers.await(() -> servers.requests(CYY + "topic/getTopic").size() == 1
                && !ShadowDialog.getLatestDialog().isShowing()); // the fetch on showing, done
        map.pause().stop().destroy(); // before the fetch it puts off for three seconds

        // The main looper is advanced three seconds, past the fetch the screen put off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only one dialog was ever shown, which means the destroyed screen made no delayed fetch.
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // no second fetch, so no second loading dialog
    }
}
