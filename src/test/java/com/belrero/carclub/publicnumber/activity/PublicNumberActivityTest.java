/*
 * Checks the public-account centre, a screen with two tabs chosen by the pos extra: 1 opens the
 * category centre and 0 opens "my follows". Categories load without a login, while my follows
 * needs the token in LoginManager. Tests set that token, open the screen with open and poll row
 * counts through rows until the LocalServers replies are bound. They then check which requests
 * were made and which tab ended up checked.
 */
package com.belrero.carclub.publicnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.belrero.carclub.LocalServers;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.manager.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** J42: the public-account centre lists the server's categories; "my follows" needs a login. */
@RunWith(RobolectricTestRunner.class)
public class PublicNumberActivityTest {

    /**
     * Endpoint keys for the category list and for the accounts the user follows.
     */
    private static final String CATEGORIES = "api-mp.app.example/account/category";
    private static final String MINE = "api-mp.app.example/account/myaccount";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The token is a static field, so it is reset to empty before every test; the empty token
     * counts as logged out.
     */
    @Before
    public void loggedOut() {
        LoginManager.token = "";
    }

    /** The H5 commands publicNumberCenter and myCare open the screen with pos 1 and 0. */
    private PublicNumberActivity open(int pos) {
        // The activity is built with the pos extra, as the H5 commands would send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicNumberActivity.class).putExtra("pos", pos);
        return Robolectric.buildActivity(PublicNumberActivity.class, intent).setup().get();
    }

    /**
     * Counts data rows only, leaving out header and footer views: an adapter count of 4 with one
     * header and one footer gives 2. It returns 0 while the list or its adapter is still missing,
     * so await can poll it from the start.
     */
    private static int rows(View screen, int listId) {
        PullToRefreshListView pull = screen.findViewById(listId);
        ListView list = pull == null ? null : pull.getRefreshableView();
        return list == null || list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void theCentreListsTheCategoriesAndARowOpensItsAccounts() throws Exception {
        // Two categories on one page; the second, id 5 named Roads, is the one clicked below.
        servers.answer(CATEGORIES, "{\"code\":0,\"data\":{\"list\":[{\"id\":4,\"name\":\"Cars\"},{\"id\":5,\"name\":\"Roads\"}],"
                + "\"pager\":{\"page_total\":1}}}");
        PublicNumberActivity centre = open(1);
        View root = centre.getWindow().getDecorView();

        LocalServers.await(() -> rows(root, R.id.publicnumbercenter_pulltorefresh) == 2);
        RecordedRequest request = servers.requests(CATEGORIES).get(0);
        // Paging goes in the query: page 1 with page_size 10.
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        assertEquals("10", request.getRequestUrl().queryParameter("page_size"));

        ListView list = ((PullToRefreshListView) root.findViewById(R.id.publicnumbercenter_pulltorefresh)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        // first + 1 is the second data row, so the click must open the Roads category.
        list.getAdapter().getView(first + 1, null, list).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(PublicNumCenterItemActivity.class.getName(), next.getComponent().getClassName());
        // The category's id and name travel as extras, 5 and Roads.
        assertEquals(5, next.getIntExtra("pubnumcenterId", 0));
        assertEquals("Roads", next.getStringExtra("pubnumcenterStr"));
    }

    @Test
    public void myFollowsWithoutALoginOpenTheLoginAndStayOnTheCentre() throws Exception {
        servers.answer(CATEGORIES, "{\"code\":0,\"data\":{\"list\":[{\"id\":4,\"name\":\"Cars\"}],\"pager\":{\"page_total\":1}}}");
        // Asking for my follows while logged out.
        PublicNumberActivity screen = open(0);

        // The login screen is started at once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        // The screen falls back to the centre tab instead.
        assertTrue(((RadioButton) screen.findViewById(R.id.publicnumber_center)).isChecked());
        // Only the categories are fetched, once, and the follows endpoint is never called.
        LocalServers.await(() -> servers.requests(CATEGORIES).size() == 1);
        assertTrue(servers.requests(MINE).isEmpty());
    }

    @Test
    public void myFollowsOfALoggedInUserAreListed() throws Exception {
        // Setting the token directly is enough for the screen to treat the user as logged in.
        LoginManager.token = "tk";
        servers.answer(MINE, "{\"code\":0,\"data\":{\"list\":[{\"account_name\":\"Road news\",\"unread\":2}],"
                + "\"pager\":{\"page_total\":1}}}");
        PublicNumberActivity screen = open(0);
        View root = screen.getWindow().getDecorView();

        LocalServers.await(() -> rows(root, R.id.myfollpw_pulltorefresh) == 1);
        // The follows request sends the token as a query parameter.
        assertEquals("tk", servers.requests(MINE).get(0).getRequestUrl().queryParameter("token"));
        assertTrue(((RadioButton) screen.findViewById(R.id.publicnumber_follow)).isChecked());
    }
}
