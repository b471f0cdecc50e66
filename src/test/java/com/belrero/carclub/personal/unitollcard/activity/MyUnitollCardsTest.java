/*
 * Covers the ETC card screens under Robolectric, with LocalServers answering card list, detail and
 * unbind requests, and the FakeEtcCard shadow standing in for a card held to the NFC reader. Tests
 * walk the same path as a user: the myUntiollCard command opens the list, a row opens the detail,
 * and the balance button leads through SelectReadCardBalance to NfcRechargeReadCardActivity. Each
 * test signs in through EtcTestKit.signIn first. The request bodies are then checked field by
 * field with EtcTestKit.field. NFC tests must call nfcOn before building the reader, and must
 * reset FakeEtcCard, whose state is static.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.unitollrecharge.activity.NfcRechargeReadCardActivity;
import com.belrero.carclub.unitollrecharge.manager.FakeEtcCard;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/** J20: my ETC cards, their detail, unbinding, and the way to read a balance. */
@RunWith(RobolectricTestRunner.class)
public class MyUnitollCardsTest {

    /**
     * Endpoint keys for the card list, a card's detail and unbinding; they sit on different hosts,
     * so each is answered separately.
     */
    private static final String LIST = "g.service.example/m/unitoll/card/getCardListNew";
    private static final String DETAIL = "api.tollapp.example/cardinfo/load-cardinfo";
    private static final String UNBIND = "g.tollapp.example/m/unitoll/card/unBindCard";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Signs in before every test; the list request's userid u-1 and token tk-1 come from this
     * login.
     */
    @Before
    public void signedIn() {
        EtcTestKit.signIn();
    }

    @Test
    public void theCardListShowsTheServersCardsAndACardOpensItsDetail() throws Exception {
        // One type-3 card for the list; the detail reply adds a remind block with is_remind 1 and
        // a masked phone.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"page_total\":1,\"info\":[{\"card_num\":\"4401230000000001\","
                + "\"card_name\":\"粤通卡\",\"type\":3,\"plate\":\"粤A12345\"}]}}")
                .answer(DETAIL, "{\"code\":0,\"data\":{\"cardInfo\":{\"card_name\":\"记账卡\",\"plate\":\"粤A12345\","
                        + "\"id_type\":\"身份证\",\"edit\":true},\"remindInfo\":{\"is_remind\":1,\"phone\":\"138****0000\"}}}");
        // The command only yields an intent; the list is built from it so that whatever the
        // command put in it is kept.
        Intent opened = EtcTestKit.command("myUntiollCard", "");
        assertEquals(MyUnitollListActivity.class.getName(), opened.getComponent().getClassName());

