/*
 * Checks the violation query home screen against a local server that answers its single home path.
 * One test reaches the screen through the peccancyQuery command, then reads the car card filled
 * from the answer and the token and query_from the request carried. The other builds the screen
 * with no extras, answers with no cars and follows the add-car entry to the web page. Both tests
 * start from a saved login.
 */
package com.belrero.carclub.peccancy;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** J16: the violation query screen (peccancyQuery) shows each car's violations, or the way to add a car. */
@RunWith(RobolectricTestRunner.class)
public class PeccancyQueryTest {

    /**
     * The path the home screen loads. Both tests answer it, and the first also inspects the
     * recorded request URL.
     */
    private static final String HOME = "peccancy.carapp.example/native/query/home";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
    }

    @Test
    public void queryCommandOpensTheScreenWithTheCarsViolations() throws Exception {
        // One car with 2 violations, 6 points and a fine of 200, later shown as 6分 and ¥ 200. The
        // bind link is present in the answer, yet the add-car entry must stay hidden while a car
        // is listed.
        servers.answer(HOME, "{\"code\":0,\"data\":{\"bind_car_url\":\"https://h5.example/bind\",\"cars\":["
                + "{\"plate_num\":\"粤A12345\",\"brand\":\"B\",\"model\":\"M\",\"count_times\":2,"
                + "\"count_violationpoints\":6,\"count_fine\":200}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The command passes comeFrom==2, yet the home request is expected to carry query_from 1.
        new JavaScriptHelper(host).sendCommand("peccancyQuery", "comeFrom==2");

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PeccancyHomeActivity.class.getName(), next.getComponent().getClassName());
        PeccancyHomeActivity home = Robolectric.buildActivity(PeccancyHomeActivity.class, next).setup().get();

        // findViewById returns null until the car row exists, so a non-null view marks the answer
        // as shown.
        LocalServers.await(() -> home.findViewById(R.id.peccancy_car_info_plate_number) != null);
        assertEquals("粤A12345", ((TextView) home.findViewById(R.id.peccancy_car_info_plate_number)).getText().toString());
        assertEquals("6分", ((TextView) home.findViewById(R.id.peccancy_untreated_violation_deduction)).getText().toString());
        assertEquals("¥ 200", ((TextView) home.findViewById(R.id.peccancy_untreated_violation_fine)).getText().toString());
        assertEquals("去办理", ((TextView) home.findViewById(R.id.peccancy_handle_violation_tv)).getText().toString());
        View card = home.findViewById(R.id.peccancy_query);
        assertTrue(shows(card, "违章") && shows(card, "扣分") && shows(card, "罚款"));
        assertEquals(View.GONE, home.findViewById(R.id.peccancy_add_car_info_ll).getVisibility());
        // The token saved in the login setup travels as a query parameter.
        assertEquals("tk1", servers.requests(HOME).get(0).getRequestUrl().queryParameter("token"));
        assertEquals("1", servers.requests(HOME).get(0).getRequestUrl().queryParameter("query_from"));
    }

    @Test
    public void withoutCarsTheAddCarEntryOpensTheBindingPage() throws Exception {
        // An empty cars list must hide the car list and show the add-car entry.
        servers.answer(HOME, "{\"code\":0,\"data\":{\"bind_car_url\":\"https://h5.example/bind\",\"cars\":[]}}");
        PeccancyHomeActivity home = Robolectric.buildActivity(PeccancyHomeActivity.class).setup().get();

        View addCar = home.findViewById(R.id.peccancy_add_car_info_ll);
        LocalServers.await(() -> addCar.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.peccancy_car_list_layout).getVisibility());
        assertTrue(shows(addCar, "添加车辆"));
        // Clicking the entry opens WebViewActivity with the answer's bind_car_url as the url
        // extra.
        addCar.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/bind", web.getStringExtra("url"));
    }
}
