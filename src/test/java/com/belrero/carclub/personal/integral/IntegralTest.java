/*
 * Exercises the points screens and the reward that follows an action. The myIntegral command opens
 * MyIntegralActivity, which loads the balance from the mabi endpoint and opens
 * IntegralDetailActivity for the history list. MyPointsActivity takes its balance from an intent
 * extra and opens the same history. The getIngegralPrompt command claims a reward through
 * gainCoupon and shows it in a dialog. MyCarListActivity, with Constant.bindCardResult set, claims
 * the first-bind reward, clears the flag and shows FirstUseGuideDialog. Each test starts logged in
 * with token tk1 and a plain host activity.
 */
package com.belrero.carclub.personal.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.activity.MyPointsActivity;
import com.belrero.carclub.personal.integral.activity.IntegralDetailActivity;
import com.belrero.carclub.personal.integral.activity.MyIntegralActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.unitollrecharge.view.FirstUseGuideDialog;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J37: points balance and history (myIntegral), and the points reward after an action (getIngegralPrompt). */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    private static final String MABI = "gateway.example/m/usercenter/member/mabi";
    private static final String HISTORY = "gateway.example/m/unitoll/wallet/integalConsumeDetail";
    private static final String GAIN = "coupon.example/coupon/gainCoupon";

    @Rule
    public LocalServers servers = new LocalServers();

    private Activity host;

    @Before
    public void loggedIn() {
        // The login is parsed with Gson straight into LoginInfo, so only token and userid are set.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void myIntegralCommandShowsThePointsAndTheirHistory() throws Exception {
        // The history reply has one page with one entry, so the list below holds exactly one data
        // row.
        servers.answer(MABI, "{\"code\":0,\"data\":{\"mabi\":\"320\"}}")
                .answer(HISTORY, "{\"code\":0,\"data\":{\"pageTotal\":1,\"info\":[{\"type\":\"Sign in\","
                        + "\"mabiSource\":\"+20\",\"surplusMabi\":\"320\",\"createTime\":\"2024-05-01\"}]}}");
        new JavaScriptHelper(host).sendCommand("myIntegral", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), next.getComponent().getClassName());
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class, next).setup().get();
        TextView balance = points.findViewById(R.id.wallet_my_points_points);
        // The balance is filled in when the mabi reply arrives, so the test waits for 320 instead
        // of reading it right away.
        LocalServers.await(() -> "320".equals(balance.getText().toString()));

        // The right-hand action-bar text is the way into the history screen.
        points.findViewById(R.id.tab_actiobar_right_texttrue).performClick();
        Intent history = shadowOf(points).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), history.getComponent().getClassName());
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, history).setup().get();
        ListView list = (ListView) ((MabangPullToRefresh) detail.findViewById(R.id.integral_detail_refreshlistview))
                .getRefreshableView();
        // The ListView adapter also counts header and footer views, so a count above 2 is taken as
        // the sign that the data row has arrived and not just the fixed views.
        LocalServers.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The header count is the adapter position of the first data row, and passing null as the
        // convertView builds a fresh row to read.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list); // the first row under the header
        assertEquals("+20", ((TextView) row.findViewById(R.id.item_wallet_jf)).getText().toString());
        // With at least one entry, the no-data view is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.integral_detail_nodata).getVisibility());
    }

    /** The older points screen (activity_wallet_my_points) opens the same history as the current one. */
    @Test
    public void theOlderPointsScreenOpensTheHistoryWithTheServersReply() throws Exception {
        servers.answer(HISTORY, "{\"code\":0,\"data\":{\"pageTotal\":1,\"info\":[{\"type\":\"Wash\","
                + "\"mabiSource\":\"-5\",\"surplusMabi\":\"15\",\"createTime\":\"2024-05-02\"}]}}");
        // The balance arrives through the my_mabi extra; no mabi reply is scripted for this
        // screen.
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class,
                new Intent(host, MyPointsActivity.class).putExtra("my_mabi", "15")).setup().get();
        assertEquals("15", ((TextView) points.findViewById(R.id.wallet_my_points_points)).getText().toString());

        points.findViewById(R.id.tab_actiobar_right_texttrue).performClick();
        Intent history = shadowOf(points).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), history.getComponent().getClassName());
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, history).setup().get();
        ListView list = (ListView) ((MabangPullToRefresh) detail.findViewById(R.id.integral_detail_refreshlistview))
                .getRefreshableView();
        LocalServers.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("-5", ((TextView) row.findViewById(R.id.item_wallet_jf)).getText().toString());
    }

    @Test
    public void aRewardAfterAnActionIsClaimedAndShownInTheDialog() throws Exception {
        servers.answer(GAIN, "{\"code\":0,\"data\":{\"result\":true,\"getType\":2,\"showType\":1,"
                + "\"msg\":\"+10 points\",\"title\":\"Reading reward\",\"anniu\":\"More\"}}");
        // The parameters are name==value pairs joined by ||. The request is expected to carry
        // integralSence as integralType, together with orderId and getType=2.
        new JavaScriptHelper(host).sendCommand("getIngegralPrompt", "integralSence==read_fm||orderId==O5");

        // The dialog appears only after the gainCoupon reply is handled.
        LocalServers.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+10 points", ((TextView) dialog.findViewById(R.id.integral_dialog_text1)).getText().toString());
        assertEquals("Reading reward", ((TextView) dialog.findViewById(R.id.integral_dialog_text2)).getText().toString());
        String sent = servers.requests(GAIN).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("integralType=read_fm") && sent.contains("getType=2") && sent.contains("orderId=O5"));
    }

    @Test
    public void afterACardIsBoundTheCarListClaimsTheRewardAndShowsTheFirstUseGuide() throws Exception {
        servers.answer("api.service.example/v3/bind-car/get-car-list", "{\"code\":0,\"data\":{\"list\":[]}}")
                .answer(GAIN, "{\"code\":0,\"data\":{\"result\":true,\"getType\":2,\"showType\":2,"
                        + "\"msg\":\"+50 points\",\"title\":\"Card bound\"}}");
        // The flag is set by hand here. The car list is expected to claim the reward and then
        // reset the flag to false, which is checked below.
        Constant.bindCardResult = true; // set by the card-binding flow
        Robolectric.buildActivity(MyCarListActivity.class).setup();

        // Both a toast and exactly one gainCoupon request must happen before the request body is
        // read.
        LocalServers.await(() -> ShadowToast.shownToastCount() > 0 && servers.requests(GAIN).size() == 1);
        String sent = servers.requests(GAIN).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("integralType=first_bind_etc") && sent.contains("getType=2"));
        assertEquals(false, Constant.bindCardResult);
        // The reply has showType 2, and the dialog expected after it is FirstUseGuideDialog rather
        // than the points dialog.
        LocalServers.await(() -> ShadowDialog.getLatestDialog() instanceof FirstUseGuideDialog);
    }
}
