package com.belrero.carclub.dspad;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.homepage.event.DspAdRemovedEvent;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J02: a home-feed slot for third-party ads that no ad network fills leaves the feed. */
@RunWith(RobolectricTestRunner.class)
public class DspAdNativeTest {

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void noCachedFeed() {
        // the preferences singleton outlives a test; a cached feed would be shown before the server's
        SharedPreferencesUtils.getInstance().remove("etcHomePageData");
    }

    /** Counts the feed's reports that an ad slot left it. */
    public static class Removals {
        volatile int count;

        @Subscribe
        public void onRemoved(DspAdRemovedEvent event) {
            count++;
        }
    }

    private final Removals removals = new Removals();

    @Before
    public void listen() {
        EventBus.getDefault().register(removals);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(removals);
    }

    @Test
    public void anUnfilledAdSlotIsRemovedAndTheAppsOwnAdStays() throws Exception {
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}")
                .answer("gateway.carapp.example/v33/merge/home/index", "{\"code\":0,\"data\":{\"storey\":["
                        + "{\"type\":3,\"data3\":{\"id\":\"dsp1\",\"adType\":\"gdt\",\"adTypeBackupFirst\":\"news\"}},"
                        + "{\"type\":3,\"data3\":{\"id\":\"own1\",\"imgUrl\":\"https://img.app.example/a.png\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // rows: the list's pull header, the feed header and the two ad storeys, all in view.
        // GDT, then Pangle report no ad: the slot goes, the app's own image ad stays
        LocalServers.await(() -> removals.count == 1
                && ((RecyclerView) main.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView feed = main.findViewById(R.id.x_recycler_view);
        feed.scrollToPosition(2);
        LocalServers.await(() -> true);
        View last = feed.getChildAt(feed.getChildCount() - 1);
        assertTrue(last instanceof ImageView);
    }
}
