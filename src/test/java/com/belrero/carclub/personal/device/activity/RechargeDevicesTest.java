/*
 * Drives the recharge-device screens under Robolectric against replies scripted on the
 * LocalServers rule for the device list, the device-type lookup, the bind call and the card list.
 * The main test runs from the myEquipment command through MyDeviceActivity and its add button to
 * DeviceBindingActivity, then back to the list. Along the way it checks the bind request's query
 * and that the list reloads. Other tests check that MyDeviceActivity is declared singleTask, so
 * the return arrives through newIntent. They also check that a refused bind leaves the binding
 * screen open, and that a bind_card device type leads to BindUnitollActivity instead. Each test
 * starts signed in through EtcTestKit.signIn.
 */
package com.belrero.carclub.personal.device.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.personal.device.view.MyDeviceWarmthTipsDialog;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J23: my recharge devices, and binding a BLE recharge box by its surface number. */
@RunWith(RobolectricTestRunner.class)
public class RechargeDevicesTest {

    /**
     * These keys are used twice: with servers.answer to script a reply, and with servers.requests
     * to read back what the screens sent to that endpoint.
     */
    private static final String DEVICES = "api.service.example/m/unitoll/device/fetchDeviceInfoList";
    private static final String TYPES = "api.service.example/m/unitoll/device/fetchDeviceType";
    private static final String BIND = "api.service.example/m/unitoll/v1/card/bindDevice";
    private static final String CARDS = "api.service.example/m/unitoll/card/getCardListLoad";

