/*
 * Tests MyOrderActivity's unpaid list and the OrderDetailActivity it opens, tapping buttons on
 * rows built from the adapter and in dialogs. The first test lets the detail request fail and
 * expects the pay button to show a toast. The second confirms a cancel on one order, then opens
 * and dismisses the cancel dialog on another before the reply lands, and expects only the
 * confirmed order to be removed. Answers are chained because LocalServers.answer returns the rule.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belrero.carclub.model.OrderMDL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J32 (first version): my orders, their rows' cancel and refund buttons, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    static final String CYY = TabHostActivityTest.CYY;

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() throws Exception {
        MyCreditActivityTest.firstVersionLogin();
    }

    @Test
    public void payingAnUnpaidOrderWhoseDetailDidNotLoadSaysSo() throws Exception {
        // getOrderById is answered with status false, so the detail screen holds no detail when
        // tvOK is tapped.
        servers.answer(CYY + "order/getMyOrders", "{\"status\":true,\"data\":[{\"id\":\"5\",\"orderno\":\"N5\","
                + "\"price\":\"30\",\"status\":\"1\",\"productname\":\"洗车\",\"product\":[]}]}")
                .answer(CYY + "order/getOrderById", "{\"status\":false,\"msg\":\"系统繁忙\"}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView unpaid = orders.findViewById(R.id.lvUnfinish);
        LocalServers.await(() -> unpaid.getAdapter().getCount() == 1);

        unpaid.performItemClick(null, 0, 0);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        // The failure toast shows that the detail request was handled before the pay tap.
        LocalServers.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.tvOK).performClick();
        // There is no wait: the toast is expected at once from the tap itself.
        assertEquals("缺少订单详情", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds one unpaid order as JSON with a fixed price of 30 and status 1; id and orderno tell
     * the rows apart.
     */
    private static String order(String id, String orderno) {
        return "{\"id\":\"" + id + "\",\"orderno\":\"" + orderno + "\",\"price\":\"30\",\"status\":\"1\","
                + "\"merchants\":\"洗车店\",\"product\":[]}";
    }

    /**
     * Builds a fresh row view for that position and clicks one of its buttons.
     */
    private static void tap(ListView list, int row, int button) {
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
    }

    @Test
    public void aCancelledOrderLeavesTheListEvenIfAnotherRowWasTappedBeforeTheReply() throws Exception {
        servers.answer(CYY + "order/getMyOrders",
                        "{\"status\":true,\"data\":[" + order("11", "A11") + "," + order("12", "B12") + "]}")
                .answer(CYY + "order/cancelOrder", "{\"status\":true}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.lvUnfinish);
        LocalServers.await(() -> list.getAdapter().getCount() == 2);

        tap(list, 0, R.id.tvCancel); // 取消订单 on the first order, then 确定
        // The latest dialog is fetched right after each tap, so each press goes to the dialog that
        // tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancelfollow).performClick();
        tap(list, 1, R.id.tvCancel); // before the reply: the second order's 取消订单, then 取消
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();

        // Waits for the cancel reply to remove a row.
        LocalServers.await(() -> list.getAdapter().getCount() == 1);
        JSONObject asked = new JSONObject(servers.requests(CYY + "order/cancelOrder").get(0).getBody().readUtf8());
        // The only cancel request was for id 11 and the row left is B12, so the reply removed the
        // order it was sent for, not the row tapped last.
        assertEquals("11", asked.getString("id"));
        assertEquals("B12", ((OrderMDL) list.getAdapter().getItem(0)).getOrderno());
    }
}
