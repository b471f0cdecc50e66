/*
 * Runs the car-insurance quote screen against canned replies for its city, company and
 * driving-area lists and for the order detail. Login here is the static Constant.token rather than
 * LoginManager. The parity data in the CarinsureManager singleton is reset before each test,
 * because a singleton keeps it from one test to the next. Opening with a carinsure_push_bundle
 * that holds an order_id loads that order and fills the form; opening without one starts a blank
 * quote. The tests follow the screen's steps through mFragments and the view pager, and read
 * results from views, toasts and recorded requests.
 */
package com.belrero.carclub.activity.carinsure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.CarinsureManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J51: the car-insurance quote screen, opened for an order as the insurance order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CarinsureMainActivityTest {

    /**
     * The request body sent to this order-detail path is checked, and its reply is what fills the
     * form.
     */
    private static final String DETAIL = "m.app.example/usercenter/order/orderDetail";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedInOnTheOlderLoginScreen() {
        Constant.token = "tk7"; // what login.activity.LoginActivity keeps
        // Clears parity data that an earlier test may have left on the shared manager.
        CarinsureManager.getInstance().setParityData(null);
    }

    /**
     * The order id is wrapped in a Bundle under carinsure_push_bundle rather than put on the
     * Intent directly.
     */
    private static Intent forOrder(String orderId) {
        Bundle order = new Bundle();
        order.putString("order_id", orderId);
        return new Intent(RuntimeEnvironment.getApplication(), CarinsureMainActivity.class)
                .putExtra("carinsure_push_bundle", order);
    }

    @Test
    public void anOrdersQuoteFormIsFilledFromTheServerAndTheNextStepOpens() throws Exception {
        servers.answer("m.service.example/insurance/data/cityinfo",
                        "{\"code\":0,\"data\":[{\"province\":\"广东省\",\"cityList\":[{\"name\":\"广州\"}]}]}")
                .answer("m.service.example/insurance/data/company", "{\"code\":0,\"data\":[{\"name\":\"平安\"}]}")
                .answer("m.service.example/insurance/data/driverarea", "{\"code\":0,\"data\":[{\"name\":\"省内\"}]}")
                .answer(DETAIL, "{\"code\":0,\"data\":{\"id\":\"901\",\"city\":\"广州\",\"curr_corp\":\"平安\","
                        + "\"check_corp\":\"人保\",\"start_date\":\"2024-01-01\",\"driving_area\":\"省内\","
                        + "\"err_type\":\"1\"}}");
        CarinsureMainActivity quote =
                Robolectric.buildActivity(CarinsureMainActivity.class, forOrder("901")).setup().get();

        TextView city = quote.findViewById(R.id.carinsure_area_text);
        // The city label is set only after the order-detail reply is handled, so the test waits
        // for the value the reply gives.
        LocalServers.await(() -> "广州".equals(city.getText().toString()));
        String sent = servers.requests(DETAIL).get(0).getBody().readUtf8();
        // The whole body is compared, so its field order (token, orderId, then orderType 3)
        // matters, and an extra field would also fail the check.
        assertEquals("token=tk7&orderId=901&orderType=3", sent);
        // The quote company label shows check_corp (人保) rather than curr_corp (平安).
        assertEquals("人保", ((TextView) quote.findViewById(R.id.carinsure_quote_company_text)).getText().toString());
        // The company and area lists come from separate requests, so they are awaited on their
        // own. Once both hold one entry, the choose control is checked as enabled and the second
        // part of step one as visible.
        LocalServers.await(() -> quote.getCompany().size() == 1 && quote.getAreaList().size() == 1);
        assertTrue(quote.findViewById(R.id.carinsure_price_xuanzhong_choose).isEnabled());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.fragment_carinsure_one_the_second_ui).getVisibility());
    }

    @Test
    public void aNewQuoteWithoutALicencePhotoIsRefusedAndGoesBackToTheFirstStep() throws Exception {
        Intent fresh = new Intent(RuntimeEnvironment.getApplication(), CarinsureMainActivity.class);
        CarinsureMainActivity quote = Robolectric.buildActivity(CarinsureMainActivity.class, fresh).setup().get();
        LocalServers.awaitReplies(); // the start-up lists fail here, and their network toast comes first
        quote.findViewById(R.id.fragment_carinsure_one_add_ll).performClick(); // new quote
        // Next on step one reaches the second fragment without any licence photo having been
        // given.
        quote.findViewById(R.id.fragment_carinsure_one_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quote.mFragments[1].isVisible());

        ((ViewPager) quote.findViewById(R.id.carinsure_two_viewpager)).setCurrentItem(2);
        TextView submit = quote.findViewById(R.id.fragment_carinsure_two_next_btn);
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast uses a custom view, so its text is read from the toast_message TextView. After
        // the toast the screen is back on step one, and no upload request was made.
        assertEquals("亲，请上传行驶证~", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        assertTrue(quote.mFragments[0].isVisible());
        assertTrue(servers.requests("m.insure-app.example/usercenter/upload").isEmpty());
    }

    @Test
    public void aQuoteWithoutASubsidyIsChosenForPayment() throws Exception {
        // The reply has one quotation with no subsidy field; its total price arrives as the string
        // 3200.
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"id\":\"902\",\"city\":\"广州\",\"err_type\":\"1\","
                + "\"quotationList\":[{\"ID\":\"q1\",\"bxCorp\":\"平安财险\",\"totalPric\":\"3200\"}]}}");
        CarinsureMainActivity quote =
                Robolectric.buildActivity(CarinsureMainActivity.class, forOrder("902")).setup().get();
        ListView results = quote.findViewById(R.id.carinsure_three_pulltorefreshlistview);
        LocalServers.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);

        // The item view is built from the adapter so that performItemClick gets a real view;
        // position and id are both 0.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The price string 3200 is shown as a decimal, ¥3200.0, and the refund line shows ¥0.0 for
        // a quote with no subsidy.
        assertEquals("¥3200.0", ((TextView) quote.findViewById(R.id.carinsure_four_all_money)).getText().toString());
        assertEquals("¥0.0", ((TextView) quote.findViewById(R.id.carinsure_four_fanhuan)).getText().toString());
    }
}
