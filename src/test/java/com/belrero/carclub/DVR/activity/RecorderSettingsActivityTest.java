/*
 * Checks the dashcam settings screen and its sub-pages against a simulated dashcam answering
 * numbered commands. open stubs command 1014 with the settings XML, launches from a command
 * intent, and waits until the Wi-Fi name is shown, which means the reply has been applied. The
 * tests cover how each value is labelled and that a switch the dashcam refuses is put back. They
 * also check that an accepted change stores a positive number under the device number, and they
 * cover the edog switch, the choice of recording length, and the sensitivity page reading the
 * driving level itself. The @Before step removes that stored number so each test starts from the
 * default.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J45: the dashcam's settings are read and changed over its Wi-Fi command API. */
@RunWith(RobolectricTestRunner.class)
public class RecorderSettingsActivityTest {

    private static final String JLY_NO = "860000000000002";
    /**
     * A status-0 reply to 1014. audio_on 1 should check the sound box and record_duration 3 should
     * read as 3min. Driving level 4 and parking level 1 are expected to show as different grades.
     */
    private static final String SETTINGS = Dashcam.reply(1014, 0, "<Info><audio_on>1</audio_on>"
            + "<driving_crash_level>4</driving_crash_level><parking_crash_level>1</parking_crash_level>"
            + "<wifi_ssid>ETCBOX-12345</wifi_ssid><wifi_pass>12345678</wifi_pass><volume>8/15</volume>"
            + "<record_duration>3</record_duration><wifi_resolution>1</wifi_resolution></Info>");

    @Rule
    public LocalServers servers = new LocalServers();
    @Rule
    public Dashcam dashcam = new Dashcam();

    @Before
    public void noChangeYet() {
        // Shared preferences outlive a test, so the stored value is removed to make getLong return
        // its 0 default until a change is accepted.
        SharedPreferencesUtils.getInstance().remove(JLY_NO);
    }

    private RecorderSettingsActivity open() throws Exception {
        return open(SETTINGS);
    }

