/*
 * Drives the dashcam live page inside Robolectric against a scripted dashcam. open() builds the
 * page from the dashcam's toLivePage command. A tap on play makes the page send command 1007 and
 * then command 1002. The tests check the requests sent, the play button resetting after a refused
 * stream, a second 1007 with param 0 on leaving, and the record ring redrawing. The @Before hook
 * runs before each page opens, so libvlc fails with an exception the tests can catch.
 */
package com.belrero.carclub.vlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.vlc.view.CircleProgressBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.LibVLC;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * J47: live view asks the dashcam to stream and hands the stream's URL to the libvlc player. libvlc needs
 * its Android native libraries, which a JVM can't load: the test follows the code up to that call.
 */
@RunWith(RobolectricTestRunner.class)
public class VlcPlayerActivityTest {

    /**
     * Both rules stand in for the network: servers for HTTP hosts, dashcam for the device's
     * command endpoint whose answers each test scripts.
     */
    @Rule
    public LocalServers servers = new LocalServers();
    @Rule
    public Dashcam dashcam = new Dashcam();

    /**
     * libvlc exits the JVM when it can't load its libraries; marked as loaded, its first native call
     * throws UnsatisfiedLinkError instead.
     */
    @Before
    public void libvlcThrowsInsteadOfExiting() throws Exception {
        // The null target addresses a static field, and setAccessible lets the reflective write
        // through whatever access the field declares.
        Field loaded = LibVLC.class.getDeclaredField("sLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, true);
    }

    private ActivityController<VlcPlayerActivity> open() {
        // The dashcam command resolves to an intent for the live page. It is checked before
        // launch, so a wrong route fails here rather than in later view lookups.
        Intent intent = Dashcam.command("toLivePage", "jlyNo==860000000000002||jly_factory==XIAONIU");
        assertEquals(VlcPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VlcPlayerActivity.class, intent).setup();
    }

    @Test
    public void playStartsTheDashcamsStreamAndOpensItsUrlInLibvlc() throws Exception {
        // Command 1007 answers with status 0, and 1002 with an Url element holding an rtsp
        // address, the stream that libvlc is then asked to play.
        dashcam.answer("cmd=1007", Dashcam.reply(1007, 0, ""))
                .answer("cmd=1002", Dashcam.reply(1002, 0, "<Url>rtsp://192.168.43.1:554/live</Url>"));
        VlcPlayerActivity live = open().get();

        live.findViewById(R.id.play_or_pause_iv).performClick();

        // The condition never holds, so the test passes only if the wait ends with the
        // UnsatisfiedLinkError. Its stack must show the error came from VlcVideoView.startPlay.
        UnsatisfiedLinkError noNativeVlc = assertThrows(UnsatisfiedLinkError.class, () -> LocalServers.await(() -> false));
        assertTrue(Arrays.toString(noNativeVlc.getStackTrace()).contains("VlcVideoView.startPlay"));
        // Starting live view sends 1007 with param 1, and exactly one 1002 follows.
        assertEquals("1", dashcam.requests("cmd=1007").get(0).queryParameter("param"));
        assertEquals(1, dashcam.requests("cmd=1002").size());
    }

    @Test
    public void aRefusedStreamResetsThePlayButtonAndLeavingEndsTheLiveMode() throws Exception {
        // A status of -1 on 1002 is the refusal. The page must then set the play button's tag to
        // FALSE and leave the button visible.
        dashcam.answer("cmd=1007", Dashcam.reply(1007, 0, ""))
                .answer("cmd=1002", Dashcam.reply(1002, -1, ""));
        ActivityController<VlcPlayerActivity> controller = open();
        View play = controller.get().findViewById(R.id.play_or_pause_iv);

        play.performClick();
        LocalServers.await(() -> Boolean.FALSE.equals(play.getTag()));
        assertEquals(View.VISIBLE, play.getVisibility());

        // Pausing and stopping the page must send a second 1007, this time with param 0.
        controller.pause().stop();
        LocalServers.await(() -> dashcam.requests("cmd=1007").size() == 2);
        assertEquals("0", dashcam.requests("cmd=1007").get(1).queryParameter("param"));
    }

    @Test
    public void theRecordRingRedrawsWhenItsProgressPassesTheEnd() {
        CircleProgressBar ring = open().get().findViewById(R.id.full_screen_record_progress_bar);
        ring.setMaxProgress(15);
        // Idling runs whatever drawing setMaxProgress posted. Clearing the flag afterwards means
        // only the later setProgress can set it again.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ring).clearWasInvalidated();

        // 16 lies one past the maximum of 15, and the ring must still invalidate instead of
        // ignoring the value.
        ring.setProgress(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ring).wasInvalidated());
    }
}
