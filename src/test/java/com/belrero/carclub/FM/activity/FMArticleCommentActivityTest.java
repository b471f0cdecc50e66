/*
 * Tests the comment list screen for an article, opened from an H5 "openComment" command. The
 * screen posts to getCommentList and fills a pull-to-refresh ListView from the reply's hot and new
 * lists. write() opens the comment dialog from the add button, types text and taps release. A
 * comment reaches addComment only with a token set. A success then leads to a gainCoupon request
 * and, after 500 ms of main-looper time, to a second list request. Other tests cover liking a
 * comment once, the reply hint and ids, the empty page, and a refused next page.
 */
package com.belrero.carclub.FM.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.manager.LoginManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J39: the comment list of an article, opened from an H5 page, and writing a comment. */
@RunWith(RobolectricTestRunner.class)
public class FMArticleCommentActivityTest {

    private static final String LIST = "fm.app.example/fm/getCommentList";
    private static final String ADD = "fm.app.example/fm/addComment";
    /**
     * One hot and one new comment. The hot one has id 1, userId 71, author "a" and likeNum 4,
     * which the reply and like test expects back. pageTotal 1 means no further page; the last test
     * raises it to 2.
     */
    private static final String TWO_COMMENTS = "{\"code\":0,\"data\":{"
            + "\"hotList\":[{\"comment\":{\"id\":1,\"userId\":71,\"content\":\"hot\",\"userName\":\"a\",\"likeNum\":4}}],"
            + "\"newList\":[{\"comment\":{\"id\":2,\"content\":\"new\",\"userName\":\"b\"}}],"
            + "\"pager\":{\"pageTotal\":1,\"total\":2}}}";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The token is static and shared across tests, so each test starts logged out.
     */
    @Before
    public void loggedOut() {
        LoginManager.token = "";
    }

