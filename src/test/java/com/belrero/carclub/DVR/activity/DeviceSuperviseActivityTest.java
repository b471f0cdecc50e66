/*
 * Exercises the device-management screen, which loads a menu config, the bound-device list and,
 * for the default device, its Wi-Fi credentials. open stubs all three replies, launches the
 * screen, and waits for the menu adapter and one list request. tapSettings binds and clicks the
 * single menu item, whose check_bind flag makes the screen check binding and the current Wi-Fi
 * before navigating. The tests expect a Wi-Fi tutorial when the phone is on another network and
 * the settings page when it is on the device's network. When no device is bound, a dialog that
 * leads to the scanner is expected.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J44: device management shows the default dashcam and guards its settings by binding and Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSuperviseActivityTest {

    /**
     * Keys used both to stub replies and to look up the requests the screen made.
     */
    private static final String CONF = "api-recorder.example/v1/jly/manage-page-conf";
    private static final String LIST = "api-recorder.example/common/jly/bind-list";
    private static final String WIFI = "api-recorder.example/v1/jly/wifi-info";

    @Rule
    public LocalServers servers = new LocalServers();

    private DeviceSuperviseActivity open(String devices) throws Exception {
        // The only menu entry jumps to the settings page with check_bind true. The Wi-Fi reply's
        // account is the network name later compared with the joined Wi-Fi.
        servers.answer(CONF, "{\"code\":0,\"data\":[{\"name\":\"Settings\",\"icon\":\"\",\"jump_type\":\"app\","
                        + "\"jump_url\":\"jumpCmd==toRecorderSettingsPage\",\"check_bind\":true}]}")
                .answer(LIST, "{\"code\":0,\"data\":" + devices + "}")
                .answer(WIFI, "{\"code\":0,\"data\":{\"account\":\"ETCBOX-12345\",\"pwd\":\"12345678\"}}");
        Intent intent = Dashcam.command("toDeviceManagePage", "");
        DeviceSuperviseActivity screen = Robolectric.buildActivity(DeviceSuperviseActivity.class, intent).setup().get();
        RecyclerView config = screen.findViewById(R.id.rv_device_supervise_config);
        // Waiting on both conditions ensures tapSettings has an item to bind and that the device
        // list has been requested.
        LocalServers.await(() -> config.getAdapter() != null && servers.requests(LIST).size() == 1);
        return screen;
    }

    private static void tapSettings(DeviceSuperviseActivity screen) {
        RecyclerView config = screen.findViewById(R.id.rv_device_supervise_config);
        // Creates and binds a holder for position 0 by hand instead of waiting for layout, then
        // clicks its item view.
        RecyclerView.ViewHolder item = config.getAdapter().onCreateViewHolder(config, 0);
        config.getAdapter().onBindViewHolder(item, 0);
        item.itemView.performClick();
    }

    @Test
    public void theDefaultDeviceIsShownAndItsSettingsOpenOnlyOnItsWifi() throws Exception {
        // Only the second device has is_default "1", so the screen must show it and look up its
        // Wi-Fi, even though it is not first in the array.
        DeviceSuperviseActivity screen = open("[{\"jly_no\":\"860000000000001\",\"jly_name\":\"Front\",\"card_num\":\"\","
                + "\"is_default\":\"0\",\"jly_factory\":\"XIAONIU\"},{\"jly_no\":\"860000000000002\",\"jly_name\":\"Rear\","
                + "\"car_num\":\"B67890\",\"card_num\":\"4401234567890123\",\"is_default\":\"1\",\"jly_factory\":\"XIAONIU\"}]");
        LocalServers.await(() -> servers.requests(WIFI).size() == 1);
        LocalServers.awaitReplies(); // the device's Wi-Fi name is in
        // The Wi-Fi lookup names the default device by jly_no in the URL query.
        assertEquals("860000000000002", servers.requests(WIFI).get(0).getRequestUrl().queryParameter("jly_no"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_default_device_info).getVisibility());
        assertEquals("Rear", ((TextView) screen.findViewById(R.id.tv_recorder_number)).getText().toString());
        assertEquals("粤通卡：4401 **** **** 0123", ((TextView) screen.findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_default_device_setting).getVisibility()); // already the default
        // Drops the intents started during setup, so that getNextStartedActivity returns the one
        // caused by the tap.
        shadowOf(screen).clearNextStartedActivities();

        // A network name that differs from the device's account sends the tap to the tutorial,
        // carrying the device number and targetPage 3.
        Dashcam.joinWifi("HomeNet");
        tapSettings(screen);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(WiFiConnectTutorialActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("860000000000002", guide.getStringExtra("jlyNo"));
        assertEquals(3, guide.getIntExtra("targetPage", 0));

        // Joining the account name from the Wi-Fi reply lets the same tap open the settings page
        // directly.
        Dashcam.joinWifi("ETCBOX-12345");
        tapSettings(screen);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecorderSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("860000000000002", settings.getStringExtra("jlyNo"));
    }

    @Test
    public void withoutALinkedDeviceSettingsAskToScanOne() throws Exception {
        DeviceSuperviseActivity screen = open("[]");
        // both cards show until the empty device list arrives and hides the default device's
        LocalServers.await(() -> screen.findViewById(R.id.cl_default_device_info).getVisibility() == View.GONE
                && screen.findViewById(R.id.cl_not_default_device_info).getVisibility() == View.VISIBLE);
        shadowOf(screen).clearNextStartedActivities();

        tapSettings(screen);
        // For an unbound device the tap shows a dialog, and confirming it opens the scanner; no
        // Wi-Fi lookup is made because there is no default device.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, servers.requests(WIFI).size());
    }
}
