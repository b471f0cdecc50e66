package com.belrero.carclub.homepage.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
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

    private MainActivity openHome(String homeIndex) {
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}").answer(HOME, homeIndex);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView label(View item) {
        return item.findViewById(R.id.item_home_service_tv);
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
