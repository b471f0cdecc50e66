/*
 * Tests the car-wash flow against local HTTP stubs. openCarWash sends the H5 carWash command from
 * a bare activity, follows the intent it starts and opens the wash home. The home then loads the
 * service list and asks for stores of the first service, id 5. From there the tests go to a
 * store's page, its booking and comments, store-list paging after a failed or repeated load, an
 * error toast, and city lists arriving out of order. Stubs are registered before the page that
 * needs them opens. An unregistered path is left unanswered, which is how the tests make a request
 * fail.
 */
package com.belrero.carclub.washcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.washcar.LocationManager;
import com.belrero.carclub.washcar.view.PinnedHeaderListView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: the car-wash home opened by the H5 command: stores of the first service, a store's page, its booking and comments. */
@RunWith(RobolectricTestRunner.class)
public class CleanCarActivityTest {

    /**
     * Each constant is a host and path prefix that servers.answer and servers.requests match
     * against; appending ?query narrows a stub to one exact request.
     */
    private static final String SERVICES = "api-washcar.example/shengda/store/getServiceList";
    private static final String STORES = "g.example/m/washcar/wash/washStores";
    private static final String SHOP = "g.washshop.example/m/washcar/wash/sellerDetail";
    private static final String PROVINCES = "api-washcar.example/base/category/provinceList";
    private static final String CITIES = "api-washcar.example/base/category/cityList";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The service list holds two entries, ids 5 and 6. The assertion makes sure the H5 command
     * routes to the wash home before it is built with that same intent.
     */
    private CleanCarActivity openCarWash() {
        servers.answer(SERVICES, "{\"code\":0,\"data\":[{\"id\":\"5\",\"name\":\"wash\"},{\"id\":\"6\",\"name\":\"wax\"}]}");
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(h5).sendCommand("carWash", "");
        Intent started = shadowOf(h5).getNextStartedActivity();
        assertEquals(CleanCarActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CleanCarActivity.class, started).setup().get();
    }