    /**
     * As a JUnit rule, each test gets a fresh LocalServers, so scripted answers and recorded
     * requests never carry over between tests.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void signedIn() {
        EtcTestKit.signIn();
    }

    @Test
    public void aBoxBoundByItsNumberJoinsMyDevices() throws Exception {
        // The type list holds a single type, id 7 with forward bind_device, and the test expects
        // that id to come back as device_type in the bind query.
        servers.answer(DEVICES, "{\"code\":0,\"data\":{\"info\":[{\"senumber\":\"SE0001\",\"name\":\"充值宝\"}]}}")
                .answer(TYPES, "{\"code\":0,\"data\":{\"show_device_type\":\"0\",\"device_type_list\":[{\"id\":\"7\","
                        + "\"forward\":\"bind_device\"}]}}")
                .answer(BIND, "{\"code\":0,\"data\":{\"result\":\"success\",\"reward\":\"1\"}}");
        Intent opened = EtcTestKit.command("myEquipment", "");
        // The controller is kept, not just the activity, because the return intent is later handed
        // to this same instance with newIntent.
        ActivityController<MyDeviceActivity> controller = Robolectric.buildActivity(MyDeviceActivity.class, opened).setup();
        MyDeviceActivity devices = controller.get();
        ListView list = ((PullToRefreshListView) devices.findViewById(R.id.my_device_refresh_listView)).getRefreshableView();
        // Rows appear only after the device reply is handled, so the test waits for the surface
        // number before checking the name.
        LocalServers.await(() -> EtcTestKit.listed(list, "SE0001"));
        assertTrue(EtcTestKit.listed(list, "充值宝"));

        // Of the two similarly spelled title ids, only tab_actionbar_title is expected to be
        // visible on this screen.
        assertFalse(devices.findViewById(R.id.tab_actiobar_title).isShown());
        assertTrue(devices.findViewById(R.id.tab_actionbar_title).isShown());
        devices.findViewById(R.id.tab_actionbar_right_text).performClick(); // "添加"
        // The test waits with peekNextStartedActivity, which leaves the intent queued, and then
        // takes the intent with getNextStartedActivity, which removes it.
        LocalServers.await(() -> shadowOf(devices).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(devices).getNextStartedActivity();
        assertEquals(DeviceBindingActivity.class.getName(), bindIntent.getComponent().getClassName());
        DeviceBindingActivity bind = Robolectric.buildActivity(DeviceBindingActivity.class, bindIntent).setup().get();
        assertTrue(shows(bind.getWindow().getDecorView(), "扫码"));
        ((EditText) bind.findViewById(R.id.bind_device_surface_num)).setText(" SE0002 ");
        // The number was typed with spaces around it, and the query below must carry exactly
        // SE0002, so the input has to be trimmed before it is sent.
        bind.findViewById(R.id.bind_device_btn).performClick();

        // Finishing marks a successful bind, and by then the bind request has been recorded, so it
        // can be read at index 0.
        LocalServers.await(bind::isFinishing);
        // The bind parameters travel in the URL query, so the recorded URL is parsed as a Uri to
        // read them one by one.
        Uri sent = Uri.parse(servers.requests(BIND).get(0).getRequestUrl().toString());
        assertEquals("SE0002", sent.getQueryParameter("senumber"));
        assertEquals("7", sent.getQueryParameter("device_type"));
        assertEquals("绑定设备成功", LatestToast.text());
        // On success the binding screen starts MyDeviceActivity again rather than only finishing,
        // and that intent carries the result back to the list.
        Intent back = shadowOf(bind).getNextStartedActivity();
        assertEquals(MyDeviceActivity.class.getName(), back.getComponent().getClassName());

        // the list underneath is brought back with the reward and reloads
        controller.newIntent(back);
        // The first DEVICES request came from opening the list and the second from the reload
        // after newIntent. With reward 1 in the bind reply, a MyDeviceWarmthTipsDialog is then
        // expected among the shown dialogs.
        LocalServers.await(() -> servers.requests(DEVICES).size() == 2);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MyDeviceWarmthTipsDialog));
    }

    @Test
    public void myDevicesIsOneScreenThatBindingReturnsTo() throws Exception {
        // DeviceBindingActivity hands its result to the list below through onNewIntent
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MyDeviceActivity.class), 0);
        // With singleTask, starting MyDeviceActivity again reaches the existing instance through
        // onNewIntent instead of stacking a second list, which the first test's
        // controller.newIntent step relies on.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void aRefusedBindKeepsTheScreenWithTheReason() throws Exception {
        // A non-zero code with a msg is a refusal; the test expects the msg as a toast and the
        // form left open.
        servers.answer(BIND, "{\"code\":-2,\"msg\":\"设备已被绑定\"}");
        // The extras that the list screen would normally pass are built by hand here: entrance
        // type 1 and device type 7, in a bundle under DeviceBindingBundle.
        Bundle bundle = new Bundle();
        bundle.putString("entranceType", "1");
        bundle.putString("myDeviceTypeID", "7");
        DeviceBindingActivity bind = Robolectric.buildActivity(DeviceBindingActivity.class, new Intent()
                .setClassName("com.belrero.carclub", DeviceBindingActivity.class.getName())
                .putExtra("DeviceBindingBundle", bundle)).setup().get();
        bind.findViewById(R.id.bind_device_btn).performClick();
        // An empty number is rejected on the device, with a toast and no request sent.
        assertEquals("请先填写设备卡号", LatestToast.text());
        assertTrue(servers.requests(BIND).isEmpty());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes taps again

        ((EditText) bind.findViewById(R.id.bind_device_surface_num)).setText("SE0002");
        bind.findViewById(R.id.bind_device_btn).performClick();
        LocalServers.await(() -> "设备已被绑定".equals(LatestToast.text()));
        // After a refusal the screen stays open so the number can be corrected and sent again.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aCardTypeDeviceAsksToBindACardFirst() throws Exception {
        // An empty device list brings up the empty-state screen with its own add button. Type 3
        // forwards to bind_card with bind_in_unitoll 1, and the card list is empty, so a prompt to
        // bind a card first is expected.
        servers.answer(DEVICES, "{\"code\":0,\"data\":{\"info\":[]}}")
                .answer(TYPES, "{\"code\":0,\"data\":{\"show_device_type\":\"0\",\"device_type_list\":[{\"id\":\"3\","
                        + "\"forward\":\"bind_card\",\"bind_in_unitoll\":\"1\"}]}}")
                .answer(CARDS, "{\"code\":0,\"data\":{\"info\":[]}}");
        MyDeviceActivity devices = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        LocalServers.await(() -> shows(devices.getWindow().getDecorView(), "你还没有添加设备"));
        devices.findViewById(R.id.no_data_interface_add_btn).performClick();
        LocalServers.await(() -> EtcTestKit.shownDialog("绑定充值设备前需先进行粤通卡绑定") != null);
        // The dialog is looked up again because the wait above only checked that it exists.
        EtcTestKit.shownDialog("绑定充值设备前需先进行粤通卡绑定").findViewById(R.id.unbundling_surebutton).performClick(); // "绑卡"

        LocalServers.await(() -> shadowOf(devices).peekNextStartedActivity() != null);
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(BindUnitollActivity.class.getName(), next.getComponent().getClassName());
        // The device type id travels on under BindUntiollBundle, spelled exactly as the code
        // spells it.
        assertEquals("3", next.getBundleExtra("BindUntiollBundle").getString("myDeviceTypeID"));
    }
}
