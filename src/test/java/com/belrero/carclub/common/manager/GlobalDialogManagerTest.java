/*
 * Exercises GlobalDialogManager through the paths that reach it: a page command on
 * WebViewActivity, direct requestDialog calls, MainActivity's startup, and the market or stay
 * dialog command. Each test registers canned replies, waits for the fragment tagged
 * GLOBAL_DIALOG_TAG to appear, then checks the form body sent and the views and navigation of the
 * dialog shown. Because the manager is reached through getInstance and the login session is
 * static, the after step clears any session a test saved.
 */
package com.belrero.carclub.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.widget.ForceUpgradeDialog;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.message.activity.BindWXActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

/** J06: the server-configured global dialogs that pages ask for. */
@RunWith(RobolectricTestRunner.class)
public class GlobalDialogManagerTest {

    /**
     * Notice-dialog endpoint and a reply for a plain dialog whose single button has jumpType 2 and
     * a jumpUrl, which the first test expects to open in a new WebViewActivity.
     */
    private static final String DIALOG = "g.service.example/carowner/packages/noticeDialog";
    private static final String NOTICE = "{\"code\":0,\"data\":{\"id\":\"d7\",\"windowType\":1,\"dialogType\":1,"
            + "\"title\":\"New service\",\"content\":\"Try it today\",\"isCloseShow\":true,\"closeStyle\":1,"
            + "\"buttonList\":[{\"label\":\"Go\",\"jumpType\":2,\"jumpUrl\":\"https://act.app.example/new\"}]}}";

    @Rule
    public LocalServers servers = new LocalServers();

    @After
    public void loggedOut() {
        LoginManager.cleanLoginInfo(); // the session is static and outlives a test
    }

    /**
     * A WebViewActivity on a fixed page URL serves as the host whose fragment manager holds any
     * dialog.
     */
    private WebViewActivity openPage() {
        Intent intent = new Intent().putExtra("url", "https://act.app.example/mall");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Returns null until a dialog fragment with the shared tag has been added, so it also serves
     * as the wait condition.
     */
    private static DialogFragment shown(WebViewActivity page) {
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(GlobalDialogManager.GLOBAL_DIALOG_TAG);
    }

    @Test
    public void aPageFlagShowsTheServersDialogWhoseButtonOpensItsPage() throws Exception {
        servers.answer(DIALOG, NOTICE);
        WebViewActivity page = openPage();
        // The flag is sent as triggerPage together with showChannel 0.
        new JavaScriptHelper(page).sendCommand("setGlobalDialogFlag", "flag==shoppingMall");

        // The fragment is added before its Dialog exists, so the test waits for both before
        // reading the views.
        LocalServers.await(() -> shown(page) != null && shown(page).getDialog() != null);
        String sent = servers.requests(DIALOG).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("triggerPage=shoppingMall") && sent.contains("showChannel=0"));
        Dialog dialog = shown(page).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New service", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Try it today", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());

