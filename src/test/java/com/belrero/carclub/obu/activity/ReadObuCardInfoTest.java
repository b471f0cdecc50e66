/*
 * Drives ReadCardInfoActivity, opened by the toReadCardInfo page command, against FakeRechargeBox
 * and LocalServers. FakeRechargeBox is a Bluetooth adapter that advertises an OBU and answers
 * commands from a map of canned replies; LocalServers handles the device lookup by MAC and the
 * is-used check. Each test ticks the ready box, lets the fake advertise while a scan runs, and
 * presses the activate button. awaitWithClock then advances the main looper so the timed scan and
 * handshake go ahead. The outcomes checked are the activation page opened with the device's files,
 * a refusal for a device already applied for, the reset after a failed check, and no scan without
 * the ready check.
 */
package com.belrero.carclub.obu.activity;

import static com.belrero.carclub.BLEService.FakeRechargeBox.hex;
import static com.belrero.carclub.BLEService.FakeRechargeBox.reply;
import static com.belrero.carclub.BLEService.FakeRechargeBox.tlv;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.belrero.carclub.BLEService.FakeRechargeBox;
import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.unitollrecharge.manager.FakeEtcCard;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J24: reading the card and OBU files through a Bluetooth OBU, to apply for its activation. */
@RunWith(RobolectricTestRunner.class)
public class ReadObuCardInfoTest {

    /**
     * BY_MAC turns the OBU's address into its device number; IS_USED asks whether that device has
     * already been applied for.
     */
    private static final String BY_MAC = "api-toll.example/device/fetchDevicenoByMac";
    private static final String IS_USED = "api-mall.example/bluetooth-obu/is-used";

    @Rule
    public LocalServers servers = new LocalServers();
    private BluetoothAdapter adapter;

    @Before
    public void obuAtHand() {
        // Every test starts signed in, with the fake box installed as the Bluetooth adapter.
        EtcTestKit.signIn();
        adapter = FakeRechargeBox.install();
        FakeRechargeBox.guomi = true;
        // Canned reply for each command code; the two replies that carry FakeEtcCard.FILE_0015
        // followed by 9000 supply the cardInfo checked later in the is-used query and the page
        // URL.
        FakeRechargeBox.replies.put(0x100023, reply(0x90, 0, new byte[0]));
        FakeRechargeBox.replies.put(0x100021, reply(0x92, 0, tlv(4, hex("000004D29000"))));
        FakeRechargeBox.replies.put(0x100022, reply(0x92, 0, tlv(2, hex(FakeEtcCard.FILE_0015 + "9000"))));
        FakeRechargeBox.replies.put(0x100014, reply(0x92, 0, tlv(2, hex(FakeEtcCard.FILE_0015 + "9000"))));
        FakeRechargeBox.replies.put(0x100015, reply(0x92, 0, hex("EF".repeat(40))));
        FakeRechargeBox.replies.put(0x100016, reply(0x92, 0, hex("1D".repeat(40))));
    }

    @Test
    public void theObuFoundByItsAddressHandsItsFilesToTheApplicationPage() throws Exception {
        // The lookup reply gives the address A0B1C2D3E4F5 the device number OBU0009, which the
        // later request and page must carry.
        servers.answer(BY_MAC, "{\"code\":0,\"data\":{\"info\":[{\"macaddress\":\"A0B1C2D3E4F5\",\"senumber\":\"OBU0009\","
                + "\"maxpacklen\":\"92\"}]}}")
                .answer(IS_USED, "{\"code\":0,\"data\":\"0\"}");
        // EtcTestKit.command returns the intent the page command started, here carrying the order
        // id CO-5.
        Intent opened = EtcTestKit.command("toReadCardInfo", "card_order_id==CO-5");
        assertEquals(ReadCardInfoActivity.class.getName(), opened.getComponent().getClassName());
        ReadCardInfoActivity read = Robolectric.buildActivity(ReadCardInfoActivity.class, opened).setup().get();

        read.findViewById(R.id.check_ll).performClick(); // "Bluetooth, OBU and card are ready"
        // The fake's advertisement is delivered once the activity starts its scan.
        FakeRechargeBox.advertiseWhileScanning(adapter);
        read.findViewById(R.id.activate_btn).performClick();
        // Peeks rather than takes, so the started intent is still there for the checks below.
        awaitWithClock(() -> shadowOf(read).peekNextStartedActivity() != null);

        // The address the app sends for lookup is A0B1C2D3E4F5, while the Bluetooth connection
        // goes to the fake's own MAC.
        assertEquals("A0B1C2D3E4F5", field(servers.requests(BY_MAC).get(0).getBody().readUtf8(), "mac"));
        assertEquals(FakeRechargeBox.MAC, FakeRechargeBox.connectedTo);
        // If the request has no URL, used stays null and the next assertion fails with a
        // NullPointerException.
        Uri used = servers.requests(IS_USED).get(0).getRequestUrl() == null ? null
                : Uri.parse(servers.requests(IS_USED).get(0).getRequestUrl().toString());
        assertEquals("OBU0009", used.getQueryParameter("device_no"));
        // cardInfo is the card file exactly as the fake returned it, FILE_0015 followed by 9000.
        assertEquals(FakeEtcCard.FILE_0015 + "9000", used.getQueryParameter("cardInfo"));
        Intent page = shadowOf(read).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the order id, the OBU's MAC and device number, and the card file as
        // query parameters of its url extra.
        Uri url = Uri.parse(page.getStringExtra("url"));
        assertTrue(url.getPath().endsWith("iobu_inputs.html"));
        assertEquals("CO-5", url.getQueryParameter("card_order_id"));
        assertEquals("A0B1C2D3E4F5", url.getQueryParameter("obuMac"));
        assertEquals("OBU0009", url.getQueryParameter("obuSurfaceNo"));
        assertEquals(FakeEtcCard.FILE_0015 + "9000", url.getQueryParameter("cardInfo"));
    }

