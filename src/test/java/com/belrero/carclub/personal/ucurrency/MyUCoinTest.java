/*
 * Exercises the U-coin wallet screens under Robolectric against the LocalServers rule, which
 * serves a canned JSON reply per endpoint and records every request. Each test begins with a saved
 * login from loggedIn. It reaches the wallet either through the myUcur JavaScript command, using
 * open, or by building an activity directly, then checks the views against the replies. Replies
 * are registered before an activity is built, so its first request finds them. Views fill in after
 * replies arrive on other threads, so every check of loaded content first polls with
 * LocalServers.await.
 */
package com.belrero.carclub.personal.ucurrency;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WalletConsumptionDetailsActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.personal.ucurrency.activity.UConsumerDetailsActivity;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J36: the U-coin wallet opened by the myUcur command: balance and spending details. */
@RunWith(RobolectricTestRunner.class)
public class MyUCoinTest {

    /**
     * Endpoint keys the rule matches requests against; the first serves the balance and the second
     * the spending pages of the current wallet.
     */
    private static final String WALLET = "g.carclub.example/m/unitoll/wallet/index";
    private static final String DETAILS = "g.carclub.example/m/unitoll/wallet/walletConsumeDetail";
    /**
     * The older details screen asks a different host for the same kind of page, so it needs its
     * own key.
     */
    private static final String OLD_DETAILS = "m.service.example/unitoll/wallet/walletConsumeDetail";

    /**
     * Answers set in one test do not carry over to another, because the rule is created per test
     * instance.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    private Activity host;

    /**
     * The login is static, so it is saved again before every test; the last test clears it to
     * reach the logged-out branch.
     */
    @Before
    public void loggedIn() {
        // Gson fills a LoginInfo with token tk1 and user id 7, which is enough for the wallet
        // command's login check to pass.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        // A bare host activity is enough for JavaScriptHelper, and its shadow records whatever
        // intent the command starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sends the command, asserts that it targets the current MyUCoinActivity, then builds that
     * activity from the very intent, so any extras the command set reach it unchanged.
     */
    private MyUCoinActivity open() {
        new JavaScriptHelper(host).sendCommand("myUcur", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyUCoinActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyUCoinActivity.class, next).setup().get();
    }

    @Test
    public void theWalletShowsTheBalanceAndItsSpending() throws Exception {
        // The balance reply carries wallet 12.50; the details reply has one page holding one row
        // with type Wash and amount -3.00.
        servers.answer(WALLET, "{\"code\":0,\"data\":{\"wallet\":\"12.50\"}}")
                .answer(DETAILS, "{\"code\":0,\"data\":{\"pageTotal\":1,\"info\":[{\"type\":\"Wash\",\"amount\":\"-3.00\","
                        + "\"surplusAmount\":\"12.50\",\"createTime\":\"2024-05-01\"}]}}");
        MyUCoinActivity wallet = open();
        TextView balance = wallet.findViewById(R.id.wallet_account_balance_money);
        // The balance is set only once the reply is parsed, so the test polls until the text
        // equals the reply's wallet value.
        LocalServers.await(() -> "12.50".equals(balance.getText().toString()));
        assertTrue(shows(wallet.findViewById(R.id.my_wallet_illegal_ll), "违章缴费"));

        // The action bar's right text is the way from the wallet to its spending details.
        wallet.findViewById(R.id.tab_actionbar_right_text).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(UConsumerDetailsActivity.class.getName(), next.getComponent().getClassName());
        UConsumerDetailsActivity details = Robolectric.buildActivity(UConsumerDetailsActivity.class, next).setup().get();
        ListView list = (ListView) ((MabangPullToRefresh) details.findViewById(R.id.consumption_details_pulltorefreshlistview))
                .getRefreshableView();
        // The adapter count also covers header views, so the wait asks for more than two items
        // rather than one before it reads a row.
        LocalServers.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Position getHeaderViewsCount() is the first data row: with one header it is position 1.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list); // the first row under the header
        assertEquals("-3.00", ((TextView) row.findViewById(R.id.item_walletcon_xiaofei)).getText().toString());
        assertEquals("Wash", ((TextView) row.findViewById(R.id.item_walletcon_wallettext)).getText().toString());
        // The first details request must ask for page 1 with a page size of 10, sent in the body
        // rather than the query.
        String sent = servers.requests(DETAILS).get(0).getBody().readUtf8();
        assertEquals(true, sent.contains("page=1") && sent.contains("pageSize=10"));
    }