        // Clicking the top button dismisses the fragment, and idling the main looper runs that
        // removal so the tag lookup returns null.
        dialog.findViewById(R.id.top_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(page));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://act.app.example/new", next.getStringExtra("url"));
    }

    @Test
    public void aRefusalShowsNothingAndAnOpenDialogHoldsBackTheNextRequest() throws Exception {
        // Code 1 is a refusal: the request is made but nothing is shown.
        servers.answer(DIALOG, "{\"code\":1,\"msg\":\"no dialog\"}");
        WebViewActivity page = openPage();
        GlobalDialogManager.getInstance().requestDialog(page, "homePage", true, 0);
        LocalServers.await(() -> servers.requests(DIALOG).size() == 1);
        LocalServers.awaitReplies(); // the refusal is handled
        assertNull(shown(page));

        servers.answer(DIALOG, NOTICE);
        // Requesting with DIALOG_TYPE_OWNER_CARD is expected to change the sent triggerPage to
        // New-homePage and showChannel to 2.
        GlobalDialogManager.getInstance().requestDialog(page, "homePage", true, GlobalDialogManager.DIALOG_TYPE_OWNER_CARD);
        LocalServers.await(() -> shown(page) != null);
        RecordedRequest second = servers.requests(DIALOG).get(1);
        String sent = second.getBody().readUtf8();
        assertTrue(sent, sent.contains("triggerPage=New-homePage") && sent.contains("showChannel=2"));

        // While the d7 dialog is still showing, this third request is expected to send nothing.
        // Posting the dialog count afterwards shows the manager still works, and the notice
        // endpoint keeps exactly two requests.
        GlobalDialogManager.getInstance().requestDialog(page, "homePage", true, 0);
        // a later request of the page has arrived, the held-back one was never sent
        GlobalDialogManager.getInstance().doPostDialogCount(page, "d7");
        LocalServers.await(() -> servers.requests("g.service.example/carowner/packages/dialogCount").size() == 1);
        assertEquals(2, servers.requests(DIALOG).size());
    }

    @Test
    public void theHomePagesForcedUpgradeStaysUpAndOpensTheDownload() throws Exception {
        // MainActivity asks for its navigation bar and for a notice at startup, on hosts other
        // than the ones the page tests use. windowType 8 is expected to yield a
        // ForceUpgradeDialog.
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}")
                .answer("g.carapp.example/carowner/packages/noticeDialog", "{\"code\":0,\"data\":{\"id\":\"u1\","
                        + "\"windowType\":8,\"title\":\"Update\",\"targetVer\":\"2.0\",\"content\":\"Required\","
                        + "\"upgradeUrl\":\"https://dl.app.example/carclub.apk\",\"buttonList\":[{\"label\":\"Update now\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServers.await(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalDialogManager.GLOBAL_DIALOG_TAG) != null);
        DialogFragment upgrade = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(GlobalDialogManager.GLOBAL_DIALOG_TAG);
        assertTrue(upgrade instanceof ForceUpgradeDialog);
        // The upgrade is not cancelable, so back or an outside tap cannot close it.
        assertFalse(upgrade.isCancelable());
        Dialog dialog = upgrade.getDialog();
        // The title joins the reply's title with its targetVer, giving Update(V2.0).
        assertEquals("Update(V2.0)", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());

        // The button opens upgradeUrl with ACTION_VIEW and leaves the dialog showing.
        dialog.findViewById(R.id.sure_btn).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://dl.app.example/carclub.apk", download.getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aPagesRetentionDialogComesAfterItsDelayAndItsLeaveButtonClosesThePage() throws Exception {
        // touchType 2 with touchSeconds 3 describes a stay dialog that is expected to appear only
        // after the page has been open that long.
        servers.answer("g.service.example/carowner/dialog/marketDialog", "{\"code\":0,\"data\":{\"stayDialog\":{\"id\":\"s1\","
                + "\"touchType\":2,\"touchSeconds\":3,\"stayContent\":\"Wait, a coupon\",\"leftBtnTxt\":\"Leave\"}}}");
        WebViewActivity page = openPage();
        // Arguments are separated by ||, and both flag and goodsId are forwarded in the
        // marketDialog body.
        new JavaScriptHelper(page).sendCommand("setMarketOrStayDialogFlag", "flag==washcar_detail||goodsId==g9");

        // Each check advances the main looper clock by one second, so the three-second delay
        // passes over several checks without real waiting.
        LocalServers.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user stays on the page
            return shown(page) != null && shown(page).getDialog() != null;
        });
        String sent = servers.requests("g.service.example/carowner/dialog/marketDialog").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("triggerPage=washcar_detail") && sent.contains("goodsId=g9"));
        Dialog stay = shown(page).getDialog();
        assertEquals("Wait, a coupon", ((TextView) stay.findViewById(R.id.content_tv)).getText().toString());
        assertFalse(page.isFinishing());

        // The left button, labelled Leave in the reply, finishes the host page.
        stay.findViewById(R.id.left_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void claimingAWeChatRedPacketOffersToBindWeChatNotices() throws Exception {
        // A session with token tk3 is saved first, and loggedOut clears it after the test.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk3\",\"userid\":\"9\"}", LoginInfo.class));
        // receiveType 4 with a redPackage amount is expected to lead, after a successful claim, to
        // the bind-info request, whose desc reaches BindWXActivity as bindWxDesc.
        servers.answer("g.service.example/carowner/dialog/marketDialog", "{\"code\":0,\"data\":{\"marketDialog\":{\"id\":\"m1\","
                        + "\"receiveType\":4,\"redPackage\":\"5\",\"btnTxt\":\"Claim\"}}}")
                .answer("g.service.example/carowner/dialog/marketDialogRecevie", "{\"code\":0,\"msg\":\"Claimed\"}")
                .answer("push.service.example/notice/bindInfo", "{\"code\":0,\"data\":{\"desc\":\"Get notices\","
                        + "\"qr_code\":\"https://img.app.example/qr.png\"}}");
        WebViewActivity page = openPage();
        new JavaScriptHelper(page).sendCommand("setMarketOrStayDialogFlag", "flag==washcar_detail");
        LocalServers.await(() -> shown(page) != null && shown(page).getDialog() != null);

        shown(page).getDialog().findViewById(R.id.btn_get_rewards).performClick();
        // The activity starts only after two server round trips. peekNextStartedActivity waits
        // without taking the intent, and getNextStartedActivity then takes it.
        LocalServers.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertEquals(BindWXActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("Get notices", bind.getStringExtra("bindWxDesc"));
    }
}
