/*
 * Opens the cloud album for one device against stubbed file-list and delete endpoints, then waits
 * for the video row, found by its time text. It checks the form fields the list request sent.
 * Tapping the row must start the player with the cloud URL and source 2. Deleting in the player
 * and confirming the dialog must send the file id and finish the player.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** J46: the dashcam's cloud album lists its uploaded videos; one is opened and deleted from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class MultimediaCloudAlbumActivityTest {

    /**
     * Keys under which replies are stubbed and sent requests are looked up.
     */
    private static final String LIST = "api-recorder.example/v1/file-upload/get-file-list";
    private static final String DELETE = "api-recorder.example/v1/file-upload/DelFile";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void startPicasso() throws Exception {
        Dashcam.startProviders();
    }

    @Test
    public void cloudVideosAreListedAndOneIsDeleted() throws Exception {
        // Videos arrive nested in date groups. The row is found by recv_time_time, and the id is
        // what the delete later sends.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"page\":{\"page_total\":1},\"list\":[{\"date\":\"2024-05-01\","
                        + "\"data_list\":[{\"id\":\"77\",\"midea_url\":\"https://cdn.example/v77.mp4\",\"midea_type\":2,"
                        + "\"recv_time\":\"2024-05-01 08:30:00\",\"recv_time_time\":\"08:30:00\"}]}]}}")
                .answer(DELETE, "{\"code\":0}");
        Intent intent = Dashcam.command("toCloudServicePage", "jlyNo==860000000000002");
        MultimediaCloudAlbumActivity album = Robolectric.buildActivity(MultimediaCloudAlbumActivity.class, intent).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler_view);

        LocalServers.await(() -> Dashcam.row(list, "08:30:00") != null);
        String asked = servers.requests(LIST).get(0).getBody().readUtf8();
        // The list request is a form post: dev_no is the jlyNo from the command, midea_type 2
        // matches the video's type, and paging starts at 1.
        assertTrue(asked, asked.contains("dev_no=860000000000002") && asked.contains("midea_type=2") && asked.contains("page=1"));
        Dashcam.row(list, "08:30:00").performClick();

        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://cdn.example/v77.mp4", play.getStringExtra("url"));
        // Source 2 marks a cloud video, while the memory-card album test expects 3.
        assertEquals(2, play.getIntExtra("source", 0));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        player.findViewById(R.id.delete_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(player::isFinishing);
        // The delete sends the id as a URL query parameter, whereas the list request sent its
        // fields in the form body.
        assertEquals("77", servers.requests(DELETE).get(0).getRequestUrl().queryParameter("id"));
    }
}
