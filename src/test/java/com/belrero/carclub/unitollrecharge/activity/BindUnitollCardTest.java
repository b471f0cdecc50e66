/*
 * Robolectric tests that walk the card-binding screens end to end against LocalServers, which
 * answers scripted endpoints with fixed JSON and records each request the app sends. Each test
 * scripts the answers first, opens an activity through a bridge command or an explicit Intent, and
 * clicks through its views. It then polls with LocalServers.await until a request, a dialog or a
 * started activity appears. Assertions read recorded bodies through EtcTestKit.field and check the
 * Intent each screen starts, which is then built into the next activity. Static state in
 * Constant.bindCardResult and the UnitollManager singleton is reset before every test.
 */
package com.belrero.carclub.unitollrecharge.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollBindResultActivitiy;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollListActivity;
import com.belrero.carclub.personal.unitollcard.bean.BindCardResultBean;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.unitollrecharge.EtcTestKit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19: binding an ETC card to the account, by plate or by card number, confirmed by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindUnitollCardTest {

    /**
     * Endpoint paths of the plate flow, used both to script answers and to look up recorded
     * requests, so a change here moves both together.
     */
    private static final String BY_PLATE = "api-unitoll.example/v3/bind-car/get-card-by-license";
    private static final String IS_BOUND = "api-unitoll.example/v3/bind-car/is-bind-card";
    private static final String BIND = "api-unitoll.example/v3/bind-car/unified-bind-card";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void signedIn() {
        EtcTestKit.signIn();
        // The flag is static and the first test waits for it to turn true, so it has to start
        // false or a previous test's bind would end that wait at once.
        Constant.bindCardResult = false;
        // The card-number test expects the entry to be "" again after binding, so starting from ""
        // keeps that check independent of test order.
        UnitollManager.getInstance().setBindCardEntry("");
    }

    @Test
    public void aPlateFindsItsCardWhichIsBoundWithTheSmsCode() throws Exception {
        // The plate lookup finds a card, the bound check returns the phone that receives the SMS
        // code, and the bind succeeds.
        servers.answer(BY_PLATE, "{\"code\":0,\"data\":{\"card_num\":\"4401230000000001\",\"type\":1}}")
                .answer(IS_BOUND, "{\"code\":0,\"data\":{\"type\":0,\"phone\":\"13812345678\"}}")
                .answer(BIND, "{\"code\":0,\"data\":true}");
        // Parameters are key==value pairs joined by ||; source==3 is checked again in the SMS-step
        // extras and in the result URL.
        Intent opened = EtcTestKit.command("bindCard", "source==3||priority==2");
        assertEquals(AddUnitollCardActivity.class.getName(), opened.getComponent().getClassName());
        AddUnitollCardActivity byPlate = Robolectric.buildActivity(AddUnitollCardActivity.class, opened).setup().get();

        ((EditText) byPlate.findViewById(R.id.et_car_license_plate_num)).setText("b12345");
        byPlate.findViewById(R.id.tv_color_yellow).performClick();
        byPlate.findViewById(R.id.btn_add_unitoll_card).performClick();
        // Waits for the bound-check request, which the test expects after the plate lookup, so
        // both recorded bodies are there to read.
        LocalServers.await(() -> servers.requests(IS_BOUND).size() == 1);
        String query = servers.requests(BY_PLATE).get(0).getBody().readUtf8();
        // The plate typed as "b12345" must reach the server upper-cased behind "粤A", and the same
        // form is expected in every later request of this flow.
        assertEquals("粤AB12345", field(query, "plate_number"));
        // "01" is sent after the yellow swatch was tapped; with no swatch tapped, the manual-entry
        // test expects "02".
        assertEquals("01", field(query, "vehicle_color"));
        String check = servers.requests(IS_BOUND).get(0).getBody().readUtf8();
        assertEquals("4401230000000001", field(check, "card_no"));
        assertEquals("粤AB12345", field(check, "plate_number"));

        LocalServers.await(() -> shadowOf(byPlate).peekNextStartedActivity() != null);
        Intent smsStep = shadowOf(byPlate).getNextStartedActivity();
        assertEquals(3, smsStep.getIntExtra("pageViewShowType", 0));
        assertEquals("3", smsStep.getStringExtra("bindCardOrCarSource"));
        // The SMS step is the same activity class built from the Intent the first page started, so
        // whatever that Intent carries is what fills it.
        AddUnitollCardActivity bySms = Robolectric.buildActivity(AddUnitollCardActivity.class, smsStep).setup().get();
        // The phone from the bound-check reply is shown with its middle four digits masked:
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) bySms.findViewById(R.id.tv_phone_num)).getText().toString());
        assertEquals("4401230000000001", ((EditText) bySms.findViewById(R.id.et_unitoll_card_num)).getText().toString());

        ((EditText) bySms.findViewById(R.id.et_certification_num)).setText("246810");
        bySms.findViewById(R.id.btn_add_unitoll_card).performClick();
        // The bind is treated as finished once the static flag turns true; the BIND body and the
        // next started activity are read only after that.
        LocalServers.await(() -> Constant.bindCardResult);
        // The bind request must combine the typed code with the phone, card, plate and colour
        // gathered on the first page, so all of them have to survive the hop between the two
        // pages.
        String bind = servers.requests(BIND).get(0).getBody().readUtf8();
        assertEquals("246810", field(bind, "code"));
        assertEquals("13812345678", field(bind, "phone"));
        assertEquals("4401230000000001", field(bind, "card_no"));
        assertEquals("粤AB12345", field(bind, "plate_number"));
        assertEquals("01", field(bind, "vehicle_color"));
        // A successful bind ends on a web page whose URL carries bind_success and the source from
        // the opening command.
        Intent result = shadowOf(bySms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("url").contains("bind_success"));
        assertTrue(result.getStringExtra("url").contains("source=3"));
    }

    @Test
    public void fromMyCardsACardNumberIsBoundWithTheCodeSentToItsPhone() throws Exception {
        // A different set of hosts from the plate flow; the list answer holds one card so the card
        // screen loads before its bind action is used.
        servers.answer("g.service.example/m/unitoll/card/getCardListNew", "{\"code\":0,\"data\":{\"info\":[{\"card_num\":\"1\"}]}}")
                .answer("api-card.example/card/isBindCard", "{\"code\":0,\"data\":{\"type\":2,\"phone\":\"13812345678\"}}")
                .answer("api.toll-service.example/card/unifiedBindCard", "{\"code\":0}");
        MyUnitollListActivity cards = Robolectric.buildActivity(MyUnitollListActivity.class).setup().get();
        cards.findViewById(R.id.tab_actionbar_right_text).performClick(); // "绑卡"
        // The bind-by-number page is built from the Intent the card list started when its
        // action-bar text was clicked.
        BindUnitollActivity byNumber = Robolectric.buildActivity(BindUnitollActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        // an emptied field greys 下一步 with a word that reads on the pale shape, not white
        ((EditText) byNumber.findViewById(R.id.boundunitoll_editText)).setText("4");
        ((EditText) byNumber.findViewById(R.id.boundunitoll_editText)).setText("");
        // Typing "4" first makes the following "" a real change of text, so the empty-field look
        // is reached through editing rather than being the initial state.
        assertTrue(((TextView) byNumber.findViewById(R.id.binding_unitollcard_btn)).getCurrentTextColor() != Color.WHITE);
        ((EditText) byNumber.findViewById(R.id.boundunitoll_editText)).setText("4401230000000001");
        byNumber.findViewById(R.id.binding_unitollcard_btn).performClick();

        LocalServers.await(() -> shadowOf(byNumber).peekNextStartedActivity() != null);
        Intent smsStep = shadowOf(byNumber).getNextStartedActivity();
        assertEquals(UnitollVerifyAccountActivity.class.getName(), smsStep.getComponent().getClassName());
        UnitollVerifyAccountActivity bySms = Robolectric.buildActivity(UnitollVerifyAccountActivity.class, smsStep).setup().get();
        // Unlike the plate flow, this page is expected to show the phone from the isBindCard reply
        // unmasked.
        assertEquals("13812345678", ((TextView) bySms.findViewById(R.id.unitoll_verify_phone_number)).getText().toString());
        ((EditText) bySms.findViewById(R.id.unitoll_input_verify_code)).setText("1357");
        bySms.findViewById(R.id.sure_verify_unitoll_phone).performClick();

        // The verify page finishing marks the end of the bind, after which the recorded request
        // and the flag are checked.
        LocalServers.await(bySms::isFinishing);
        String bind = servers.requests("api.toll-service.example/card/unifiedBindCard").get(0).getBody().readUtf8();
        assertEquals("4401230000000001", field(bind, "card_no"));
        assertEquals("13812345678", field(bind, "phone"));
        assertEquals("1357", field(bind, "code"));
        assertTrue(Constant.bindCardResult);
        // After a bind from this entry the card list is opened again, and the bind entry kept in
        // UnitollManager must have been cleared to "".
        Intent back = shadowOf(bySms).getNextStartedActivity();
        assertEquals(MyUnitollListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("", UnitollManager.getInstance().getBindCardEntry());
    }

    @Test
    public void fromTheBillEntranceTheBoundResultOpensTheCardsBill() throws Exception {
        servers.answer("api-unitoll.example/v3/card-bill/cardList",
                "{\"code\":0,\"data\":{\"info\":[{\"card_num\":\"4401230000000001\",\"plate\":\"粤AB12345\"}]}}");
        // The result page takes its data from a Bundle nested under "batch_bindunitoll_bundle"
        // that holds the result list and the entrance type.
        Bundle bundle = new Bundle();
        // getArrayFromJson turns the "data" array into BindCardResultBean objects, and
        // putSerializable requires the returned list to be Serializable.
        bundle.putSerializable("batch_bindunitoll_data", StringUtils.getArrayFromJson(
                "{\"data\":[{\"cardno\":\"4401230000000001\",\"plate\":\"粤AB12345\",\"type\":\"2\"}]}", "data", BindCardResultBean.class));
        // The test expects this "unitollbill" entrance to make the page's second button open the
        // card's bill.
        bundle.putString("entranceType", "unitollbill");
        MyUnitollBindResultActivitiy result = Robolectric.buildActivity(MyUnitollBindResultActivitiy.class,
                new Intent().putExtra("batch_bindunitoll_bundle", bundle)).setup().get();
        result.findViewById(R.id.myunitoll_check_unitoll_btn2).performClick(); // "查看粤通卡账单"

        LocalServers.await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent bill = shadowOf(result).getNextStartedActivity();
        assertEquals(MyUnitollBillActivity.class.getName(), bill.getComponent().getClassName());
        // The card number passed to the bill page is the one listed in the cardList answer.
        assertEquals("4401230000000001", bill.getStringExtra("cardNum"));
    }

    @Test
    public void aPlateWithoutCardOffersManualEntry() throws Exception {
        // A non-zero code with a msg makes the plate lookup fail, and the page must answer with a
        // dialog instead of moving on.
        servers.answer(BY_PLATE, "{\"code\":-142,\"msg\":\"无卡\"}");
        AddUnitollCardActivity byPlate = Robolectric.buildActivity(AddUnitollCardActivity.class,
                EtcTestKit.command("addUnitollCard", "")).setup().get();
        ((EditText) byPlate.findViewById(R.id.et_car_license_plate_num)).setText("C00001");
        byPlate.findViewById(R.id.btn_add_unitoll_card).performClick();

        LocalServers.await(() -> EtcTestKit.shownDialog("查询失败") != null);
        Dialog failed = EtcTestKit.shownDialog("查询失败");
        // No colour swatch is tapped in this test, so "02" is the colour the page sends by
        // default.
        assertEquals("02", field(servers.requests(BY_PLATE).get(0).getBody().readUtf8(), "vehicle_color"));
        failed.findViewById(R.id.unbundling_surebutton).performClick(); // "手动添加"
        Intent manual = shadowOf(byPlate).getNextStartedActivity();
        assertEquals(AddUnitollCardActivity.class.getName(), manual.getComponent().getClassName());
        // The manual-entry path reopens the same activity with pageViewShowType 2, where the SMS
        // step used 3.
        assertEquals(2, manual.getIntExtra("pageViewShowType", 0));
    }

    @Test
    public void aRefusedBindShowsTheServersReason() throws Exception {
        servers.answer(BIND, "{\"code\":-1,\"msg\":\"验证码错误\"}");
        // pageViewShowType 4 with a card number opens the page straight at the binding step, so
        // one click sends BIND with no plate lookup.
        Intent intent = new Intent().setClassName("com.belrero.carclub", AddUnitollCardActivity.class.getName())
                .putExtra("pageViewShowType", 4).putExtra("unitollCardNum", "4401230000000001");
        AddUnitollCardActivity direct = Robolectric.buildActivity(AddUnitollCardActivity.class, intent).setup().get();
        direct.findViewById(R.id.btn_add_unitoll_card).performClick();

        // The failure dialog must carry both the server's msg and the page's own "添加失败" text.
        LocalServers.await(() -> EtcTestKit.shownDialog("验证码错误") != null);
        assertTrue(EtcTestKit.shows(EtcTestKit.shownDialog("验证码错误").getWindow().getDecorView(), "添加失败"));
        // When the server refuses, the flag reset in signedIn must stay false and no page may be
        // started.
        assertEquals(false, Constant.bindCardResult);
        assertEquals(null, shadowOf(direct).getNextStartedActivity());
    }
}
