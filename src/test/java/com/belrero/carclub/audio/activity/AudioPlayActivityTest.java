/*
 * Checks the audio player opened by the H5 "continueToPlay" command. A plain host activity sends
 * the command, and the started intent builds AudioPlayActivity. That activity connects to
 * MusicService through the binding set up in bindMusicService, and fills QueueManager's static
 * list from the book-detail reply. setUp binds a new service and empties that list before each
 * test, so counts start at zero. A failing reply must show its message and queue nothing.
 */
package com.belrero.carclub.audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.audio.MusicService;
import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J41: "continue" opens the player, which connects to the music service and queues the book's sections. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

    private static final String DETAIL = "api-story.example/jinke/book-detail/detail";

    @Rule
    public LocalServers servers = new LocalServers();

    /** The system keeps the service it runs; the browser side holds it only weakly. */
    private static MusicService service;

    /** What the system does for the app's MediaBrowser: runs the app's MusicService and binds to it. */
    static void bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service runs its onCreate; the static field keeps it reachable while the
        // player is bound.
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @Before
    public void setUp() {
        bindMusicService();
        // The queue is static, so items from an earlier test would throw off the size checks.
        QueueManager.mMediaMetaDataCompatList.clear();
    }

    private AudioPlayActivity continueFromH5(String args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are key==value pairs joined by ||, as the H5 page sends them.
        new JavaScriptHelper(host).sendCommand("continueToPlay", args);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AudioPlayActivity.class, next).setup().get();
    }

    @Test
    public void thePlayerConnectsLoadsTheBookAndQueuesItsSections() throws Exception {
        // The book reply is shared with BookDetailActivityTest.
        servers.answer(DETAIL, BookDetailActivityTest.BOOK);
        AudioPlayActivity player = continueFromH5("bookId==31||sectionId==2||playRecord==30");

        // Two entries mean both sections of the book reply were queued.
        LocalServers.await(() -> QueueManager.mMediaMetaDataCompatList.size() == 2);
        // A controller set on the activity shows the media browser connection completed.
        assertTrue(MediaControllerCompat.getMediaController(player) != null);
        assertEquals("31", servers.requests(DETAIL).get(0).getRequestUrl().queryParameter("bookId"));
        MediaMetadataCompat second = QueueManager.mMediaMetaDataCompatList.get(1);
        assertEquals("Two", second.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals("31", second.getString("bookId"));
        // Each entry carries the book id and its audio URL under custom metadata keys.
        assertEquals("https://www.ytmp3.cn/down/2.mp3", second.getString("sourceUrl"));
    }

    @Test
    public void aServerErrorIsShownAndQueuesNothing() throws Exception {
        servers.answer(DETAIL, "{\"code\":2,\"msg\":\"off the shelf\"}");
        continueFromH5("bookId==31||sectionId==1");

        // Waits for a toast whose message view holds text.
        LocalServers.await(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.toast_message2)).length() > 0);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message2);
        // The server's msg is shown unchanged.
        assertEquals("off the shelf", message.getText().toString());
        assertTrue(QueueManager.mMediaMetaDataCompatList.isEmpty());
    }
}
