/*
 * Tests FollowPublicAccountActivity, which loads the account's bind and subscribe state from the
 * guide endpoint and sets its two rows from it. It also tests unbinding from MyMessageActivity in
 * the settings. The follow page opens WebViewActivity at the reply's jumpUrl when its follow row
 * becomes a prize button. The unbind test opens the follow page first, confirms the unbind in the
 * settings, and then checks the request and both screens. Each test starts logged in with token
 * tk-9.
 */
package com.belrero.carclub.personal.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** J12: the follow-the-official-account page and unbinding WeChat in the settings. */
@RunWith(RobolectricTestRunner.class)
public class FollowPublicAccountActivityTest {

    private static final String GUIDE = "push.service.example/guid-subscribe/guide-activity";

    @Rule
    public LocalServers servers = new LocalServers();

    private Activity h5;

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString(
                "{\"token\":\"tk-9\",\"username\":\"13800000000\",\"userid\":\"9\"}", LoginInfo.class));
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void followPageShowsWhatIsDoneAndOpensThePrizePage() throws Exception {
        // Bound but not subscribed, with a jumpType and a jumpUrl. The bind row should read 已绑定
        // and be disabled, while the follow row becomes an enabled prize button that opens the
        // jumpUrl.
        servers.answer(GUIDE, "{\"code\":0,\"data\":{\"wx_is_bind\":1,\"wx_is_subscribe\":0,"
                + "\"jumpType\":2,\"jumpUrl\":\"https://m.app.example/prize\"}}");
        new JavaScriptHelper(h5).sendCommand("toFollowWxAccountPage", "");
        FollowPublicAccountActivity page = Robolectric.buildActivity(FollowPublicAccountActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        TextView bind = page.findViewById(R.id.bind_wx_tv);
        TextView follow = page.findViewById(R.id.follow_public_account_tv);

        // The rows change only after the guide reply is handled, so the test waits for the bind
        // label.
        LocalServers.await(() -> "已绑定".equals(bind.getText().toString()));
        assertFalse(bind.isEnabled());
        assertEquals("领取奖品", follow.getText().toString());
        assertTrue(follow.isEnabled());
        follow.performClick();
        Intent prize = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals("https://m.app.example/prize", prize.getStringExtra("url"));
    }

    @Test
    public void unbindingWeChatInTheSettingsReachesTheServerAndTheFollowPage() throws Exception {
        // currentBind supplies openid o-123, which the unbind request must send back, and the
        // guide reply says bound and subscribed.
        servers.answer("passport.carclub.example/passport/user/currentBind",
                        "{\"code\":0,\"data\":{\"is_bind\":1,\"current_bind\":\"o-123\"}}")
                .answer("passport.carclub.example/passport/user/bindWechatUser", "{\"code\":0}")
                .answer(GUIDE, "{\"code\":0,\"data\":{\"wx_is_bind\":1,\"wx_is_subscribe\":1}}");
        // The follow page is opened before the settings screen, so the end of the test can check
        // that the unbind reaches a page that is already open.
        FollowPublicAccountActivity page = Robolectric.buildActivity(FollowPublicAccountActivity.class).setup().get();
        TextView pageBind = page.findViewById(R.id.bind_wx_tv);
        LocalServers.await(() -> "已绑定".equals(pageBind.getText().toString()));
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TextView label = settings.findViewById(R.id.setting_wechat_bind_text);
        LocalServers.await(() -> "已绑定".equals(label.getText().toString()));

        settings.findViewById(R.id.setting_wechat_bind).performClick();
        // Confirms the unbind in the dialog raised by the settings row.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        // The settings label changes only after the bindWechatUser reply, so this wait also orders
        // the request reads below.
        LocalServers.await(() -> "获取优惠推送".equals(label.getText().toString()));
        // The body is decoded and wrapped in &, so each check matches a whole key=value pair.
        String sent = URLDecoder.decode(servers.requests("passport.carclub.example/passport/user/bindWechatUser").get(0)
                .getBody().readUtf8(), "UTF-8");
        assertTrue(sent, ("&" + sent + "&").contains("&type=2&"));
        assertTrue(sent, ("&" + sent + "&").contains("&openid=o-123&"));
        assertTrue(sent, ("&" + sent + "&").contains("&token=tk-9&"));
        // The same view read at the start now shows the unbound text and is enabled, though the
        // test never reopened the page.
        assertEquals("立即绑定", pageBind.getText().toString());
        assertTrue(pageBind.isEnabled());
    }
}
