package com.belrero.carclub.washcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: the car-wash home opened by the H5 command: stores of the first service, a store's page. */
@RunWith(RobolectricTestRunner.class)
public class CleanCarActivityTest {

    private static final String SERVICES = "api-washcar.example/shengda/store/getServiceList";
    private static final String STORES = "g.example/m/washcar/wash/washStores";

    @Rule
    public LocalServers servers = new LocalServers();

    private CleanCarActivity openCarWash() {
        servers.answer(SERVICES, "{\"code\":0,\"data\":[{\"id\":\"5\",\"name\":\"wash\"},{\"id\":\"6\",\"name\":\"wax\"}]}");
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(h5).sendCommand("carWash", "");
        Intent started = shadowOf(h5).getNextStartedActivity();
        assertEquals(CleanCarActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CleanCarActivity.class, started).setup().get();
    }

    @Test
    public void theStoresOfTheFirstServiceAreListedAndOneOpensItsPage() throws Exception {
        servers.answer(STORES, "{\"code\":0,\"data\":{\"page_total\":1,\"washstores_info\":["
                + "{\"id\":\"88\",\"Sup_name\":\"Shine wash\",\"Location\":\"3 Road\",\"distance\":\"1.5\",\"ordernum\":\"12\"}]}}");
        CleanCarActivity wash = openCarWash();
        ListView list = ((PullToRefreshListView) wash.findViewById(R.id.wash_car_refresh_listview)).getRefreshableView();
        LocalServers.await(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);

        assertTrue(servers.requests(STORES).get(0).getRequestUrl().toString().contains("service_id=5"));
        ListAdapter stores = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View row = stores.getView(0, null, list);
        assertEquals("Shine wash", ((TextView) row.findViewById(R.id.washcar_item_comtitles)).getText().toString());
        row.performClick();
        Intent shop = shadowOf(wash).getNextStartedActivity();
        assertEquals(WashShopDelActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("88", shop.getStringExtra("shopIds"));
    }

    @Test
    public void aStoreListErrorIsToldToTheUser() throws Exception {
        servers.answer(STORES, "{\"code\":500}");
        openCarWash();

        LocalServers.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                "请求数据失败，请您稍后重试!".equals(((TextView) toast.getView().findViewById(R.id.toast_message2)).getText().toString())));
    }
}
