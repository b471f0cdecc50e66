/*
 * Sends doShare commands through JavaScriptHelper with a ProgressWebView as the page, then follows
 * the result: the share sheet fragment tagged UMShareDialog, the shareCallBack call loaded into
 * the page, and the share_failed event posted to the event endpoint. share builds a fresh host and
 * page each time and idles the main looper before the test inspects anything. countOf picks one
 * event's request out of everything logged.
 */
package com.belrero.carclub.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.widget.SharePlatformHorizontalScrollView;
import com.belrero.carclub.widget.ProgressWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * J54: an H5 page asks to share. The Umeng share SDK is a stand-in that never shares, so the page is told
 * the share failed, and the failure is counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    private static final String EVENTS = "api-monitor.service.example/v1/listen/event";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Set by share, then read by the tests for the host's fragments and the page's last loaded
     * URL.
     */
    private FragmentActivity host;
    private ProgressWebView page;

    private void share(String args) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new ProgressWebView(host);
        // Arguments are key==value pairs joined by ||, with the share URL itself URL-encoded.
        new JavaScriptHelper(host, page).sendCommand("doShare", args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches event=name followed by & or at the end of the body, so a longer event name that
     * merely starts with the same text does not match. Bodies are cloned so later reads still see
     * the full content. Returns null while nothing matches.
     */
    private RecordedRequest countOf(String event) {
        for (RecordedRequest request : servers.requests(EVENTS)) {
            String body = request.getBody().clone().readUtf8();
            if (body.contains("event=" + event + "&") || body.endsWith("event=" + event)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void theShareSheetOffersWeChatAndAFailedShareIsReportedToThePage() throws Exception {
        // sharePlatform 1 shows the sheet, while 3 in the next test shares to moments directly
        // without one.
        share("sharUrl==https%3A%2F%2Fact.carapp.example%2Fa||title==Fuel||content==Cheap||sharePlatform==1||fromType==FM");

        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("UMShareDialog");
        SharePlatformHorizontalScrollView<?> platforms = sheet.getView().findViewById(R.id.scroll_view);
        assertEquals(2, platforms.getParentLayout().getChildCount()); // WeChat friends and moments
        // The first platform is the friends target, which is reported below as target friend.
        platforms.getParentLayout().getChildAt(0).performClick();

        // The page receives '2' through shareCallBack when the share fails.
        LocalServers.await(() -> "javascript:shareCallBack('2')".equals(shadowOf(page).getLastLoadedUrl()));
        LocalServers.await(() -> countOf("share_failed") != null);
        // The body is URL-decoded and escaped slashes are unescaped so the link can be compared as
        // plain text.
        String extra = Uri.decode(countOf("share_failed").getBody().readUtf8()).replace("\\/", "/");
        assertTrue(extra, extra.contains("\"target\":\"friend\"") && extra.contains("\"title\":\"Fuel\"")
                && extra.contains("\"link\":\"https://act.carapp.example/a\""));
    }

    @Test
    public void aDirectShareToMomentsFailsWithoutASheet() throws Exception {
        share("sharUrl==https%3A%2F%2Fact.carapp.example%2Fb||title==Wash||sharePlatform==3");

        assertNull(host.getSupportFragmentManager().findFragmentByTag("UMShareDialog"));
        LocalServers.await(() -> "javascript:shareCallBack('2')".equals(shadowOf(page).getLastLoadedUrl()));
        LocalServers.await(() -> countOf("share_failed") != null);
        String extra = Uri.decode(countOf("share_failed").getBody().readUtf8());
        assertTrue(extra, extra.contains("\"target\":\"moments\""));
    }
}