    /** The older wallet (personal.activity.MyUCoinActivity) opens the older details screen, which shares its layout. */
    @Test
    public void theOlderWalletsSpendingDetailsShowTheServersReply() throws Exception {
        // The older screen shows the amount with a currency sign, which the assertion below relies
        // on.
        servers.answer(OLD_DETAILS, "{\"code\":0,\"data\":{\"pageTotal\":1,\"info\":[{\"type\":\"Fuel\",\"amount\":\"-8.00\","
                + "\"surplusAmount\":\"4.50\",\"createTime\":\"2024-05-03\"}]}}");
        // The older wallet is built directly, with the balance passed in the my_wallet extra
        // instead of fetched.
        com.belrero.carclub.personal.activity.MyUCoinActivity wallet = Robolectric.buildActivity(
                com.belrero.carclub.personal.activity.MyUCoinActivity.class,
                new Intent(host, com.belrero.carclub.personal.activity.MyUCoinActivity.class).putExtra("my_wallet", "12.50"))
                .setup().get();

        wallet.findViewById(R.id.account_balance_consumption_details_ll).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletConsumptionDetailsActivity.class.getName(), next.getComponent().getClassName());
        WalletConsumptionDetailsActivity details = Robolectric.buildActivity(WalletConsumptionDetailsActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) details.findViewById(R.id.consumption_details_pulltorefreshlistview))
                .getRefreshableView();
        LocalServers.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("¥-8.00", ((TextView) row.findViewById(R.id.item_walletcon_xiaofei)).getText().toString());
        // Once a row has arrived, the no-data view must stay hidden.
        assertEquals(View.GONE, details.findViewById(R.id.linearlayout_nodata).getVisibility());
        assertTrue(servers.requests(OLD_DETAILS).get(0).getRequestUrl().isHttps()); // the token is in its query
    }

    @Test
    public void aRefusedBalanceShowsTheServersMessageAndNoAmount() throws Exception {
        // A non-zero code with a msg is a refusal; the message is what the user should see.
        servers.answer(WALLET, "{\"code\":3,\"msg\":\"wallet frozen\"}");
        MyUCoinActivity wallet = open();

        LocalServers.await(() -> "wallet frozen".equals(LatestToast.text()));
        // On a refusal, the balance view keeps its empty text rather than showing a stale or
        // default amount.
        assertEquals("", ((TextView) wallet.findViewById(R.id.wallet_account_balance_money)).getText().toString());
    }

    @Test
    public void anEmptySpendingListShowsTheNoDataView() throws Exception {
        // A reply with pageTotal 0 and an empty info array is the empty case.
        servers.answer(DETAILS, "{\"code\":0,\"data\":{\"pageTotal\":0,\"info\":[]}}");
        // Built with no intent, so the details screen needs no extras to load its first page.
        UConsumerDetailsActivity details = Robolectric.buildActivity(UConsumerDetailsActivity.class).setup().get();

        LocalServers.await(() -> details.findViewById(R.id.no_data_interface_id).getVisibility() == View.VISIBLE);
        assertEquals("你还没有消费明细",
                ((TextView) details.findViewById(R.id.no_data_interface_description)).getText().toString());
    }

    @Test
    public void withoutLoginTheWalletCommandAsksForLogin() {
        // With the login cleared, the command must not open the wallet.
        LoginManager.cleanLoginInfo();
        new JavaScriptHelper(host).sendCommand("myUcur", "");

        // The next intent started by the host goes to the login screen instead.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