        MyUnitollListActivity list = Robolectric.buildActivity(MyUnitollListActivity.class, opened).setup().get();
        // The card number appears only after the list reply is bound, so the test waits for it
        // anywhere in the window.
        LocalServers.await(() -> shows(list.getWindow().getDecorView(), "4401230000000001"));
        // The list request must carry the signed-in user, the token and page 1 in its form body.
        String sent = servers.requests(LIST).get(0).getBody().readUtf8();
        assertEquals("u-1", field(sent, "userid"));
        assertEquals("1", field(sent, "page"));
        assertEquals("tk-1", field(sent, "token"));

        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.my_unitoll_card_listview)).getRefreshableView();
        // Finds the bound row showing this card number, so the clicks below hit that card's own
        // views.
        View row = EtcTestKit.row(rows, "4401230000000001");
        row.findViewById(R.id.item_unitoll_recharge_btn).performClick(); // "查看余额" on a type-3 card
        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectReadCardBalance.class.getName(), read.getComponent().getClassName());
        // The chosen card's number travels to the balance chooser as the cardNumber extra.
        assertEquals("4401230000000001", read.getStringExtra("cardNumber"));

        // Clicking the row itself, not its button, opens the card's detail.
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        MyUnitollDetailActivity detail = Robolectric.buildActivity(MyUnitollDetailActivity.class, detailIntent).setup().get();
        LocalServers.await(() -> shows(detail.getWindow().getDecorView(), "记账卡"));
        // The detail request identifies the card by the cardno field, taken from the row that was
        // clicked.
        assertEquals("4401230000000001", field(servers.requests(DETAIL).get(0).getBody().readUtf8(), "cardno"));
        assertTrue(shows(detail.getWindow().getDecorView(), "粤A12345"));
        // The remind flag of 1 in the reply must show as 开启 on the detail screen.
        assertTrue(shows(detail.getWindow().getDecorView(), "开启"));
    }

    @Test
    @Config(shadows = FakeEtcCard.class)
    public void theBalanceIsReadFromTheCardOverNfc() throws Exception {
        // The fake card's state is static, so it is reset with a preset value before each NFC
        // test.
        FakeEtcCard.reset("000004D2");
        NfcAdapter nfc = nfcOn();
        // The chooser gets only a card number, as the list row would pass it.
        SelectReadCardBalance choose = Robolectric.buildActivity(SelectReadCardBalance.class,
                new Intent().putExtra("cardNumber", "2300000000000001")).setup().get();
        choose.findViewById(R.id.selectReadCardBalanceNfc).performClick();
        Intent reader = shadowOf(choose).getNextStartedActivity();
        assertEquals(NfcRechargeReadCardActivity.class.getName(), reader.getComponent().getClassName());

        // The controller is kept so that a tag can be delivered later through newIntent, the way
        // foreground dispatch hands one to a resumed activity.
        ActivityController<NfcRechargeReadCardActivity> controller = Robolectric.buildActivity(NfcRechargeReadCardActivity.class, reader).setup();
        NfcRechargeReadCardActivity screen = controller.get();
        // After setup the reader has registered for foreground dispatch, and the shadow records
        // which activity did so.
        assertEquals(screen, shadowOf(nfc).getEnabledActivity());
        // The tag comes from the fake card; no server is answered in this test, so the balance
        // shown can only come from reading the card.
        controller.newIntent(new Intent().putExtra(NfcAdapter.EXTRA_TAG, FakeEtcCard.tag()));
        LocalServers.await(() -> screen.findViewById(R.id.fragment_nfc_recharge_read_card_success).getVisibility() == View.VISIBLE);
        assertEquals("12.34", ((TextView) screen.findViewById(R.id.nfc_recharge_read_card_balance)).getText().toString());
        // The number shown is the one chosen on the list, carried through both intents.
        assertEquals("2300000000000001", ((TextView) screen.findViewById(R.id.nfc_recharge_card_number)).getText().toString());
    }

    @Test
    @Config(shadows = FakeEtcCard.class)
    public void anotherCardThanTheChosenOneIsNotTakenForIt() throws Exception {
        FakeEtcCard.reset("000004D2");
        nfcOn();
        // The reader is opened directly, in read mode, for a card number other than the one on the
        // tag.
        Intent reader = new Intent().setClassName("com.belrero.carclub", NfcRechargeReadCardActivity.class.getName())
                .putExtra("isReadCard", true).putExtra("cardNumber", "9900000000000009");
        ActivityController<NfcRechargeReadCardActivity> controller = Robolectric.buildActivity(NfcRechargeReadCardActivity.class, reader).setup();
        controller.newIntent(new Intent().putExtra(NfcAdapter.EXTRA_TAG, FakeEtcCard.tag()));
        TextView status = controller.get().findViewById(R.id.fragment_nfc_recharge_read_card_tv);
        // The mismatch is reported in the status text, and the success panel below stays hidden.
        LocalServers.await(() -> "读取的卡片与所选卡片不一致，请更换卡片".contentEquals(status.getText()));
        assertEquals(View.GONE, controller.get().findViewById(R.id.fragment_nfc_recharge_read_card_success).getVisibility());
    }

    /**
     * Makes NFC look present and switched on: the hardware flag for the adapter lookup, the system
     * feature in the package manager, and the adapter's enabled state. The adapter is returned so
     * a test can inspect its shadow.
     */
    private static NfcAdapter nfcOn() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(nfc).setEnabled(true);
        return nfc;
    }

    @Test
    public void withoutCardsTheEmptyPageOffersToAddOne() throws Exception {
        // page_total 0 with an empty info array is the no-cards case.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"page_total\":0,\"info\":[]}}");
        MyUnitollListActivity list = Robolectric.buildActivity(MyUnitollListActivity.class).setup().get();
        LocalServers.await(() -> list.findViewById(R.id.no_data_interface_id).getVisibility() == View.VISIBLE);
        assertTrue(shows(list.getWindow().getDecorView(), "你还没有添加粤通卡"));
        // The empty page's add button leads to the card binding screen.
        list.findViewById(R.id.no_data_interface_add_btn).performClick();
        assertEquals(com.belrero.carclub.activity.unitoll.BindUnitollActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNextPageKeepsTheCardsAlreadyListed() throws Exception {
        // page_total 2 tells the list that another page exists, so reaching the end should fetch
        // page 2.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"page_total\":2,\"info\":[{\"card_num\":\"4401230000000001\","
                + "\"card_name\":\"粤通卡\",\"type\":3,\"plate\":\"粤A12345\"}]}}");
        MyUnitollListActivity list = Robolectric.buildActivity(MyUnitollListActivity.class).setup().get();
        LocalServers.await(() -> shows(list.getWindow().getDecorView(), "4401230000000001"));

        // Answers registered later replace the earlier reply for the same key, so the next request
        // gets an empty page.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"page_total\":2,\"info\":[]}}");
        PullToRefreshListView refresh = list.findViewById(R.id.my_unitoll_card_listview);
        ListView rows = refresh.getRefreshableView();
        // First visible item 0, with the visible count equal to the total count, puts the last
        // item on screen.
        refresh.onScroll(rows, 0, rows.getCount(), rows.getCount()); // the user reaches the end
        // The scroll going idle while at the end is what starts the next page load.
        refresh.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Waiting for the second request is not enough on its own; awaitReplies also lets its
        // reply be handled before the checks below.
        LocalServers.await(() -> servers.requests(LIST).size() == 2);
        LocalServers.awaitReplies();

        assertEquals("2", field(servers.requests(LIST).get(1).getBody().readUtf8(), "page"));
        // An empty later page must neither show the no-data view nor drop the rows of page 1.
        assertEquals(View.GONE, list.findViewById(R.id.no_data_interface_id).getVisibility());
        assertTrue(shows(list.getWindow().getDecorView(), "4401230000000001"));
    }

    @Test
    public void unbindingSendsTheCardAndARefusalKeepsTheScreen() throws Exception {
        // The first unbind is refused with code -1 and a message that must be shown as it came.
        servers.answer(UNBIND, "{\"code\":-1,\"msg\":\"该卡有未完成订单\"}");
        Intent intent = new Intent().putExtra("cardNum", "4401230000000001");
        // The detail is opened for a card number given in the cardNum extra, with no detail reply
        // answered.
        MyUnitollDetailActivity detail = Robolectric.buildActivity(MyUnitollDetailActivity.class,
                intent.setClassName("com.belrero.carclub", MyUnitollDetailActivity.class.getName())).setup().get();
        // The delete icon opens a confirmation dialog; only its confirm button sends the unbind
        // request.
        detail.findViewById(R.id.tab_actionbar_right_delete).performClick();
        EtcTestKit.shownDialog("是否删除该粤通卡？").findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> "该卡有未完成订单".equals(LatestToast.text()));
        assertEquals("4401230000000001", field(servers.requests(UNBIND).get(0).getBody().readUtf8(), "cardNo"));
        // A refusal leaves the detail screen open.
        assertFalse(detail.isFinishing());

        // A second attempt with code 0 must close the screen and show the success toast.
        servers.answer(UNBIND, "{\"code\":0}");
        detail.findViewById(R.id.tab_actionbar_right_delete).performClick();
        EtcTestKit.shownDialog("是否删除该粤通卡？").findViewById(R.id.unbundling_surebutton).performClick();
        LocalServers.await(detail::isFinishing);
        assertEquals("粤通卡解绑成功", LatestToast.text());
    }

    @Test
    public void theBalancePageLabelsItsValuesUnderOneTitleBar() throws Exception {
        // Only a card number is passed; the labels checked below do not depend on any reply.
        CheckBalanceActivity page = Robolectric.buildActivity(CheckBalanceActivity.class,
                new Intent().putExtra("cardNumber", "4401230000000001")).setup().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(shows(screen, "余额查询") && shows(screen, "卡号") && shows(screen, "卡内余额") && shows(screen, "有效期"));
        assertFalse(page.findViewById(R.id.tab_actiobar_title).isShown()); // the layout's own, empty bar
    }
}