    @Test
    public void theStoresOfTheFirstServiceAreListedAndOneOpensItsPageToBook() throws Exception {
        servers.answer(STORES, "{\"code\":0,\"data\":{\"page_total\":1,\"washstores_info\":["
                + "{\"id\":\"88\",\"Sup_name\":\"Shine wash\",\"Location\":\"3 Road\",\"distance\":\"1.5\",\"ordernum\":\"12\"}]}}");
        CleanCarActivity wash = openCarWash();
        ListView list = ((PullToRefreshListView) wash.findViewById(R.id.wash_car_refresh_listview)).getRefreshableView();
        // The list has a header, so getAdapter returns a HeaderViewListAdapter. The wait lasts
        // until its wrapped adapter exists and holds the single stubbed store.
        LocalServers.await(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);

        // service_id=5 proves the stores were asked for the first service in the list.
        assertTrue(servers.requests(STORES).get(0).getRequestUrl().toString().contains("service_id=5"));
        ListAdapter stores = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View row = stores.getView(0, null, list);
        assertEquals("Shine wash", ((TextView) row.findViewById(R.id.washcar_item_comtitles)).getText().toString());
        // A store without a member or voucher price shows no VIP mark.
        assertEquals(View.GONE, row.findViewById(R.id.washcar_item_vip_image).getVisibility());
        // Clicking the row must start the store page, passing the row's id 88 as shopIds.
        row.performClick();
        Intent shop = shadowOf(wash).getNextStartedActivity();
        assertEquals(WashShopDelActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("88", shop.getStringExtra("shopIds"));

        // The store's page shows its items; buy opens the booking, the comment link the comments.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(SHOP, "{\"code\":0,\"data\":{\"name\":\"Shine wash\",\"opening_time\":\"08:00\",\"closing_time\":\"20:00\","
                + "\"category_list\":[{\"name\":\"wash\",\"wash_item_list\":[{\"id\":\"G7\",\"item_id\":\"5\",\"item_name\":\"Full wash\",\"price_store\":\"25\"}]}]}}");
        // The store page is built from the intent the row click produced, so it receives shopIds
        // 88 and posts it as seller_id.
        WashShopDelActivity page = Robolectric.buildActivity(WashShopDelActivity.class, shop).setup().get();
        PinnedHeaderListView items = page.findViewById(R.id.washcar_right_listview);
        LocalServers.await(() -> items.getAdapter() != null);
        assertTrue(servers.requests(SHOP).get(0).getBody().readUtf8().contains("seller_id=88"));
        assertEquals("Shine wash", ((TextView) page.findViewById(R.id.shop_detail_name)).getText().toString());
        // The hours line joins opening_time and closing_time with a hyphen: 08:00 and 20:00 give
        // 08:00-20:00.
        assertEquals("08:00-20:00", ((TextView) page.findViewById(R.id.shop_del_time)).getText().toString());
        // Back at the top, the white back arrow shows in full over the banner.
        page.findViewById(R.id.scrollview_ll).scrollTo(0, 0);
        ImageView back = page.findViewById(R.id.back_image_white);
        assertTrue(back.getAlpha() == 1f && back.getImageAlpha() == 255);

        // Position 1, not 0, gives the row of the only item, G7. Its buy button must pass both the
        // item id and the store id on to the booking page.
        View item = items.getAdapter().getView(1, null, items);
        item.findViewById(R.id.shopdel_item_btn).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertEquals(WashCarPlaceOrderActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("G7", booking.getStringExtra("goodId"));
        assertEquals("88", booking.getStringExtra("shopIds"));

        page.findViewById(R.id.viewComment).performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        CommentActivity commentPage = Robolectric.buildActivity(CommentActivity.class, comments).setup().get();
        // The comment page's pager holds two pages.
        assertEquals(2, ((ViewPager) commentPage.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void aStorePageThatFailedToLoadIsAskedForAgain() throws Exception {
        // The first list goes unanswered; its query then answers page 1 only, so a load-more fails on the network.
        CleanCarActivity wash = openCarWash();
        // Waits for the first store request and lets it fail, since nothing answers STORES yet.
        LocalServers.await(() -> servers.requests(STORES).size() == 1);
        LocalServers.awaitReplies();
        // The stub matches only the exact query of that first request, page 1. Any request for
        // another page stays unanswered. page_total 3 lets load-more continue past page 1.
        servers.answer(STORES + "?" + servers.requests(STORES).get(0).getRequestUrl().encodedQuery(),
                "{\"code\":0,\"data\":{\"page_total\":3,\"washstores_info\":["
                + "{\"id\":\"88\",\"Sup_name\":\"Shine wash\",\"Location\":\"3 Road\",\"distance\":\"1.5\",\"ordernum\":\"12\"}]}}");
        PullToRefreshListView refresh = wash.findViewById(R.id.wash_car_refresh_listview);
        // Pulling to refresh sends the page-1 query again, and this time it gets an answer.
        refresh.setRefreshing();
        LocalServers.await(() -> servers.requests(STORES).size() == 2);
        LocalServers.awaitReplies();

        ListView stores = refresh.getRefreshableView();
        // Each round scrolls to the end of a one-row list (first visible 0, one visible, one in
        // total), then goes idle, which asks for the next page. Request 3 asks for page 2 and gets
        // no answer. Request 4 must ask for page 2 again rather than skip to 3.
        for (int loads = 3; loads <= 4; loads++) {
            refresh.onScroll(stores, 0, 1, 1);
            refresh.onScrollStateChanged(stores, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // The loop counter changes between rounds, so an effectively final copy is needed for
            // the lambda.
            int sent = loads;
            LocalServers.await(() -> servers.requests(STORES).size() == sent);
            LocalServers.awaitReplies();
        }

        // The fourth request, index 3, still asks for page 2, so the failed page was not counted
        // as loaded.
        assertEquals("2", servers.requests(STORES).get(3).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void pickingTheSameServiceAgainKeepsTheNextPage() throws Exception {
        // With page_total 3 and pages 1 and 2 loaded, the next page to ask for is 3.
        servers.answer(STORES, "{\"code\":0,\"data\":{\"page_total\":3,\"washstores_info\":["
                + "{\"id\":\"88\",\"Sup_name\":\"Shine wash\",\"Location\":\"3 Road\",\"distance\":\"1.5\",\"ordernum\":\"12\"}]}}");
        CleanCarActivity wash = openCarWash();
        PullToRefreshListView refresh = wash.findViewById(R.id.wash_car_refresh_listview);
        ListView stores = refresh.getRefreshableView();
        LocalServers.await(() -> servers.requests(STORES).size() == 1);
        LocalServers.awaitReplies();
        refresh.onScroll(stores, 0, 1, 1);
        refresh.onScrollStateChanged(stores, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LocalServers.await(() -> servers.requests(STORES).size() == 2);
        LocalServers.awaitReplies(); // pages 1 and 2 are shown

        // The service already chosen is tapped again: nothing reloads.
        wash.findViewById(R.id.wash_car_service_layout).performClick();
        PopupWindow services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView serviceList = services.getContentView().findViewById(R.id.washcar_listview);
        LocalServers.await(() -> serviceList.getAdapter() != null && serviceList.getAdapter().getCount() == 2);
        // Picks position 0, service id 5, the service already chosen.
        serviceList.performItemClick(null, 0, 0);
        refresh.onScroll(stores, 0, 1, 1);
        refresh.onScrollStateChanged(stores, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LocalServers.await(() -> servers.requests(STORES).size() == 3);

        // Had picking the same service reset paging, the third request would ask for page 1. It
        // asks for page 3.
        assertEquals("3", servers.requests(STORES).get(2).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void aStoreListErrorIsToldToTheUser() throws Exception {
        // Code 500 is a failure answer, so the list loads nothing and the home must show its
        // failure message in the custom toast view.
        servers.answer(STORES, "{\"code\":500}");
        openCarWash();

        // The toast uses its own layout, so the text is read from toast_message2 rather than from
        // the toast's default message.
        LocalServers.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                "请求数据失败，请您稍后重试!".equals(((TextView) toast.getView().findViewById(R.id.toast_message2)).getText().toString())));
    }

    @Test
    public void aCityListThatComesBackAfterTheNextProvinceTapIsKeptForItsOwnProvince() throws Exception {
        // Position 1 is Hunan, id 43, and position 2 is Hubei, id 42.
        servers.answer(PROVINCES, "{\"code\":0,\"data\":[{\"area\":\"Guangdong\",\"provinceId\":\"44\"},"
                + "{\"area\":\"Hunan\",\"provinceId\":\"43\"},{\"area\":\"Hubei\",\"provinceId\":\"42\"}]}");
        CleanCarActivity wash = openCarWash();
        wash.findViewById(R.id.actionbar_ll).performClick();
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView provinces = cities.getContentView().findViewById(R.id.pop_listview_left);
        LocalServers.await(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3);
        // Hunan's cities go unanswered once; its query then answers them, Hubei's stays unanswered.
        provinces.performItemClick(null, 1, 1);
        // The city request carries the province id as code. This first one for 43 has no stub, so
        // it fails.
        LocalServers.await(() -> servers.requests(CITIES).stream().anyMatch(r -> "43".equals(r.getRequestUrl().queryParameter("code"))));
        LocalServers.awaitReplies();
        String hunan = servers.requests(CITIES).stream().filter(r -> "43".equals(r.getRequestUrl().queryParameter("code")))
                .findFirst().get().getRequestUrl().encodedQuery();
        // From now on, only a request with Hunan's exact query gets an answer.
        servers.answer(CITIES + "?" + hunan, "{\"code\":0,\"data\":[{\"area\":\"Changsha\",\"cityId\":\"4301\"}]}");

        // Hunan is asked again and Hubei is tapped before Hunan's answer is back.
        provinces.performItemClick(null, 1, 1);
        // Hubei is tapped before Hunan's second answer arrives, so that answer lands after the
        // selection has moved on.
        provinces.performItemClick(null, 2, 2);
        LocalServers.await(() -> servers.requests(CITIES).stream().anyMatch(r -> "42".equals(r.getRequestUrl().queryParameter("code"))));
        LocalServers.awaitReplies();

        // Changsha is stored under 43, the province it was asked for, not under the last tapped
        // 42. Hubei's request was never answered, so nothing is stored for it.
        assertTrue(LocationManager.getCityData(wash, "43").contains("Changsha"));
        assertEquals("", LocationManager.getCityData(wash, "42"));
    }
}
