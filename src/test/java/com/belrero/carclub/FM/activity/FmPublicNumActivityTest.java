/*
 * Tests the FM account page opened by the H5 "toPublicNumberDetail" command, which carries an
 * account id and name. The page requests the account from getAccount and its articles from
 * getAppArticle, both with the accountId from the command. It shows the account's name, intro and
 * article list. A tapped row starts ArticleDetailActivity with that row's article id. An account
 * with no articles shows the no-data view.
 */
package com.belrero.carclub.FM.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.widget.MabangPullToRefresh;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39: an FM account's page shows the account from the server and its articles, which open the article. */
@RunWith(RobolectricTestRunner.class)
public class FmPublicNumActivityTest {

    /**
     * The two endpoints are on different hosts; each key names both the registered reply and the
     * recorded requests.
     */
    private static final String ACCOUNT = "fm.carapp.example/fm/getAccount";
    private static final String ARTICLES = "fm.example/fm/getAppArticle";

    @Rule
    public LocalServers servers = new LocalServers();

    private FmPublicNumActivity openFromH5() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("toPublicNumberDetail", "accountID==9||accountName==Road");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FmPublicNumActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FmPublicNumActivity.class, next).setup().get();
    }

    @Test
    public void theAccountAndItsArticlesAreShownAndAnArticleOpens() throws Exception {
        servers.answer(ACCOUNT, "{\"code\":0,\"data\":{\"appName\":\"Road news\",\"appIntro\":\"daily\",\"voiceCount\":\"0\"}}")
                .answer(ARTICLES, "{\"code\":0,\"data\":{\"list\":[{\"articleId\":\"41\",\"title\":\"A\"},"
                        + "{\"articleId\":\"42\",\"title\":\"B\"}],\"pager\":{\"pageTotal\":1}}}");
        FmPublicNumActivity account = openFromH5();

        // The account and the articles arrive in separate replies, so each gets its own wait.
        LocalServers.await(() -> "Road news".contentEquals(account.article_fm_text.getText()));
        assertEquals("daily", account.article_texttwo.getText().toString());
        assertTrue(servers.requests(ACCOUNT).get(0).getBody().readUtf8().contains("accountId=9"));

        // articles() returns null until the pull-to-refresh view exists, so the wait checks that
        // before asking for the adapter.
        LocalServers.await(() -> articles(account) != null && articles(account).getAdapter() != null);
        String body = servers.requests(ARTICLES).get(0).getBody().readUtf8();
        assertTrue(body, body.contains("accountId=9") && body.contains("page=1"));
        ListView list = articles(account);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Position headers + 1 is the second article, id 42, which the started intent must carry
        // as article_id.
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).performClick();
        Intent article = shadowOf(account).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("42", article.getStringExtra("article_id"));
    }

    @Test
    public void anAccountWithoutArticlesShowsTheEmptyPage() throws Exception {
        servers.answer(ACCOUNT, "{\"code\":0,\"data\":{\"appName\":\"Quiet\"}}")
                .answer(ARTICLES, "{\"code\":0,\"data\":{\"list\":[]}}");
        FmPublicNumActivity account = openFromH5();

        // The null check comes first, so the wait keeps polling, instead of throwing, while the
        // no-data view is not in the layout.
        LocalServers.await(() -> account.findViewById(R.id.nodata_interface) != null
                && account.findViewById(R.id.nodata_interface).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns null when the pull-to-refresh view is not found, so callers can poll before the list
     * is laid out.
     */
    private static ListView articles(Activity account) {
        MabangPullToRefresh list = account.findViewById(R.id.article_pulltorefreshlistview);
        return list == null ? null : list.getRefreshableView();
    }
}
