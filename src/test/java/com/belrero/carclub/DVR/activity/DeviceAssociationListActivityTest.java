/*
 * Drives the linked-device list screen under Robolectric against stubbed HTTP replies. openList
 * stubs a bind-list reply with two devices, opens the screen from a dashcam command intent, and
 * polls until the adapter holds both rows plus a footer. The first test checks how the rows
 * render, then taps set-default on the second device and confirms the dialog; it expects a form
 * body naming that device, followed by a second list load. The second test stubs a refused
 * set-default and expects the server's message in a toast with no reload. Replies are registered
 * before the screen is built, so the first list request finds them.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J44: the linked dashcams are listed and one of them is made the default. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAssociationListActivityTest {

    /**
     * Keys under which LocalServers stubs replies and records requests; the same string is used
     * for answer and for requests.
     */
    private static final String LIST = "recorder-api.example/common/jly/bind-list";
    private static final String SET_DEFAULT = "recorder-api.example/common/jly/set-default";

    @Rule
    public LocalServers servers = new LocalServers();

    private ListView openList() throws Exception {
        // The first device has a 16-digit card and is_default "1". The second has an empty card
        // and "0", which the test expects to hide its card line.
        servers.answer(LIST, "{\"code\":0,\"data\":["
                + "{\"jly_no\":\"860000000000001\",\"jly_sn\":\"SN1\",\"jly_name\":\"Front\",\"car_num\":\"A12345\","
                + "\"card_num\":\"4401234567890123\",\"is_default\":\"1\"},"
                + "{\"jly_no\":\"860000000000002\",\"jly_sn\":\"SN2\",\"jly_name\":\"Rear\",\"car_num\":\"B67890\","
                + "\"card_num\":\"\",\"is_default\":\"0\"}]}");
        Intent intent = Dashcam.command("toDeviceAssociationPage", "");
        DeviceAssociationListActivity screen =
                Robolectric.buildActivity(DeviceAssociationListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.device_list);
        // The list arrives asynchronously, so await polls rather than reading the count once after
        // setup.
        LocalServers.await(() -> list.getAdapter().getCount() == 3); // two devices and the add footer
        return list;
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row, so rows can be read and
     * clicked without the ListView having laid them out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void devicesAreListedAndTheChosenOneBecomesTheDefault() throws Exception {
        servers.answer(SET_DEFAULT, "{\"code\":0}");
        ListView list = openList();
        View front = row(list, 0);
        assertEquals("Front", ((TextView) front.findViewById(R.id.tv_recorder_number)).getText().toString());
        // Masking example: 4401234567890123 keeps its first four and last four digits, and the
        // middle eight become two starred groups.
        assertEquals("粤通卡：4401 **** **** 0123",
                ((TextView) front.findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals(View.VISIBLE, front.findViewById(R.id.tv_default_flag).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_card_number).getVisibility());

        // The set-default button only opens a confirmation dialog; nothing is sent until its
        // confirm button is pressed.
        row(list, 1).findViewById(R.id.tv_default_device_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> servers.requests(SET_DEFAULT).size() == 1);
        String body = servers.requests(SET_DEFAULT).get(0).getBody().readUtf8();
        // The request is form-encoded, and both the number and the serial of the second device
        // must appear in it.
        assertTrue(body, body.contains("jly_no=860000000000002") && body.contains("jly_sn=SN2"));
        LocalServers.await(() -> servers.requests(LIST).size() == 2); // reloaded to show the new default
    }

    @Test
    public void aRefusedDefaultShowsTheServersMessageAndLeavesTheList() throws Exception {
        servers.answer(SET_DEFAULT, "{\"code\":1,\"msg\":\"device offline\"}");
        ListView list = openList();

        row(list, 1).findViewById(R.id.tv_default_device_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("device offline",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // Only the initial load is expected, because a refused default must not trigger a reload.
        assertEquals(1, servers.requests(LIST).size());
    }
}
