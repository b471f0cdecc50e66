/*
 * Tests the points screens reached from MainMyActivity's rows: MyCreditActivity's balance and
 * paged reward list, its MyCreditDetailActivity, and CreditActivity's task list and claim. Each
 * test logs in through firstVersionLogin and answers the paths it needs on LocalServers. It then
 * opens the screen with openFromMe, which taps a row, checks the started intent and builds that
 * screen from it. Replies arrive off the main thread, so every outcome that depends on one is
 * awaited with LocalServers.await. Other test classes reuse CYY and firstVersionLogin.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.util.SpUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J38: the first version's points mall, reached from its 我 tab (MainMyActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyCreditActivityTest {

    /**
     * Ends in "?/", so a key like CYY + "task/myintrgral" puts the route in the query, and
     * LocalServers matches it against host + path + "?" + query.
     */
    static final String CYY = TabHostActivityTest.CYY;

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() throws Exception {
        firstVersionLogin();
    }

    /**
     * Resets CurrApplication first, then writes member 77, nickname and spreadcode K8Q2 directly,
     * so screens see a logged-in member without any login request.
     */
    static void firstVersionLogin() throws Exception {
        TabHostActivityTest.freshFirstVersionApplication();
        // what the first version's LoginActivity keeps after a login
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.saveUserMdl("{\"status\":true,\"data\":{\"memberid\":\"77\",\"nickname\":\"老王\",\"spreadcode\":\"K8Q2\","
                + "\"newmessagecount\":\"0\",\"newpostcount\":\"0\",\"newfanscount\":\"0\"}}", app);
        SpUtil.savelogininfo("77", app);
    }

    /**
     * Builds a fresh MainMyActivity on each call, and the assertion fails at once when the row
     * opens some other screen.
     */
    private static <T extends Activity> T openFromMe(int row, Class<T> screen) {
        MainMyActivity me = Robolectric.buildActivity(MainMyActivity.class).setup().get();
        me.findViewById(row).performClick();
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void myPointsShowsTheBalanceAndTheRewardsWhichOpenTheirDetail() throws Exception {
        servers.answer(CYY + "task/myintrgral", "{\"status\":true,\"data\":{\"intrgral\":\"120\","
                + "\"messagetip\":\"明天签到+5\","
                + "\"activity\":[{\"id\":\"5\",\"name\":\"洗车券\",\"intrgral\":\"100\"}]}}");
        MyCreditActivity points = openFromMe(R.id.rlwdjf, MyCreditActivity.class);

        TextView balance = points.findViewById(R.id.tvmyjif);
        LocalServers.await(() -> "120".equals(balance.getText().toString()));
        // The request body is JSON; the first recorded request must carry memberid 77 from the
        // saved login and index 1 for the first page.
        JSONObject asked = new JSONObject(servers.requests(CYY + "task/myintrgral").get(0).getBody().readUtf8());
        assertEquals("77", asked.getString("memberid"));
        assertEquals("1", asked.getString("index"));
        assertEquals("老王", ((TextView) points.findViewById(R.id.tvnickname)).getText().toString());
        ListView rewards = points.findViewById(R.id.lvcreditlist);
        // Checked without a wait, after the balance from the same myintrgral reply has been
        // awaited.
        assertEquals(1, rewards.getAdapter().getCount());

        // Taps position 0 with id 0; the detail intent carries that reward's id 5 as pid.
        rewards.performItemClick(null, 0, 0);
        Intent detail = shadowOf(points).getNextStartedActivity();
        assertEquals(MyCreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("pid"));
    }

    @Test
    public void aPageThatFailedLoadsWhenTheListIsScrolledToItsEndAgain() throws Exception {
        String points = CYY + "task/myintrgral";
        servers.answer(points, "{\"status\":true,\"data\":{\"intrgral\":\"120\","
                + "\"activity\":[{\"id\":\"5\",\"name\":\"洗车券\",\"intrgral\":\"100\"}]}}");
        MyCreditActivity screen = openFromMe(R.id.rlwdjf, MyCreditActivity.class);
        ListView rewards = screen.findViewById(R.id.lvcreditlist);
        // Page one holds the single reward.
        LocalServers.await(() -> rewards.getAdapter().getCount() == 1);

        // Replaces the answer under the same key, so the next page request gets status false.
        servers.answer(points, "{\"status\":false,\"msg\":\"系统繁忙\"}");
        scrollToTheEnd(rewards);
        // The toast carries the reply's msg, which shows that the failed page was requested and
        // handled.
        LocalServers.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        scrollToTheEnd(rewards);
        // Three requests in total: page 1, the failed page 2 and page 2 again, so the third
        // request must still ask for index 2.
        LocalServers.await(() -> servers.requests(points).size() == 3);
        assertEquals("2", new JSONObject(servers.requests(points).get(2).getBody().readUtf8()).getString("index"));
    }

    /**
     * Reaches AbsListView's private listener by reflection and calls it the way a scroll would.
     * The first visible row is 0 and both the visible count and the total equal the row count, so
     * the last row is in view; the idle state is reported after that.
     */
    private static void scrollToTheEnd(ListView list) throws Exception {
        java.lang.reflect.Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(list);
        int rows = list.getAdapter().getCount();
        listener.onScroll(list, 0, rows, rows);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aRefusedPointsTaskListShowsTheServersMessage() throws Exception {
        servers.answer(CYY + "/task/tasklist", "{\"status\":false,\"msg\":\"会员不存在\"}");
        openFromMe(R.id.rlwzjf, CreditActivity.class);

        // Waits for any toast and then compares its text, so a different message fails with both
        // texts shown.
        LocalServers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRewardWithoutGiftDetailsShowsOnlyItsUsageTab() throws Exception {
        // Passes an empty giftcontent; the next test omits the field, so both the empty case and
        // the absent case are covered.
        showsOnlyTheUsageTab("\"giftcontent\":\"\",");
    }

    @Test
    public void aRewardWhoseGiftDetailsAreMissingShowsOnlyItsUsageTab() throws Exception {
        showsOnlyTheUsageTab("");
    }

    /**
     * Answers the points list and the product detail, opens the detail from the reward row and
     * waits for the name. It then expects rblpdetail hidden and rbsydetail shown. A non-empty
     * giftField is spliced in before exchangecontent and must end with a comma.
     */
    private void showsOnlyTheUsageTab(String giftField) throws Exception {
        servers.answer(CYY + "task/myintrgral", "{\"status\":true,\"data\":{\"intrgral\":\"120\","
                + "\"activity\":[{\"id\":\"5\",\"name\":\"洗车券\",\"intrgral\":\"100\"}]}}");
        servers.answer(CYY + "product/getIntrgralProduct", "{\"status\":true,\"data\":{\"id\":\"5\",\"name\":\"洗车券\","
                + "\"intrgral\":\"100\"," + giftField + "\"exchangecontent\":\"到店出示\"}}");
        MyCreditActivity points = openFromMe(R.id.rlwdjf, MyCreditActivity.class);
        ListView rewards = points.findViewById(R.id.lvcreditlist);
        LocalServers.await(() -> rewards.getAdapter().getCount() == 1);
        rewards.performItemClick(null, 0, 0);
        MyCreditDetailActivity detail = Robolectric.buildActivity(MyCreditDetailActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();

        TextView name = detail.findViewById(R.id.tvpname);
        LocalServers.await(() -> "洗车券".equals(name.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.rblpdetail).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rbsydetail).getVisibility());
    }

    @Test
    public void aRefusedClaimShowsTheServersMessage() throws Exception {
        servers.answer(CYY + "/task/tasklist", "{\"status\":true,\"data\":{\"first\":[{\"name\":\"完善资料\","
                + "\"isauto\":\"0\",\"isreceive\":\"0\",\"taskcode\":\"T1\"}],\"everyday\":[],\"unlimit\":[]}}");
        servers.answer(CYY + "/task/dotask", "{\"status\":false,\"msg\":\"任务未完成\"}");
        ListView tasks = openFromMe(R.id.rlwzjf, CreditActivity.class).findViewById(R.id.lvtask);
        // The adapter counts 2 for the one task in first; row 1 is the row that has the claim
        // button.
        LocalServers.await(() -> tasks.getAdapter().getCount() == 2);

        // getView builds a row outside the list's layout, and its button carries the listener that
        // the adapter bound for that position.
        tasks.getAdapter().getView(1, null, tasks).findViewById(R.id.btnget_award).performClick();
        LocalServers.await(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
