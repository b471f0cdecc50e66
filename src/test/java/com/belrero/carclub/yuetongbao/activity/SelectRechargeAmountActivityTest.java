/*
 * Tests the wallet top-up screen SelectRechargeAmountActivity against canned LocalServers replies.
 * On creation the screen loads the amount options and the current card from CONFIG, and shows the
 * first option as the amount due. Confirming posts the card number and the chosen amount to
 * PREPAID, then pays the returned trade id through PAY_ORDER. Choosing another card from the
 * change popup loads CONFIG again for that card and resets the choice to the first amount. A last
 * test checks that the card popup's list follows the list it was built with.
 */
package com.belrero.carclub.yuetongbao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;
import com.belrero.carclub.yuetongbao.widget.popupwindow.YTBAccountListPopupWindow;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J28: topping up the Yuetongbao wallet: amount and card of the server's config, the prepaid order, its payment. */
@RunWith(RobolectricTestRunner.class)
public class SelectRechargeAmountActivityTest {

    private static final String CONFIG = "api.recharge.example/ytb/recharge-config";
    private static final String PREPAID = "api.recharge.example/ytb/recharge-prepaid";
    private static final String PAY_ORDER = "pay.recharge.example/trade/repaid";
    private static final String CARDS = "api.recharge.example/ytb/ytb-card-list";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void theChosenAmountIsPrepaidForTheCardAndPaidByUnionPay() throws Exception {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        // Three amount options and the current card; once loaded, the first option (30) is the
        // amount shown.
        servers.answer(CONFIG, "{\"code\":0,\"data\":{\"recharge_range\":[\"30\",\"100\",\"200\"],"
                + "\"card_info\":{\"card_no\":\"6225009876\",\"balance\":\"5.00\"}}}")
                .answer(PREPAID, "{\"code\":0,\"data\":{\"order_id\":\"R1\",\"trade_id\":\"TR1\"}}");
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(h5).sendCommand("toYuetongPayRecharge", "");
        // No wait is needed here because the start is recorded during sendCommand itself; the
        // payment-code command, by contrast, first waits for a reply.
        Intent started = shadowOf(h5).getNextStartedActivity();
        SelectRechargeAmountActivity topUp = Robolectric.buildActivity(SelectRechargeAmountActivity.class, started).setup().get();
        TextView amount = topUp.findViewById(R.id.actual_amount_of_payment_tv);
        // The text "¥ 30" appears once CONFIG's reply is applied and the first option is selected.
        LocalServers.await(() -> "¥ 30".equals(amount.getText().toString()));

        // The second radio button is the 100 option, and the amount due follows it at once.
        topUp.findViewById(R.id.recharge_amount_2_rb).performClick();
        assertEquals("¥ 100", amount.getText().toString());
        topUp.findViewById(R.id.sure_btn).performClick();

        // PAY_ORDER is requested only after PREPAID has answered, so waiting for PAY_ORDER covers
        // both requests.
        LocalServers.await(() -> !servers.requests(PAY_ORDER).isEmpty());
        String prepaid = servers.requests(PREPAID).get(0).getBody().readUtf8();
        // The prepaid body pairs the configured card number with the selected amount, sent as
        // depositAmt.
        assertTrue(prepaid, prepaid.contains("cardNo=6225009876") && prepaid.contains("depositAmt=100"));
        String pay = servers.requests(PAY_ORDER).get(0).getBody().readUtf8();
        // Payment uses the prepaid reply's trade_id (TR1), not its order_id, together with
        // trade_platform=0.
        assertTrue(pay, pay.contains("trade_id=TR1") && pay.contains("trade_platform=0"));
    }

    @Test
    public void anotherCardShowsCheckedTheAmountThatIsPaid() throws Exception {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(CONFIG, "{\"code\":0,\"data\":{\"recharge_range\":[\"30\",\"100\",\"200\"],"
                + "\"card_info\":{\"card_no\":\"6225009876\",\"balance\":\"5.00\"}}}")
                .answer(CARDS, "{\"code\":0,\"data\":[{\"cardNo\":\"6225009876\",\"balance\":\"5.00\"},"
                        + "{\"cardNo\":\"6225001111\",\"balance\":\"8.00\"}]}")
                .answer(PREPAID, "{\"code\":0,\"data\":{\"order_id\":\"R1\",\"trade_id\":\"TR1\"}}");
        // Built directly; on load the screen also requests CARDS, which fills the change-card
        // popup.
        SelectRechargeAmountActivity topUp = Robolectric.buildActivity(SelectRechargeAmountActivity.class).setup().get();
        TextView amount = topUp.findViewById(R.id.actual_amount_of_payment_tv);
        // Both the first amount and a CARDS request are needed before the card can be switched.
        LocalServers.await(() -> "¥ 30".equals(amount.getText().toString()) && !servers.requests(CARDS).isEmpty());
        // Then waits for the pending replies before the selection is changed.
        LocalServers.awaitReplies();
        topUp.findViewById(R.id.recharge_amount_2_rb).performClick();
        assertEquals("¥ 100", amount.getText().toString());

        // choosing the other card reloads the amounts for it
        servers.answer(CONFIG, "{\"code\":0,\"data\":{\"recharge_range\":[\"30\",\"100\",\"200\"],"
                + "\"card_info\":{\"card_no\":\"6225001111\",\"balance\":\"8.00\"}}}");
        // The CONFIG answer was replaced first, so the reload that follows the card change returns
        // the second card.
        topUp.findViewById(R.id.change_tb).performClick();
        // The popup is read from Robolectric's record of the latest popup window.
        PopupWindow cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cardList = cards.getContentView().findViewById(R.id.account_list_lv);
        // Position 1 is the second card, 6225001111.
        cardList.performItemClick(cardList.getAdapter().getView(1, null, cardList), 1, 0);
        // A second CONFIG request is the reload for the newly chosen card.
        LocalServers.await(() -> servers.requests(CONFIG).size() == 2);
        LocalServers.awaitReplies();

        // After the reload the amount due is the first option again and only its button is
        // checked, so the earlier choice of 100 is dropped.
        assertEquals("¥ 30", amount.getText().toString());
        assertTrue(((RadioButton) topUp.findViewById(R.id.recharge_amount_1_rb)).isChecked());
        assertFalse(((RadioButton) topUp.findViewById(R.id.recharge_amount_2_rb)).isChecked());
        topUp.findViewById(R.id.sure_btn).performClick();
        LocalServers.await(() -> !servers.requests(PREPAID).isEmpty());
        String prepaid = servers.requests(PREPAID).get(0).getBody().readUtf8();
        // The prepaid order uses the new card and the reset amount of 30, not 100.
        assertTrue(prepaid, prepaid.contains("cardNo=6225001111") && prepaid.contains("depositAmt=30"));
    }

    @Test
    public void anEmptiedCardListEmptiesTheCardPopup() {
        // The list is mutable because the test clears it after handing it to the popup.
        List<YuetongbaoCardBean> cards = new ArrayList<>(Collections.singletonList(new YuetongbaoCardBean()));
        YTBAccountListPopupWindow popup = new YTBAccountListPopupWindow(Robolectric.buildActivity(Activity.class).setup().get(), cards);
        ListView cardList = popup.getContentView().findViewById(R.id.account_list_lv);
        // Clearing the same list the popup was built with and then notifying must leave the
        // ListView with 0 rows.
        cards.clear();
        popup.notifyDataSetChanged();
        assertEquals(0, cardList.getCount());
    }
}
