/*
 * Exercises the payment-code flow against canned LocalServers replies, with a logged-in user saved
 * before each test. The home command homeToPaymentCode first asks the bind-status endpoint: a
 * status of 1 opens MyPaymentCodeActivity, while 0 opens a WebViewActivity on the card list. The
 * screen loads its card and code from MY_PAY_CODE and queries SCAN_RESULT. With a zero balance it
 * shows the zero-balance panel and requests no code, and a failed scan payment appears as a
 * dialog. Requests complete asynchronously, so every check first waits with LocalServers.await.
 */
package com.belrero.carclub.yuetongbao.activity;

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
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J28: the Yuetongbao payment code, reached from the home page's command by the bind status. */
@RunWith(RobolectricTestRunner.class)
public class MyPaymentCodeActivityTest {

    private static final String BIND_STATUS = "api.tollservice.example/ytb/has-bind-card";
    private static final String MY_PAY_CODE = "api.payment-service.example/ytb/my-pay-code";
    private static final String PAY_CODE = "api.payment-service.example/ytb/pay-code";
    private static final String SCAN_RESULT = "api.payment-service.example/ytb/qrcode-query";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * A bare Activity hosts the JavaScriptHelper command, so the activity that command starts can
     * be read back from it.
     */
    private Activity home;

    @Before
    public void loggedIn() {
        // The token is saved first because the MY_PAY_CODE request must carry it, as token=tk1,
        // which the first test checks.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Answers bind status with the given value, sends the same command the home page's script
     * sends, and returns the activity that the reply causes to start.
     */
    private Intent homeToPaymentCode(int bindStatus) throws Exception {
        servers.answer(BIND_STATUS, "{\"code\":0,\"data\":" + bindStatus + "}");
        new JavaScriptHelper(home).sendCommand("homeToPaymentCode", "");
        // peek leaves the recorded start in place so the next line can take it; the start only
        // happens after the bind-status reply arrives.
        LocalServers.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * One card ending in 1234, with the given balance and a code of 2888; the balance decides
     * which panel the screen shows.
     */
    private static String card(String balance) {
        return "{\"code\":0,\"data\":{\"bindUrl\":\"https://user.example/bind\",\"cardList\":[{\"cardNo\":\"6225001234\","
                + "\"cardType\":\"1.0\",\"balance\":\"" + balance + "\"}],\"codeInfo\":{\"code\":\"2888\",\"expireTime\":\"0\"}}}";
    }

    @Test
    public void aBoundUserSeesTheCardAndItsPaymentCode() throws Exception {
        servers.answer(MY_PAY_CODE, card("20.00"));
        Intent started = homeToPaymentCode(1);
        assertEquals(MyPaymentCodeActivity.class.getName(), started.getComponent().getClassName());

        MyPaymentCodeActivity screen = Robolectric.buildActivity(MyPaymentCodeActivity.class, started).setup().get();
        // The account text showing the card number's last digits marks the card reply as applied.
        LocalServers.await(() -> ((TextView) screen.findViewById(R.id.account_tv)).getText().toString().contains("1234"));

        assertTrue(((TextView) screen.findViewById(R.id.balance_tv)).getText().toString().endsWith("20.00"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.code_rl).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.balance_is_zero_ll).getVisibility());
        // The card request is a form body that contains the saved token.
        assertTrue(servers.requests(MY_PAY_CODE).get(0).getBody().readUtf8().contains("token=tk1"));
    }

    @Test
    public void aUserWithoutACardIsSentToTheCardList() throws Exception {
        Intent started = homeToPaymentCode(0);

        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // A status of 0 leads to the card list page, with fromPage=3 in its URL.
        assertTrue(started.getStringExtra("url").contains("ytk_list.html") && started.getStringExtra("url").contains("fromPage=3"));
    }

    @Test
    public void anEmptyCardShowsTheZeroBalancePanelAndAsksNoCode() throws Exception {
        servers.answer(MY_PAY_CODE, card("0.00"));
        // Built without the home intent, because the screen starts loading on its own when
        // created.
        MyPaymentCodeActivity screen = Robolectric.buildActivity(MyPaymentCodeActivity.class).setup().get();
        // Waits until the screen has begun querying scan results before the card picker is opened.
        LocalServers.await(() -> !servers.requests(SCAN_RESULT).isEmpty());
        screen.findViewById(R.id.account_ll).performClick();  // the card picker; picking it again asks for a code
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView cards = picker.findViewById(R.id.yuetongbao_account_lv);
        // Clicking the only card selects it again; with a 0.00 balance this must not ask for a
        // code.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.balance_is_zero_ll).getVisibility());
        // No PAY_CODE request is recorded, neither on load nor after the card is picked again.
        assertTrue(servers.requests(PAY_CODE).isEmpty());
    }

    @Test
    public void aFailedScanPaymentIsShown() throws Exception {
        servers.answer(MY_PAY_CODE, card("20.00"))
                .answer(SCAN_RESULT, "{\"code\":0,\"data\":{\"payStates\":\"1\",\"payMsg\":\"limit reached\"}}");
        Robolectric.buildActivity(MyPaymentCodeActivity.class).setup().get();

        LocalServers.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        // The dialog text is a failure title and the server's payMsg, joined by a newline.
        assertEquals("支付失败\nlimit reached", content.getText().toString());
    }
}
