/*
 * Drives WXEntryActivity under Robolectric with two kinds of launch intent. The first is built by
 * the WeChat SDK's own channel and carries a cancelled SendAuth response. The second is made by
 * hand with look-alike extras. Both must close the page. Only the SDK-built one may show the
 * cancellation toast, so an intent the SDK did not produce is never acted on.
 */
package com.belrero.carclub.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J55: WeChat's answers arrive at WXEntryActivity, which hands an authorization on and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCancelledAuthorizationIsToldAndThePageCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The user-cancel code selects the branch whose toast text is asserted below.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.state = "carclub_wx_auth";
        // setup() runs create, start and resume, so the response has already been handled when
        // get() returns.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();

        assertTrue(entry.isFinishing());
        assertEquals("已取消微信授权", latestToast());
    }

    @Test
    public void anIntentThatDoesNotComeFromWeChatIsDropped() {
        Intent forged = new Intent(app, WXEntryActivity.class);
        // These extras mimic the SDK's response keys, but the intent lacks everything
        // MMessageActV2.send adds, so it must be ignored.
        forged.putExtra("_wxapi_command_type", 1);
        forged.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get();

        assertTrue(entry.isFinishing());
        // A null latest toast shows the cancel code was never acted on.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    /** The intent WeChat sends back to the app's .wxapi.WXEntryActivity, built by the SDK's own channel. */
    private Intent fromWeChat(BaseResp resp) {
        // The response is written into a Bundle the way the SDK carries it, and the token key is
        // added by hand before sending.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send starts an activity from the application context; Robolectric records the start
        // instead of launching it, and getNextStartedActivity removes it from that record.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Confirms the SDK routed the intent, by targetPkgName, to the app's wxapi entry activity.
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView middle = toast.getView().findViewById(R.id.toast_message);
        TextView bottom = toast.getView().findViewById(R.id.toast_message2);
        // The toast layout has two message views; the visible one holds the text, the middle one
        // if it is VISIBLE, otherwise the bottom one.
        return (middle.getVisibility() == View.VISIBLE ? middle : bottom).getText().toString();
    }
}
