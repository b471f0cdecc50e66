/*
 * Exercises the order list and the order detail pages, reached through the H5 commands sent from a
 * bare host activity. Each test starts logged out, and saves a login itself when it needs one. Two
 * helpers find the list page the pager shows and the order rows inside it; await conditions call
 * them again on every poll, because the page and its rows appear only once the tab and order
 * replies have been handled. Further tests cover a detail reply that lands while the page is
 * paused, the confirm-wash button on a paid order, a retry after the tabs failed, a command
 * without a login, and how a plate verification order is routed.
 */
package com.belrero.carclub.personal.neworder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.opencard.bank.LicenseVerifyOrderDelActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.neworder.fragment.NewOrderListFragment;
import com.belrero.carclub.personal.orders.activity.WashCarCommentActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J32: my orders, opened by the H5 commands, and the order detail each order type routes to. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityTest {

    /**
     * The tab, order list and car-wash detail endpoints, which both the replies and the recorded
     * requests use as keys.
     */
    private static final String TABS = "api-order.shop.example/etc-order/orderStatus";
    private static final String ORDERS = "gateway.orders.example/v34/merge/orderlist";
    private static final String DETAIL = "g.carwash.example/m/usercenter/order/orderDetail";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The activity every command is sent from. Intents it starts are read from its shadow.
     */
    private Activity h5;

    @Before
    public void setUp() {
        // Clearing the login here is what the no-login test relies on; the other tests save tk1
        // before they send a command.
        LoginManager.cleanLoginInfo();
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the list fragment whose user-visible hint is set, which is the tab the pager shows.
     * It returns null until the fragments exist, so callers check for null before they use it.
     */
    private static NewOrderListFragment shownPage(NewOrderActivity orders) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewOrderListFragment && fragment.getUserVisibleHint()) {
                return (NewOrderListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * A list with header or footer views wraps its adapter in a HeaderViewListAdapter. Unwrapping
     * it means the count and positions cover only order rows, so one order gives a count of 1 and
     * row 0 is that order.
     */
    private static ListAdapter rows(NewOrderListFragment page) {
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.orderRefreshListView)).getRefreshableView();
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    @Test
    public void theUnpaidOrdersTabOpensWithTheServersOrdersAndAnOrderOpensItsDetail() throws Exception {
        // Two tabs, All with status -1 and Unpaid with status 1, and one unpaid car-wash order,
        // O1, of order type 0.
        servers.answer(TABS, "{\"code\":0,\"data\":[{\"name\":\"All\",\"order_status\":\"-1\"},{\"name\":\"Unpaid\",\"order_status\":\"1\"}]}")
                .answer(ORDERS, "{\"code\":0,\"data\":{\"list\":{\"page_total\":1,\"order_info\":[{\"order_id\":\"O1\","
                        + "\"order_type\":\"0\",\"order_type_desc\":\"Car wash\",\"order_status\":\"Unpaid\",\"amount\":\"25\"}]}}}");
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        new JavaScriptHelper(h5).sendCommand("myOrderNeedPay", "");
        Intent started = shadowOf(h5).getNextStartedActivity();
        // The need-pay command opens the orders on status 1, the value of the Unpaid tab.
        assertEquals(1, started.getIntExtra("orderStatus", -1));
        NewOrderActivity orders = Robolectric.buildActivity(NewOrderActivity.class, started).setup().get();
        // The title shows its down arrow from the start: it opens the order type picker.
        ImageView arrow = orders.findViewById(R.id.actionbar_title_right_iv);
        // getCreatedFromResId tells which drawable resource the arrow was loaded from.
        assertEquals(R.drawable.icon_down_arrow_222222, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // the page of the unpaid tab is the one shown, with the orders of the server
        LocalServers.await(() -> shownPage(orders) != null && "1".equals(shownPage(orders).getArguments().getString("orderStatus"))
                && rows(shownPage(orders)).getCount() == 1);
        // The tab request itself carries the status the page was opened on.
        assertTrue(servers.requests(TABS).get(0).getBody().readUtf8().contains("order_status=1"));
        // The trailing & matches status 1 only as a whole value, not as the start of a longer
        // number. anyMatch is used because other order requests may also be recorded.
        assertTrue(servers.requests(ORDERS).stream().anyMatch(r -> r.getBody().readUtf8().contains("order_status=1&")));
        ListView list = ((PullToRefreshListView) shownPage(orders).getView().findViewById(R.id.orderRefreshListView)).getRefreshableView();
        // getView builds a fresh row for order 0 that the test can read and click.
        View row = rows(shownPage(orders)).getView(0, null, list);
        assertEquals("Car wash", ((TextView) row.findViewById(R.id.order_carwash_name_1)).getText().toString());

        // Order type 0 routes to the car-wash detail and passes the order id as carorder_id.
        row.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(WashCarOrderDelActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1", detail.getStringExtra("carorder_id"));

        // The detail says what its order number is; an order to comment on opens the comment page,
        // whose stars show empty before any tap.
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"order_status\":\"待评价\",\"pay_money\":\"25\"}}");
        WashCarOrderDelActivity page = Robolectric.buildActivity(WashCarOrderDelActivity.class, detail).setup().get();
        TextView number = page.findViewById(R.id.wash_car_order_number);
        // The number is filled in once the reply has been handled, so the test waits for it.
        LocalServers.await(() -> "O1".contentEquals(number.getText()));
        // The label is read from the first child of the number's parent row.
        assertEquals("订单编号：", ((TextView) ((ViewGroup) number.getParent()).getChildAt(0)).getText().toString());
        // With the status of an order waiting for a comment, this button opens the comment page.
        page.findViewById(R.id.wash_car_order_detail_btn2).performClick();
        WashCarCommentActivity comment = Robolectric.buildActivity(WashCarCommentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ImageView star = comment.findViewById(R.id.dialog_comment_start_0);
        assertEquals(R.drawable.wash_car_comment_start, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anUnpaidOrderWhoseDetailCameWhilePausedLoadsAgainOnReturn() throws Exception {
        // An unpaid detail with a count_down of 600, which the countdown view shows.
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"order_status\":\"待付款\",\"pay_money\":\"25\",\"count_down\":600}}");
        Intent detail = new Intent(h5, WashCarOrderDelActivity.class).putExtra("carorder_id", "O2");
        ActivityController<WashCarOrderDelActivity> page = Robolectric.buildActivity(WashCarOrderDelActivity.class, detail).create().start().resume();
        // a dialog pauses the page while its detail is on the way; the detail arrives while paused
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Polls OkHttp's dispatcher, at most 500 times 20 ms, until no call is running, so the
        // detail reply has come back before the page is paused.
        for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // Pausing first and only then handling the replies makes the detail land while the page is
        // paused.
        page.pause();
        LocalServers.awaitReplies();

        page.resume(); // back on the page: the detail loads again and its countdown starts anew
        // A second detail request proves that the resume loaded the detail again.
        LocalServers.await(() -> servers.requests(DETAIL).size() == 2);
        LocalServers.awaitReplies();
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.wash_car_count_down).getVisibility());
        page.pause();
    }

    @Test
    public void aPaidCarWashOrderOffersToConfirmTheWashIsDone() throws Exception {
        // A single All tab and one order with a paid status, 已付款.
        servers.answer(TABS, "{\"code\":0,\"data\":[{\"name\":\"All\",\"order_status\":\"-1\"}]}")
                .answer(ORDERS, "{\"code\":0,\"data\":{\"list\":{\"page_total\":1,\"order_info\":[{\"order_id\":\"O3\","
                        + "\"order_type\":\"0\",\"order_type_desc\":\"Car wash\",\"order_status\":\"已付款\",\"amount\":\"25\"}]}}}");
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        new JavaScriptHelper(h5).sendCommand("myOrderlist", "");
        NewOrderActivity orders = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(h5).getNextStartedActivity()).setup().get();
        LocalServers.await(() -> shownPage(orders) != null && rows(shownPage(orders)).getCount() == 1);

        ListView list = ((PullToRefreshListView) shownPage(orders).getView().findViewById(R.id.orderRefreshListView)).getRefreshableView();
        View row = rows(shownPage(orders)).getView(0, null, list);
        // The button bar and its right action button must both be visible for a paid car-wash
        // order.
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_list_button_rel).getVisibility());
        TextView confirm = row.findViewById(R.id.order_list_right_action_button);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("确认洗完", confirm.getText().toString());
    }

    @Test
    public void retryingAfterTheTabsFailedListsEachOrderTypeOnce() throws Exception {
        // The order-type list behind the title picker, answered here while the status tabs are
        // not.
        String types = "api-order.shop.example/etc-order/orderType";
        // the status tabs are not answered: the page shows its error view
        servers.answer(types, "{\"code\":0,\"data\":[{\"label\":\"Car\",\"child\":[{\"label\":\"Car wash\",\"sub_order_type\":\"0\"}]}]}");
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        new JavaScriptHelper(h5).sendCommand("myOrderlist", "");
        NewOrderActivity orders = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(h5).getNextStartedActivity()).setup().get();
        // Both loads have been sent once; awaiting the replies then lets the failed tab load show
        // the error view.
        LocalServers.await(() -> servers.requests(TABS).size() == 1 && servers.requests(types).size() == 1);
        LocalServers.awaitReplies();

        // The tabs now get an answer, so the retry can succeed.
        servers.answer(TABS, "{\"code\":0,\"data\":[{\"name\":\"All\",\"order_status\":\"-1\"}]}");
        // The reload button and the title sit in the view of the fragment held in the content
        // container.
        View main = orders.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        main.findViewById(R.id.other_btn_reload).performClick();
        // The retry fetches the order types a second time; the picker must hold that list once,
        // not appended to the first.
        LocalServers.await(() -> servers.requests(types).size() == 2);
        LocalServers.awaitReplies();

        main.findViewById(R.id.actionbar_title_ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView picker = popup.getContentView().findViewById(R.id.new_order_type_recyclerview);
        // If the retried types were added to those of the first load, the count would be 4.
        assertEquals(2, picker.getAdapter().getItemCount()); // the "Car" heading and "Car wash"
    }

    @Test
    public void withoutLoginTheOrderListDoesNotOpen() {
        new JavaScriptHelper(h5).sendCommand("myOrderlist", "");

        // setUp cleared the login, so the command starts no activity.
        assertNull(shadowOf(h5).getNextStartedActivity());
    }

    @Test
    public void aPlateVerificationOrderOpensItsOwnDetail() {
        // The argument holds key==value pairs separated by ||; order type 15 routes to the plate
        // verification detail.
        new JavaScriptHelper(h5).sendCommand("orderDetail", "orderId==LV3||orderType==15");

        Intent detail = shadowOf(h5).getNextStartedActivity();
        assertEquals(LicenseVerifyOrderDelActivity.class.getName(), detail.getComponent().getClassName());
        // The id goes out as order_id, not as the carorder_id that the car-wash detail uses.
        assertEquals("LV3", detail.getStringExtra("order_id"));
    }
}
