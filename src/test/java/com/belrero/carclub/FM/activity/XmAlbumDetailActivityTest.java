/*
 * Tests the album detail screen and the one-click player. Album tracks reach the screen through
 * its own SDK callbacks: the test calls onSuccess with TrackList pages built by Gson, and calls
 * onError directly. It then checks the description, total count, list rows and the more/no-more
 * footers. One-click listening instead asks the oneAudioList endpoint through LocalServers, and
 * the title or name from that reply is shown. The player also keeps the name in the PlayerManager
 * singleton.
 */
package com.belrero.carclub.FM.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belrero.carclub.FM.adapter.FMAlbumStationListAdapter;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * J40: an album row opens the album's track list. The Ximalaya SDK is a stand-in that never answers, so
 * its answers are handed to the screen's own SDK callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class XmAlbumDetailActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Each page holds the same two tracks (ids 11 and 12) and totalCount 30. currentPage and
     * totalPage decide whether more remain: page(1, 2) leaves one more page, while page(2, 2) and
     * page(1, 1) leave none.
     */
    private static TrackList page(int current, int total) {
        return new Gson().fromJson("{\"tracks\":[{\"dataId\":11,\"trackTitle\":\"one\"},{\"dataId\":12,\"trackTitle\":\"two\"}],"
                + "\"albumIntro\":\"intro\",\"currentPage\":" + current + ",\"totalPage\":" + total + ",\"totalCount\":30}",
                TrackList.class);
    }

    @Test
    public void anAlbumRowOpensTheAlbumWhoseTracksAreListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Album album = new Gson().fromJson("{\"id\":77,\"albumTitle\":\"Road\"}", Album.class);
        // Builds and clicks the adapter's only row; album id 77 must arrive as the long extra
        // albumId.
        new FMAlbumStationListAdapter(host, Collections.singletonList(album))
                .getView(0, null, new FrameLayout(host)).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(77L, next.getLongExtra("albumId", 0));
        XmAlbumDetailActivity detail = Robolectric.buildActivity(XmAlbumDetailActivity.class, next).setup().get();
        // The title is already shown before any track data has been given to the screen.
        assertEquals("Road", detail.tabActionBarTitleTV.getText().toString());

        detail.onSuccess(page(1, 2));
        assertEquals("intro", detail.albumDescTV.getText().toString());
        // The count text is built from totalCount 30, not from the two tracks on the page.
        assertEquals("共30条", detail.trackTotalCountTV.getText().toString());
        assertEquals(2, detail.pullToRefreshLV.getRefreshableView().getAdapter().getCount()
                - detail.pullToRefreshLV.getRefreshableView().getHeaderViewsCount()
                - detail.pullToRefreshLV.getRefreshableView().getFooterViewsCount());
        // Page 1 of 2 leaves more to load, so the more-data footer shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.get_more_data_text).getVisibility());

        ListView list = detail.pullToRefreshLV.getRefreshableView();
        // The same end-of-list scroll as in the comment test, which makes the screen ready for the
        // second page.
        detail.pullToRefreshLV.onScroll(list, 0, list.getCount(), list.getCount()); // the user reaches the end
        detail.pullToRefreshLV.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page 2 is appended to page 1, giving 2 + 2 = 4 rows, and currentPage equal to totalPage
        // shows the no-more footer.
        detail.onSuccess(page(2, 2)); // the next page is added below
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nomore_data_text).getVisibility());
        assertEquals(4, detail.pullToRefreshLV.getRefreshableView().getCount()
                - detail.pullToRefreshLV.getRefreshableView().getHeaderViewsCount()
                - detail.pullToRefreshLV.getRefreshableView().getFooterViewsCount());
    }

    @Test
    public void oneClickListeningShowsTheServersTitle() throws Exception {
        servers.answer("fm-new.example/fm/oneAudioList",
                "{\"code\":0,\"data\":{\"title\":\"Morning mix\",\"voiceList\":[{\"audioId\":11},{\"audioId\":12}]}}");
        // Only the flag is set; setClassName names the component in the app's package.
        Intent intent = new Intent().putExtra("oneClickListening", true);
        XmAlbumDetailActivity detail = Robolectric.buildActivity(XmAlbumDetailActivity.class,
                intent.setClassName("com.belrero.carclub", XmAlbumDetailActivity.class.getName())).setup().get();

        // On this screen the mix's title is shown in the album description view.
        LocalServers.await(() -> "Morning mix".contentEquals(detail.albumDescTV.getText()));
    }

    @Test
    public void theOneClickPlayerShowsTheServersMixAndKeepsItsName() throws Exception {
        servers.answer("fm-new.example/fm/oneAudioList",
                "{\"code\":0,\"data\":{\"name\":\"Drive mix\",\"title\":\"for the road\",\"voiceList\":[{\"audioId\":11}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XmAudioPlayActivity.class)
                .putExtra("oneClickListening", true); // as a row of a one-click list opens it
        XmAudioPlayActivity player = Robolectric.buildActivity(XmAudioPlayActivity.class, intent).setup().get();

        // In the player, the mix's name goes to the bottom name view and its title to the bottom
        // description view.
        LocalServers.await(() -> "Drive mix".contentEquals(player.audioNameBottomTV.getText()));
        assertEquals("for the road", player.audioDescBottomTV.getText().toString());
        // PlayerManager is a process-wide singleton, so the name stays available after the screen.
        assertEquals("Drive mix", PlayerManager.getInstance().getOneClickListeningAlbumName());
    }

    @Test
    public void anSdkErrorShowsTheErrorPage() {
        // Built without an intent or server answers; the 404 and message below are passed straight
        // into onError.
        XmAlbumDetailActivity detail = Robolectric.buildActivity(XmAlbumDetailActivity.class).setup().get();

        detail.onError(404, "no album");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_network_connect_state).getVisibility());
        // A later successful page hides the error layout again.
        detail.onSuccess(page(1, 1)); // a later answer returns the page to normal
        assertEquals(View.GONE, detail.findViewById(R.id.layout_network_connect_state).getVisibility());
    }
}
