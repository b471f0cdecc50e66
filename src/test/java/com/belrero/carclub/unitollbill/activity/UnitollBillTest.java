/*
 * Tests the ETC bill flow, which starts from H5 commands sent through JavaScriptHelper. With one
 * card the command opens that card's month bill directly; with several it opens a card list whose
 * chosen row opens the bill. The opened helper sends a command from a bare host activity and waits
 * for the screen it starts. The tests then build that screen from the started intent and check the
 * requests recorded by the local servers. Other tests build the bill, current-bill and week-bill
 * screens directly from intents to cover refusals, plate masking, card-list paging retries and
 * picking a week on the chart.
 */
package com.belrero.carclub.unitollbill.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.listed;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: the ETC bill of a card: straight to it with one card, through the card list with several. */
@RunWith(RobolectricTestRunner.class)
public class UnitollBillTest {

    /**
     * Server paths are answered per test; a path left unanswered gets an error reply, which some
     * tests rely on.
     */
    private static final String CARDS = "api-unitoll.example/v3/card-bill/cardList";
    private static final String MONTH = "unitoll-new.tollbill.example/unitoll/monthBill2";
    private static final String NOW_BILL = "m.carbill.example/unitoll/card/getBillInfo";
    private static final String STATUS = "api-unitoll.example/v3/bind-car/checkCardStatus";
    private static final String CARD_PAGES = "api.example/v3/card-bill/cardList";
    private static final String WEEK_LIST = "unitoll-new.app.example/unitoll/billInfoByApp";
    private static final String WEEK_CHART = "unitoll-new.app.example/unitoll/statisWeekData";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void signedIn() {
        // Every command here needs a signed-in user; the test that checks the signed-out case
        // clears this login itself.
        EtcTestKit.signIn();
    }

    @Test
    public void theOnlyCardsMonthBillListsItsPassages() throws Exception {
        servers.answer(CARDS, "{\"code\":0,\"data\":{\"info\":[{\"card_num\":\"4401230000000001\",\"plate\":\"粤A12345\"}]}}")
                .answer(MONTH, "{\"code\":0,\"data\":{\"cardType\":23,\"totalMoney\":\"2550\",\"passDetail\":[{\"name\":\"广州北\","
                        + "\"exitStation\":\"佛山\",\"amount\":\"25.50\",\"hasDetail\":true,\"detailList\":[]}]}}");
        // The text after "==" is the bill month; with a single card in the reply, the command
        // skips the list screen.
        Intent bill = opened("toUnitollBill", "month==202403");
        assertEquals(MyUnitollBillActivity.class.getName(), bill.getComponent().getClassName());
        // The card list is fetched from page 1 when the command starts.
        assertEquals("1", field(servers.requests(CARDS).get(0).getBody().readUtf8(), "page"));
        assertEquals("4401230000000001", bill.getStringExtra("cardNum"));

        MyUnitollBillActivity screen = Robolectric.buildActivity(MyUnitollBillActivity.class, bill).setup().get();
        ListView passages = screen.findViewById(R.id.lv_bill_data_list);
        // The amount "25.50" from the reply is shown with a leading ¥ sign.
        LocalServers.await(() -> listed(passages, "¥25.50"));
        String asked = servers.requests(MONTH).get(0).getBody().readUtf8();
        assertEquals("4401230000000001", field(asked, "cardNo"));
        // startDate is the month passed in the command arguments, carried through the intent to
        // the bill request.
        assertEquals("202403", field(asked, "startDate"));
        assertTrue(listed(passages, "佛山"));

        // the passage's detail page shows its amount (it has room)
        row(passages, "佛山").findViewById(R.id.item_pass_detail_btn).performClick();
        // The detail screen is built from the intent the row's button started, so it receives
        // exactly the extras the bill passed on.
        PassDetailActivity detail = Robolectric.buildActivity(PassDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Idling the main looper lets layout finish, so the visible-rect check below sees the
        // final positions.
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect is true only when part of the view lies on screen, so a pay amount
        // pushed out of view fails here.
        assertTrue(detail.findViewById(R.id.bill_info_pay_num).getGlobalVisibleRect(new Rect()));
        assertEquals(View.GONE, detail.findViewById(R.id.banner_vp).getVisibility()); // no ad came: no blank banner
    }

    @Test
    public void withSeveralCardsTheChosenCardsBillOpens() throws Exception {
        servers.answer(CARDS, "{\"code\":0,\"data\":{\"info\":[{\"card_num\":\"4401230000000001\",\"plate\":\"粤A12345\"},"
                + "{\"card_num\":\"4401230000000002\",\"plate\":\"粤B54321\"}]}}")
                .answer(STATUS, "{\"code\":0}");
        // With an empty argument and two cards in the reply, the command opens the list screen
        // instead of a bill.
        Intent list = opened("unitollBill", "");
        assertEquals(UnitollBillActivity.class.getName(), list.getComponent().getClassName());

        UnitollBillActivity cards = Robolectric.buildActivity(UnitollBillActivity.class, list).setup().get();
        ListView rows = ((PullToRefreshListView) cards.findViewById(R.id.pullToRefresh)).getRefreshableView();
        LocalServers.await(() -> row(rows, "4401230000000002") != null);
        assertEquals(1, servers.requests(CARDS).size()); // the list the bill command fetched is shown as it is
        // Tapping the second row must open the bill for that card, not the first one.
        row(rows, "4401230000000002").performClick();

        LocalServers.await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent bill = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyUnitollBillActivity.class.getName(), bill.getComponent().getClassName());
        // Both the card number and the plate come from the tapped row's entry in the list reply.
        assertEquals("4401230000000002", bill.getStringExtra("cardNum"));
        assertEquals("粤B54321", bill.getStringExtra("plateNum"));
    }

