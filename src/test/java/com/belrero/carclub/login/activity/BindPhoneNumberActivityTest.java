/*
 * Drives the WeChat phone-binding flow under Robolectric against canned server replies. When
 * WeChat login is chosen, the login page saves the typed number. The bind page then fills in the
 * full number from the check-phone reply, asks for an SMS code and submits the binding, after
 * which LoginManager holds the new token and the page finishes. A second test sends the bindWeChat
 * H5 command with no WeChat client on the device and expects only a toast. Request bodies are
 * split with the login test's form helper, and toast text is read with the reset test's
 * latestToast.
 */
package com.belrero.carclub.login.activity;

import static com.belrero.carclub.login.activity.LoginMainActivityTest.form;
import static com.belrero.carclub.login.activity.LoginMainActivityTest.type;
import static com.belrero.carclub.login.activity.ResetPwdActivityTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.WXLoginUserInfoBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J12: a WeChat sign-in without a phone binds one; binding WeChat needs the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumberActivityTest {

    /**
     * JUnit builds a new test instance for each method, so each test starts with its own
     * LocalServers and its own record of requests.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedOut() {
        LoginManager.cleanLoginInfo();
        SharedPreferencesUtils.getInstance().remove("userNamePhone");
        // Removing the temporary number matters, or the check that the login page saved the typed
        // prefix could pass on a value left by an earlier test.
        SharedPreferencesUtils.getInstance().remove("tempPhoneNumber");
    }

    @Test
    public void aWeChatUserWithoutAPhoneBindsOneBySmsCodeAndIsLoggedIn() throws Exception {
        // The check-phone reply returns a longer number than the typed prefix, so the later
        // prefill check shows the field was filled from the server, not copied from the login
        // page.
        servers.answer("passport.carservice.example/passport/user/check-phone",
                        "{\"code\":0,\"data\":{\"etc_user\":1,\"phone\":\"13700000000\"}}")
                .answer("passport.carservice.example/passport/user/user-sms", "{\"code\":0}")
                .answer("passport.carservice.example/passport/user/verifyWechatLogin",
                        "{\"code\":0,\"data\":{\"token\":\"tk-wx\",\"username\":\"13700000000\",\"userid\":\"77\"}}");
        // the login page keeps the typed number for this page when WeChat is chosen
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(login, R.id.phone_number_one_et, "137");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.wx_login_ll).performClick();
        assertEquals("137", SharedPreferencesUtils.getInstance().getString("tempPhoneNumber", ""));

        // as WXLoginManager leaves it for a WeChat account the server knows no phone of
        WXLoginUserInfoBean wxUser = new WXLoginUserInfoBean();
        wxUser.setOpenid("o-123");
        wxUser.setUnionid("u-456");
        wxUser.setName("小明");
        // The ids go both into the bean carried by the intent and into the Constant singleton, and
        // the last assertion expects the singleton's openid to be emptied after binding.
        Constant.getInstance().setOpenId("o-123");
        Constant.getInstance().setUnionId("u-456");
        Intent intent = new Intent(login, BindPhoneNumberActivity.class).putExtra("WXUserInfo", wxUser);
        BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, intent).setup().get();
        assertEquals("亲爱的 小明 用户", ((TextView) bind.findViewById(R.id.wx_name_tv)).getText().toString());
        EditText phone = bind.findViewById(R.id.phone_et);
        // The phone field fills only after the check-phone reply arrives, hence the wait. The
        // recorded query must carry the saved prefix as phone=137 followed by further parameters.
        LocalServers.await(() -> "13700000000".equals(phone.getText().toString()));
        assertTrue(servers.requests("passport.carservice.example/passport/user/check-phone").get(0).getPath().contains("phone=137&"));

        bind.findViewById(R.id.get_verify_code_tv).performClick();
        // The code button turns disabled once the SMS request has gone out, so the recorded
        // request is read only after that.
        LocalServers.await(() -> !bind.findViewById(R.id.get_verify_code_tv).isEnabled());
        assertEquals("10", form(servers.requests("passport.carservice.example/passport/user/user-sms").get(0).getBody().readUtf8()).get("scene"));
        type(bind, R.id.verify_code_et, "112233");
        ((CheckBox) bind.findViewById(R.id.protocol_iv)).setChecked(true);
        bind.findViewById(R.id.bind_btn).performClick();

        LocalServers.await(() -> "tk-wx".equals(LoginManager.token));
        // Only the phone travels DES-encrypted; code, openid and unionid are sent as plain form
        // values.
        Map<String, String> sent = form(servers.requests("passport.carservice.example/passport/user/verifyWechatLogin").get(0).getBody().readUtf8());
        assertEquals("13700000000", DES.decrypt(sent.get("phone")));
        assertEquals("112233", sent.get("code"));
        assertEquals("o-123", sent.get("openid"));
        assertEquals("u-456", sent.get("unionid"));
        assertTrue(bind.isFinishing());
        assertEquals("", Constant.getInstance().getOpenId());
    }

    @Test
    public void bindWeChatWithoutTheWeChatAppSaysSoAndSendsNothing() throws Exception {
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts the command, and the Robolectric device has no WeChat client,
        // which is the case under test.
        new JavaScriptHelper(h5).sendCommand("bindWeChat", "");

        assertEquals("您还未安装微信客户端", latestToast());
        // No page is started and no bind request is recorded, so the toast is the only effect.
        assertEquals(null, shadowOf(h5).getNextStartedActivity());
        assertTrue(servers.requests("passport.carclub.example/passport/user/bindWechatUser").isEmpty());
    }
}