    private FMArticleCommentActivity openFromH5() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("openComment", "article_id==42||myTYPE==1");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FMArticleCommentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FMArticleCommentActivity.class, next).setup().get();
    }

    /**
     * The pull-to-refresh wrapper holds the real ListView; row counts below subtract the header
     * and footer views it carries.
     */
    private static ListView list(FMArticleCommentActivity comments) {
        return comments.pullToRefreshLV.getRefreshableView();
    }

    /**
     * Idles the main looper before returning, so whatever the release click posts has run. Callers
     * can check right away whether an addComment request was made.
     */
    private static void write(FMArticleCommentActivity comments, String text) {
        comments.addMyCommentContent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_article_comment_content)).setText(text);
        dialog.findViewById(R.id.dialog_article_comment_release).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListShowsTheServersCommentsAndANewCommentIsSentAndReloaded() throws Exception {
        servers.answer(LIST, TWO_COMMENTS).answer(ADD, "{\"code\":0}");
        FMArticleCommentActivity comments = openFromH5();

        // Waits until the ListView has an adapter with rows before the request body and row count
        // are checked.
        LocalServers.await(() -> list(comments).getAdapter() != null && list(comments).getAdapter().getCount() > 0);
        String body = servers.requests(LIST).get(0).getBody().readUtf8();
        assertTrue(body, body.contains("relateId=42") && body.contains("type=1") && body.contains("page=1"));
        // Two rows once headers and footers are taken off: one hot comment plus one new comment.
        assertEquals(2, list(comments).getAdapter().getCount()
                - list(comments).getHeaderViewsCount() - list(comments).getFooterViewsCount());

        LoginManager.token = "tk";
        write(comments, "nice");
        LocalServers.await(() -> servers.requests(ADD).size() == 1);
        String sent = servers.requests(ADD).get(0).getBody().readUtf8();
        // For a top-level comment, appId and replyCommentId are both sent as 0.
        assertTrue(sent, sent.contains("content=nice") && sent.contains("relateId=42")
                && sent.contains("appId=0") && sent.contains("replyCommentId=0"));
        // the success asks for the comment's points, and the list reloads 500 ms later
        LocalServers.await(() -> servers.requests("coupon.example/coupon/gainCoupon").size() == 1);
        // The reload is posted 500 ms later on the main looper, so the looper clock must advance
        // before the second list request can go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LocalServers.await(() -> servers.requests(LIST).size() == 2);
    }

    @Test
    public void aCommentIsLikedOnceAndARepliedCommentNamesItsAuthor() throws Exception {
        servers.answer(LIST, TWO_COMMENTS).answer(ADD, "{\"code\":0}").answer("fm.app.example/fm/commentLike", "{\"code\":0}");
        FMArticleCommentActivity comments = openFromH5();
        LocalServers.await(() -> list(comments).getAdapter() != null && list(comments).getAdapter().getCount() > 0);
        // Builds the row at the first position after the headers, which is the hot comment with
        // likeNum 4.
        View hot = list(comments).getAdapter().getView(list(comments).getHeaderViewsCount(), null, list(comments));

        hot.findViewById(R.id.view_post_praise_ll).performClick();
        hot.findViewById(R.id.view_post_praise_ll).performClick();
        // Two clicks give 5, not 6: the count goes up once, and only one commentLike request is
        // sent.
        assertEquals("5", ((TextView) hot.findViewById(R.id.view_post_praise_num)).getText().toString());
        LocalServers.await(() -> servers.requests("fm.app.example/fm/commentLike").size() == 1);
        assertTrue(servers.requests("fm.app.example/fm/commentLike").get(0).getBody().readUtf8().contains("commentId=1"));

        LoginManager.token = "tk";
        hot.findViewById(R.id.view_post_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.dialog_article_comment_content);
        // The hint names the replied comment's author "a" from TWO_COMMENTS.
        assertEquals("回复   a:", input.getHint().toString());
        input.setText("agreed");
        dialog.findViewById(R.id.dialog_article_comment_release).performClick();
        LocalServers.await(() -> servers.requests(ADD).size() == 1);
        String sent = servers.requests(ADD).get(0).getBody().readUtf8();
        // A reply sends the replied comment's id (1) and its author's userId (71) along with the
        // text.
        assertTrue(sent, sent.contains("replyCommentId=1") && sent.contains("replyUserId=71") && sent.contains("content=agreed"));
    }

    @Test
    public void notLoggedInNoCommentIsSent() throws Exception {
        servers.answer(LIST, TWO_COMMENTS).answer(ADD, "{\"code\":0}");
        FMArticleCommentActivity comments = openFromH5();
        // Waits for the list load so the dialog is used on a loaded screen. write() then idles the
        // looper, and still no addComment request is made without a token.
        LocalServers.await(() -> servers.requests(LIST).size() == 1);

        write(comments, "nice");
        assertTrue(servers.requests(ADD).isEmpty());
    }

    @Test
    public void anEmptyListOrAServerErrorShowsTheNoCommentPage() throws Exception {
        // Both lists empty, with code 0.
        servers.answer(LIST, "{\"code\":0,\"data\":{\"hotList\":[],\"newList\":[]}}");
        FMArticleCommentActivity empty = openFromH5();
        LocalServers.await(() -> empty.no_data_interface_id.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.pullToRefreshLV.getVisibility());

        // A second screen in the same test gets a server error code and must show the same no-data
        // page.
        servers.answer(LIST, "{\"code\":500,\"msg\":\"x\"}");
        FMArticleCommentActivity failed = openFromH5();
        LocalServers.await(() -> failed.no_data_interface_id.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedNextPageLeavesTheCommentsAlreadyShown() throws Exception {
        // pageTotal 2 lets the list ask for a second page.
        servers.answer(LIST, TWO_COMMENTS.replace("\"pageTotal\":1", "\"pageTotal\":2"));
        FMArticleCommentActivity comments = openFromH5();
        LocalServers.await(() -> list(comments).getAdapter() != null && list(comments).getAdapter().getCount() > 0);

        servers.answer(LIST, "{\"code\":500,\"msg\":\"busy\"}");
        ListView list = list(comments);
        // With the first visible row at 0 and as many visible rows as there are in total, the list
        // sees its end. The idle scroll state that follows starts loading the next page.
        comments.pullToRefreshLV.onScroll(list, 0, list.getCount(), list.getCount()); // the user reaches the end
        comments.pullToRefreshLV.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LocalServers.await(() -> servers.requests(LIST).size() == 2);
        // Waits for the refused reply to be handled, so the checks below see the screen after the
        // failure and not before it.
        LocalServers.awaitReplies();
        assertTrue(servers.requests(LIST).get(1).getBody().readUtf8().contains("page=2"));
        assertEquals(View.VISIBLE, comments.pullToRefreshLV.getVisibility());
        assertEquals(View.GONE, comments.no_data_interface_id.getVisibility());
    }
}
