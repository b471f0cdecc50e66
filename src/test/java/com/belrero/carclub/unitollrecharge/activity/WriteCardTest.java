/*
 * Robolectric tests of writing a paid recharge onto a card through a Bluetooth LE recharge box,
 * with FakeRechargeBox in place of the radio and LocalServers for the recharge API. Setup installs
 * the fake adapter, scripts the reply the box gives to each command id, and scripts the server
 * steps of a write: three confirm rounds, then instruction fetches, each relayed to the box with
 * the box's answer sent back. The main test follows that relay, checking that values from box
 * replies appear in the next request and values from server replies appear in
 * FakeRechargeBox.sent. Other tests cover resuming an interrupted write, a box without power,
 * moving an order to a business hall, a scan that finds nothing, and switching from one box to
 * another.
 */
package com.belrero.carclub.unitollrecharge.activity;

import static com.belrero.carclub.BLEService.FakeRechargeBox.hex;
import static com.belrero.carclub.BLEService.FakeRechargeBox.reply;
import static com.belrero.carclub.BLEService.FakeRechargeBox.tlv;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.BLEService.FakeRechargeBox;
import com.belrero.carclub.BLEService.TopUpBluetoothLeService;
import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.unitollrecharge.fragment.BluetoothFragment;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J22: a paid recharge is written onto the card through the bound BLE recharge box. */
@RunWith(RobolectricTestRunner.class)
public class WriteCardTest {

    /**
     * Host shared by the write endpoints; body() puts it in front of each path.
     */
    private static final String API = "api-unitoll.example";
    /** File 0015: issuer, type, version 0x10, network 4401, card 2300000000000001, dates, plate 粤A12345 (GBK). */
    private static final String FILE_0015 = "C1CFB6AB44010001" + "16" + "10" + "4401" + "2300000000000001"
            + "20200101" + "20300101" + "D4C1413132333435000000000000" + "00";

    @Rule
    public LocalServers servers = new LocalServers();
    /**
     * The fake adapter returned by install, used to make the box advertise and to inspect scan
     * callbacks.
     */
    private BluetoothAdapter adapter;

    @Before
    public void boxAtHand() {
        EtcTestKit.signIn();
        adapter = FakeRechargeBox.install();
        // Each put pairs a command id with the reply the fake box gives; these apply to every test
        // unless a test puts a new reply for the same id, as the power test does.
        FakeRechargeBox.replies.put(0x100003, reply(0xB2, 0, new byte[0]));
        FakeRechargeBox.replies.put(0x100001, reply(0xB3, 0, tlv(4, hex("000004D29000"))));
        // The 0x100002 reply wraps FILE_0015, from which the card area and card number sent to
        // getIns are expected.
        FakeRechargeBox.replies.put(0x100002, reply(0xB3, 0, tlv(2, hex(FILE_0015 + "9000"))));
        FakeRechargeBox.replies.put(0x100004, reply(0xB5, 0x64, new byte[0]));
        // 32 bytes of 0x11 and one more byte; only the 32 are expected back as random1.
        FakeRechargeBox.replies.put(0x100006, reply(0xB6, 0, hex("11".repeat(32) + "FF")));
        // 128, 128 and then 6 bytes, expected as signRandom, masterkey and clientCertificate in
        // that order.
        FakeRechargeBox.replies.put(0x100007, reply(0xB6, 0, hex("22".repeat(128) + "33".repeat(128) + "44".repeat(6))));
        FakeRechargeBox.replies.put(0x100008, reply(0xB6, 0, hex("55".repeat(20))));
        // The AA, BB and CC replies are the box's answers to the three forwarded instructions,
        // each expected in the next request's instructionResps.
        FakeRechargeBox.replies.put(0x100009, reply(0xB3, 0, tlv(2, hex("AA9000"))));
        FakeRechargeBox.replies.put(0x100011, reply(0xB3, 0, tlv(2, hex("BB9000"))));
        FakeRechargeBox.replies.put(0x100012, reply(0xB3, 0, tlv(2, hex("CC9000"))));
        // Server side of the write: payment info, the bound device, three confirm rounds, three
        // instruction fetches and the final load confirmation.
        servers.answer(API + "/price/getPaymentLogoByOrderId", "{\"code\":0,\"data\":{\"pay_time\":\"10:05\",\"amount\":\"50.00\"}}")
                .answer(API + "/unitoll/device/fetchDeviceInfoList", "{\"code\":0,\"data\":{\"info\":[{\"macaddress\":\"A0B1C2D3E4F5\","
                        + "\"senumber\":\"SE0001\",\"maxpacklen\":\"92\"}]}}")
                .answer(API + "/load/firstconfirm", "{\"code\":0,\"data\":{\"serverCertificate\":\"C0C1\",\"random2\":\"R2\"}}")
                .answer(API + "/load/secondconfirm", "{\"code\":0,\"data\":{\"serverHMAC\":\"D0D1\"}}")
                .answer(API + "/load/thirdconfirm", "{\"code\":0,\"data\":{\"code\":\"00\"}}")
                .answer(API + "/load/getIns", "{\"code\":0,\"data\":{\"instructions\":\"I1\"}}")
                .answer(API + "/load/getinitializeins", "{\"code\":0,\"data\":{\"instructions\":\"I2\"}}")
                .answer(API + "/load/getloadins", "{\"code\":0,\"data\":{\"instructions\":\"I3\"}}")
                .answer(API + "/load/loadconfirm", "{\"code\":0}");
    }

