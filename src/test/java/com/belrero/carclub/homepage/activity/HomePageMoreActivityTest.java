/*
 * Tests the all-services page, opened by the toHomePageMore command from MainActivity, against a
 * services reply that the @Before installs for every test: a logged-out user, one followed service
 * Wash and one group Car holding Fuel. open() sends the command, builds the started page and waits
 * until the Fuel row is laid out; row and shows find a row by any text in its view tree, while
 * rows counts the adapter's items. The tests cover opening a service's web page, editing and
 * saving follows against a refused save, editing without a session, and the layout of the
 * recommended-services banner.
 */
package com.belrero.carclub.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J05: the all-services page lists the server's services and saves the user's follows. */
@RunWith(RobolectricTestRunner.class)
public class HomePageMoreActivityTest {

    private static final String MORE = "g.service.example/main/v3/home/more";
    private static final String SAVE = "g.service.example/main/v3/home/save-user-follow";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Runs before every test, so a test that needs a session saves one afterwards, and the last
     * test answers the same endpoint again so its own reply is the one used.
     */
    @Before
    public void loggedOut() {
        LoginManager.cleanLoginInfo();
        servers.answer(MORE, "{\"code\":0,\"data\":{"
                + "\"user_follow\":[{\"id\":1,\"icon_id\":11,\"name\":\"Wash\",\"is_open\":\"1\"}],"
                + "\"user_app\":[{\"name\":\"Car\",\"list\":[{\"id\":2,\"icon_id\":12,\"name\":\"Fuel\",\"desc\":\"Cheaper fuel\","
                + "\"is_open\":\"1\",\"jump_type\":\"H5\",\"jump_url\":\"https://act.app.example/fuel\"}]}]}}");
    }

    /**
     * Waiting for the Fuel row means the reply has been bound and laid out, not just received.
     */
    private HomePageMoreActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new JavaScriptHelper(main).sendCommand("toHomePageMore", "");
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageMoreActivity.class.getName(), more.getComponent().getClassName());
        HomePageMoreActivity page = Robolectric.buildActivity(HomePageMoreActivity.class, more).setup().get();
        LocalServers.await(() -> row(page, "Fuel") != null);
        return page;
    }

    /** The row of the list that shows this text, or null. */
    static View row(HomePageMoreActivity page, String text) {
        RecyclerView list = page.findViewById(R.id.homepage_more_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth-first; contentEquals compares characters with any CharSequence,
     * so styled text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts adapter items, including rows not laid out.
     */
    private static int rows(HomePageMoreActivity page) {
        return ((RecyclerView) page.findViewById(R.id.homepage_more_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void theCommandOpensTheServicesAndAServiceOpensItsPage() throws Exception {
        HomePageMoreActivity page = open();
        assertTrue(row(page, "我的关注") != null && row(page, "Wash") != null && row(page, "Car") != null);
        assertEquals(4, rows(page));

        // Fuel's jump_type is H5, so the tap opens WebViewActivity with its jump_url as the url
        // extra.
        row(page, "Fuel").performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.app.example/fuel", web.getStringExtra("url"));
    }

    @Test
    public void aRefusedSaveRestoresTheFollowsAndShowsTheServerMessage() throws Exception {
        // The @Before cleared the session, so one is saved here with only a token.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk\"}", LoginInfo.class));
        servers.answer(SAVE, "{\"code\":1,\"msg\":\"Not now\"}");
        HomePageMoreActivity page = open();
        TextView manage = page.findViewById(R.id.tab_actionbar_right_text);

        manage.performClick();                   // 管理: edit the follows
        assertEquals("完成", manage.getText().toString());
        row(page, "Fuel").performClick();        // follow Fuel
        // Following Fuel adds a row to the follows, taking the count from 4 to 5.
        assertEquals(5, rows(page));
        manage.performClick();                   // 完成: save

        // The label going back to 管理 signals that the save reply has been handled.
        LocalServers.await(() -> "管理".contentEquals(manage.getText()));
        // The ids go as a comma list, the existing follow 1 before the new 2.
        assertEquals("1,2", servers.requests(SAVE).get(0).getRequestUrl().queryParameter("ids"));
        assertEquals("tk", servers.requests(SAVE).get(0).getRequestUrl().queryParameter("token"));
        // code 1 refuses the save, so the follows fall back to the four rows before editing and
        // the server's msg is toasted.
        assertEquals(4, rows(page));
        assertEquals("Not now", LatestToast.text());
    }

    @Test
    public void withoutASessionTheFollowsCannotBeEdited() throws Exception {
        HomePageMoreActivity page = open();
        TextView manage = page.findViewById(R.id.tab_actionbar_right_text);
        // Without a session the tap neither enters edit mode nor starts another screen.
        manage.performClick();
        assertEquals("管理", manage.getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the words, so the card has its real height
    public void theRecommendedServicesCardShowsWholeInItsBanner() throws Exception {
        // This reply has recommend but no user_follow.
        servers.answer(MORE, "{\"code\":0,\"data\":{\"recommend\":[{\"id\":3,\"name\":\"Fuel deal\",\"desc\":[\"New\"],"
                + "\"award_msg\":\"10 off the first fill\",\"use_num\":\"12\"}],"
                + "\"user_app\":[{\"name\":\"Car\",\"list\":[{\"id\":2,\"icon_id\":12,\"name\":\"Fuel\",\"is_open\":\"1\"}]}]}}");
        HomePageMoreActivity page = open();
        // Searched inside banner_vp, so the pager found is the banner's own and no other view with
        // that id.
        View banner = page.findViewById(R.id.banner_vp).findViewById(R.id.viewPager); // the pages' own pager
        // Heights are non-zero only after a native-graphics layout, so both the button and a
        // measured banner are awaited.
        LocalServers.await(() -> banner.findViewById(R.id.btn_tv) != null && banner.getHeight() > 0);
        TextView use = banner.findViewById(R.id.btn_tv); // 立即使用, the card's bottom row
        assertTrue(use.getHeight() >= use.getLineHeight()); // the pager's height leaves the button its word
        View header = (View) page.findViewById(R.id.banner_vp).getParent();
        // With no follows in the reply, the follows header row is GONE.
        assertEquals(View.GONE, header.findViewById(R.id.my_attention_cl).getVisibility()); // no untitled 调整顺序 row
    }
}
