/*
 * Exercises the cart screen and its confirm page on Robolectric with local HTTP answers. The cart
 * loads two goods, and select-all plus checkout open the confirm page with the chosen row indexes.
 * Paying then starts the cashier with an order map; without an address it starts nothing and shows
 * a toast. The @Before login and cart reply feed openCart, checkOutAll chains from it, and each
 * test first adds the order-info, coupon or delete answers it needs. Two tests build the confirm
 * page straight from an intent, once with no cart list and once to type coins into its pay
 * fragment.
 */
package com.belrero.carclub.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.ShoppingCList;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** J33: the shop cart: the server's goods, the chosen ones to the confirm page, a coupon, the order to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * Request paths the tests answer or inspect; CART and DELETE share one host, ADDRESS_CHECK and
     * ORDER_INFO another, COUPONS a third.
     */
    private static final String CART = "m.mall.example/unitoll/mall/getCartInfo";
    private static final String ADDRESS_CHECK = "m.shop.example/msg/addr";
    private static final String ORDER_INFO = "m.shop.example/unitoll/mall/confirmOrderInfo";
    private static final String COUPONS = "coupon-api.example/coupon/getCouponList";
    private static final String DELETE = "m.mall.example/unitoll/mall/delCartGoods";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedInWithACart() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        // Wiper at 9.9 × 2 and Mat at 30 × 1, so 19.8 + 30 = 49.80 is the total the checkout steps
        // expect.
        servers.answer(CART, "{\"code\":0,\"data\":["
                + "{\"id\":\"g1\",\"good_name\":\"Wiper\",\"good_logo\":\"\",\"real_price\":\"9.9\",\"num\":\"2\"},"
                + "{\"id\":\"g2\",\"good_name\":\"Mat\",\"good_logo\":\"\",\"real_price\":\"30\",\"num\":\"1\"}]}")
                .answer(ADDRESS_CHECK, "{\"code\":0,\"data\":{\"has_new_address\":0}}");
    }

    /** Opens the cart as the H5 command openShoppingCart does. */
    private ShoppingCartActivity openCart() throws Exception {
        // Built with no intent extras; the cart's rows come only from the CART reply.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ListView goods = cart.findViewById(R.id.cart_shopping_listview);
        // Waiting for two rows makes sure the reply is applied before any checkbox is touched.
        LocalServers.await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        assertFalse(cart.findViewById(R.id.layout_tab_action_bar).isShown()); // one title bar: the page's own
        assertTrue(cart.findViewById(R.id.tab_actiobar_title).isShown());
        return cart;
    }

    private ShopcarConfirmOrderActivity checkOutAll(ShoppingCartActivity cart) {
        cart.findViewById(R.id.allcheckbox).performClick();
        // Idling lets the select-all click reach the total text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("49.80", ((TextView) cart.findViewById(R.id.shopcar_popTotalPrice)).getText().toString());
        cart.findViewById(R.id.jiesuan_button).performClick();
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        // Indexes of the chosen rows, comma-joined: both rows give "0,1".
        assertEquals("0,1", confirm.getStringExtra("shopIndexes"));
        ShopcarConfirmOrderActivity page = Robolectric.buildActivity(ShopcarConfirmOrderActivity.class, confirm).setup().get();
        assertFalse(page.findViewById(R.id.layout_tab_action_bar).isShown()); // one title bar: the page's own
        assertTrue(page.findViewById(R.id.tab_actiobar_title).isShown());
        return page;
    }

    @Test
    public void theChosenGoodsAreOrderedWithFreightAndAddressAndGoToTheCashier() throws Exception {
        // Freight 8 and an address with id A1 for the confirm page's order-info request.
        servers.answer(ORDER_INFO, "{\"code\":0,\"data\":{\"freight\":\"8\",\"mabi\":\"0\",\"addressInfo\":"
                + "{\"addressId\":\"A1\",\"name\":\"Li\",\"address\":\"5 Road\",\"phoneNum\":\"138\"}}}");
        ShopcarConfirmOrderActivity confirm = checkOutAll(openCart());
        // The address text shows only once the order-info reply is applied, so later checks see
        // freight and address in place.
        LocalServers.await(() -> "5 Road".equals(
                ((TextView) confirm.findViewById(R.id.shopcar_comfirm_shouhouaddress)).getText().toString()));

        assertEquals("49.80", ((TextView) confirm.findViewById(R.id.popTotalPrice)).getText().toString());
        // Goods 49.80 plus freight 8 gives 57.8 to pay, shown without a trailing zero.
        assertEquals("57.8", ((TextView) confirm.findViewById(R.id.zhifu_haixufu)).getText().toString());
        confirm.findViewById(R.id.btn_pay).performClick();

        Intent cashier = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        // Reading with true as the fallback proves the extra is present and false.
        assertFalse(cashier.getBooleanExtra("isUCur", true));
        HashMap<?, ?> order = (HashMap<?, ?>) cashier.getSerializableExtra("mapData");
        assertEquals("A1", order.get("addressId"));
        // trade_num carries the goods total 49.8, not the 57.8 that includes freight.
        assertEquals("49.8", order.get("trade_num"));
        String goods = (String) order.get("goodsInfo");
        // goodsInfo maps each good id to its cart quantity: g1 twice, g2 once.
        assertTrue(goods, goods.contains("\"g1\":\"2\"") && goods.contains("\"g2\":\"1\""));
    }

    @Test
    public void aCouponPickedAtTheConfirmPageIsDeductedAndSent() throws Exception {
        servers.answer(ORDER_INFO, "{\"code\":0,\"data\":{\"freight\":\"8\",\"mabi\":\"0\",\"addressInfo\":"
                + "{\"addressId\":\"A1\",\"name\":\"Li\",\"address\":\"5 Road\",\"phoneNum\":\"138\"}}}")
                .answer(COUPONS, "{\"code\":0,\"data\":{\"page_total\":1,\"coupon_list\":[{\"coupon_id\":\"C15\","
                        + "\"coupon_title\":\"Shop 15\",\"quota\":\"15\",\"discount_quota\":\"15\",\"is_effect\":\"1\",\"is_available\":1}]}}");
        ShopcarConfirmOrderActivity confirm = checkOutAll(openCart());
        LocalServers.await(() -> "5 Road".equals(
                ((TextView) confirm.findViewById(R.id.shopcar_comfirm_shouhouaddress)).getText().toString()));

        confirm.findViewById(R.id.use_cardVolume_rl).performClick();
        // The coupon page is started for a result, so it comes from the for-result queue, not
        // getNextStartedActivity.
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(CardCouponsActivity.class.getName(), picker.intent.getComponent().getClassName());
        CardCouponsActivity coupons = Robolectric.buildActivity(CardCouponsActivity.class, picker.intent).setup().get();
        // The coupon row view exists only once the coupon reply is shown, so the wait covers the
        // load.
        LocalServers.await(() -> coupons.findViewById(R.id.item_my_card_coupon_layout) != null);
        coupons.findViewById(R.id.item_my_card_coupon_layout).performClick();
        assertTrue(coupons.isFinishing());
        // Robolectric passes no result back by itself; this hands the picker's result code and
        // intent to the confirm page.
        shadowOf(confirm).receiveResult(picker.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        // The 15 discount is shown with the currency sign and two decimals.
        assertEquals("¥15.00", ((TextView) confirm.findViewById(R.id.dikou_cardcoupon)).getText().toString());
        confirm.findViewById(R.id.btn_pay).performClick();
        Intent cashier = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        // The picked coupon's id travels in the order map to the cashier.
        assertEquals("C15", ((HashMap<?, ?>) cashier.getSerializableExtra("mapData")).get("coupon_id"));
    }

    @Test
    public void nothingChosenOpensNoConfirmPage() throws Exception {
        ShoppingCartActivity cart = openCart();

        // No row is checked, so checkout must start nothing.
        cart.findViewById(R.id.jiesuan_button).performClick();

        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void withoutAnAddressNoOrderGoesToTheCashier() throws Exception {
        // Freight but no addressInfo, so the page gets no address id.
        servers.answer(ORDER_INFO, "{\"code\":0,\"data\":{\"freight\":\"8\",\"mabi\":\"0\"}}");
        ShopcarConfirmOrderActivity confirm = checkOutAll(openCart());
        // Waiting for the freight text makes sure the reply was applied before pay is pressed, so
        // the missing address comes from the reply itself.
        LocalServers.await(() -> "¥8".equals(((TextView) confirm.findViewById(R.id.shopcar_freight)).getText().toString()));

        confirm.findViewById(R.id.btn_pay).performClick();

        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The toast is matched by text among all shown toasts, read from the app's own toast view.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                "请完善地址".equals(((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString())));
    }

    @Test
    public void deletingAllGoodsEmptiesTheShownCart() throws Exception {
        // Delete succeeds; the cart reply is swapped only after openCart, so the first load shows
        // two rows and the reload shows none.
        servers.answer(DELETE, "{\"code\":0,\"data\":true}");
        ShoppingCartActivity cart = openCart();
        servers.answer(CART, "{\"code\":0,\"data\":[]}");

        cart.findViewById(R.id.tab_actiobar_right_text).performClick(); // 编辑
        cart.findViewById(R.id.allcheckboxtwo).performClick();
        cart.findViewById(R.id.jiesuan_buttontwo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();
        ListView shown = cart.findViewById(R.id.cart_shopping_listview);
        // Two CART requests mean the cart was fetched again after the delete, and the list now
        // holds no rows.
        LocalServers.await(() -> servers.requests(CART).size() == 2 && shown.getAdapter().getCount() == 0);
    }

    @Test
    public void aConfirmPageRestoredWithoutTheCartOpensWithNoGoods() {
        // The confirm page looks up shopIndexes in this static list; clearing it leaves indexes 0
        // and 1 with nothing behind them.
        ShoppingCList.list = null; // a new process: the cart screen has not run
        // Extras naming rows 0 and 1, type 1 and a 49.80 total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopcarConfirmOrderActivity.class)
                .putExtra("shopIndexes", "0,1").putExtra("shopIndexes_type", "1").putExtra("popTotalPrice", "49.80");

        ShopcarConfirmOrderActivity page = Robolectric.buildActivity(ShopcarConfirmOrderActivity.class, intent).setup().get();

        // The page still opens, and its goods list adapter is empty.
        assertEquals(0, ((ListView) page.findViewById(R.id.item_listview)).getAdapter().getCount());
    }

    @Test
    public void pastedCoinsOverTheBalanceAreClearedWithoutACrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopcarConfirmOrderActivity.class)
                .putExtra("shopIndexes", "0,1").putExtra("shopIndexes_type", "1").putExtra("popTotalPrice", "49.80");
        ShopcarConfirmOrderActivity page = Robolectric.buildActivity(ShopcarConfirmOrderActivity.class, intent).setup().get();
        // The coin field belongs to the PayFragment inside the confirm page, found by its
        // container id.
        EditText coins = ((PayFragment) page.getFragmentManager().findFragmentById(R.id.id_fragment_pay)).editUCurNum;

        coins.setText("99"); // no balance on file: each digit is refused

        // The field ends empty, and setText returns without an exception.
        assertEquals("", coins.getText().toString());
    }
}
