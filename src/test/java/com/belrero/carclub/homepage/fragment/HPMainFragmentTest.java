package com.belrero.carclub.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: the home feed's service icons come from the server and open their pages. */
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

    private MainActivity openHome(String homeIndex) {
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}").answer(HOME, homeIndex);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView label(View item) {
        return item.findViewById(R.id.item_home_service_tv);
    }

    @Test
    public void serviceIconsFromTheServerAreShownAndOpenTheirPage() throws Exception {
        MainActivity main = openHome("{\"code\":0,\"data\":{\"operating\":{\"top\":["
                + "{\"icon_id\":\"1\",\"name\":\"Wash\",\"is_open\":\"1\",\"jump_type\":\"H5\",\"jump_url\":\"https://act.app.example/wash\"},"
                + "{\"icon_id\":\"2\",\"name\":\"Fuel\",\"is_open\":\"0\",\"prompt\":\"Coming soon\"}]}}}");
        GridView grid = main.findViewById(R.id.ll_service);
        LocalServers.await(() -> grid.getAdapter().getCount() == 2);
        View wash = grid.getAdapter().getView(0, null, grid);
        View fuel = grid.getAdapter().getView(1, null, grid);
        assertEquals("Wash", label(wash).getText().toString());
        assertEquals("Fuel", label(fuel).getText().toString());
        String sent = servers.requests(HOME).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("posId=P1001") && sent.contains("lastId=0"));

        wash.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.app.example/wash", web.getStringExtra("url"));

        // a service the server marks closed shows its prompt and opens nothing
        fuel.performClick();
        assertEquals("Coming soon", LatestToast.text());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedHomeRequestShowsTheServerMessageAndKeepsThePlaceholders() throws Exception {
        MainActivity main = openHome("{\"code\":500,\"msg\":\"Busy, try later\"}");
        LocalServers.await(() -> "Busy, try later".equals(LatestToast.text()));
        GridView grid = main.findViewById(R.id.ll_service);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("加载中", label(grid.getAdapter().getView(0, null, grid)).getText().toString());
    }
}
