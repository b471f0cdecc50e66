/*
 * Tests the article detail screen, opened from an H5 command, and the list adapter that opens it.
 * openFromH5 sends a JavaScriptHelper command on a bare host activity and starts the screen from
 * the recorded intent. The screen posts to the articleDetail endpoint, fills the like and comment
 * counts, and loads the reply's jumpUrl into its WebView. Likes reach the like endpoint only once
 * LoginManager.token is set, so the token is cleared before each test and set partway through. The
 * last test checks that FMArticleAdapter.updateItemData leaves an article's count alone once its
 * row has moved.
 */
package com.belrero.carclub.FM.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.carclub.FM.adapter.FMArticleAdapter;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** J39: an H5 page opens an article; its counts come from the server, and likes need a login. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    private static final String DETAIL = "fm.api.example/fm/articleDetail";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * LoginManager.token is static, so it would carry over between tests; clearing it makes each
     * test start logged out.
     */
    @Before
    public void loggedOut() {
        LoginManager.token = "";
    }

    /**
     * args uses the "key==value||key==value" form. The command must start ArticleDetailActivity,
     * which is checked before the screen is built from that intent.
     */
    private ArticleDetailActivity openFromH5(String args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("toArticleDetail", args);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
    }

    @Test
    public void theArticleAsksTheServerAndShowsItsCountsAndPage() throws Exception {
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"totalLike\":\"12\",\"totalComment\":\"3\",\"likeStatus\":\"0\","
                + "\"jumpUrl\":\"https://fm.app.example/a/42\",\"title\":\"T\",\"appInfo\":{\"accountId\":\"9\",\"appName\":\"N\"}}}");
        ArticleDetailActivity article = openFromH5("article_id==42||myTYPE==1||source==PM");

        // The page URL is loaded only after the detail reply is handled, so waiting for it also
        // means the counts have been filled.
        LocalServers.await(() -> shadowOf(article.webview).getLastLoadedUrl() != null);
        String body = servers.requests(DETAIL).get(0).getBody().readUtf8();
        // The form body carries article_id and myTYPE from the command as articleId and type.
        assertTrue(body, body.contains("articleId=42") && body.contains("type=1"));
        assertEquals("12", article.article_detail_praise_num.getText().toString());
        assertEquals("3", article.article_detail_comment_num.getText().toString());
        assertEquals(View.VISIBLE, article.article_detail_comment_num.getVisibility());
        String page = shadowOf(article.webview).getLastLoadedUrl();
        // The loaded page is jumpUrl with a query string added, and the source value from the
        // command is carried into it.
        assertTrue(page, page.startsWith("https://fm.app.example/a/42?") && page.contains("source=PM"));
    }

    @Test
    public void aLikeIsSentOnlyWhenLoggedInAndTheServerCountIsShown() throws Exception {
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"totalLike\":\"5\",\"jumpUrl\":\"https://fm.app.example/a/7\"}}")
                .answer("fm.api.example/fm/like", "{\"code\":0,\"data\":{\"totalLike\":\"6\",\"status\":1}}");
        ArticleDetailActivity article = openFromH5("article_id==7");
        LocalServers.await(() -> "5".contentEquals(article.article_detail_praise_num.getText()));

        article.article_detail_praise.performClick();
        // Idles the main looper so any work posted by the click has run before the test checks
        // that no like request was made while logged out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(servers.requests("fm.api.example/fm/like").isEmpty());

        LoginManager.token = "tk";
        article.article_detail_praise.performClick();
        LocalServers.await(() -> "6".contentEquals(article.article_detail_praise_num.getText()));
        RecordedRequest like = servers.requests("fm.api.example/fm/like").get(0);
        String body = like.getBody().readUtf8();
        assertTrue(body, body.contains("id=7") && body.contains("token=tk"));

        // The server's reply marked the article liked, so a third click plays the animation (alpha
        // 1) and sends no second request.
        article.article_detail_praise.performClick(); // liked already: only the combo animation
        assertEquals(1f, article.likeAnimationRL.getAlpha(), 0f);
        assertEquals(1, servers.requests("fm.api.example/fm/like").size());
    }

    @Test
    public void whenTheDetailFailsTheErrorPageShowsAndReloadAsksAgain() throws Exception {
        ArticleDetailActivity article = openFromH5("article_id==8");
        View error = article.findViewById(R.id.layout_network_connect_state);

        // No DETAIL answer is registered, which per the note gives a 404; the error layout shows
        // and the WebView loads nothing.
        LocalServers.await(() -> error.getVisibility() == View.VISIBLE); // no answer: 404
        assertEquals(null, shadowOf(article.webview).getLastLoadedUrl());
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"totalLike\":\"1\",\"jumpUrl\":\"https://fm.app.example/a/8\"}}");
        // Calls the retry handler directly, as the error page's button would, after registering
        // the answer that the second request will get.
        article.reloadClickListener();
        LocalServers.await(() -> "1".contentEquals(article.article_detail_praise_num.getText()));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, servers.requests(DETAIL).size());
    }

    /**
     * Article 42 is opened from index 1. An ad is then inserted at index 1, moving article 42 to
     * index 2. The like count of 3 reported afterwards must not land on that article, so its
     * totalLike stays "2".
     */
    @Test
    public void aLikeCountComingBackAfterAnAdTookTheArticlesRowLeavesTheList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> rows = new ArrayList<>();
        rows.add(new Gson().fromJson("{\"articleId\":\"41\",\"title\":\"a\",\"totalLike\":\"1\"}", FMArticleBean.class));
        rows.add(new Gson().fromJson("{\"articleId\":\"42\",\"title\":\"b\",\"totalLike\":\"2\"}", FMArticleBean.class));
        FMArticleAdapter list = new FMArticleAdapter(host, rows, 4, 0);
        list.getView(1, null, new FrameLayout(host)).performClick(); // the reader opens article 42
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        rows.add(1, new DeliveryTemplateBean()); // meanwhile a stream ad is put in above it
        list.setDatas(rows, false);
        list.updateItemData(3); // the detail screen reports 3 likes on the way back
        assertEquals("2", ((FMArticleBean) rows.get(2)).getTotalLike());
    }
}
