package com.belrero.carclub.yuetongbao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28: topping up the Yuetongbao wallet: amount and card of the server's config, the prepaid order, its payment. */
@RunWith(RobolectricTestRunner.class)
public class SelectRechargeAmountActivityTest {

    private static final String CONFIG = "api.recharge.example/ytb/recharge-config";
    private static final String PREPAID = "api.recharge.example/ytb/recharge-prepaid";
    private static final String PAY_ORDER = "pay.recharge.example/trade/repaid";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void theChosenAmountIsPrepaidForTheCardAndPaidByUnionPay() throws Exception {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(CONFIG, "{\"code\":0,\"data\":{\"recharge_range\":[\"30\",\"100\",\"200\"],"
                + "\"card_info\":{\"card_no\":\"6225009876\",\"balance\":\"5.00\"}}}")
                .answer(PREPAID, "{\"code\":0,\"data\":{\"order_id\":\"R1\",\"trade_id\":\"TR1\"}}");
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(h5).sendCommand("toYuetongPayRecharge", "");
        Intent started = shadowOf(h5).getNextStartedActivity();
        SelectRechargeAmountActivity topUp = Robolectric.buildActivity(SelectRechargeAmountActivity.class, started).setup().get();
        TextView amount = topUp.findViewById(R.id.actual_amount_of_payment_tv);
        LocalServers.await(() -> "¥ 30".equals(amount.getText().toString()));

        topUp.findViewById(R.id.recharge_amount_2_rb).performClick();
        assertEquals("¥ 100", amount.getText().toString());
        topUp.findViewById(R.id.sure_btn).performClick();

        LocalServers.await(() -> !servers.requests(PAY_ORDER).isEmpty());
        String prepaid = servers.requests(PREPAID).get(0).getBody().readUtf8();
        assertTrue(prepaid, prepaid.contains("cardNo=6225009876") && prepaid.contains("depositAmt=100"));
        String pay = servers.requests(PAY_ORDER).get(0).getBody().readUtf8();
        assertTrue(pay, pay.contains("trade_id=TR1") && pay.contains("trade_platform=0"));
    }
}
