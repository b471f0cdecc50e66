/*
 * Tests the home feed inside MainActivity against canned replies: the navigation bar always gets
 * an empty list, and the home index gets whatever storey list a test passes to openHome. A @Before
 * removes the cached feed from the preferences singleton, so each test sees only its own reply.
 * Most tests wait until the home request has gone out and the feed adapter reaches an expected
 * item count, then idle the main looper so layout and posted work finish before views are checked.
 * The cases cover a refused request, unfilled ad slots, banners missing a picture, a store tab
 * with three-digit colours and the view handed to a page-selected listener.
 */
package com.belrero.carclub.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPBannerView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: the home feed asks the server for its content and shows what the server says. */
@RunWith(RobolectricTestRunner.class)
public class HPMainFragmentTest {

    private static final String HOME = "gateway.carapp.example/v33/merge/home/index";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void noCachedFeed() {
        // the preferences singleton outlives a test; a cached feed would be shown before the server's
        SharedPreferencesUtils.getInstance().remove("etcHomePageData");
    }

    /**
     * The replies are set before the activity is built, as the feed requests its content during
     * setup.
     */
    private MainActivity openHome(String homeIndex) {
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}").answer(HOME, homeIndex);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The label of one service item in the grid.
     */
    private static TextView label(View item) {
        return item.findViewById(R.id.item_home_service_tv);
    }

    @Test
    public void aRefusedHomeRequestShowsTheServerMessageAndKeepsThePlaceholders() throws Exception {
        MainActivity main = openHome("{\"code\":500,\"msg\":\"Busy, try later\"}");
        LocalServers.await(() -> "Busy, try later".equals(LatestToast.text()));
        GridView grid = main.findViewById(R.id.ll_service);
        // After a refusal the grid keeps its four placeholder items; getView with a null
        // convertView builds a fresh item to read.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("加载中", label(grid.getAdapter().getView(0, null, grid)).getText().toString());
    }

    @Test
    public void twoUnfilledAdSlotsLeaveBothOfTheFeedsOwnRows() throws Exception {
        MainActivity main = openHome("{\"code\":0,\"data\":{\"storey\":["
                + "{\"type\":15,\"data15\":{\"id\":\"dsp1\",\"adType\":\"gdt\"}},"
                + "{\"type\":3,\"data3\":{\"id\":\"own1\",\"imgUrl\":\"https://img.app.example/1.png\"}},"
                + "{\"type\":15,\"data15\":{\"id\":\"dsp2\",\"adType\":\"gdt\"}},"
                + "{\"type\":3,\"data3\":{\"id\":\"own2\",\"imgUrl\":\"https://img.app.example/2.png\"}}]}}");
        // rows: the list's pull header, the feed header and the four storeys, less the two slots no ad network fills
        LocalServers.await(() -> !servers.requests(HOME).isEmpty()
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 4);
        RecyclerView feed = main.findViewById(R.id.x_recycler_view);
        // Position 3 is the last of the four items, so both of the app's own image rows get laid
        // out.
        feed.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Still four after scrolling, so neither unfilled slot comes back.
        assertEquals(4, feed.getAdapter().getItemCount());
        assertTrue(feed.getChildAt(feed.getChildCount() - 1) instanceof ImageView);
        assertTrue(feed.getChildAt(feed.getChildCount() - 2) instanceof ImageView);
    }

    @Test
    public void twoBannersOneWithoutAPictureShowTheOtherBanner() throws Exception {
        // The first banner's imgUrl is empty.
        MainActivity main = openHome("{\"code\":0,\"data\":{\"storey\":[{\"type\":2,\"data2\":["
                + "{\"id\":\"b1\",\"imgUrl\":\"\"},{\"id\":\"b2\",\"imgUrl\":\"https://img.app.example/b2.png\"}]}]}}");
        // Three items: the pull header, the feed header and the one banner storey.
        LocalServers.await(() -> !servers.requests(HOME).isEmpty()
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        HPBannerView banner = main.findViewById(R.id.banner_vp);
        assertNotNull(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aStoreFloorWithAShorthandTabColourStillShowsItsTab() throws Exception {
        // Both tab colours use the three-digit #rgb form.
        MainActivity main = openHome("{\"code\":0,\"data\":{\"storey\":[{\"type\":4,\"title\":\"附近门店\",\"data4\":["
                + "{\"tabId\":\"t1\",\"tabName\":\"洗车\",\"noCheckedColor\":\"#999\",\"checkedColor\":\"#f80\"}]}]}}");
        LocalServers.await(() -> !servers.requests(HOME).isEmpty()
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView feed = main.findViewById(R.id.x_recycler_view);
        feed.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("洗车", ((TextView) main.findViewById(R.id.tv_item_text)).getText().toString());
    }

    @Test
    public void threeBannersTheMiddleOneWithoutAPictureKeepAPageEach() throws Exception {
        MainActivity main = openHome("{\"code\":0,\"data\":{\"storey\":[{\"type\":2,\"data2\":["
                + "{\"id\":\"b1\",\"imgUrl\":\"https://img.app.example/b1.png\"},{\"id\":\"b2\",\"imgUrl\":\"\"},"
                + "{\"id\":\"b3\",\"imgUrl\":\"https://img.app.example/b3.png\"}]}]}}");
        LocalServers.await(() -> !servers.requests(HOME).isEmpty()
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.findViewById(R.id.banner_vp).findViewById(R.id.home_banner_vp);
        // Five pages for three banners, two more pages than banners, so the banner without a
        // picture was not dropped.
        assertEquals(5, pages.getAdapter().getCount());
    }

    @Test
    public void aSelectedBannerIsHandedOverWithThePageOnScreen() throws Exception {
        MainActivity main = openHome("{\"code\":0,\"data\":{\"storey\":[{\"type\":2,\"data2\":["
                + "{\"id\":\"b1\",\"imgUrl\":\"https://img.app.example/b1.png\"},"
                + "{\"id\":\"b2\",\"imgUrl\":\"https://img.app.example/b2.png\"}]}]}}");
        LocalServers.await(() -> !servers.requests(HOME).isEmpty()
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        HPBannerView banner = main.findViewById(R.id.banner_vp);
        ViewPager pages = banner.findViewById(R.id.home_banner_vp);
        // A one-element array lets the lambda store the view it is handed.
        View[] handed = new View[1];
        banner.setOnPageSelectedListener((position, view) -> handed[0] = view);
        // Moving to page 2 first makes the move to page 1 a real change of page.
        pages.setCurrentItem(2, false);
        pages.setCurrentItem(1, false);
        assertNotNull(handed[0]);
        // The handed view's left edge equals the pager's scroll offset, so it is the page on
        // screen rather than a neighbouring one.
        assertEquals(pages.getScrollX(), handed[0].getLeft());
    }
}