    private RecorderSettingsActivity open(String settings) throws Exception {
        dashcam.answer("cmd=1014", settings);
        Intent intent = Dashcam.command("toRecorderSettingsPage", "jlyNo==" + JLY_NO + "||jly_factory==XIAONIU");
        // Confirms the command routes to this activity before the activity is built from it.
        assertEquals(RecorderSettingsActivity.class.getName(), intent.getComponent().getClassName());
        RecorderSettingsActivity screen = Robolectric.buildActivity(RecorderSettingsActivity.class, intent).setup().get();
        TextView ssid = screen.findViewById(R.id.tv_bind_wifi_name);
        // Every row is filled from the same 1014 reply, so once the SSID shows, the other rows can
        // be read without waiting.
        LocalServers.await(() -> "ETCBOX-12345".equals(ssid.getText().toString()));
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashcamsSettingsAreShownAndPassedToTheirScreens() throws Exception {
        RecorderSettingsActivity screen = open();
        View root = screen.getWindow().getDecorView();
        assertEquals("12345678", text(root, R.id.tv_bind_wifi_pwd));
        assertEquals("3min", text(root, R.id.tv_video_recording_duration));
        assertEquals("中", text(root, R.id.tv_video_sensing_sensitivity_grade));
        assertEquals("高", text(root, R.id.tv_parking_sensing_sensitivity_grade));
        assertEquals("高清", text(root, R.id.tv_wifi_live_resolution));
        assertEquals("中", text(root, R.id.tv_recorder_volume));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_sound_recording)).isChecked());

        screen.findViewById(R.id.ll_video_recording_duration).performClick();
        Intent duration = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoRecordingDurationActivity.class.getName(), duration.getComponent().getClassName());
        // The duration page receives the current length (3) and the device number as extras.
        assertEquals(3, duration.getIntExtra("duration", 0));
        assertEquals(JLY_NO, duration.getStringExtra("jlyNo"));
        // each row says what its value is, and the duration page names its options
        assertEquals("视频录制时长", label(screen.findViewById(R.id.ll_video_recording_duration)));
        assertEquals("内存卡格式化", label(screen.findViewById(R.id.ll_memory_card_formatting)));
        VideoRecordingDurationActivity options = Robolectric.buildActivity(VideoRecordingDurationActivity.class, duration).setup().get();
        // The options page marks the row matching the duration extra, here 3 minutes.
        assertEquals("3分钟", label(options.findViewById(R.id.ll_video_recording_duration_3min)));
        assertEquals(View.VISIBLE, options.findViewById(R.id.iv_video_recording_duration_3min).getVisibility());
    }

    private static String label(View row) {
        // Reads the row's first child, which is expected to be its TextView label.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void aRefusedSwitchIsTurnedBackAndAnAcceptedOneIsStamped() throws Exception {
        RecorderSettingsActivity screen = open();
        CheckBox sound = screen.findViewById(R.id.cb_sound_recording);

        // With status -1 on 1004, the click turns the box off and sends param 0. The screen must
        // recheck the box and store nothing.
        dashcam.answer("cmd=1004", Dashcam.reply(1004, -1, ""));
        sound.performClick();
        LocalServers.await(sound::isChecked);
        assertEquals("0", dashcam.requests("cmd=1004").get(0).queryParameter("param"));
        // 0 is the default passed to getLong, so this asserts that no value was written.
        assertEquals(0L, SharedPreferencesUtils.getInstance().getLong(JLY_NO, 0L));

        dashcam.answer("cmd=1004", Dashcam.reply(1004, 0, ""));
        sound.performClick();
        // With status 0 the box stays unchecked and a positive number is stored under the device
        // number.
        LocalServers.await(() -> SharedPreferencesUtils.getInstance().getLong(JLY_NO, 0L) > 0);
        assertFalse(sound.isChecked());
    }

    @Test
    public void theCloudElectronicDogShowsTheDashcamsStateAndIsSwitched() throws Exception {
        // Appends an edog element so the switch starts checked; tapping it sends 1017 with param
        // 0.
        RecorderSettingsActivity screen = open(SETTINGS.replace("</Info>", "<edog>1</edog></Info>"));
        CheckBox edog = screen.findViewById(R.id.cb_cloud_electronic_dog);
        assertTrue(edog.isChecked());

        dashcam.answer("cmd=1017", Dashcam.reply(1017, 0, ""));
        edog.performClick();
        LocalServers.await(() -> dashcam.requests("cmd=1017").size() == 1);
        assertEquals("0", dashcam.requests("cmd=1017").get(0).queryParameter("param"));
    }

    @Test
    public void aNewRecordingLengthIsMarkedOnceTheDashcamTakesIt() throws Exception {
        dashcam.answer("cmd=1025", Dashcam.reply(1025, 0, ""));
        // Opened directly with the extras the settings page passes, so no 1014 stub is needed
        // here.
        Intent intent = new Intent().putExtra("jlyNo", JLY_NO).putExtra("duration", 3);
        VideoRecordingDurationActivity screen =
                Robolectric.buildActivity(VideoRecordingDurationActivity.class, intent).setup().get();

        // Tapping 5 min sends 1025 with param 5. The 5-minute mark is expected to become visible
        // and the 3-minute one invisible.
        screen.findViewById(R.id.ll_video_recording_duration_5min).performClick();

        View five = screen.findViewById(R.id.iv_video_recording_duration_5min);
        LocalServers.await(() -> five.getVisibility() == View.VISIBLE);
        assertEquals("5", dashcam.requests("cmd=1025").get(0).queryParameter("param"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_video_recording_duration_3min).getVisibility());
    }

    @Test
    public void theDrivingSensitivityPageWithoutALevelShowsTheDashcamsDrivingLevel() throws Exception {
        dashcam.answer("cmd=1014", SETTINGS);
        // as the settings page opens it before the dashcam's settings have arrived
        Intent intent = new Intent().putExtra("jlyNo", JLY_NO).putExtra("type", 1);
        SensitivityControlActivity screen =
                Robolectric.buildActivity(SensitivityControlActivity.class, intent).setup().get();

        LocalServers.await(() -> dashcam.requests("cmd=1014").size() == 1);
        // The request has been seen, and this waits for its reply to be handled before the label
        // is read.
        LocalServers.awaitReplies();
        assertEquals("中", text(screen.getWindow().getDecorView(), R.id.tv_current_sensitivity_grade)); // driving 4, not parking 1
    }
}
