/*
 * Drives the fuel card home screen under Robolectric against LocalServers and checks how the reply
 * to its card-home request is handled. Each test starts with a saved token and the login state
 * flag set to false, then builds the screen with fuelCardType 1. Because the reply lands on
 * another thread, each test polls the main looper with LocalServers.await before asserting. One
 * test answers code -10001 and expects the session cleared and the login screen started. The other
 * lets the first request get a 404, then answers and taps reload.
 */
package com.belrero.carclub.HttpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.fuel.activity.FuelCardHomeActivity;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J58: the live HTTP client's reply handling, as a screen built on base.activity.BaseActivity gets it. */
@RunWith(RobolectricTestRunner.class)
public class OKHttpUtilTest {

    /**
     * Key is host plus path with no query, so it matches the request whatever query parameters the
     * client adds.
     */
    private static final String HOME = "api-fuel.example/fuel-service/card-home";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedInAndNoLoginScreenShowing() {
        LoginManager.getInstance().setLoginState(false);
        // Saves token tk1 and userid 9 so the request goes out with a session; the first test then
        // checks that the stored token has been emptied.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"9\"}", LoginInfo.class));
    }

    private static FuelCardHomeActivity fuelCardHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuelCardHomeActivity.class);
        // setup() runs create, start and resume, so the card-home request has already been sent
        // when this returns.
        return Robolectric.buildActivity(FuelCardHomeActivity.class, intent.putExtra("fuelCardType", 1)).setup().get();
    }

    @Test
    public void anExpiredSessionIsClearedAndTheLoginScreenOpens() throws Exception {
        servers.answer(HOME, "{\"code\":-10001,\"msg\":\"登录已失效\"}");
        FuelCardHomeActivity home = fuelCardHome();

        // Peeks rather than takes, so the intent stays queued for the assertion below; the wait is
        // needed because the reply is handled only when the main looper runs.
        LocalServers.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginManager.isLogin(home));
        assertEquals("", SharedPreferencesUtils.getInstance().getString("token", ""));
        // The network error layout stays hidden for this reply, even though the request ended in a
        // login redirect.
        assertEquals(View.GONE, home.findViewById(R.id.layout_network_connect_state).getVisibility());
    }

    @Test
    public void aFailedRequestShowsTheErrorPageWhoseReloadAsksAgain() throws Exception {
        FuelCardHomeActivity home = fuelCardHome(); // nothing answers: 404
        View errorPage = home.findViewById(R.id.layout_network_connect_state);
        // The 404 arrives asynchronously, so the error page becomes visible only after some looper
        // runs.
        LocalServers.await(() -> errorPage.getVisibility() == View.VISIBLE);

        servers.answer(HOME, "{\"code\":0,\"data\":{\"card\":{\"list\":[]},\"recharge\":[{\"amount\":\"50\"}]}}");
        home.findViewById(R.id.btn_reload).performClick();
        TextView amount1 = home.findViewById(R.id.fuel_card_recharge_amount1);
        LocalServers.await(() -> "¥ 50".equals(amount1.getText().toString()));
        assertEquals(View.GONE, errorPage.getVisibility());
        // Two requests: the one that got the 404 and the one the reload button sent, which is
        // index 1.
        assertEquals(2, servers.requests(HOME).size());
        assertEquals("4.7.1", servers.requests(HOME).get(1).getRequestUrl().queryParameter("version")); // a common parameter
        assertTrue(LoginManager.isLogin(home));
    }
}
