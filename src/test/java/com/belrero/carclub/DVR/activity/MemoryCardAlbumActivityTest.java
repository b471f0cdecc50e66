/*
 * Browses the dashcam's memory-card album against a simulated dashcam that answers numbered
 * commands matched by query text. Each test stubs the category reply (type=3) and the list reply
 * for the normal category. Opening the screen from a command intent fetches the categories and
 * then page 1 of the first category. The first test opens a video, deletes it in the player, and
 * feeds the player's delete result back to the album, which must drop the row and show the empty
 * text. The second test stubs a failed list reply and expects the empty text with no rows.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.vlc.VideoPlayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J46: the dashcam's memory card is browsed by category, and a video is opened and deleted from it. */
@RunWith(RobolectricTestRunner.class)
public class MemoryCardAlbumActivityTest {

    /**
     * The player URL the album is expected to pass on; the list reply carries the same URL
     * percent-encoded inside its Mp4 element.
     */
    private static final String VIDEO = "http://192.168.43.1:8000/?cmd=1011&param=2024-05-01_08-30-00.mp4";
    /**
     * A command-1009 reply with status 0 listing one category, whose name starts with "normal".
     * The album then requests its videos with emergency=normal.
     */
    private static final String CATEGORIES = Dashcam.reply(1009, 0,
            "<List><Name>normal-%E6%99%AE%E9%80%9A%E8%A7%86%E9%A2%91</Name></List>");

    @Rule
    public LocalServers servers = new LocalServers();
    @Rule
    public Dashcam dashcam = new Dashcam();

    @Before
    public void startPicasso() throws Exception {
        Dashcam.startProviders();
    }

    private MemoryCardAlbumActivity open() {
        // The second argument is key==value pairs joined by ||, giving the screen the device
        // number and the factory.
        Intent intent = Dashcam.command("toPhotoAlbumPage", "jlyNo==860000000000002||jly_factory==XIAONIU");
        return Robolectric.buildActivity(MemoryCardAlbumActivity.class, intent).setup().get();
    }

    @Test
    public void videosAreListedByDateAndOneIsOpenedAndDeleted() throws Exception {
        // Each answer is keyed by a piece of the request query; cmd=1026 is answered with status 0
        // so the delete succeeds.
        dashcam.answer("type=3", CATEGORIES)
                .answer("emergency=normal", Dashcam.reply(1009, 0, "<Page>1/1</Page><List><Name><Mp4>"
                        + "http%3A%2F%2F192.168.43.1%3A8000%2F%3Fcmd%3D1011%26param%3D2024-05-01_08-30-00.mp4</Mp4>"
                        + "<Cover>c.jpg</Cover><Thumb>t.jpg</Thumb></Name></List>"))
                .answer("cmd=1026", Dashcam.reply(1026, 0, ""));
        MemoryCardAlbumActivity album = open();
        View root = album.getWindow().getDecorView();

        // the category's list comes with the categories' reply
        LocalServers.await(() -> album.findViewById(R.id.recycler_view) != null
                && Dashcam.row(album.findViewById(R.id.recycler_view), "08:30:00") != null);
        RecyclerView list = album.findViewById(R.id.recycler_view);
        assertNotNull(Dashcam.findText(root, "普通视频"));
        assertNotNull(Dashcam.row(list, "2024年05月01日"));
        assertEquals("1", dashcam.requests("emergency=normal").get(0).queryParameter("page"));
        Dashcam.row(list, "08:30:00").performClick();

        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO, play.getStringExtra("url"));
        // A memory-card video is expected to carry source 3 and mediaType 2; the cloud album test
        // expects source 2 instead.
        assertEquals(3, play.getIntExtra("source", 0));
        assertEquals(2, play.getIntExtra("mediaType", 0));

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        player.findViewById(R.id.delete_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();
        LocalServers.await(player::isFinishing);
        // The delete command names the file by the same param value that appears in the video URL.
        assertEquals("2024-05-01_08-30-00.mp4", dashcam.requests("cmd=1026").get(0).queryParameter("param"));

        // The player's delete result is delivered to the album by hand; in response the album must
        // remove the row and show the empty text.
        shadowOf(album).receiveResult(play, VideoPlayActivity.RESULT_CODE_DELETE, null);
        LocalServers.await(() -> Dashcam.row(list, "08:30:00") == null);
        assertTrue(Dashcam.findText(root, "暂无视频") != null);
    }

    @Test
    public void anEmptyCategoryShowsNoVideos() throws Exception {
        dashcam.answer("type=3", CATEGORIES)
                .answer("emergency=normal", Dashcam.reply(1009, -1, ""));
        MemoryCardAlbumActivity album = open();
        View root = album.getWindow().getDecorView();

        LocalServers.await(() -> Dashcam.findText(root, "暂无视频") != null);
        assertNull(Dashcam.row(album.findViewById(R.id.recycler_view), "08:30:00"));
    }
}
