/*
 * Drives the dashcam unbinding flow under Robolectric. A device bean parsed from JSON opens the
 * detail screen, and the intent from its unbind row starts the unbinding screen. LocalServers
 * gives canned replies for the SMS-code and unbind endpoints. The first test requests a code,
 * types it, submits, and checks the form body and the return to MainActivity. The second test
 * submits without requesting a code and checks that the server's error leaves the screen open.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.main.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J44: a linked dashcam is unbound from its detail page with an SMS code sent to the owner's phone. */
@RunWith(RobolectricTestRunner.class)
public class UnbindingDeviceActivityTest {

    /**
     * Each path serves as the key both when registering a canned reply and when reading back the
     * recorded requests for that endpoint.
     */
    private static final String SMS = "api-recorder.vendor.example/v1/jly/sms-code";
    private static final String UNBIND = "api-recorder.vendor.example/v1/jly/un-bind";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Goes through the detail screen instead of building the unbind screen directly, so the extras
     * the detail screen puts on the intent are tested too. The bean's phone number and plate
     * reappear in the displayed number and in the unbind form body.
     */
    private UnbindingDeviceActivity openFromDetail() {
        DeviceAssociationBean device = new Gson().fromJson("{\"jly_no\":\"860000000000002\",\"car_num\":\"B67890\","
                + "\"car_color\":\"0\",\"member_mobile\":\"13800138000\",\"jly_factory\":\"XIAONIU\"}",
                DeviceAssociationBean.class);
        DeviceAssociationDetailActivity detail = Robolectric.buildActivity(DeviceAssociationDetailActivity.class,
                new Intent().putExtra("detailBean", device)).setup().get();
        detail.findViewById(R.id.ll_unbinding_device).performClick();
        // Under Robolectric the click only records the intent; the test starts the unbind screen
        // from it itself.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(UnbindingDeviceActivity.class, intent).setup().get();
    }

    /**
     * Returns null while no toast has been shown, so await predicates can call equals on a
     * constant without a null check. The text is read from the toast_message view of the toast's
     * own layout.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void theCodeSentToTheOwnerUnbindsTheDevice() throws Exception {
        servers.answer(SMS, "{\"code\":0,\"data\":true}").answer(UNBIND, "{\"code\":0,\"data\":true}");
        UnbindingDeviceActivity unbind = openFromDetail();
        // The eleven-digit number 13800138000 is shown in groups of 3, 4 and 4: 138, 0013, 8000.
        assertEquals("138 0013 8000",
                ((TextView) unbind.findViewById(R.id.tv_unbinding_device_phone_number)).getText().toString());

        unbind.findViewById(R.id.tv_get_verify_code).performClick();
        // Waits for the SMS reply to be handled and its toast shown, instead of asserting right
        // after the click.
        LocalServers.await(() -> "验证码已发送至手机".equals(toast()));
        assertEquals("13800138000", servers.requests(SMS).get(0).getRequestUrl().queryParameter("phone"));
        assertFalse(unbind.findViewById(R.id.tv_get_verify_code).isEnabled()); // counting down

        ((EditText) ((ViewGroup) unbind.findViewById(R.id.cv_verify_code)).getChildAt(0)).setText("123456");
        unbind.findViewById(R.id.tv_unbinding_device).performClick();

        LocalServers.await(unbind::isFinishing);
        // The unbind call is sent as a form body, and each field is checked with contains so field
        // order does not matter.
        String body = servers.requests(UNBIND).get(0).getBody().readUtf8();
        assertTrue(body, body.contains("jly_no=860000000000002") && body.contains("plate_no=B67890")
                && body.contains("code=123456") && body.contains("phone=13800138000"));
        Intent home = shadowOf(unbind).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of 0 means a missing pos extra fails this check instead of passing by
        // accident.
        assertEquals(5, home.getIntExtra("pos", 0));
    }

    @Test
    public void aWrongCodeIsReportedAndTheDeviceStaysBound() throws Exception {
        // No code is requested in this test, so only the unbind endpoint gets an answer, here a
        // non-zero code with a message.
        servers.answer(UNBIND, "{\"code\":3,\"msg\":\"验证码错误\",\"data\":false}");
        UnbindingDeviceActivity unbind = openFromDetail();

        ((EditText) ((ViewGroup) unbind.findViewById(R.id.cv_verify_code)).getChildAt(0)).setText("000000");
        unbind.findViewById(R.id.tv_unbinding_device).performClick();

        // Waits for both the single unbind request and the server's msg shown as a toast before
        // checking that the screen did not finish.
        LocalServers.await(() -> servers.requests(UNBIND).size() == 1 && "验证码错误".equals(toast()));
        assertFalse(unbind.isFinishing());
    }
}
