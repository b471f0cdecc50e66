/*
 * Drives the discovery comment screen under Robolectric against canned HTTP replies from the
 * LocalServers rule. Each test builds the screen from an Intent carrying an article id and a
 * comment total, then waits on a view or on the recorded requests. The first test checks that an
 * error reply without data shows the empty view, hides the list, and leads to exactly one fetch.
 * The second saves a login session first, then checks that sending a comment posts over HTTPS with
 * the token in the body.
 */
package com.belrero.carclub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** J39: the comments of a discovery article, as the article page opens them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryCommentActivityTest {

    /**
     * The same path string is used both to stub a reply and to read back the requests made to that
     * path.
     */
    private static final String COMMENTS = "m.service.example/usercenter/v1/comment/getComments";
    private static final String ADD = "m.service.example/usercenter/v1/comment/addComment";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void anErrorReplyWithoutDataShowsNoComments() throws Exception {
        // The total endpoint also gets a well-formed zero reply, so the comment list is the only
        // call that reports an error.
        servers.answer(COMMENTS, "{\"code\":1,\"msg\":\"busy\"}")
                .answer("m.service.example/usercenter/v1/comment/total", "{\"code\":0,\"data\":\"0\"}");
        Intent article = new Intent(RuntimeEnvironment.getApplication(), DiscoveryCommentActivity.class)
                .putExtra("article_id", "12").putExtra("comment_total", "0");
        DiscoveryCommentActivity page = Robolectric.buildActivity(DiscoveryCommentActivity.class, article).setup().get();

        View noComments = page.findViewById(R.id.disc_comment_no_data);
        // The reply is handled asynchronously, so the empty view is polled until it shows rather
        // than checked right after setup.
        LocalServers.await(() -> noComments.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.discovery_comment_pulltorefresh).getVisibility());
        // A count of exactly one shows that the error reply did not trigger a second fetch.
        assertEquals(1, servers.requests(COMMENTS).size());
    }

    @Test
    public void aCommentIsPostedWithTheTokenOverHttps() throws Exception {
        servers.answer(ADD, "{\"code\":0,\"data\":true}");
        // The session is saved before the screen is built, so its token is present when the
        // comment is sent.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        Intent article = new Intent(RuntimeEnvironment.getApplication(), DiscoveryCommentActivity.class)
                .putExtra("article_id", "12").putExtra("comment_total", "0");
        DiscoveryCommentActivity page = Robolectric.buildActivity(DiscoveryCommentActivity.class, article).setup().get();

        ((EditText) page.findViewById(R.id.comment_content)).setText("nice");
        page.findViewById(R.id.send_comment).performClick();
        LocalServers.await(() -> servers.requests(ADD).size() == 1);
        RecordedRequest posted = servers.requests(ADD).get(0);
        // The local server records the URL the screen actually called, so isHttps checks the
        // scheme the screen chose. The token is then looked for as a token=tk1 pair in the request
        // body.
        assertTrue(posted.getRequestUrl().isHttps());
        assertTrue(posted.getBody().readUtf8().contains("token=tk1"));
    }
}