    @Test
    public void thePaidAmountIsWrittenThroughTheBoundBox() throws Exception {
        // Order O-7 and card 2300000000000001, the same card number FILE_0015 carries.
        Intent opened = EtcTestKit.command("orderQuancunWriteType", "orderId==O-7||cardNo==2300000000000001");
        DepositCardActivity write = Robolectric.buildActivity(DepositCardActivity.class, opened).setup().get();
        // The connect button and status texts are in the Bluetooth tab's fragment view, not the
        // activity's own layout.
        View box = bluetoothTab(write);
        // pay_time and amount from the payment reply must be shown together as
        // "10:05分成功付款¥50.00元".
        LocalServers.await(() -> shows(box, "10:05分成功付款\u00a550.00元"));

        // The box must already be advertising when the click starts the scan.
        FakeRechargeBox.advertiseWhileScanning(adapter);
        box.findViewById(R.id.write_card_connect_device_btn).performClick();

        // The success page is the last step, so once it is started every request and box command
        // below has been recorded.
        LocalServers.await(() -> shadowOf(write).peekNextStartedActivity() != null);
        assertEquals(FakeRechargeBox.MAC, FakeRechargeBox.connectedTo);
        assertEquals("11".repeat(32), field(body("/load/firstconfirm"), "random1"));
        assertEquals("O-7", field(body("/load/firstconfirm"), "order_id"));
        // These three fields must split the 0x100007 reply in order.
        String second = body("/load/secondconfirm");
        assertEquals("22".repeat(128), field(second, "signRandom"));
        assertEquals("33".repeat(128), field(second, "masterkey"));
        assertEquals("44".repeat(6), field(second, "clientCertificate"));
        assertEquals("55".repeat(20), field(body("/load/thirdconfirm"), "clientHMAC"));
        // getIns must carry the card area and number from the card file, the balance from the
        // 0x100001 reply and the senumber from the device list.
        String init = body("/load/getIns");
        assertEquals("4401", field(init, "cardArea"));
        assertEquals("2300000000000001", field(init, "cardno"));
        assertEquals("1234", field(init, "balance"));
        assertEquals("SE0001", field(init, "deviceno"));
        // Each instructionResps must end with the box's reply to the instruction fetched one step
        // earlier: AA for I1, BB for I2, CC for I3.
        assertEquals("81050203AA9000", field(body("/load/getinitializeins"), "instructionResps"));
        assertEquals("81050203BB9000", field(body("/load/getloadins"), "instructionResps"));
        assertEquals("81050203CC9000", field(body("/load/loadconfirm"), "instructionResps"));
        // The firstconfirm reply's serverCertificate and random2 must reach the box together as
        // 0x100007.
        assertTrue(FakeRechargeBox.sent.contains("0x100007 1 C0C1 R2"));
        // Each fetched instruction must reach the box under its own id: I1 as 0x100009, I2 as
        // 0x100011, I3 as 0x100012.
        assertTrue(FakeRechargeBox.sent.contains("0x100009 1 I1"));
        assertTrue(FakeRechargeBox.sent.contains("0x100011 1 I2"));
        assertTrue(FakeRechargeBox.sent.contains("0x100012 1 I3"));
        Intent done = shadowOf(write).getNextStartedActivity();
        assertEquals(UnitollWriteCardSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("O-7", done.getStringExtra("order_id"));
        // The balance sent as 1234 must be shown divided by 100, as 12.34元.
        assertTrue(shows(box, "卡内余额12.34元"));
    }

    @Test
    public void anInterruptedWriteFromTheOrderPageIsVerifiedInsteadOfWrittenAgain() throws Exception {
        // Adds a reply for 0x100013 and the two server steps that only this path uses.
        FakeRechargeBox.replies.put(0x100013, reply(0xB3, 0, tlv(2, hex("DD9000"))));
        servers.answer(API + "/load/getinstructions", "{\"code\":0,\"data\":{\"instructions\":\"H1\"}}")
                .answer(API + "/load/sendsignresult", "{\"code\":0}");
        // With isHalf==1 the page is expected to finish the write through getinstructions and
        // sendsignresult instead of a fresh load.
        Intent opened = EtcTestKit.command("orderQuancun", "orderId==O-8||isHalf==1||cardNo==2300000000000001");
        DepositCardActivity write = Robolectric.buildActivity(DepositCardActivity.class, opened).setup().get();
        FakeRechargeBox.advertiseWhileScanning(adapter);
        bluetoothTab(write).findViewById(R.id.write_card_connect_device_btn).performClick();

        LocalServers.await(() -> shadowOf(write).peekNextStartedActivity() != null);
        assertEquals(1, ETCManager.getInstance().getDepositState());
        // The AA reply scripted for 0x100009 must reach getinstructions; H1 from its reply must go
        // to the box as 0x100013, whose DD reply must reach sendsignresult.
        assertEquals("81050203AA9000", field(body("/load/getinstructions"), "instructionResps"));
        assertTrue(FakeRechargeBox.sent.contains("0x100013 1 H1"));
        assertEquals("81050203DD9000", field(body("/load/sendsignresult"), "instructionResps"));
        // On this path no fresh load is started and the payment info is never fetched.
        assertTrue(servers.requests(API + "/load/getinitializeins").isEmpty());
        assertTrue(servers.requests(API + "/price/getPaymentLogoByOrderId").isEmpty());
        assertEquals(UnitollWriteCardSuccessActivity.class.getName(),
                shadowOf(write).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoxWithoutPowerStopsTheWriteAndHangsUp() throws Exception {
        // Only this reply differs from setup: its second argument is 0x00 instead of 0x64, and the
        // write must stop on it.
        FakeRechargeBox.replies.put(0x100004, reply(0xB5, 0x00, new byte[0]));
        Intent opened = EtcTestKit.command("orderQuancunWriteType", "orderId==O-7");
        DepositCardActivity write = Robolectric.buildActivity(DepositCardActivity.class, opened).setup().get();
        View box = bluetoothTab(write);
        FakeRechargeBox.advertiseWhileScanning(adapter);
        box.findViewById(R.id.write_card_connect_device_btn).performClick();

        // Once the power message is toasted, the box must have been sent 0x100005 and firstconfirm
        // must never have been called.
        LocalServers.await(() -> "电量不足，请确保充值设备电量充足并重新操作".equals(LatestToast.text()));
        assertTrue(FakeRechargeBox.sent.contains("0x100005"));
        assertTrue(servers.requests(API + "/load/firstconfirm").isEmpty());
        // The connect button must return to its connect_device text, and no page may be started.
        assertTrue(shows(box, write.getString(R.string.connect_device)));
        assertEquals(null, shadowOf(write).getNextStartedActivity());
    }

    @Test
    public void anOrderTheCarCannotWriteIsMovedToTheChosenBusinessHall() throws Exception {
        servers.answer("api.example/website/getLoadAdressList", "{\"code\":0,\"data\":{\"page_total\":1,\"info\":["
                + "{\"id\":\"H-3\",\"name\":\"天河营业厅\",\"address\":\"天河路1号\"}]}}")
                .answer("api.example/recharge/updateLoadOrderType", "{\"code\":0,\"data\":true}")
                .answer("api.example/splitrule/split", "{\"code\":0}");
        // The split request is expected to take its card number from DepositManager, so it is set
        // here.
        DepositManager.getInstance().setCardNum("2300000000000001");
        Intent opened = EtcTestKit.command("gotoChangeOfflineHaveBtn", "orderId==O-7");
        assertEquals(RecommendBusinesshallAvtivity.class.getName(), opened.getComponent().getClassName());
        RecommendBusinesshallAvtivity halls = Robolectric.buildActivity(RecommendBusinesshallAvtivity.class, opened).setup().get();
        ListView list = ((PullToRefreshListView) halls.findViewById(R.id.rb_pull_refresh_listview)).getRefreshableView();
        LocalServers.await(() -> EtcTestKit.listed(list, "天河营业厅"));
        View confirm = halls.findViewById(R.id.rb_refundtoself_button);
        // The confirm button must stay disabled until a hall is chosen.
        assertFalse(confirm.isEnabled());

        // The row is found by its text and clicked at position 1 with id 1.
        list.performItemClick(EtcTestKit.row(list, "天河营业厅"), 1, 1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming takes a second tap, in the dialog that asks whether to go to the hall.
        EtcTestKit.shownDialog("是否确认前往营业厅写卡？").findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> shadowOf(halls).peekNextStartedActivity() != null);
        // Both requests must carry O-7; the move uses load_type "2" and the split adds the card
        // from DepositManager, and the order page must open with isSplit 1.
        String moved = servers.requests("api.example/recharge/updateLoadOrderType").get(0).getBody().readUtf8();
        assertEquals("O-7", field(moved, "order_id"));
        assertEquals("2", field(moved, "load_type"));
        String split = servers.requests("api.example/splitrule/split").get(0).getBody().readUtf8();
        assertEquals("O-7", field(split, "orderId"));
        assertEquals("2300000000000001", field(split, "cardno"));
        Intent order = shadowOf(halls).getNextStartedActivity();
        assertEquals(UnitollOrderDelActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O-7", order.getStringExtra("unitollorder_id"));
        assertEquals(1, order.getIntExtra("isSplit", 0));
    }

    @Test
    public void anOrderSentToABusinessHallIsRefundedOnceAHallIsChosen() throws Exception {
        servers.answer("api.example/website/getLoadAdressList", "{\"code\":0,\"data\":{\"page_total\":1,\"info\":["
                + "{\"id\":\"H-3\",\"name\":\"天河营业厅\",\"address\":\"天河路1号\"}]}}")
                .answer("api.example/splitrule/transform-refund-to-self", "{\"code\":0,\"data\":1}");
        // gotoChangeOffline leads to the same hall list, but confirming must call
        // transform-refund-to-self instead of moving and splitting the order.
        Intent opened = EtcTestKit.command("gotoChangeOffline", "orderId==O-7");
        RecommendBusinesshallAvtivity halls = Robolectric.buildActivity(RecommendBusinesshallAvtivity.class, opened).setup().get();
        ListView list = ((PullToRefreshListView) halls.findViewById(R.id.rb_pull_refresh_listview)).getRefreshableView();
        LocalServers.await(() -> EtcTestKit.listed(list, "天河营业厅"));
        View confirm = halls.findViewById(R.id.rb_refundtoself_button);

        list.performItemClick(EtcTestKit.row(list, "天河营业厅"), 1, 1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        EtcTestKit.shownDialog("是否确认前往营业厅写卡？").findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> shadowOf(halls).peekNextStartedActivity() != null);
        String refund = servers.requests("api.example/splitrule/transform-refund-to-self").get(0).getBody().readUtf8();
        assertEquals("O-7", field(refund, "order_id"));
        // After the refund the order detail page must be started for the same order.
        Intent order = shadowOf(halls).getNextStartedActivity();
        assertEquals(UnitollOrderDelActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O-7", order.getStringExtra("unitollorder_id"));
    }

    @Test
    public void aBoundBoxThatNeverAdvertisesEndsTheCheckWithAMessage() throws Exception {
        // Only the device list is scripted, and the box is never made to advertise, so the scan
        // can find nothing.
        servers.answer("m.service.example/unitoll/device/fetchDeviceInfoList", "{\"code\":0,\"data\":{\"info\":["
                + "{\"macaddress\":\"A0B1C2D3E4F5\",\"senumber\":\"SE0001\",\"maxpacklen\":\"92\"}]}}");
        CheckDeviceActivity check = Robolectric.buildActivity(CheckDeviceActivity.class).setup().get();
        check.findViewById(R.id.deposit_check_device_connect).performClick();
        // Polls until the page has registered an LE scan callback, so the scan has started before
        // time is advanced.
        LocalServers.await(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());

        // Advances the main looper by 35 seconds so any delayed scan stop has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));

        // The not-found dialog must be shown and no scan callback may remain.
        assertNotNull(EtcTestKit.shownDialog("找不到您已绑定的可用设备，请检查是否打开设备开关并插入卡片"));
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void connectingToAnotherBoxClosesTheLinkToTheFirst() {
        // The service is created without an activity to test its connection handling alone.
        TopUpBluetoothLeService service = Robolectric.buildService(TopUpBluetoothLeService.class).create().get();
        assertTrue(service.initializeBle());
        service.connect(FakeRechargeBox.MAC);
        // Connecting to a second address must close the GATT link made to the first.
        service.connect("A0:B1:C2:D3:E4:F6");
        // The first link is looked up through the first MAC's remote device.
        BluetoothGatt first = shadowOf(adapter.getRemoteDevice(FakeRechargeBox.MAC)).getBluetoothGatts().get(0);
        assertTrue(shadowOf(first).isClosed());
    }

    /**
     * Reads the first request recorded for API + path through a copy of the body, so the same body
     * can be read again, as the firstconfirm body is.
     */
    private String body(String path) {
        return servers.requests(API + path).get(0).getBody().clone().readUtf8();
    }

    /**
     * Returns the view of the BluetoothFragment among the write page's fragments, and throws an
     * AssertionError when none is found so a missing tab fails with a plain message.
     */
    static View bluetoothTab(DepositCardActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BluetoothFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Bluetooth tab");
    }
}
