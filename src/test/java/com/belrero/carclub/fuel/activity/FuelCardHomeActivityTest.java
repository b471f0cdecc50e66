/*
 * Tests the fuel-card centre and the pages around it under Robolectric with canned replies from
 * LocalServers. Most tests open the centre the way an H5 page would: a bare activity receives the
 * toFuelCardHome command through JavaScriptHelper, and the intent it starts is built into a
 * FuelCardHomeActivity. The home reply comes from home(status), so one helper yields both a card
 * that can be ordered and one that cannot, and the tests then check request parameters, shown
 * texts, started intents and event reports. Two more tests cover the older order list fragment and
 * the recharge records, and the last checks that the command opens nothing without a login.
 */
package com.belrero.carclub.fuel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.fragment.discover.OilcardFragment;
import com.belrero.carclub.fuel.bean.FCRechargeAmountBean;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

/** J50: the fuel-card centre, opened by the H5 command toFuelCardHome. */
@RunWith(RobolectricTestRunner.class)
public class FuelCardHomeActivityTest {

    private static final String HOME = "api-fuel.example/fuel-service/card-home";
    /**
     * Visits and taps are reported here as form bodies carrying the common parameters such as
     * token.
     */
    private static final String EVENT = "api-monitor.service.example/v1/listen/event";
    private static final String RECORDS = "api-fuel.example/yiting-fuel/recharge-list";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"9\"}", LoginInfo.class));
    }

    /**
     * One card with the given status, a tip of 12 people and 300, and two amounts: 100 with
     * discount 9.5 and 5 off, and 200 with discount 0, which the first test expects to show no
     * discount label.
     */
    private static String home(int status) {
        return "{\"code\":0,\"data\":{\"Is_show\":1,\"tip\":{\"num\":12,\"amount\":\"300\"},"
                + "\"card\":{\"list\":[{\"plate\":\"A1\",\"cardNumber\":\"9001\",\"status\":" + status + "}]},"
                + "\"recharge\":[{\"amount\":\"100\",\"discount\":\"9.5\",\"discount_amount\":\"5\"},{\"amount\":\"200\",\"discount\":\"0\"}]}}";
    }

    /**
     * A plain Activity hosts the command, so the started intent is its only effect; the args use
     * the form cardType==2, and that value is expected back as the card_type query parameter.
     */
    private FuelCardHomeActivity openByCommand(String args) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(page).sendCommand("toFuelCardHome", args);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(FuelCardHomeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FuelCardHomeActivity.class, started).setup().get();
    }

    @Test
    public void commandOpensTheCardCentreWhichShowsTheServersAmountsAndOrders() throws Exception {
        servers.answer(HOME, home(0));
        FuelCardHomeActivity home = openByCommand("cardType==2");

        // The request is awaited before its URL is read, as it goes out after setup.
        LocalServers.await(() -> !servers.requests(HOME).isEmpty());
        HttpUrl sent = servers.requests(HOME).get(0).getRequestUrl();
        assertEquals("2", sent.queryParameter("card_type"));
        assertEquals("tk1", sent.queryParameter("token"));
        TextView amount1 = home.findViewById(R.id.fuel_card_recharge_amount1);
        // The first amount is awaited as "¥ 100", which shows the reply has been bound to the
        // views.
        LocalServers.await(() -> "¥ 100".equals(amount1.getText().toString()));
        assertEquals("9.5折", ((TextView) home.findViewById(R.id.fuel_card_recharge_discount1)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.fuel_card_recharge_discount2).getVisibility());
        // Only two amounts came back; the fifth slot is INVISIBLE, not GONE, so it keeps its place
        // in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.fuel_card_recharge_rl5).getVisibility());
        // the tip reads as a sentence around the server's count and amount
        assertEquals("已有12人充值成功，累计充值300元", rowText(home.findViewById(R.id.fuel_card_home_notice_people_num)));

        // The tap must carry the card type from the command and the tapped amount's bean to the
        // order page.
        amount1.performClick();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(FuelCardPlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("fuelCardType", 0));
        assertEquals("100", ((FCRechargeAmountBean) order.getSerializableExtra("rechargeAmountBean")).getAmount());
        // the visit and the tap are counted (CountClickManager), with the common parameters
        LocalServers.await(() -> servers.requests(EVENT).size() == 2);
        String visit = servers.requests(EVENT).get(0).getBody().readUtf8();
        assertTrue(visit, visit.contains("event=JY_YY_SY") && visit.contains("event_type=2")
                && visit.contains("token=tk1") && visit.contains("etcos=1"));
        assertTrue(servers.requests(EVENT).get(1).getBody().readUtf8().contains("event=JY_YY_ICON_01"));

        // the order page says what each number is
        FuelCardPlaceOrderActivity confirm = Robolectric.buildActivity(FuelCardPlaceOrderActivity.class, order).setup().get();
        assertEquals("油卡卡号9001", rowText(confirm.findViewById(R.id.fuel_card_number)));
        // The 100 from the reply is shown with two decimals, and discount_amount 5 likewise shows
        // as ¥ 5.00.
        assertEquals("充值金额(元)100.00", rowText(confirm.findViewById(R.id.recharge_amount1)));
        assertEquals("优惠金额¥ 5.00", rowText(confirm.findViewById(R.id.discount_reduction_amount_tv)));
    }

    /** The words of the row that holds the view, in reading order. */
    private static String rowText(View value) {
        // Every child of the parent is cast to TextView, so a row holding any other view fails
        // here; for the card row the label 油卡卡号 and the value 9001 join into 油卡卡号9001.
        ViewGroup row = (ViewGroup) value.getParent();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            line.append(((TextView) row.getChildAt(i)).getText());
        }
        return line.toString();
    }

    @Test
    public void aCardAwaitingItsFirstRechargeCannotBeOrdered() throws Exception {
        // Status 1 is the card awaiting its first recharge: the amounts still show, but a tap
        // starts nothing and shows a toast.
        servers.answer(HOME, home(1));
        FuelCardHomeActivity home = openByCommand("cardType==1");
        TextView amount1 = home.findViewById(R.id.fuel_card_recharge_amount1);
        LocalServers.await(() -> "¥ 100".equals(amount1.getText().toString()));

        amount1.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("请先完成首充", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
    }

    @Test
    public void theOlderOilCardOrderListShowsNoOrdersWhenTheReplyHasNoList() throws Exception {
        // error is 0 and data has no list key at all.
        servers.answer("passport.service.example/passport/rest/order/list", "{\"error\":0,\"data\":{}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OilcardFragment orders = new OilcardFragment();
        // commitNow creates the fragment's view at once, so the list view exists before the
        // request below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();

        orders.doPostComCaiList("tk1", "1", "10", "1");
        ListView list = ((PullToRefreshListView) orders.getView().findViewById(R.id.oilorder_refresh)).getRefreshableView();
        // The adapter is set only once the reply is handled.
        LocalServers.await(() -> list.getAdapter() != null);
        // The ListView wraps its adapter for headers, so the count is taken from the wrapped
        // adapter, which must be empty.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void pullingTheRechargeRecordsToRefreshShowsEachRecordOnce() throws Exception {
        servers.answer(RECORDS, "{\"code\":0,\"data\":{\"total\":1,\"list\":["
                + "{\"card_no\":\"9001\",\"amount\":\"100\",\"recharge_time\":\"2020-05-01 10:00\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCRechargeRecordActivity.class);
        FCRechargeRecordActivity records = Robolectric.buildActivity(FCRechargeRecordActivity.class,
                intent.putExtra("fuelCardType", 1)).setup().get();
        PullToRefreshListView list = records.findViewById(R.id.recharge_record_pulltorefresh_listview);
        // An adapter on the list marks the end of the first load.
        LocalServers.await(() -> list.getRefreshableView().getAdapter() != null);

        list.setRefreshing();
        // setRefreshing sends a second request; once its reply is handled, the list must still
        // hold the one record, not two copies of it.
        LocalServers.await(() -> servers.requests(RECORDS).size() == 2);
        LocalServers.awaitReplies();
        ListView rows = list.getRefreshableView();
        // Headers and footers are subtracted so only record rows count.
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void withoutALoginTheCommandOpensNothing() {
        // The session is cleared first, so the command runs as a logged-out user.
        LoginManager.cleanLoginInfo();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(page).sendCommand("toFuelCardHome", "cardType==1");
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
