/*
 * Runs the fine-payment screens under Robolectric against local servers that answer fixed JSON for
 * each path. Each test starts logged in and follows the started intents from one screen to the
 * next, building each new activity from the intent the previous one started. Text that depends on
 * a server answer is read only after LocalServers.await sees it. The recorded requests are then
 * checked for the form fields the app sent. Beyond the main payment path, the tests cover the
 * points limit, the entry from the record list, the orderDetail command and an order status that
 * changes while the screen is paused.
 */
package com.belrero.carclub.peccancy;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J17: from a payable fine's detail to the confirmed agency order, the payment screen and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class PayPeccancyTest {

    /**
     * Path of the agency order preview. Its answer supplies the fee items and the owner shown on
     * the payment screen, and its recorded body is checked for the decision number.
     */
    private static final String BEFORE_SUBMIT = "peccancy.app.example/native/order/beforeSubmit";
    /**
     * Path that returns the trade id. It is answered with T88 so the extra on the final payment
     * intent can be matched against it.
     */
    private static final String INIT = "pay.app.example/violation/v2/init";

    /**
     * JUnit builds a new test instance for each method, so every test gets its own rule, answers
     * and recorded requests.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Stores a token and user id before each test so the screens find a logged-in user; tk1 is the
     * token that later requests can be matched against.
     */
    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
    }

    /** The detail screen as the illegalSite query opens it for a payable fine. */
    private PeccancyRecordDelActivity detail(String points) {
        // The record is payable (payable 2), with fine 200 and number_type 2. Only the points
        // vary, so one helper serves both the allowed case (3) and the refused case (12).
        PeccancyRecordBean record = new Gson().fromJson("{\"decisionnumber\":\"4401X\",\"payable\":\"2\",\"fine\":\"200\","
                + "\"violationpoints\":\"" + points + "\",\"number_type\":2}", PeccancyRecordBean.class);
        PeccancyRecordCarInfo car = new PeccancyRecordCarInfo();
        car.setPlate_num("粤AB12345");
        car.setPlate_type("02");
        Bundle bundle = new Bundle();
        // The record and car go into a nested Bundle under PeccancyRecordDelBundle, using the keys
        // that PeccancySiteTest reads back from the intent the site screen starts.
        bundle.putSerializable("PeccancyRecordItemBean", record);
        bundle.putSerializable("PeccancyRecordCarInfoData", car);
        // entranceType 0 is the value the site screen is expected to pass.
        bundle.putString("entranceType", "0");
        Intent intent = new Intent().putExtra("PeccancyRecordDelBundle", bundle);
        // Robolectric's setup() runs create, start and resume, so the views exist before the test
        // reads them.
        return Robolectric.buildActivity(PeccancyRecordDelActivity.class, intent).setup().get();
    }

    @Test
    public void handlingAFineSubmitsTheOrderAndOpensPayment() throws Exception {
        // The preview items give fine 200, dbf 20 and znj 0. Since 200 + 20 + 0 = 220, this
        // matches the total expected on the fee line and in the payment intent.
        servers.answer(BEFORE_SUBMIT, "{\"code\":0,\"data\":{\"items\":[{\"decisionnumber\":\"4401X\",\"fine\":\"200\","
                        + "\"dbf\":\"20\",\"znj\":\"0\"}],\"owner\":{\"ownername\":\"Li\",\"empty\":0}}}")
                .answer(INIT, "{\"code\":0,\"data\":{\"tradeId\":\"T88\"}}");
        PeccancyRecordDelActivity detail = detail("3");
        // With 3 points the status shows the handleable text. shows() is given each value's
        // parent, so the label beside the value is included in the check.
        assertEquals("可办理", ((TextView) detail.findViewById(R.id.peccancyrecorddel_status)).getText().toString());
        assertTrue(shows((View) detail.findViewById(R.id.peccancyrecorddel_points).getParent(), "扣分"));
        assertTrue(shows((View) detail.findViewById(R.id.peccancyrecorddel_money).getParent(), "罚款"));
        // The started intent is read straight after the click, without awaiting, so the handle
        // button must start the payment screen synchronously.
        detail.findViewById(R.id.peccancyrecorddel_handle_btn).performClick();

        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayPeccancyActivity.class.getName(), toPay.getComponent().getClassName());
        PayPeccancyActivity pay = Robolectric.buildActivity(PayPeccancyActivity.class, toPay).setup().get();
        // Waits for the fee line to show the 220.0 total before reading the recorded preview
        // request, so that request has been made by then.
        LocalServers.await(() -> ((TextView) pay.findViewById(R.id.pay_fee)).getText().toString().equals("¥ 220.0"));
        String asked = servers.requests(BEFORE_SUBMIT).get(0).getBody().readUtf8();
        // The record's decision number must go out in the form body as decisions=4401X; the
        // message argument prints the whole body if it does not.
        assertTrue(asked, asked.contains("decisions=4401X"));
        assertEquals("Li", ((TextView) pay.findViewById(R.id.peccancy_car_owner_name)).getText().toString());
        assertTrue(shows(pay.findViewById(R.id.peccancy_car_owner_name_layout), "车主姓名"));
        assertTrue(shows(pay.findViewById(R.id.peccancy_pay_service), "罚款代缴服务须知"));

        // Payment starts asynchronously, so the next started activity is peeked until it appears
        // and only then taken.
        pay.findViewById(R.id.peccancy_topay_btn).performClick();
        LocalServers.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent payment = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        // The trade id from the init answer and the 220.0 total both travel as extras to
        // PayActivity.
        assertEquals("T88", payment.getStringExtra("trade_id"));
        assertEquals(220.0, payment.getDoubleExtra("realPayNum", 0), 0.001);
    }

    @Test
    public void tooManyPointsForTheLicenceStopsBeforePayment() {
        // A fine of 12 points is refused on click with a toast, and nothing is started; this is
        // checked without any waiting.
        PeccancyRecordDelActivity detail = detail("12");
        detail.findViewById(R.id.peccancyrecorddel_handle_btn).performClick();

        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals("驾照分数不够扣了~大王请谨慎办理！", LatestToast.text());
    }

    @Test
    public void anOwnerWithNoPointsOnFileCanPayAFineFromTheRecordList() throws Exception {
        // The car info answer has an owner with no points field and one payable fine worth 3
        // points.
        String carInfo = "peccancy.service.example/native/query/carInfo";
        servers.answer(carInfo, "{\"code\":0,\"data\":{\"carinfo\":{\"plate_num\":\"粤AB12345\"},"
                + "\"owner\":{\"ownername\":\"Li\",\"empty\":0},\"peccancys\":[{\"decisionnumber\":\"4401X\","
                + "\"payable\":\"2\",\"fine\":\"200\",\"violationpoints\":\"3\"}]}}");
        Bundle bundle = new Bundle();
        // The record list screen receives only the plate, in a Bundle under peccancy_bundle.
        bundle.putString("plate_num", "粤AB12345");
        PeccancyRecordActivity records = Robolectric.buildActivity(PeccancyRecordActivity.class,
                new Intent().putExtra("peccancy_bundle", bundle)).setup().get();
        ListView list = records.findViewById(R.id.peccancyrecord_lv);
        // Waiting for the adapter lets the car info answer be applied before the licence line is
        // read; with no points in the owner, that line is expected to read 12.
        LocalServers.await(() -> list.getAdapter() != null);
        assertEquals("驾照12分", ((TextView) records.findViewById(R.id.peccancyrecord_fraction)).getText().toString());

        // With 3 points against the 12 available, the handle button goes straight to the payment
        // screen.
        records.findViewById(R.id.peccancyrecord_tohandle_btn).performClick();

        Intent toPay = shadowOf(records).getNextStartedActivity();
        assertEquals(PayPeccancyActivity.class.getName(), toPay.getComponent().getClassName());
    }

    @Test
    public void theOrderDetailCommandShowsTheAgencyOrder() throws Exception {
        // The detail answer gives order O1 with status 2 and pay_amount 220, which the screen must
        // show as ¥ 220.
        servers.answer("g.orders.example/m/usercenter/v1/order/orderDetail", "{\"code\":0,\"data\":{\"platenumber\":\"粤AB12345\","
                + "\"ownername\":\"Li\",\"order_info\":{\"order_id\":\"O1\",\"order_status\":\"2\",\"pay_amount\":\"220\"},"
                + "\"violations\":[{\"decisionnumber\":\"4401X\",\"fine\":\"200\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Command arguments are key==value pairs joined by ||. With orderType 8 the command opens
        // PeccancyOrderDetailsActivity, and the request later carries order_type=8 beside
        // orderId=O1.
        new JavaScriptHelper(host).sendCommand("orderDetail", "orderId==O1||orderType==8");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PeccancyOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        PeccancyOrderDetailsActivity order = Robolectric.buildActivity(PeccancyOrderDetailsActivity.class, next).setup().get();

        TextView number = order.findViewById(R.id.peccancy_order_number);
        // The order number appears only once the detail answer has been applied, so the remaining
        // fields are read after it.
        LocalServers.await(() -> "O1".equals(number.getText().toString()));
        assertEquals("粤AB12345", ((TextView) order.findViewById(R.id.peccancy_order_plate_num)).getText().toString());
        assertEquals("¥ 220", ((TextView) order.findViewById(R.id.peccancyorder_del_realitypay)).getText().toString());
        assertTrue(shows(order.getWindow().getDecorView(), "订单编号"));
        assertTrue(shows(order.findViewById(R.id.peccancy_order_service), "罚款代缴服务须知"));
        String sent = servers.requests("g.orders.example/m/usercenter/v1/order/orderDetail").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("orderId=O1") && sent.contains("order_type=8"));
    }

    @Test
    public void anOrderPaidMeanwhileNoLongerOffersPaymentOnReturn() throws Exception {
        String detail = "g.orders.example/m/usercenter/v1/order/orderDetail";
        // With order_status 6 and a count_down of 600, the pay bar is expected to become visible.
        servers.answer(detail, "{\"code\":0,\"data\":{\"order_info\":{\"order_id\":\"O2\",\"order_status\":\"6\","
                + "\"pay_amount\":\"220\",\"count_down\":600}}}");
        // The details screen is opened directly with order id and type extras, without going
        // through a command.
        Intent intent = new Intent().putExtra("peccancyOrderorder_id", "O2").putExtra("peccancyOrderorder_type", "8");
        ActivityController<PeccancyOrderDetailsActivity> page = Robolectric.buildActivity(PeccancyOrderDetailsActivity.class, intent).setup();
        View payBar = page.get().findViewById(R.id.peccancy_payorder_lin);
        LocalServers.await(() -> payBar.getVisibility() == View.VISIBLE);

        // the user pays and comes back: the detail now says paid
        servers.answer(detail, "{\"code\":0,\"data\":{\"order_info\":{\"order_id\":\"O2\",\"order_status\":\"2\",\"pay_amount\":\"220\"}}}");
        // Pausing and resuming makes the screen ask for the detail again. The test waits for a
        // second request on the path and for its reply before checking the views.
        page.pause().resume();
        LocalServers.await(() -> servers.requests(detail).size() == 2);
        LocalServers.awaitReplies();

        // Once status 2 comes back, both the pay bar and the countdown are hidden.
        assertEquals(View.GONE, payBar.getVisibility());
        assertEquals(View.GONE, page.get().findViewById(R.id.peccancy_order_count_down).getVisibility());
        // Ends with the screen paused rather than resumed.
        page.pause();
    }
}