    @Test
    public void anObuAlreadyAppliedForIsRefused() throws Exception {
        // is-used answers 1, so the application must be refused with a toast and no page.
        servers.answer(BY_MAC, "{\"code\":0,\"data\":{\"info\":[{\"macaddress\":\"A0B1C2D3E4F5\",\"senumber\":\"OBU0009\","
                + "\"maxpacklen\":\"92\"}]}}")
                .answer(IS_USED, "{\"code\":0,\"data\":\"1\"}");
        ReadCardInfoActivity read = Robolectric.buildActivity(ReadCardInfoActivity.class,
                EtcTestKit.command("toReadCardInfo", "card_order_id==CO-5")).setup().get();
        read.findViewById(R.id.check_ll).performClick();
        FakeRechargeBox.advertiseWhileScanning(adapter);
        read.findViewById(R.id.activate_btn).performClick();

        awaitWithClock(() -> "该设备已进行申请，请检查申请记录".equals(LatestToast.text()));
        assertEquals(null, shadowOf(read).getNextStartedActivity());
        assertTrue(FakeRechargeBox.sent.contains("0x100025")); // the OBU is hung up
    }

    @Test
    public void aFailedCheckHangsTheObuUpAndResetsTheButton() throws Exception {
        servers.answer(BY_MAC, "{\"code\":0,\"data\":{\"info\":[{\"macaddress\":\"A0B1C2D3E4F5\",\"senumber\":\"OBU0009\","
                + "\"maxpacklen\":\"92\"}]}}"); // is-used is not answered
        ReadCardInfoActivity read = Robolectric.buildActivity(ReadCardInfoActivity.class,
                EtcTestKit.command("toReadCardInfo", "card_order_id==CO-5")).setup().get();
        read.findViewById(R.id.check_ll).performClick();
        FakeRechargeBox.advertiseWhileScanning(adapter);
        read.findViewById(R.id.activate_btn).performClick();

        // Waits for the is-used request to go out and then for its unanswered reply to be handled,
        // before the button is checked.
        awaitWithClock(() -> !servers.requests(IS_USED).isEmpty());
        LocalServers.awaitReplies();
        // After the failed check the button reads 连接设备.
        assertEquals("连接设备", ((TextView) read.findViewById(R.id.activate_btn)).getText().toString());
        assertTrue(FakeRechargeBox.sent.contains("0x100025")); // the OBU is hung up
    }

    @Test
    public void withoutTheReadyCheckNothingIsScanned() throws Exception {
        ReadCardInfoActivity read = Robolectric.buildActivity(ReadCardInfoActivity.class,
                EtcTestKit.command("toReadCardInfo", "card_order_id==CO-5")).setup().get();
        // Pressing activate without ticking check_ll shows the toast and registers no LE scan
        // callback with the adapter.
        read.findViewById(R.id.activate_btn).performClick();
        assertEquals("请打开蓝牙以及OBU设备并插入粤通卡后勾选确认按钮", LatestToast.text());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    /** Waits while the app's clock runs on, as the 1 s scan and the OBU's 1 s handshake delay need. */
    private static void awaitWithClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll first moves the main looper on by 50 ms, so timers the activity posted fire
        // during the wait, and only then tests the condition.
        LocalServers.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
