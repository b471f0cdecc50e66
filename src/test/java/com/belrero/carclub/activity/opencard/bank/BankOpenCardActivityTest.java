/*
 * Checks the plate-verification screen that opens a bank ETC card. openFromH5 sends the
 * unitollCarVerify command from a plain activity and builds the screen from the Intent it starts.
 * submit types a plate, taps next, waits for the screen to finish, and then takes the next started
 * activity. The getbank reply decides which screen follows: code 0 with an order id leads to
 * BankResultSuccessActivity, and an error code leads to a failure screen carrying type
 * system_error and the server message. A session is saved before each test because the request
 * carries its token.
 */
package com.belrero.carclub.activity.opencard.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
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

/** J26: the plate check that opens a bank ETC card, from the H5 command to the result screens. */
@RunWith(RobolectricTestRunner.class)
public class BankOpenCardActivityTest {

    private static final String GET_BANK = "g.vendor.example/m/unitoll/v1/card/getbank";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
    }

    private BankOpenCardActivity openFromH5() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(page).sendCommand("unitollCarVerify", "");
        Intent started = shadowOf(page).getNextStartedActivity();
        // Checking the target class here makes a wrong command mapping fail at this point rather
        // than inside setup.
        assertEquals(BankOpenCardActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BankOpenCardActivity.class, started).setup().get();
    }

    private Intent submit(BankOpenCardActivity screen, String plate) throws Exception {
        ((EditText) screen.findViewById(R.id.bank_open_card_et)).setText(plate);
        screen.findViewById(R.id.bank_open_card_next_btn).performClick();
        // The screen finishing is the sign that the reply was handled and the next screen was
        // started.
        LocalServers.await(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPlateTheBankAcceptsOpensTheSuccessScreenWithTheOrder() throws Exception {
        servers.answer(GET_BANK, "{\"code\":0,\"data\":{\"type\":1,\"order_id\":\"OC88\"}}");
        BankOpenCardActivity screen = openFromH5();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tab_action_bar).getVisibility()); // one title bar: the page's own
        // The yellow radio button is selected; the request is then expected to carry carcolor=1.
        screen.findViewById(R.id.bank_opencar_radioButton_yellow).performClick();

        Intent next = submit(screen, "YUEA12345");

        String body = servers.requests(GET_BANK).get(0).getBody().readUtf8();
        assertTrue(body, body.contains("carno=YUEA12345") && body.contains("carcolor=1") && body.contains("token=tk1"));
        assertEquals(BankResultSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OC88", next.getStringExtra("order_id"));
    }

    @Test
    public void aServerErrorOpensTheFailureScreenWithItsMessage() throws Exception {
        servers.answer(GET_BANK, "{\"code\":-82,\"msg\":\"busy\"}");
        Intent next = submit(openFromH5(), "YUEA12345");

        // This error reply maps to type system_error. The failure screen built from that Intent
        // shows the reply's msg text.
        assertEquals("system_error", next.getStringExtra("type"));
        BankResultFailActivity fail = Robolectric.buildActivity(BankResultFailActivity.class, next).setup().get();
        assertEquals("busy", ((TextView) fail.findViewById(R.id.unitoll_fail_message)).getText().toString());
    }

    @Test
    public void withoutAPlateNothingIsSent() {
        BankOpenCardActivity screen = openFromH5();
        // Next is tapped with the plate field left empty.
        screen.findViewById(R.id.bank_open_card_next_btn).performClick();

        assertTrue(servers.requests(GET_BANK).isEmpty());
        // No request is sent and the screen stays open, so the empty plate is refused before any
        // network call.
        assertFalse(screen.isFinishing());
    }
}