    @Test
    public void theHomeBillCommandStillOpensTheBillWhenTheOfferCheckFails() throws Exception {
        // the OBU offer check (api.tollservice.example/act/getObuPresent) gets no answer: a 404
        servers.answer(CARDS, "{\"code\":0,\"data\":{\"info\":[{\"card_num\":\"4401230000000001\",\"plate\":\"粤A12345\"}]}}");
        // Only the card list is answered, so this passes only if the failed offer request does not
        // block the jump.
        Intent bill = opened("homeToUnitollBill", "");
        assertEquals(MyUnitollBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("4401230000000001", bill.getStringExtra("cardNum"));
    }

    @Test
    public void aBillTheServerCannotGiveShowsItsReason() throws Exception {
        servers.answer(MONTH, "{\"code\":-5,\"msg\":\"账单生成中\"}");
        // The intent is built directly, skipping the command, so only the month request is made.
        Intent intent = new Intent().setClassName("com.belrero.carclub", MyUnitollBillActivity.class.getName())
                .putExtra("cardNum", "4401230000000001").putExtra("billType", "monthBill");
        MyUnitollBillActivity screen = Robolectric.buildActivity(MyUnitollBillActivity.class, intent).setup().get();
        // The refusal's msg is shown as the toast text.
        LocalServers.await(() -> "账单生成中".equals(LatestToast.text()));
        // The details text stays visible when the bill cannot be given.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_now_text_details).getVisibility());
    }

    @Test
    public void notSignedInNoBillIsFetched() throws Exception {
        // This test uses no helper, because opened would wait for a screen that is never started.
        LoginManager.cleanLoginInfo();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("unitollBill", "");
        assertNull(shadowOf(host).getNextStartedActivity());
        // With no login, the command neither starts a screen nor asks for the card list.
        assertTrue(servers.requests(CARDS).isEmpty());
    }

    /**
     * Sends one command from a bare host activity and waits for the screen it starts, since that
     * start happens only after the command's card-list reply.
     */
    private static Intent opened(String command, String args) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand(command, args);
        LocalServers.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theCurrentBillShowsAPassagesEntryAndExit() throws Exception {
        servers.answer(NOW_BILL, "{\"code\":0,\"data\":{\"bill\":{\"info\":[{\"nature\":\"00\",\"instation\":\"广州北\","
                + "\"intime\":\"2024-03-01 08:00:00\",\"outstation\":\"佛山\",\"outtime\":\"2024-03-01 09:00:00\",\"amount\":\"25.50\"}]}}}");
        // The card number travels in the carNum extra and is sent as the cardno field.
        Intent now = new Intent(RuntimeEnvironment.getApplication(), UnitollNowBillActivity.class).putExtra("carNum", "4401230000000001");
        UnitollNowBillActivity screen = Robolectric.buildActivity(UnitollNowBillActivity.class, now).setup().get();
        ListView passages = ((PullToRefreshListView) screen.findViewById(R.id.now_bill_activi_pushlist)).getRefreshableView();

        // A single passage row shows both its entry station and its exit station.
        LocalServers.await(() -> listed(passages, "广州北"));
        assertTrue(listed(passages, "佛山"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tab_action_bar).getVisibility()); // one title bar: the page's own
        assertEquals("4401230000000001", field(servers.requests(NOW_BILL).get(0).getBody().readUtf8(), "cardno"));
    }

    @Test
    public void hiddenCardInfoMasksOnlyTheMiddleOfThePlate() throws Exception {
        // The hide setting is cleared before and after the test, so it starts from the visible
        // state and leaves nothing for later tests.
        SharedPreferencesUtils.getInstance().remove("isVisibleMonthBillInfo");
        Intent intent = new Intent().setClassName("com.belrero.carclub", MyUnitollBillActivity.class.getName())
                .putExtra("cardNum", "4401230000000001").putExtra("plateNum", "粤A12312").putExtra("billType", "monthBill");
        MyUnitollBillActivity screen = Robolectric.buildActivity(MyUnitollBillActivity.class, intent).setup().get();

        screen.findViewById(R.id.layout_is_visible_amount_info).performClick(); // the eye: hide the card's details
        // For the plate "粤A12312" the expected text drops the leading character, keeps "A",
        // replaces the next two digits with "**" and keeps the last three, "312".
        assertEquals("A**312", ((TextView) screen.findViewById(R.id.tv_plate_number)).getText().toString());
        SharedPreferencesUtils.getInstance().remove("isVisibleMonthBillInfo");
    }

    @Test
    public void aPageOfCardsThatFailedToLoadIsAskedForAgain() throws Exception {
        // The first page arrives through the intent with page_total 3, so the screen shows it
        // without a request and still has pages to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitollBillActivity.class).putExtra("cardListResult",
                "{\"code\":0,\"data\":{\"page_total\":3,\"info\":[{\"card_num\":\"4401230000000001\",\"plate\":\"粤A12345\"}]}}");
        UnitollBillActivity cards = Robolectric.buildActivity(UnitollBillActivity.class, intent).setup().get();
        PullToRefreshListView refresh = cards.findViewById(R.id.pullToRefresh);
        ListView rows = refresh.getRefreshableView();
        LocalServers.await(() -> row(rows, "4401230000000001") != null);

        // the user reaches the end: page 2 gets no answer
        refresh.onScroll(rows, 0, rows.getCount(), rows.getCount());
        refresh.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page 2 is not answered here, so this first request fails.
        LocalServers.await(() -> servers.requests(CARD_PAGES).size() == 1);
        // The failed reply is allowed to settle before an answer is set up, so the retry below is
        // a new request.
        LocalServers.awaitReplies();

        servers.answer(CARD_PAGES, "{\"code\":0,\"data\":{\"page_total\":3,\"info\":[{\"card_num\":\"4401230000000002\",\"plate\":\"粤B54321\"}]}}");
        refresh.onScroll(rows, 0, rows.getCount(), rows.getCount());
        refresh.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LocalServers.await(() -> row(rows, "4401230000000002") != null);
        // The retry asks for page 2 again, not page 3, so the failed page is not skipped.
        assertEquals("2", field(servers.requests(CARD_PAGES).get(1).getBody().readUtf8(), "page"));
    }

