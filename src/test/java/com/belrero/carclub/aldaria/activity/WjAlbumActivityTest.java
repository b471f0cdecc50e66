/*
 * Exercises the Aldaria dashcam pages on Robolectric. Dashcam plays the camera's web server and
 * the phone's Wi-Fi, and Dashcam.command yields the intent an H5 command starts. The album lists
 * files from the gateway's directory reply under date headings, a row opens the player with the
 * file's gateway URL, and deleting there sends the path back. Settings show a toast until the
 * dashcam's Wi-Fi is joined; after that, building the page stores the gateway IP and then fails in
 * the native video client.
 */
package com.belrero.carclub.aldaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaria.direcllinksdk.commond.CmdType;
import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J48: the Aldaria dashcam's album is read over HTTP from the hotspot's gateway; its settings go through
 * the direct-link SDK, whose native library (libVideoClient) a JVM can't load.
 */
@RunWith(RobolectricTestRunner.class)
public class WjAlbumActivityTest {

    /**
     * Command arguments as key==value pairs joined by ||, naming the device number and the ALDARIA
     * factory.
     */
    private static final String ALDARIA = "jlyNo==860000000000003||jly_factory==ALDARIA";

    @Rule
    public LocalServers servers = new LocalServers();
    @Rule
    public Dashcam dashcam = new Dashcam();

    @Before
    public void setUp() throws Exception {
        CmdType.ONE_IP = ""; // the SDK's address outlives a test
        Dashcam.startProviders();
    }

    @Test
    public void theCardsVideosAreListedFromTheGatewayAndOneIsDeleted() throws Exception {
        dashcam.answer("/cgi-bin/cgi-dir?normal", "<file>2024-05-01_08-30-00_F.ts</file>\n<dir>Normal</dir>\n"
                        + "<file>2024-05-02_09-00-00_F.ts</file>\n")
                .answer("/cgi-bin/cgi-del", "ok");
        Dashcam.joinWifi("ETCBOXE68_123456");
        Intent intent = Dashcam.command("toPhotoAlbumPage", ALDARIA);
        WjAlbumActivity album = Robolectric.buildActivity(WjAlbumActivity.class, intent).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler_view);

        // Rows are found by their text: a time such as 09:00:00 for a file, a date heading for its
        // day.
        LocalServers.await(() -> Dashcam.row(list, "09:00:00") != null);
        assertNotNull(Dashcam.row(list, "2024年05月01日"));
        Dashcam.row(list, "09:00:00").performClick();

        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(WjVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The URL is the gateway, then /Video/Normal/, then the file name; the source extra is 3.
        assertEquals("http://192.168.43.1/Video/Normal/2024-05-02_09-00-00_F.ts", play.getStringExtra("url"));
        assertEquals(3, play.getIntExtra("source", 0));

        WjVideoPlayActivity player = Robolectric.buildActivity(WjVideoPlayActivity.class, play).setup().get();
        player.findViewById(R.id.delete_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();
        // Waits for the player to finish after the delete is confirmed.
        LocalServers.await(player::isFinishing);
        String deleted = dashcam.requests("/cgi-bin/cgi-del").get(0).encodedQuery();
        // Only the start and end of the deleted path are fixed; what lies between is not checked.
        assertTrue(deleted, deleted.startsWith("/Video/Normal/") && deleted.endsWith("/2024-05-02_09-00-00_F.ts"));
    }

    @Test
    public void aFileNamedWithoutATimeDoesNotHideTheOthers() throws Exception {
        // The first name has a date but no time part; the second, well-formed file must still get
        // its row and date heading.
        dashcam.answer("/cgi-bin/cgi-dir?normal", "<file>2024-05-03.ts</file>\n<file>2024-05-02_09-00-00_F.ts</file>\n");
        Dashcam.joinWifi("ETCBOXE68_123456");
        WjAlbumActivity album = Robolectric.buildActivity(WjAlbumActivity.class,
                Dashcam.command("toPhotoAlbumPage", ALDARIA)).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler_view);

        LocalServers.await(() -> Dashcam.row(list, "09:00:00") != null);
        assertNotNull(Dashcam.row(list, "2024年05月02日"));
    }

    @Test
    public void anAlbumItemWithoutAMediaTypeStillOpens() {
        // The arguments carry an id and a .jpg URL but no media type.
        Intent show = Dashcam.command("toAlbumDetailPage", "id==77||url=="
                + "http://192.168.43.1/Picture/2024-05-02_09-00-00.jpg||" + ALDARIA);
        assertEquals(WjVideoPlayActivity.class.getName(), show.getComponent().getClassName());
        // With no media type given, the intent is set to show an image.
        assertEquals(WjVideoPlayActivity.MEDIA_TYPE_IMAGE, show.getIntExtra("mediaType", 0));
    }

    @Test
    public void settingsNeedTheDashcamsWifiAndThenItsNativeSdk() throws Exception {
        Intent intent = Dashcam.command("toRecorderSettingsPage", ALDARIA);
        assertEquals(WjSettingsActivity.class.getName(), intent.getComponent().getClassName());
        WjSettingsActivity settings = Robolectric.buildActivity(WjSettingsActivity.class, intent).setup().get();

        // Pressed before any Wi-Fi is joined.
        settings.findViewById(R.id.ll_video_recording_duration).performClick();
        assertEquals("请连上记录仪wifi",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // Nothing was recorded at the dashcam while it was not joined.
        assertEquals(0, dashcam.requests("").size());

        Dashcam.joinWifi("ETCBOXE68_123456");
        // Once on its Wi-Fi, building settings fails with a link error raised from the native
        // video client class.
        UnsatisfiedLinkError noNativeSdk = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(WjSettingsActivity.class, intent).setup());
        assertTrue(Arrays.toString(noNativeSdk.getStackTrace()).contains("com.dp.recvvideo.videoclient"));
        // The gateway IP was stored in the SDK's static field before the failure, which is why
        // setUp clears it.
        assertEquals("192.168.43.1", CmdType.ONE_IP);
    }
}
