/*
 * Opens FullScreenPlayVideoActivity with the extras a video dialog sends, closes it, and checks
 * what comes back over the default EventBus and to the event log endpoint. The test registers
 * itself as a subscriber, so each VideoCurrentPositionEvent posted while the activity closes is
 * collected in handedBack. The after step removes the subscriber from the shared bus.
 */
package com.belrero.carclub.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.event.VideoCurrentPositionEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J43: the video dialog goes full screen and, on closing, hands its state back to the opener. The player
 * is a stand-in that plays nothing, so the state handed back is "not started".
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayVideoActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Filled by onVideoPosition, and exactly one entry is expected per close.
     */
    private final List<VideoCurrentPositionEvent> handedBack = new ArrayList<>();

    @Subscribe
    public void onVideoPosition(VideoCurrentPositionEvent event) {
        handedBack.add(event);
    }

    @After
    public void unregister() {
        // The default bus is process-wide, so a subscriber left registered would also receive
        // events from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void closingTheFullScreenVideoHandsItsStateBackToTheOpener() throws Exception {
        EventBus.getDefault().register(this);
        // The bean is built from JSON with Gson rather than through setters, carrying video id 88
        // and soundSwitch 1.
        VideoDialogBean video = new Gson().fromJson("{\"videoId\":\"88\",\"videoUrl\":\"https://video.example/88.mp4\","
                + "\"soundSwitch\":\"1\"}", VideoDialogBean.class);
        // the extras VideoDialogFragment sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenPlayVideoActivity.class)
                .putExtra("dialogBean", video).putExtra("videoSource", "video_dialog")
                .putExtra("videoMarkStr", "MainActivityvideo_dialog").putExtra("playStatus", 1);
        FullScreenPlayVideoActivity full = Robolectric.buildActivity(FullScreenPlayVideoActivity.class, intent).setup().get();

        full.findViewById(R.id.full_screen_close_iv).performClick();
        // The close click finishes the activity and the event is already delivered, so both can be
        // checked right after the click.
        assertTrue(full.isFinishing());
        assertEquals(1, handedBack.size());
        // The mark string from the extras comes back unchanged, which lets the opener tell which
        // player the state belongs to.
        assertEquals("MainActivityvideo_dialog", handedBack.get(0).getMarkStr());
        assertEquals(FullScreenPlayVideoActivity.PLAY_STATUS_OTHER, handedBack.get(0).getPlayStatus());
        // Each request body is cloned before reading so the recorded buffer is not consumed,
        // because the condition may be evaluated several times.
        LocalServers.await(() -> servers.requests("log-api.example/v1/listen/event").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("FullVideo_ALL")));
    }
}
