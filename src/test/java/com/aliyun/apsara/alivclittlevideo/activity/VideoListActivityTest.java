/*
 * Each test scripts LocalServers answers first, then opens VideoListActivity the way a web page
 * does: a plain host activity sends the "toVideoPlay" command through JavaScriptHelper, and the
 * Intent that starts is used to build the real screen. The RecyclerView is found by walking the
 * decor view. The tests then poll with LocalServers.await until the adapter or a view shows the
 * server's reply. Request parameters are read back from the recorded form bodies. Before each test
 * the STS token singleton is emptied through reflection, and one test plants an expired token the
 * same way.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.activity.DES;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J43: an H5 page opens the short-video list; the list waits for an STS token, then shows the server's
 * videos and loads the next page near the end; a tap on the heart likes the video, one on the author opens their works. The Aliyun player is a
 * stand-in that plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * These are the URL parts LocalServers uses to match scripted answers and to group recorded
     * requests; answers must be registered under them before the screen opens.
     */
    private static final String STS = "sts.example/fm/STSLogin";
    private static final String LIST = "fm-new.example/fm/videoList";
    private static final String LIKE = "fm-new.example/fm/videoLike";
    private static final String ARTIST = "fm-new.videoapp.example/fm/artistVideoList";

    @Rule
    public LocalServers servers = new LocalServers();

    /** The STS token is kept by a singleton that outlives a test. */
    @Before
    public void noStsToken() throws Exception {
        // Writing the private field directly puts every test back at "no token", so the first
        // token only appears through an STS request.
        stsToken().set(StsInfoManager.getInstance(), null);
    }

    /**
     * Returns the private mStsTokenInfo field made accessible; callers read or write it on the
     * instance from getInstance().
     */
    private static Field stsToken() throws Exception {
        Field token = StsInfoManager.class.getDeclaredField("mStsTokenInfo");
        token.setAccessible(true);
        return token;
    }

    /**
     * Builds a list reply with two videos whose ids carry the page number. For example, page(1, 2)
     * lists v1a and v1b and reports page 1 of 2, so a further page exists; page(1, 1) reports
     * none.
     */
    private static String page(int page, int pageTotal) {
        return "{\"code\":0,\"data\":{\"list\":[{\"videoId\":\"v" + page + "a\",\"title\":\"a\"},{\"videoId\":\"v" + page
                + "b\",\"title\":\"b\"}],\"pager\":{\"page\":" + page + ",\"pageTotal\":" + pageTotal + "}}}";
    }

    /** The STS server sends the token encrypted, as the app's DES helper reads it. */
    private void answerSts() throws Exception {
        // The token JSON is encrypted with the app's DES helper and sent as the data string; its
        // expiration is far ahead, so no renewal follows.
        servers.answer(STS, "{\"code\":0,\"data\":\"" + DES.encrypt("{\"accessKey\":\"k\",\"accessSecret\":\"s\","
                + "\"securityToken\":\"t\",\"expiration\":\"2099-01-01T00:00:00Z\"}") + "\"}");
    }

    /**
     * If the command starts any screen other than VideoListActivity, the assertion fails before
     * the list is built. The started Intent carries the command's arguments into the screen.
     */
    private VideoListActivity openFromH5(String args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("toVideoPlay", args);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
    }

    /**
     * Depth-first search that returns the first RecyclerView under view, or null when there is
     * none, so no layout id is needed.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The form body is appended as the query of a dummy URL and parsed with HttpUrl; clone()
     * leaves the recorded body unread, so the same request can be read again. For example, the
     * body "videoId=7&page=1" gives "7" for videoId.
     */
    private static String param(RecordedRequest request, String name) {
        return HttpUrl.get("http://x/?" + request.getBody().clone().readUtf8()).queryParameter(name);
    }

    @Test
    public void theListShowsTheServersVideosFromTheChosenOneAndLoadsTheNextPage() throws Exception {
        answerSts();
        servers.answer(LIST, page(1, 2));
        VideoListActivity videos = openFromH5("videoId==7");
        RecyclerView list = list(videos.getWindow().getDecorView());

        // the list is empty until the first page comes; its layout may ask for the next page at once
        LocalServers.await(() -> list.getAdapter().getItemCount() >= 2);
        // The first list request must carry the chosen video, source 1 and page 1.
        RecordedRequest first = servers.requests(LIST).get(0);
        assertEquals("7", param(first, "videoId"));
        assertEquals("1", param(first, "source"));
        assertEquals("1", param(first, "page"));

        // The second page is only answered after the first is shown. Measuring and laying the list
        // out at 1080×1920 brings its end into view, which makes the screen ask for the next page.
        servers.answer(LIST, page(2, 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A count of four means page 2 was appended after page 1, not put in its place.
        LocalServers.await(() -> list.getAdapter().getItemCount() == 4);
        RecordedRequest next = servers.requests(LIST).get(1);
        // Later pages are asked for with videoId 0, so only the first request is tied to the
        // chosen video.
        assertEquals("0", param(next, "videoId"));
        assertEquals("2", param(next, "page"));
    }

    /** Opens the list with one video and lays it out; returns the video's page. */
    private View onlyVideo(String video) throws Exception {
        answerSts();
        servers.answer(LIST, "{\"code\":0,\"data\":{\"list\":[" + video + "],\"pager\":{\"page\":1,\"pageTotal\":1}}}");
        VideoListActivity videos = openFromH5("videoId==7");
        RecyclerView list = list(videos.getWindow().getDecorView());
        // The wait must finish before layout; otherwise the list would be laid out with no items.
        LocalServers.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Without the measure and layout above, no holder would be bound at position 0 and this
        // would be null.
        return list.findViewHolderForLayoutPosition(0).itemView;
    }

    @Test
    public void aTapOnTheHeartSendsTheLikeAndTogglesIt() throws Exception {
        // LIKE is answered before the screen opens, so both taps get code 0.
        servers.answer(LIKE, "{\"code\":0}");
        View page = onlyVideo("{\"id\":7,\"videoId\":\"v7\",\"title\":\"a\",\"likeCount\":3,\"isLike\":0}");
        TextView count = page.findViewById(R.id.like_count_tv);
        assertEquals("3", count.getText().toString());

        // The request carries the video's numeric "id" (7), not its "videoId" string.
        page.findViewById(R.id.like_iv).performClick();
        LocalServers.await(() -> "4".equals(count.getText().toString()));
        assertEquals("7", param(servers.requests(LIKE).get(0), "videoId"));
        assertEquals(R.drawable.red_like_btn, shadowOf(((ImageView) page.findViewById(R.id.like_iv)).getDrawable()).getCreatedFromResId());

        // A second tap takes the like back: the count returns to 3 and the white heart shows.
        page.findViewById(R.id.like_iv).performClick();
        LocalServers.await(() -> "3".equals(count.getText().toString()));
        assertEquals(R.drawable.white_like_btn, shadowOf(((ImageView) page.findViewById(R.id.like_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theAuthorsAvatarOpensTheirWorks() throws Exception {
        View page = onlyVideo("{\"id\":7,\"videoId\":\"v7\",\"title\":\"a\",\"artist\":{\"id\":5,\"userName\":\"Li\"}}");
        servers.answer(ARTIST, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"videoId\":\"v7\",\"artist\":{\"id\":5,\"userName\":\"Li\"}}],"
                + "\"pager\":{\"page\":1,\"pageTotal\":1,\"total\":1}}}");

        page.findViewById(R.id.iv_user_icon).performClick();
        // The start is looked up on the application's shadow rather than on the list activity's.
        Intent works = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlivcMineActivity.class.getName(), works.getComponent().getClassName());
        AlivcMineActivity mine = Robolectric.buildActivity(AlivcMineActivity.class, works).setup().get();
        LocalServers.await(() -> "Li".equals(((TextView) mine.findViewById(R.id.nickname_tv)).getText().toString()));
        // The artistId sent is the tapped video's artist id, 5.
        assertEquals("5", param(servers.requests(ARTIST).get(0), "artistId"));
        // The work count shows the pager's total in parentheses.
        assertEquals("(1)", ((TextView) mine.findViewById(R.id.work_count_tv)).getText().toString());
    }

    @Test
    public void anExpiredStsTokenIsRenewedBeforeTheList() throws Exception {
        // The planted token's expiration is long past, so the screen must renew it before asking
        // for the list.
        stsToken().set(StsInfoManager.getInstance(), new StsTokenInfo("s", "t", "2000-01-01T00:00:00Z", "k"));
        answerSts();
        servers.answer(LIST, page(1, 1));
        RecyclerView list = list(openFromH5("videoId==7").getWindow().getDecorView());

        LocalServers.await(() -> list.getAdapter().getItemCount() == 2);
        // Exactly one STS request: the expired token is renewed once, and the list request waits
        // for it.
        assertEquals(1, servers.requests(STS).size());
    }

    @Test
    public void withoutAnStsTokenTheListIsNotAskedFor() throws Exception {
        // LIST is answered too, so any list request the screen made would succeed and be recorded.
        servers.answer(STS, "{\"code\":1,\"msg\":\"denied\"}").answer(LIST, page(1, 1));
        openFromH5("videoId==7");

        // The wait ends only once the refusal has been processed; without it, the empty-requests
        // check could pass before the screen had acted at all.
        LocalServers.await(() -> {
            try {
                return stsToken().get(StsInfoManager.getInstance()) != null; // the refusal was handled
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(servers.requests(LIST).isEmpty());
    }
}
