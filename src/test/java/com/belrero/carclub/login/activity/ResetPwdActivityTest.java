/*
 * Covers password reset in three cases. The first goes from the login page's forgotten-password
 * link through an SMS code to the reset request. The second is a server refusal, shown as a toast
 * while the page stays open. The third is the settings' set-password entry rejecting a
 * seven-character password before any request is sent. Each test begins logged out with
 * userNamePhone saved, and the reset page shows and sends that number. latestToast, also used by
 * the other login tests, reads the text of the app's custom toast layout.
 */
package com.belrero.carclub.login.activity;

import static com.belrero.carclub.login.activity.LoginMainActivityTest.form;
import static com.belrero.carclub.login.activity.LoginMainActivityTest.type;
import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J11: forgotten password reset from the login page, and setting a password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    private static final String RESET = "passport.app.example/passport/user/reset";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedOut() {
        LoginManager.cleanLoginInfo();
        // The reset page shows and sends this saved number, not one typed on the login page.
        SharedPreferencesUtils.getInstance().saveData("userNamePhone", "13800000000");
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeFromTheLoginPage() throws Exception {
        servers.answer("passport.app.example/passport/user/user-sms", "{\"code\":0}")
                .answer(RESET, "{\"code\":0}");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // The forget link is clicked only after switching to the password form.
        login.findViewById(R.id.login_with_pwd_tv).performClick();
        login.findViewById(R.id.forget_pwd_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        // Opened from the login page, the reset page carries the password-recovery title.
        assertEquals("找回密码", ((TextView) reset.findViewById(R.id.page_title_tv)).getText().toString());
        assertEquals("13800000000", ((TextView) reset.findViewById(R.id.forget_pwd_phonenum)).getText().toString());

        reset.findViewById(R.id.forget_pwd_verification_code).performClick();
        // The code button turns disabled once the SMS request is sent; the number goes
        // DES-encrypted along with its own scene value.
        LocalServers.await(() -> !reset.findViewById(R.id.forget_pwd_verification_code).isEnabled());
        Map<String, String> sms = form(servers.requests("passport.app.example/passport/user/user-sms").get(0).getBody().readUtf8());
        assertEquals("13800000000", DES.decrypt(sms.get("mobile")));
        assertEquals("2", sms.get("scene"));

        type(reset, R.id.forget_pwd_input, "654321");
        type(reset, R.id.forget_pwd_newpassword, "Newpass99");
        // The number and the new password are DES-encrypted and the code is plain; success
        // finishes the page and shows a toast.
        reset.findViewById(R.id.forget_pwd_btn).performClick();
        LocalServers.await(reset::isFinishing);
        Map<String, String> sent = form(servers.requests(RESET).get(0).getBody().readUtf8());
        assertEquals("13800000000", DES.decrypt(sent.get("username")));
        assertEquals("Newpass99", DES.decrypt(sent.get("password")));
        assertEquals("654321", sent.get("code"));
        assertEquals("重置密码成功", latestToast());
    }

    @Test
    public void aWrongCodeKeepsTheResetPageOpenWithTheServersMessage() throws Exception {
        // The server's msg is what the toast must show. No SMS reply is needed because the code is
        // typed directly.
        servers.answer(RESET, "{\"code\":20001,\"msg\":\"验证码错误\"}");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.forget_pwd_input, "000000");
        type(reset, R.id.forget_pwd_newpassword, "Newpass99");
        reset.findViewById(R.id.forget_pwd_btn).performClick();

        // Waiting on the toast text shows the refusal was handled; the page must still be open
        // afterwards.
        LocalServers.await(() -> "验证码错误".equals(latestToast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void theSettingsOpenSetPasswordWhichRefusesAShortPassword() throws Exception {
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString(
                "{\"token\":\"tk-9\",\"username\":\"13800000000\",\"userid\":\"9\"}", LoginInfo.class));
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // For a logged-in user the settings row reads 设置密码, and the page it opens carries the same
        // title.
        assertTrue(shows(settings.findViewById(R.id.mymessage_respassword), "设置密码"));
        settings.findViewById(R.id.mymessage_respassword).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        assertEquals("设置密码", ((TextView) reset.findViewById(R.id.page_title_tv)).getText().toString());

        type(reset, R.id.forget_pwd_input, "654321");
        // Seven characters is one under the minimum named in the expected toast, so the page
        // refuses the password locally and the reset path records nothing.
        type(reset, R.id.forget_pwd_newpassword, "abc1234");
        reset.findViewById(R.id.forget_pwd_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through once this frame ends
        assertEquals("密码限8-16位字母和数字", latestToast());
        assertTrue(servers.requests(RESET).isEmpty());
    }

    /**
     * Returns null when no toast was shown or the toast has no custom view. Otherwise it reads the
     * middle message if that view is visible, and the bottom one if not.
     */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView middle = toast.getView().findViewById(R.id.toast_message);
        TextView bottom = toast.getView().findViewById(R.id.toast_message2);
        return (middle.getVisibility() == View.VISIBLE ? middle : bottom).getText().toString();
    }
}
