/*
 * Drives the fuel-card application form under Robolectric against LocalServers, whose stub servers
 * answer each endpoint with a canned JSON body and record every request they get. Each test logs
 * in, builds the form from an intent carrying a card type and an agreement link, then acts on its
 * views and checks what the form sent, which toast it showed or which screen it started. Checks
 * that depend on a reply are preceded by LocalServers.await, since the form's views and requests
 * change only after setup has returned.
 */
package com.belrero.carclub.fuel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.address.activity.MyAddressListActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** J50: applying for a fuel card (the card centre's "apply" page opens this form). */
@RunWith(RobolectricTestRunner.class)
public class ApplyFCAddInfoActivityTest {

    /**
     * The form asks this endpoint on opening: the second test waits for a request here after doing
     * nothing but build the form.
     */
    private static final String ADDRESS = "api-mall.appservice.example/receiveraddress/getAddressList";
    /**
     * The first test reads the form-encoded body of the first request recorded here.
     */
    private static final String APPLY = "api-mall.appservice.example/yiting-fuel/apply-card";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Runs before each test, so the form always opens as a logged-in user with token tk1.
     */
    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"9\"}", LoginInfo.class));
    }

    /**
     * setup() takes the activity through create, start and resume, so its opening request is
     * already under way when this returns; each call builds a new activity.
     */
    private static ApplyFCAddInfoActivity applyForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyFCAddInfoActivity.class)
                .putExtra("fuelCardType", 1).putExtra("agreementUrl", "https://h5.example/a");
        return Robolectric.buildActivity(ApplyFCAddInfoActivity.class, intent).setup().get();
    }

    /**
     * Only sets the text; the form reads it as field content, with no typing or focus changes
     * involved.
     */
    private static void fill(ApplyFCAddInfoActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void theApplicationGoesWithTheDefaultAddressAndLeadsToTheFirstRecharge() throws Exception {
        // The address list has a single entry; the receiver name is awaited until it shows that
        // entry's name, which is the sign the form took it as the default address.
        servers.answer(ADDRESS, "{\"code\":0,\"data\":[{\"name\":\"张三\",\"telephone\":\"13800000000\","
                        + "\"address\":\"广东省广州市天河路1号\"}]}")
                .answer(APPLY, "{\"code\":0,\"data\":{\"code\":0}}");
        ApplyFCAddInfoActivity form = applyForm();
        TextView receiver = form.findViewById(R.id.fuel_card_receive_name);
        LocalServers.await(() -> "张三".equals(receiver.getText().toString()));

        fill(form, R.id.apply_fuel_card_person_name, "李四");
        // Typed lower case and without a region prefix; the request and the next screen are
        // expected to carry 粤AB1234X, so the form upper-cases this text and puts 粤A in front of
        // it.
        fill(form, R.id.apply_fuel_card_plate_number, "b1234x");
        fill(form, R.id.apply_fuel_card_ID_number, "440101199001011234");
        fill(form, R.id.apply_fuel_card_phone_number, "13900000000");
        fill(form, R.id.apply_fuel_card_verify_code_number, "6543");
        form.findViewById(R.id.commit_apply_fuel_card).performClick();

        // The test relies on the next screen being started only after the apply request has gone
        // out, so the request can be read right after this wait.
        LocalServers.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        // Values in the form body are percent-encoded UTF-8, so the plate is encoded the same way
        // before matching; receiving_phone must be the address entry's telephone, not the
        // applicant's 13900000000.
        String sent = servers.requests(APPLY).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("apply_plate=" + URLEncoder.encode("粤AB1234X", StandardCharsets.UTF_8))
                && sent.contains("receiving_phone=13800000000") && sent.contains("apply_verify_code=6543"));
        // Consumes the intent that the wait above only peeked at.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ApplyFCFirstRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("粤AB1234X", next.getStringExtra("plateNumber"));
    }

    @Test
    public void withoutAnAddressTheApplicationIsRefused() throws Exception {
        servers.answer(ADDRESS, "{\"code\":0,\"data\":[]}");
        ApplyFCAddInfoActivity form = applyForm();
        // The request alone is not enough: the following awaitReplies makes sure the empty list
        // has reached the form before the click below.
        LocalServers.await(() -> !servers.requests(ADDRESS).isEmpty());
        LocalServers.awaitReplies(); // the empty address list is handled
        // Plate, ID, phone and code stay empty, yet the expected message is the one about the
        // address, not about those fields.
        fill(form, R.id.apply_fuel_card_person_name, "李四");

        form.findViewById(R.id.commit_apply_fuel_card).performClick();
        // The toast uses its own layout, so the text is read from its toast_message view.
        assertEquals("请填写您的接收油卡地址", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        assertTrue(servers.requests(APPLY).isEmpty());
    }

    @Test
    public void theAddressListReportsItsVisitAndItsClose() throws Exception {
        // No replies are set here; only the navigation and the two event reports are checked.
        ApplyFCAddInfoActivity form = applyForm();
        form.findViewById(R.id.fuel_card_receive_address_rl).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(MyAddressListActivity.class.getName(), pick.getComponent().getClassName());

        // Built from the very intent the form started, so the list gets the form's extras.
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class, pick).setup().get();
        // The back key goes through onKeyDown; it must both report the close and finish the list.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String events = "log-api.example/v1/listen/event";
        // Two reports are expected, the visit (event_type=1) and the close (event_type=2);
        // anyMatch below leaves their order unchecked.
        LocalServers.await(() -> servers.requests(events).size() == 2);
        List<String> sent = new ArrayList<>();
        for (RecordedRequest request : servers.requests(events)) {
            sent.add(request.getBody().readUtf8());
        }
        assertTrue(sent.toString(), sent.stream().anyMatch(body -> body.contains("event_type=1")
                && body.contains("event_name=Whole_AddressList_14")));
        assertTrue(sent.toString(), sent.stream().anyMatch(body -> body.contains("event_type=2")
                && body.contains("event_name=Address_Top_Whole_Other_14_Page_close_65")
                && body.contains("extra=" + URLEncoder.encode("{\"page_event\":\"Whole_AddressList_14\"}", StandardCharsets.UTF_8))));
        assertTrue(list.isFinishing());
    }
}
