/*
 * Robolectric tests of the recharge journey against LocalServers: the "cardRecharge" bridge
 * command, the recharge card list, the amount page and its order for the cashier, resuming a paid
 * but unwritten order, and paging a card list. Screens are reached either by sending the command
 * through a JavaScriptHelper on a bare host activity and taking the Intent it started, or by
 * building the activity directly. The chosen card number moves between screens through the
 * DepositManager singleton, so setup clears it and tests assert it after each hand-over. Requests,
 * toasts, dialogs and started activities are awaited by polling with LocalServers.await.
 */
package com.belrero.carclub.unitollrecharge.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.row;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.unitollrecharge.view.ReduceDialogFragment;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;

/** J21: recharging an ETC card: the card list, the amount, the recharge order and the cashier. */
@RunWith(RobolectricTestRunner.class)
public class UnitollRechargeTest {

    /**
     * Endpoint paths used both to script answers and to look up recorded requests.
     */
    private static final String ALLOW = "api.carservice.example/card/isAllowLoad";
    private static final String CARDS = "api-unitoll.app.example/card/cardList";
    private static final String STATUS = "api-unitoll.example/v3/bind-car/checkCardStatus";
    private static final String BOUND = "api.carservice.example/card/isBindCard";
    private static final String NEW_USER = "api-unitoll.example/user/userRechargeInfo";
    private static final String PRICES = "api-unitoll.example/usercenter/member/price";
    private static final String ORDER = "api-unitoll.example/v3/load/prepaid";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void signedInWithoutNfc() {
        EtcTestKit.signIn();
        // Cleared so that a card number found in DepositManager later must have been set by the
        // flow under test and not left by an earlier one.
        DepositManager.getInstance().setCardNum(null);
        // The course-tips flag lives in a singleton and is reset so every test starts from the
        // same value.
        UnitollManager.getInstance().setCloseCourseTips(false);
        // Every test runs as on a device that reports no NFC feature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, false);
    }

    @Test
    public void aCardPickedFromTheRechargeListOpensTheAmountPage() throws Exception {
        // option_type 2 is the allow-load reply under which the command is expected to open the
        // recharge list; the other answers serve the list and the checks made when a row is
        // clicked.
        servers.answer(ALLOW, "{\"code\":0,\"data\":{\"option_type\":2}}")
                .answer(CARDS, "{\"code\":0,\"data\":{\"cardList\":[{\"cardno\":\"4401230000000001\",\"card_name\":\"粤通卡\","
                        + "\"plate\":\"粤A12345\",\"type\":1}]}}")
                .answer(STATUS, "{\"code\":0}")
                .answer(BOUND, "{\"code\":0,\"data\":{\"type\":1,\"phone\":\"13812345678\"}}")
                .answer(NEW_USER, "{\"code\":0,\"data\":{\"has_load_device\":1}}");
        // A plain Activity hosts the bridge helper, and whatever the command starts is taken from
        // this host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("cardRecharge", "lastPage==HP");
        LocalServers.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(UnitollRechargeListActivity.class.getName(), opened.getComponent().getClassName());
        // The lastPage==HP parameter must reach the list as a string extra.
        assertEquals("HP", opened.getStringExtra("lastPage"));

        UnitollRechargeListActivity list = Robolectric.buildActivity(UnitollRechargeListActivity.class, opened).setup().get();
        // The rows live in the inner ListView of the pull-to-refresh widget.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefresh)).getRefreshableView();
        // Polls until a row showing the card number is in the list, since the rows come from the
        // cardList reply.
        LocalServers.await(() -> row(rows, "4401230000000001") != null);
        assertTrue(shows(list.findViewById(R.id.bottom_id), "充值攻略"));
        row(rows, "4401230000000001").performClick();

        LocalServers.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The three requests after the click name the same card with different keys: card_no for
        // the status and new-user calls, cardNo for the bound check.
        assertEquals("4401230000000001", field(servers.requests(STATUS).get(0).getBody().readUtf8(), "card_no"));
        assertEquals("4401230000000001", field(servers.requests(BOUND).get(0).getBody().readUtf8(), "cardNo"));
        assertEquals("4401230000000001", field(servers.requests(NEW_USER).get(0).getBody().readUtf8(), "card_no"));
        Intent amount = shadowOf(list).getNextStartedActivity();
        assertEquals(DepositPayMoneyActivity.class.getName(), amount.getComponent().getClassName());
        // Besides starting the amount page, the click must leave the chosen card in
        // DepositManager, which setup had cleared.
        assertEquals("4401230000000001", DepositManager.getInstance().getCardNum());
    }