    @Test
    public void aWeekPickedOnTheChartLoadsWhileTheLastMonthHasNoWeeksYet() throws Exception {
        // The chart reply has four weeks in the first month and an empty week list for the last
        // month.
        servers.answer(WEEK_LIST, "{\"code\":0,\"data\":{\"cardType\":23,\"shareCardNum\":\"4401230000000001\","
                + "\"plateNum\":\"粤A12345\",\"billInfo\":[]}}")
                .answer(WEEK_CHART, "{\"code\":0,\"data\":[{\"monthOfYear\":\"202402\",\"weekRanges\":["
                        + week(1, "05", "11") + "," + week(2, "12", "18") + "," + week(3, "19", "25") + "," + week(4, "26", "29")
                        + "]},{\"monthOfYear\":\"202403\",\"weekRanges\":[]}]}");
        Intent intent = new Intent().setClassName("com.belrero.carclub", MyUnitollWeekBillActivity.class.getName())
                .putExtra("cardNum", "4401230000000001");
        MyUnitollWeekBillActivity screen = Robolectric.buildActivity(MyUnitollWeekBillActivity.class, intent).setup().get();
        // The tap must come after the chart data has arrived and been applied, or there would be
        // no week under it.
        LocalServers.await(() -> !servers.requests(WEEK_CHART).isEmpty());
        LocalServers.awaitReplies();

        // a tap in the middle of the chart, which its four weeks span
        View chart = screen.findViewById(R.id.unitoll_bill_line_chart_view_week);
        // The tap goes to the middle of the screen width, inside the span of the four weeks.
        float x = DisplayUtil.getScreenWidthInPx(screen) / 2f;
        long down = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        // A down and an up at the same point, 50 ms apart, make one tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 10, 0));

        // The second week-list request is the one caused by the tap; the first was made when the
        // screen opened.
        LocalServers.await(() -> servers.requests(WEEK_LIST).size() == 2);
        // The picked week must belong to the month that has weeks, even though the last month has
        // none yet.
        assertTrue(field(servers.requests(WEEK_LIST).get(1).getBody().readUtf8(), "startDay").startsWith("2024-02-"));
    }

    /**
     * Builds one week entry for the chart reply: its number in the month, its first and last day,
     * and one statistic line with a fixed money value and one passage.
     */
    private static String week(int number, String begin, String end) {
        return "{\"weekOfMonth\":" + number + ",\"begin\":\"2024-02-" + begin + " 00:00:00\",\"end\":\"2024-02-" + end
                + " 23:59:59\",\"statisType\":[{\"type\":1,\"money\":2550,\"times\":1}]}";
    }
}
