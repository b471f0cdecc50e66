/*
 * Checks that the older violation screens read the session kept by the current login page. A
 * password login must put its token and userid into the car-list request. A session that is saved,
 * wiped from memory and restored by rerunning the application's onCreate must reach the same
 * request. After a logout from the settings, the fine form must open the login page instead of
 * querying the owner service. sentByTheOlderCarList opens the car list and returns the form of its
 * single request.
 */
package com.belrero.carclub.login.activity;

import static com.belrero.carclub.login.activity.LoginMainActivityTest.form;
import static com.belrero.carclub.login.activity.LoginMainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.peccancy.HandlePeccancyActivity;
import com.belrero.carclub.peccancy.QueryListActivity;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.util.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J58: the older violation screens see the login, logout and restored session of the current login page. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensLoginTest {

    /**
     * Only the outgoing request is inspected, so every test answers this path with a non-zero
     * reply.
     */
    private static final String CARS = "m.carclub.example/violation/v2/illegal/getViolationInfo";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void theOlderCarListSendsTheSessionOfTheLoginPage() throws Exception {
        servers.answer("passport.app.example/passport/user/login",
                        "{\"code\":0,\"data\":{\"token\":\"tk-5\",\"username\":\"13800000000\",\"userid\":\"42\",\"expire_in\":7200}}")
                .answer(CARS, "{\"code\":1,\"msg\":\"暂无车辆\"}");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();
        // Waiting for the page to finish makes sure the session is stored before the car list is
        // opened.
        LocalServers.await(login::isFinishing);

        Map<String, String> sent = sentByTheOlderCarList();
        assertEquals("tk-5", sent.get("token"));
        assertEquals("42", sent.get("userid"));
    }

    @Test
    public void aSessionSavedBeforeTheStartReachesTheOlderCarList() throws Exception {
        servers.answer(CARS, "{\"code\":1,\"msg\":\"暂无车辆\"}");
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString("{\"token\":\"tk-7\",\"userid\":\"7\"}", LoginInfo.class));
        Constant.token = Constant.userID = ""; // a new process holds only the saved keys
        // Rerunning onCreate is what must copy the saved token and userid back into the fields the
        // car list reads.
        RuntimeEnvironment.getApplication().onCreate();

        Map<String, String> sent = sentByTheOlderCarList();
        assertEquals("tk-7", sent.get("token"));
        assertEquals("7", sent.get("userid"));
    }

    @Test
    public void afterALogoutTheOlderFineFormAsksForTheLoginPageAndSendsNothing() throws Exception {
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString("{\"token\":\"tk-6\",\"userid\":\"6\"}", LoginInfo.class));
        servers.answer("passport.carclub.example/passport/user/logout", "{\"code\":0}");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // The exit row asks for confirmation in a dialog, and the logout counts as complete once
        // the settings page finishes.
        settings.findViewById(R.id.mymessage_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();
        LocalServers.await(settings::isFinishing);

        // The licence details travel under payable_bundle, so the fine form's query button can be
        // pressed without typing anything.
        Bundle licence = new Bundle();
        licence.putString("entranceType", "0");
        licence.putString("carNum", "粤A12345");
        licence.putString("ownername", "王五");
        licence.putString("idcard", "440101199001011234");
        licence.putString("dabh", "440100123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandlePeccancyActivity.class)
                .putExtra("payable_bundle", licence);
        HandlePeccancyActivity fine = Robolectric.buildActivity(HandlePeccancyActivity.class, intent).setup().get();
        ((CheckBox) fine.findViewById(R.id.truebtn)).setChecked(true);
        fine.findViewById(R.id.violation_query_btn).performClick();

        Intent next = shadowOf(fine).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, next).setup().get();
        // The started page must lay out the current login form, as shown by its password button.
        assertNotNull(login.findViewById(R.id.login_with_pwd_btn));
        // The owner endpoint has no registered reply and must have received nothing.
        assertTrue(servers.requests("m.roadapp.example/violation/v2/owner/owner").isEmpty());
    }

    /**
     * Builds QueryListActivity, waits until exactly one car-list request is recorded, and returns
     * that request's parsed form.
     */
    private Map<String, String> sentByTheOlderCarList() throws Exception {
        Robolectric.buildActivity(QueryListActivity.class).setup();
        LocalServers.await(() -> servers.requests(CARS).size() == 1);
        return form(servers.requests(CARS).get(0).getBody().readUtf8());
    }
}
