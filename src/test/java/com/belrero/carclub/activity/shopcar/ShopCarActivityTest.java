/*
 * Drives the shop flow on Robolectric with local HTTP answers. A sub-category's goods list opens,
 * and each row opens a goods page whose cart button sends an add-to-cart request. The goods page's
 * cart entry then opens the cart, where select-all shows the summed price. openCategory stores the
 * list activity in the field list, and addToCart relies on it, so openCategory must run first. A
 * second test scrolls to the end twice with page 2 unanswered, and checks that page 2 is asked for
 * again.
 */
package com.belrero.carclub.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older shop: a category's goods list, two goods put in the cart from their pages, the cart's total. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {

    /**
     * Request paths the tests answer and inspect; CART is on a different host from the other
     * three.
     */
    private static final String GOODS = "m.shop.example/unitoll/mall/getgoods";
    private static final String DETAILS = "m.shop.example/unitoll/mall/details";
    private static final String ADD_CART = "m.shop.example/unitoll/mall/addCart";
    private static final String CART = "m.mall.example/unitoll/mall/getCartInfo";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The goods-list activity set by openCategory; addToCart builds rows with it as context and
     * reads started intents from it, so it is null until openCategory runs.
     */
    private ShopCarActivity list;

    @Before
    public void loggedIn() {
        // Saves a login with token tk1, which addToCart later expects in every add-to-cart query.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
    }

    /** Opens the goods list of a sub-category as the category screen (AllTypeActivity) does. */
    private ListAdapter openCategory() throws Exception {
        // Preferences are initialised before putInt, and the value 2 under shouye_type is stored
        // before the activity is built.
        SharedPreferenceUtils.initSharedPreference(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils.putInt("shouye_type", 2);
        Bundle bundle = new Bundle();
        // Category id 31 is what the first test later finds as the id query parameter of the goods
        // request.
        bundle.putString("shopcaritemid", "31");
        bundle.putString("shopcaritemname", "Care");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class).putExtras(bundle);
        list = Robolectric.buildActivity(ShopCarActivity.class, intent).setup().get();
        ListView goods = ((MabangPullToRefresh) list.findViewById(R.id.shopcar_good_refresh)).getRefreshableView();
        // Waits for the list to get an adapter before unwrapping it below.
        LocalServers.await(() -> goods.getAdapter() != null);
        // The pull-to-refresh list wraps the goods adapter with its header and footer.
        return ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter();
    }

    /** Taps the row, then "add to cart" on the goods page the row opens; returns that page. */
    private ShopCarDetailActivity addToCart(ListAdapter goods, int row, String id, String name, String price) throws Exception {
        // The goods page loads its details from DETAILS, so each call answers it with this good's
        // id, name and price before the row is clicked.
        servers.answer(DETAILS, "{\"code\":0,\"data\":[{\"id\":\"" + id + "\",\"good_name\":\"" + name + "\",\"good_logo\":\"\","
                + "\"real_price\":" + price + ",\"month_sales\":\"5\",\"mark\":\"0\",\"good_img\":[],\"good_bigimg\":[]}]}");
        // getView with a throwaway ListView parent builds the row view; clicking it starts the
        // goods page, whose intent Robolectric records rather than launching.
        goods.getView(row, null, new ListView(list)).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(id, started.getStringExtra("shopgoodid"));
        ShopCarDetailActivity page = Robolectric.buildActivity(ShopCarDetailActivity.class, started).setup().get();
        assertFalse(page.findViewById(R.id.layout_tab_action_bar).isShown()); // one title bar: the page's own
        assertTrue(page.findViewById(R.id.tab_actiobar_title).isShown());
        LocalServers.await(() -> name.equals(((TextView) page.findViewById(R.id.shop_xq_names)).getText().toString()));
        // Counting earlier add-cart requests first lets each call find its own request at index
        // added, e.g. index 1 for the second good.
        int added = servers.requests(ADD_CART).size();
        page.findViewById(R.id.shopcar_xq_gwc).performClick();
        LocalServers.await(() -> servers.requests(ADD_CART).size() == added + 1);
        String query = servers.requests(ADD_CART).get(added).getRequestUrl().encodedQuery();
        // The query must carry the good's id, a quantity of 1 and the token saved in loggedIn; the
        // query text is the failure message.
        assertTrue(query, query.contains("goodsId=" + id) && query.contains("num=1") && query.contains("token=tk1"));
        return page;
    }

    @Test
    public void twoGoodsFromTheListAreInTheCartWithTheirTotal() throws Exception {
        // Two goods priced 9.9 and 30, whose sum is the cart total checked at the end.
        servers.answer(GOODS, "{\"code\":0,\"data\":{\"page_total\":\"1\",\"info\":["
                + "{\"id\":\"g1\",\"good_name\":\"Wiper\",\"good_logo\":\"\",\"real_price\":\"9.9\",\"month_sales\":\"5\"},"
                + "{\"id\":\"g2\",\"good_name\":\"Mat\",\"good_logo\":\"\",\"real_price\":\"30\",\"month_sales\":\"2\"}]}}")
                .answer(ADD_CART, "{\"code\":0}");
        ListAdapter goods = openCategory();
        assertEquals(2, goods.getCount());
        assertEquals("31", servers.requests(GOODS).get(0).getRequestUrl().queryParameter("id"));

        addToCart(goods, 0, "g1", "Wiper", "9.9");
        ShopCarDetailActivity page = addToCart(goods, 1, "g2", "Mat", "30");

        // The cart is answered only now, with both goods at quantity 1, matching what was added.
        servers.answer(CART, "{\"code\":0,\"data\":["
                + "{\"id\":\"g1\",\"good_name\":\"Wiper\",\"good_logo\":\"\",\"real_price\":\"9.9\",\"num\":\"1\"},"
                + "{\"id\":\"g2\",\"good_name\":\"Mat\",\"good_logo\":\"\",\"real_price\":\"30\",\"num\":\"1\"}]}");
        // The cart entry has room on the goods page and lies on the screen, above its bottom edge.
        View cartEntry = page.findViewById(R.id.shopcardel_ll);
        int[] at = new int[2];
        cartEntry.getLocationInWindow(at);
        assertTrue(cartEntry.getHeight() > 0 && at[1] + cartEntry.getHeight() <= page.getWindow().getDecorView().getHeight());
        cartEntry.performClick();
        Intent cartIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cartIntent.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, cartIntent).setup().get();
        ListView cartList = cart.findViewById(R.id.cart_shopping_listview);
        LocalServers.await(() -> cartList.getAdapter() != null && cartList.getAdapter().getCount() == 2);
        cart.findViewById(R.id.allcheckbox).performClick();
        // Runs pending main-looper tasks so the select-all click has reached the total before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 9.9 × 1 + 30 × 1 = 39.9, shown with two decimals as 39.90.
        assertEquals("39.90", ((TextView) cart.findViewById(R.id.shopcar_popTotalPrice)).getText().toString());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Only page 1 is answered, so the first load-more fails on the network.
        servers.answer(GOODS + "?id=31&priceSort=DESC&salesSort=DESC&page=1&page_size=10", "{\"code\":0,\"data\":{\"page_total\":\"3\",\"info\":["
                + "{\"id\":\"g1\",\"good_name\":\"Wiper\",\"good_logo\":\"\",\"real_price\":\"9.9\",\"month_sales\":\"5\"}]}}");
        openCategory();
        MabangPullToRefresh refresh = list.findViewById(R.id.shopcar_good_refresh);
        ListView goods = refresh.getRefreshableView();

        for (int loads = 2; loads <= 3; loads++) {
            // First visible 0, one visible and one in total report the last row as on screen; an
            // idle scroll state follows, the pair a fling to the end produces.
            refresh.onScroll(goods, 0, 1, 1);
            refresh.onScrollStateChanged(goods, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            int sent = loads;
            // Request 1 was page 1 from openCategory; the loop waits for request 2 (page 2,
            // unanswered), then for request 3.
            LocalServers.await(() -> servers.requests(GOODS).size() == sent);
            LocalServers.awaitReplies();
        }

        // Index 2 is the third request: after page 2 failed, the next load-more asks for page 2
        // again, not page 3.
        assertEquals("2", servers.requests(GOODS).get(2).getRequestUrl().queryParameter("page"));
    }
}
