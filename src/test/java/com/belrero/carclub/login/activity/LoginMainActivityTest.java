/*
 * Exercises the login page under Robolectric against canned passport replies. It covers the login
 * and register H5 commands, password and SMS-code login, a refused login and an unticked
 * agreement. It also covers reopening or notifying the H5 page that asked for the login, the
 * three-second notice for an account registered elsewhere, and the session being dropped when a
 * server reports it expired. Each test reaches the page through open, which first checks that the
 * started intent targets LoginMainActivity. The package-level type and form helpers are shared
 * with the other login tests, which use them to set fields and parse recorded request bodies.
 */
package com.belrero.carclub.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J09 log in, J10 register: the login page opened by the H5 commands, by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {

    /**
     * Password login, SMS-code login and registration all post to this one path, so each test
     * registers its own reply for it.
     */
    private static final String LOGIN = "passport.app.example/passport/user/login";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The application context hosts the H5 commands and also builds the intents in the tests that
     * open the page directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOutOnAFreshInstall() {
        // Only userNamePhone is removed, since the reset tests save it and a successful password
        // login writes it again.
        LoginManager.cleanLoginInfo();
        SharedPreferencesUtils.getInstance().remove("userNamePhone");
    }

    @Test
    public void loginCommandOpensTheLoginPageAndAPasswordLoginKeepsTheSession() throws Exception {
        servers.answer(LOGIN, "{\"code\":0,\"data\":{\"token\":\"tk-1\",\"username\":\"13800000000\",\"userid\":\"42\",\"expire_in\":7200}}");
        new JavaScriptHelper(app).sendCommand("login", "");
        // The login command starts the page from the application, so the started intent is read
        // from the application's shadow.
        LoginMainActivity login = open(shadowOf(app).getNextStartedActivity());

        // The click switches to the password form, whose phone field is a different view from the
        // SMS form's.
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();

        LocalServers.await(() -> "tk-1".equals(LoginManager.token));
        Map<String, String> sent = form(servers.requests(LOGIN).get(0).getBody().readUtf8());
        // Both credentials arrive DES-encrypted and are decrypted before comparing. The session
        // then sits in LoginManager, in the stored token and in the stored userNamePhone.
        assertEquals("13800000000", DES.decrypt(sent.get("username")));
        assertEquals("abc12345", DES.decrypt(sent.get("password")));
        assertEquals("tk-1", SharedPreferencesUtils.getInstance().getString("token", ""));
        assertEquals("42", LoginManager.userID);
        assertEquals("13800000000", SharedPreferencesUtils.getInstance().getString("userNamePhone", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerCommandLogsANewUserInBySmsCodeAndAsksForAFirstPassword() throws Exception {
        servers.answer("passport.app.example/passport/user/user-sms", "{\"code\":0}")
                .answer(LOGIN, "{\"code\":0,\"data\":{\"token\":\"tk-new\",\"username\":\"13900000000\",\"userid\":\"7\",\"new_user\":\"yes\"}}")
                .answer("passport.vendor.example/passport/user/changePassword", "{\"code\":0}");
        new JavaScriptHelper(app).sendCommand("register", "");
        LoginMainActivity login = open(shadowOf(app).getNextStartedActivity());

        type(login, R.id.phone_number_one_et, "13900000000");
        login.findViewById(R.id.get_verification_code_tv).performClick();
        // The code button turns disabled once the SMS request is sent, so waiting on it makes the
        // recorded request readable.
        LocalServers.await(() -> !login.findViewById(R.id.get_verification_code_tv).isEnabled());
        Map<String, String> sms = form(servers.requests("passport.app.example/passport/user/user-sms").get(0).getBody().readUtf8());
        assertEquals("13900000000", DES.decrypt(sms.get("mobile")));
        assertEquals("7", sms.get("scene"));

        type(login, R.id.verification_code_et, "123456");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_verification_code_btn).performClick();
        LocalServers.await(() -> "tk-new".equals(LoginManager.token));
        // The SMS code itself is posted in plain text to the same login path.
        assertEquals("123456", form(servers.requests(LOGIN).get(0).getBody().readUtf8()).get("code"));

        // A reply with new_user leads to SetPasswordFirstTimeActivity, which sends the chosen
        // password in plain text together with the fresh token.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPasswordFirstTimeActivity.class.getName(), next.getComponent().getClassName());
        SetPasswordFirstTimeActivity setPwd = Robolectric.buildActivity(SetPasswordFirstTimeActivity.class, next).setup().get();
        type(setPwd, R.id.password_et, "newpass88");
        ((CheckBox) setPwd.findViewById(R.id.protocol_iv)).setChecked(true);
        setPwd.findViewById(R.id.register_btn).performClick();
        LocalServers.await(() -> setPwd.isFinishing());
        Map<String, String> change = form(servers.requests("passport.vendor.example/passport/user/changePassword").get(0).getBody().readUtf8());
        assertEquals("newpass88", change.get("password"));
        assertEquals("tk-new", change.get("token"));
    }

    @Test
    public void aRefusedLoginKeepsThePageOpenAndStoresNoSession() throws Exception {
        servers.answer(LOGIN, "{\"code\":10010,\"msg\":\"密码错误\"}");
        LoginMainActivity login = open(new Intent(app, LoginMainActivity.class));
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "wrongpass1");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();

        // The button becoming enabled again signals that the refusal was handled. No token may be
        // kept in memory or in storage, and the page stays open.
        LocalServers.await(() -> login.findViewById(R.id.login_with_pwd_btn).isEnabled());
        assertEquals("", LoginManager.token);
        assertEquals("", SharedPreferencesUtils.getInstance().getString("token", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutTheAgreementTickedNothingIsSent() throws Exception {
        LoginMainActivity login = open(new Intent(app, LoginMainActivity.class));
        type(login, R.id.phone_number_one_et, "13800000000");
        type(login, R.id.verification_code_et, "123456");
        // No reply is registered for this test, because the unticked agreement stops the click
        // with a toast before any request.
        login.findViewById(R.id.login_with_verification_code_btn).performClick();

        assertEquals("请同意下方隐私协议", ResetPwdActivityTest.latestToast());
        assertTrue(servers.requests(LOGIN).isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anH5PageThatAskedForTheLoginIsOpenedAgainAfterIt() throws Exception {
        servers.answer(LOGIN, "{\"code\":0,\"data\":{\"token\":\"tk-2\",\"username\":\"13800000000\",\"userid\":\"42\"}}");
        Activity h5Host = Robolectric.buildActivity(Activity.class).setup().get();
        // The argument holds key==value pairs joined by ||. After the login, the page starts
        // WebViewActivity with the same url and title.
        new JavaScriptHelper(h5Host).sendCommand("login", "url==https://m.app.example/activity/1||title==抽奖");
        LoginMainActivity login = open(shadowOf(h5Host).getNextStartedActivity());
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();

        LocalServers.await(() -> "tk-2".equals(LoginManager.token));
        Intent h5 = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://m.app.example/activity/1", h5.getStringExtra("url"));
        assertEquals("抽奖", h5.getStringExtra("title"));
    }

    @Test
    public void theH5PageThatAskedForTheLoginIsToldOfItAndCloses() throws Exception {
        servers.answer(LOGIN, "{\"code\":0,\"data\":{\"token\":\"tk-4\",\"username\":\"13800000000\",\"userid\":\"42\"}}");
        // Here the host is a WebViewActivity with a url, and it starts the login page for a result
        // instead.
        WebViewActivity h5Host = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "https://m.app.example/activity/1")).setup().get();
        new JavaScriptHelper(h5Host).sendCommand("login", "url==https://m.app.example/activity/1||title==抽奖");
        ShadowActivity.IntentForResult asked = shadowOf(h5Host).getNextStartedActivityForResult();
        // ResultAtFinish stands in for the page, so the result code set before finish can be
        // handed back to the host with receiveResult.
        ResultAtFinish login = Robolectric.buildActivity(ResultAtFinish.class, asked.intent).setup().get();
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();

        LocalServers.await(() -> login.isFinishing());
        shadowOf(h5Host).receiveResult(asked.intent, login.resultAtFinish, null);
        assertTrue(h5Host.isFinishing());
    }

    /** As on a device, the caller gets the result that is set when finish() is called. */
    public static class ResultAtFinish extends LoginMainActivity {
        /**
         * Stays RESULT_CANCELED until finish runs, so a page that never finishes hands back a
         * cancel.
         */
        int resultAtFinish = RESULT_CANCELED;

        @Override
        public void finish() {
            // Read before super.finish(), so the code captured is the one the page set on its way
            // out.
            resultAtFinish = shadowOf(this).getResultCode();
            super.finish();
        }
    }

    @Test
    public void anAccountRegisteredElsewhereIsShownForThreeSecondsBeforeThePageCloses() throws Exception {
        // With is_ucp set to 1, the reply's channel name is shown in a notice dialog.
        servers.answer(LOGIN, "{\"code\":0,\"data\":{\"token\":\"tk-3\",\"username\":\"13800000000\",\"is_ucp\":1,"
                + "\"ucp_register_channel\":\"粤通卡\",\"ucp_register_time\":\"2020-01-02\"}}");
        LoginMainActivity login = open(new Intent(app, LoginMainActivity.class));
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        type(login, R.id.phone_number_two_et, "13800000000");
        type(login, R.id.login_pwd_et, "abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_iv)).setChecked(true);
        login.findViewById(R.id.login_with_pwd_btn).performClick();

        LocalServers.await(() -> "tk-3".equals(LoginManager.token));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("检测到您的账号已在粤通卡注册", ((TextView) notice.findViewById(R.id.channel_tv)).getText().toString());
        assertFalse(login.isFinishing());
        // Advancing the main looper by three seconds runs the delayed close: the page finishes and
        // the notice is dismissed, whereas before this the page stayed open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(login.isFinishing());
        assertFalse(notice.isShowing());
    }

    @Test
    public void anExpiredSessionIsEndedAndTheLoginPageOpens() throws Exception {
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString("{\"token\":\"tk-old\",\"userid\":\"42\"}", LoginInfo.class));
        // The message center's readMessage reply carries -10001, which the test expects to end the
        // stored session.
        servers.answer("api-growup.example/v1/member/readMessage", "{\"code\":-10001,\"msg\":\"登录已过期\"}");
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();

        LocalServers.await(() -> "".equals(LoginManager.token));
        assertEquals("", SharedPreferencesUtils.getInstance().getString("token", ""));
        // open fails unless the page started next from the message center is LoginMainActivity.
        open(shadowOf(center).getNextStartedActivity());
    }

    /**
     * The target is checked first because buildActivity creates LoginMainActivity whatever
     * component the intent names.
     */
    private static LoginMainActivity open(Intent intent) {
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, so no key events or input method run, though text watchers on the
     * field still fire.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Parses a URL-encoded form body. Pairs are split on &, and each key and value are split at
     * the first = and then URL-decoded, so a=b%3D%3D gives a -> b== and a=b=c keeps b=c as the
     * value. A later duplicate key overwrites an earlier one, and a pair without = (an empty body
     * included) makes substring throw.
     */
    static Map<String, String> form(String body) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
