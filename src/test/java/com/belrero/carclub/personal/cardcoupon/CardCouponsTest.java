/*
 * Drives the coupon and gift bag screens through local servers that answer the coupon list, gift
 * bag list and activation paths. A helper sends myCoupon with the given arguments and builds
 * CardCouponsActivity from the started intent; tests then wait for the first row before reading
 * it. The expired coupon test builds its screen directly and calls the adapter's getView by hand
 * to check a reused row. A last test clears the login and expects the command to start nothing.
 */
package com.belrero.carclub.personal.cardcoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsbeOverdueActivity;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J35: my coupons and gift bags, opened by the myCoupon command. */
@RunWith(RobolectricTestRunner.class)
public class CardCouponsTest {

    /**
     * Coupon list path; the query parameters of its recorded URL are checked.
     */
    private static final String COUPONS = "coupon-api.example/coupon/getCouponList";
    private static final String GIFT_BAGS = "api-card.service.example/vipcard/vip/package-exchange-list";
    /**
     * Activation path; its form body must carry the gift bag's id and code.
     */
    private static final String ACTIVATE = "gateway.service.example/carowner/packages/activateExchangeCard";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Receives the myCoupon command; a new one is built for each test after login.
     */
    private Activity host;

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts that the command opened CardCouponsActivity, then sets up that screen from the same
     * intent.
     */
    private CardCouponsActivity open(String args) {
        new JavaScriptHelper(host).sendCommand("myCoupon", args);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CardCouponsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CardCouponsActivity.class, next).setup().get();
    }

    @Test
    public void myCouponCommandListsTheUsersCoupons() throws Exception {
        // One coupon expiring on 2030-01-01, which the row must show with the 有效期至 prefix.
        servers.answer(COUPONS, "{\"code\":0,\"data\":{\"page_total\":1,\"coupon_list\":[{\"coupon_title\":\"Wash 10\","
                + "\"discount_quota\":\"10\",\"is_effect\":\"1\",\"coupon_expire_time\":\"2030-01-01\"}]}}");
        // With isYTBCoupon==1, the list request is expected to carry bus_type 4 and get_type 0
        // alongside the token.
        CardCouponsActivity coupons = open("isYTBCoupon==1");

        LocalServers.await(() -> coupons.findViewById(R.id.item_card_coupon_name) != null);
        assertEquals("Wash 10", ((TextView) coupons.findViewById(R.id.item_card_coupon_name)).getText().toString());
        assertEquals("有效期至 2030-01-01", ((TextView) coupons.findViewById(R.id.item_card_coupon_time)).getText().toString());
        okhttp3.HttpUrl sent = servers.requests(COUPONS).get(0).getRequestUrl();
        assertEquals("4", sent.queryParameter("bus_type"));
        assertEquals("0", sent.queryParameter("get_type"));
        assertEquals("tk1", sent.queryParameter("token"));
    }

    @Test
    public void aMembershipGiftBagIsActivatedAfterConfirming() throws Exception {
        // One gift bag: id 9, code C9, named Gold card. service_list is empty, and activation
        // answers code 0.
        servers.answer(GIFT_BAGS, "{\"code\":0,\"data\":{\"package_page_total\":1,\"service_list\":[],\"package_list\":["
                        + "{\"id\":\"9\",\"code\":\"C9\",\"status\":\"1\",\"level\":\"2\",\"level_name\":\"Gold\","
                        + "\"package_name\":\"Gold card\",\"expire_time\":\"2030-01-01 00:00:00\"}]}}")
                .answer(ACTIVATE, "{\"code\":0}");
        // With position==1, the gift bag list is expected to load and show its row.
        CardCouponsActivity coupons = open("position==1");

        LocalServers.await(() -> coupons.findViewById(R.id.item_gift_bag_name) != null);
        assertEquals("Gold card", ((TextView) coupons.findViewById(R.id.item_gift_bag_name)).getText().toString());
        // Counts the list requests made so far, so the reload after activation shows up as exactly
        // one more.
        int loaded = servers.requests(GIFT_BAGS).size();
        // Tapping use and then confirming in the dialog sends the activation.
        coupons.findViewById(R.id.item_gift_bag_immediately_use_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> "兑换成功".equals(LatestToast.text()));
        String sent = servers.requests(ACTIVATE).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("id=9") && sent.contains("code=C9"));
        LocalServers.await(() -> servers.requests(GIFT_BAGS).size() == loaded + 1); // the list reloads
    }

    @Test
    public void anExpiredDiscountCouponWithoutAQuotaShowsNoAmountInAReusedRow() throws Exception {
        // Two expired coupons: the first has quota 10 and is_discount 0, the second has
        // is_discount 1 and an empty quota.
        servers.answer(COUPONS, "{\"code\":0,\"data\":{\"page_total\":1,\"coupon_list\":["
                + "{\"coupon_title\":\"Wash 10\",\"discount_quota\":\"10\",\"is_discount\":0,\"coupon_expire_time\":\"2020-01-01\"},"
                + "{\"coupon_title\":\"Oil\",\"discount_quota\":\"\",\"is_discount\":1,\"coupon_expire_time\":\"2020-01-01\"}]}}");
        CardCouponsbeOverdueActivity overdue = Robolectric.buildActivity(CardCouponsbeOverdueActivity.class,
                new Intent(host, CardCouponsbeOverdueActivity.class).putExtra("busType", "4")).setup().get();
        ListView list = ((MabangPullToRefresh) overdue.findViewById(R.id.card_coupon_refresh_listview)).getRefreshableView();
        // The adapter count includes header views, so a count above headers + 1 means both coupons
        // are present.
        LocalServers.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);

        int first = list.getHeaderViewsCount();
        // getView is called from the first data position after the headers, with no view to reuse.
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("10", ((TextView) row.findViewById(R.id.item_gone_card_coupon_price)).getText().toString());
        // Passing the first row back in means the 10 already in its price field must be replaced
        // by an empty text for the second coupon.
        row = list.getAdapter().getView(first + 1, row, list); // scrolled: the row is reused for the next coupon
        assertEquals("", ((TextView) row.findViewById(R.id.item_gone_card_coupon_price)).getText().toString());
    }

    @Test
    public void withoutLoginTheCouponCommandOpensNothing() {
        // Without login, the address command starts the login screen, but myCoupon starts no
        // activity at all.
        LoginManager.cleanLoginInfo();
        new JavaScriptHelper(host).sendCommand("myCoupon", "");

        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