    @Test
    public void theChosenAmountBecomesARechargeOrderPaidAtTheCashier() throws Exception {
        // Two amounts are offered; the second, 100, carries a discount note, and its "100元" label
        // is what the test waits for.
        servers.answer(PRICES, "{\"code\":0,\"data\":{\"list\":[{\"money\":\"50\"},{\"money\":\"100\",\"discount\":\"减2元\"}]}}")
                .answer(ORDER, "{\"code\":0,\"data\":{\"trade_id\":\"T-9\"}}");
        // The card is set in DepositManager before the page is built, and the prices request must
        // carry it as card_no.
        DepositManager.getInstance().setCardNum("4401230000000001");
        DepositPayMoneyActivity pay = Robolectric.buildActivity(DepositPayMoneyActivity.class).setup().get();
        LocalServers.await(() -> shows(pay.getWindow().getDecorView(), "100元"));
        assertEquals("4401230000000001", field(servers.requests(PRICES).get(0).getBody().readUtf8(), "card_no"));

        // The second amount button stands for the second list entry, 100.
        pay.findViewById(R.id.deposit_rec_money_two).performClick();
        // the chosen amount looks chosen: its background is drawn in another colour than the others'
        View chosen = pay.findViewById(R.id.deposit_rec_money_two), other = pay.findViewById(R.id.deposit_rec_money_one);
        assertTrue(chosen.isSelected());
        // getCurrent gives the drawable shown for the view's present state, so differing fill
        // colours show that selection changes what is drawn.
        assertNotEquals(((GradientDrawable) other.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        pay.findViewById(R.id.deposit_rec_goto_pay_btn).performClick();
        LocalServers.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        String order = servers.requests(ORDER).get(0).getBody().readUtf8();
        assertEquals("4401230000000001", field(order, "card_no"));
        // The list's "100" must reach the prepaid request written as "100.0".
        assertEquals("100.0", field(order, "amount"));
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        // orderType 11 is what this recharge order carries to PayActivity; the order-detail test
        // opens its page with the same orderType==11.
        assertEquals(11, cashier.getIntExtra("orderType", 0));
        // The trade_id from the prepaid reply must reach the cashier inside the HashMap extra
        // named mapData.
        assertEquals("T-9", ((HashMap<?, ?>) cashier.getSerializableExtra("mapData")).get("trade_id"));
    }

    @Test
    public void aPaidRechargeOrderNotYetWrittenLeadsToWritingTheCard() throws Exception {
        // is_go_load "1" is the part of this detail under which the page is expected to offer
        // "继续写卡".
        servers.answer("orders.app.example/m/usercenter/order/orderDetail", "{\"code\":0,\"data\":{\"order_id\":\"O-7\","
                + "\"card_num\":\"4401230000000001\",\"recharge_money\":\"100.00\",\"load_money\":\"100.00\",\"is_go_load\":\"1\"}}");
        Intent opened = EtcTestKit.command("unitollCardOrderDetail", "orderId==O-7||orderType==11");
        assertEquals(UnitollOrderDelActivity.class.getName(), opened.getComponent().getClassName());
        UnitollOrderDelActivity order = Robolectric.buildActivity(UnitollOrderDelActivity.class, opened).setup().get();
        LocalServers.await(() -> shows(order.getWindow().getDecorView(), "继续写卡"));
        // The detail request must carry the order id and order type from the command parameters,
        // both as strings.
        String asked = servers.requests("orders.app.example/m/usercenter/order/orderDetail").get(0).getBody().readUtf8();
        assertEquals("O-7", field(asked, "orderId"));
        assertEquals("11", field(asked, "orderType"));
        assertTrue(shows(order.getWindow().getDecorView(), "4401230000000001"));

        // Continuing starts the card-writing page with the order id and must leave the order's
        // card number in DepositManager.
        order.findViewById(R.id.goon_deposit_btn).performClick();
        Intent write = shadowOf(order).getNextStartedActivity();
        assertEquals(DepositCardActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("O-7", write.getStringExtra("order_id"));
        assertEquals("4401230000000001", DepositManager.getInstance().getCardNum());
    }

    @Test
    public void aRefusedRechargeShowsTheServersReasonAndOpensNothing() throws Exception {
        // A non-zero allow-load code must end the command: the server's msg is toasted and no
        // screen is started.
        servers.answer(ALLOW, "{\"code\":-3,\"msg\":\"系统维护中\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("cardRecharge", "");
        LocalServers.await(() -> "系统维护中".equals(LatestToast.text()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anUnwrittenPaidOrderAsksFirstThenGoesToWriteTheCard() throws Exception {
        // option_type 1 with an order id is the reply that must bring up a dialog with the
        // server's message instead of a screen.
        servers.answer(ALLOW, "{\"code\":0,\"data\":{\"option_type\":1,\"message\":\"您有一笔已支付订单未写卡\","
                + "\"order_id\":\"O-7\",\"load_device\":2}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("cardRecharge", "");
        LocalServers.await(() -> EtcTestKit.shownDialog("您有一笔已支付订单未写卡") != null);
        // Nothing may be started before the dialog is confirmed.
        assertNull(shadowOf(host).getNextStartedActivity());
        EtcTestKit.shownDialog("您有一笔已支付订单未写卡").findViewById(R.id.dialog_sure).performClick();

        Intent write = shadowOf(host).getNextStartedActivity();
        assertEquals(DepositCardActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("O-7", write.getStringExtra("order_id"));
        // With load_device 2 in the reply, the write page must be told to use the tachograph;
        // halfDeposit is read with default true, so passing proves the extra was put as false.
        assertTrue(write.getBooleanExtra("isUseTachograph", false));
        assertEquals(false, write.getBooleanExtra("halfDeposit", true));
    }

    @Test
    public void aCardPageThatWasRefusedIsAskedForAgain() throws Exception {
        // page_total 3 in the first answer leaves pages 2 and 3 still to load.
        String cards = "g.roadcard.example/m/unitoll/card/getCardListLoad";
        servers.answer(cards, "{\"code\":0,\"data\":{\"page_total\":3,\"info\":[{\"card_num\":\"4401230000000001\",\"type\":1}]}}");
        DepositQcActivity qc = Robolectric.buildActivity(DepositQcActivity.class).setup().get();
        MabangPullToRefresh refresh = qc.findViewById(R.id.deposit_layout_pulltorefresh);
        ListView rows = refresh.getRefreshableView();
        LocalServers.await(() -> row(rows, "卡号：4401230000000001") != null);

        // page 2 is refused once; the user then reaches the end of the list again
        servers.answer(cards, "{\"code\":-1,\"msg\":\"系统繁忙\"}");
        // From here the page answer is the refusal. Each pass reports a scroll with the single row
        // as the last visible one (first 0, visible 1, total 1), then settles to idle, and waits
        // for the request count to reach 2, then 3.
        for (int loads = 2; loads <= 3; loads++) {
            refresh.onScroll(rows, 0, 1, 1);
            refresh.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // The lambda needs an effectively final local, so the loop counter is copied.
            int sent = loads;
            LocalServers.await(() -> servers.requests(cards).size() == sent);
            // Waits before the next scroll so the next load follows a fully handled refusal.
            LocalServers.awaitReplies();
        }

        // Recorded requests are page 1, page 2 (refused) and then the retry, which must ask for
        // page 2 again rather than page 3.
        assertEquals("2", field(servers.requests(cards).get(2).getBody().readUtf8(), "page"));
    }

    @Test
    public void aCreditCardNeedsNoRecharge() throws Exception {
        // A type 2 card must make the click toast "记账卡无需充值" and stop before any bound check is
        // sent.
        servers.answer(CARDS, "{\"code\":0,\"data\":{\"cardList\":[{\"cardno\":\"4401230000000002\",\"type\":2}]}}")
                .answer(STATUS, "{\"code\":0}");
        UnitollRechargeListActivity list = Robolectric.buildActivity(UnitollRechargeListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefresh)).getRefreshableView();
        LocalServers.await(() -> row(rows, "4401230000000002") != null);
        row(rows, "4401230000000002").performClick();
        LocalServers.await(() -> "记账卡无需充值".equals(LatestToast.text()));
        assertTrue(servers.requests(BOUND).isEmpty());
    }

    @Test
    public void aReductionDialogRotatedMidAnimationStillClosesItself() {
        // The controller is kept so the activity can be recreated as on rotation.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ReduceDialogFragment reduce = ReduceDialogFragment.newInstance();
        reduce.setReducePrice("5");
        reduce.show(host.get().getSupportFragmentManager(), "reduce");
        // Runs the show transaction now so the dialog is in the fragment manager before the
        // recreate.
        host.get().getSupportFragmentManager().executePendingTransactions();

        // The recreate happens before any main-looper time has passed, so whatever closes the
        // dialog has not run yet.
        host.recreate();
        // After three seconds of main-looper time the dialog must have removed itself from the new
        // activity's fragment manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("reduce"));
    }
}
