/*
 * Opens PayActivity through the openCheckout page command with trade T9 and amount 12.5, and
 * drives it against LocalServers, which answers the trade query, the pay ways and the order
 * creation and records every request. loggedIn saves a session and registers the replies every
 * test needs. openCheckout, choose and payByUnionPay build on each other, so a test can start at
 * the depth it needs. Results are fed in directly, through onActivityResult for UnionPay and
 * onResp on WXPayEntryActivity for WeChat. An unpaid result counts as handled once the Pay_fail
 * event reaches the log endpoint, which awaitPayFailCounted waits for.
 */
package com.belrero.carclub.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J29: the cashier an H5 checkout opens: amount, pay ways, the order for the chosen way, and unpaid results. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * UnionPay and WeChat results are checked against different order-status paths.
     */
    private static final String TRADE_QUERY = "pay.merchant.example/trade/query";
    private static final String PAY_WAYS = "g.payhost.example/m/home/payments";
    private static final String CREATE_ORDER = "pay.service.example/trade/repaid";
    private static final String ORDER_STATUS = "pay.payhost.example/order/detail";
    private static final String WX_ORDER_STATUS = "pay.service.example/order/detail";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        // Row 0 is WeChat with trade_platform 1 and row 1 is UnionPay with trade_platform 0;
        // choose depends on this order.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(TRADE_QUERY, "{\"code\":0,\"data\":{\"amount\":\"12.5\"}}")
                .answer(PAY_WAYS, "{\"code\":0,\"data\":[{\"trade_platform\":1,\"title\":\"WeChat\"},"
                        + "{\"trade_platform\":0,\"title\":\"UnionPay\"}]}");
    }

    private PayActivity openCheckout() throws Exception {
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // Page command parameters are name==value pairs joined by ||.
        new JavaScriptHelper(h5).sendCommand("openCheckout", "tradeID==T9||payMoney==12.5||partnerID==3");
        Intent started = shadowOf(h5).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        ListView ways = cashier.findViewById(R.id.fragment_pay_way_list);
        // Waits for both pay ways and for the amount, which shows 12.5 as ¥ 12.50.
        LocalServers.await(() -> ways.getAdapter().getCount() == 2
                && "¥ 12.50".equals(((TextView) cashier.findViewById(R.id.need_pay_money_num)).getText().toString()));
        return cashier;
    }

    private static void choose(PayActivity cashier, int row) {
        ListView ways = cashier.findViewById(R.id.fragment_pay_way_list);
        // Passes the row's own view, with the row number as both position and id.
        ways.performItemClick(ways.getAdapter().getView(row, null, ways), row, row);
    }

    /** Pays by UnionPay; the order answered carries orderId, which the manager keeps once it handled it. */
    private PayActivity payByUnionPay(String orderId) throws Exception {
        // Registered before the cashier opens, so the order reply is already in place when pay is
        // pressed.
        servers.answer(CREATE_ORDER, "{\"code\":0,\"data\":{\"prepaid_info\":{\"tn\":\"TN1\",\"orderId\":\"" + orderId + "\"}}}");
        PayActivity cashier = openCheckout();
        choose(cashier, 1);
        cashier.findViewById(R.id.activity_pay_pay_button).performClick();
        // Once the manager holds the order id, the order reply has been handled.
        LocalServers.await(() -> orderId.equals(UnionPayManager.getInstance().getUnionPayOrderId()));
        return cashier;
    }

    /** The app counts an order the server reports unpaid; once counted, the result has been handled. */
    private void awaitPayFailCounted() throws Exception {
        // Reads every recorded log request body and looks for the Pay_fail event name.
        LocalServers.await(() -> servers.requests("log-api.example/v1/listen/event").stream()
                .anyMatch(r -> r.getBody().readUtf8().contains("Pay_fail")));
    }

    @Test
    public void theChosenWayCreatesTheOrderForTheTrade() throws Exception {
        payByUnionPay("UP1");

        String order = servers.requests(CREATE_ORDER).get(0).getBody().readUtf8();
        // trade_platform 0 is UnionPay's value from the pay ways reply, and the trade id T9 comes
        // from the page command.
        assertTrue(order, order.contains("trade_id=T9") && order.contains("trade_platform=0")
                && order.contains("trade_mode=10") && order.contains("token=tk1"));
        assertTrue(servers.requests(PAY_WAYS).get(0).getBody().readUtf8().contains("order_type=3"));
    }

    @Test
    public void aFailedUnionPayIsCheckedWithTheServerAndNotTakenAsPaid() throws Exception {
        // The server reports order_status 2 for the order, and the test expects the cashier not to
        // take it as paid.
        servers.answer(ORDER_STATUS, "{\"code\":0,\"data\":{\"order_status\":\"2\"}}");
        PayActivity cashier = payByUnionPay("UP2");

        // Request code 10 with pay_result fail is delivered straight to the cashier.
        cashier.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));

        LocalServers.await(() -> !servers.requests(ORDER_STATUS).isEmpty());
        String check = servers.requests(ORDER_STATUS).get(0).getBody().readUtf8();
        // The status check names the order id from the creation reply, UP2.
        assertTrue(check, check.contains("order_id=UP2") && check.contains("order_type=3"));
        awaitPayFailCounted();
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void aCancelledUnionPayLeavesTheCashierAsItWas() throws Exception {
        PayActivity cashier = payByUnionPay("UP3");

        cashier.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        shadowOf(Looper.getMainLooper()).idle();

        // A cancel is expected to skip the status check entirely.
        assertTrue(servers.requests(ORDER_STATUS).isEmpty());
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void weChatWithoutTheAppCreatesNoOrder() throws Exception {
        PayActivity cashier = openCheckout();
        choose(cashier, 0);
        // Robolectric has no WeChat app installed, so pressing pay must stop before the order
        // request and show the 未安装微信 toast.
        cashier.findViewById(R.id.activity_pay_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(servers.requests(CREATE_ORDER).isEmpty());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("未安装微信", toast.getText().toString());
    }

    @Test
    public void aWeChatPaymentTheUserCancelledIsCheckedAndTheResultPageCloses() throws Exception {
        servers.answer(WX_ORDER_STATUS, "{\"code\":0,\"data\":{\"order_status\":\"1\"}}");
        PayManager.getInstance().setOrderID("T9");  // as the H5 WeChat order leaves them
        PayManager.getInstance().setOrderType(-2);
        PayManager.getInstance().setType(-2);
        // Built without an intent; onResp is then called on it directly.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        result.onResp(cancelled);
        // One second on the clock lets the activity's posted work run, including finishing itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(result.isFinishing());
        LocalServers.await(() -> !servers.requests(WX_ORDER_STATUS).isEmpty());
        String check = servers.requests(WX_ORDER_STATUS).get(0).getBody().readUtf8();
        // The check carries the order id and type set on PayManager above, T9 and -2.
        assertTrue(check, check.contains("order_id=T9") && check.contains("order_type=-2"));
        awaitPayFailCounted();
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
