/*
 * Tests the wash booking confirm page with local stubs. Before each test, a login with token tk1
 * is saved and the discount request is stubbed with an empty vip, coupon and act. confirmPage
 * opens the page with a store item's extras and waits until the discount reply has arrived.
 * Confirming posts a trade. On success the cashier opens with the trade id; on a refusal the
 * server's message is shown and no activity starts.
 */
package com.belrero.carclub.washcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: booking a wash item of a store: the confirm page creates the trade and hands it to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class WashCarPlaceOrderActivityTest {

    private static final String DISCOUNTS = "api-washcar.example/washcar/order/confirmOrder";
    private static final String TRADE = "pay.example/washcar/enhanced/init";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        // The saved login lets the confirm page make its requests as user 7.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(DISCOUNTS, "{\"code\":0,\"data\":{\"vip\":{},\"coupon\":{},\"act\":{}}}");
    }

    /** The extras the store page's item list gives when the user taps buy. */
    private WashCarPlaceOrderActivity confirmPage() throws Exception {
        // Price 25, item G7, store 88 and service 5 match the store page item the booking comes
        // from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WashCarPlaceOrderActivity.class)
                .putExtra("shopNames", "Shine wash").putExtra("goodname", "Full wash").putExtra("norprice", "25")
                .putExtra("serverID", "5").putExtra("goodId", "G7").putExtra("shopIds", "88");
        WashCarPlaceOrderActivity page = Robolectric.buildActivity(WashCarPlaceOrderActivity.class, intent).setup().get();
        LocalServers.await(() -> !servers.requests(DISCOUNTS).isEmpty());
        LocalServers.awaitReplies(); // the discounts are in
        return page;
    }

    @Test
    public void theBookedItemBecomesATradePaidAtTheCashier() throws Exception {
        servers.answer(TRADE, "{\"code\":0,\"data\":{\"trade_id\":\"W55\"}}");
        WashCarPlaceOrderActivity page = confirmPage();
        // With no discount in the stub, the amount to pay is the normal price 25 shown as ¥25.
        assertEquals("¥25", ((TextView) page.findViewById(R.id.pay_fee)).getText().toString());
        assertTrue(EtcTestKit.shows(page.getWindow().getDecorView(), "还需支付：")); // the label stays beside the amount
        // The discount query carries the store id from the shopIds extra as sellerId.
        assertTrue(servers.requests(DISCOUNTS).get(0).getRequestUrl().toString().contains("sellerId=88"));

        page.findViewById(R.id.commit_wash_car_order).performClick();
        // The cashier starts only after the trade reply, so the test waits for the started intent
        // instead of checking right after the click.
        LocalServers.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        // The trade request body carries the item id from the goodId extra.
        assertTrue(servers.requests(TRADE).get(0).getBody().readUtf8().contains("goodId=G7"));
        Intent cashier = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("W55", cashier.getStringExtra("trade_id"));
        // The cashier gets orderType 0 and realPayNum 25.0, the same 25 as the price extra with no
        // discount taken off.
        assertEquals(0, cashier.getIntExtra("orderType", -1));
        assertEquals(25.0, cashier.getDoubleExtra("realPayNum", 0), 0.001);
    }

    @Test
    public void aRefusedTradeOpensNoCashier() throws Exception {
        // A nonzero code with a msg is a refused trade, and the page shows that msg in its toast.
        servers.answer(TRADE, "{\"code\":3,\"msg\":\"store closed\"}");
        WashCarPlaceOrderActivity page = confirmPage();

        page.findViewById(R.id.commit_wash_car_order).performClick();
        LocalServers.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                "store closed".equals(((TextView) toast.getView().findViewById(R.id.toast_message2)).getText().toString())));

        // Only after the toast appeared is the absence of a started activity meaningful, because
        // the reply has been handled by then.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
