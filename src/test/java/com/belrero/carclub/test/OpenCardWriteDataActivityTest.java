/*
 * Tests the older card-opening form: page 0 uploads an ID photo, and page 1 takes the customer's
 * data and submits it along with the uploaded photo's server path. pickPhoto answers the image
 * picker with a small local file and triggers the upload; fillIn types the data on page 1 and
 * submits. The tests read the page order through the form's mFragments array and isNext flag, then
 * check the recorded upload and submit bodies. They also cover rejected uploads, a missing name
 * and a form recreated by rotation.
 */
package com.belrero.carclub.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The older card opening: a photo uploaded on page 0, the customer's data with its path on page 1. */
@RunWith(RobolectricTestRunner.class)
public class OpenCardWriteDataActivityTest {

    /**
     * Paths whose requests the local servers answer and record; a test that answers neither still
     * records the request.
     */
    private static final String UPLOAD = "upload.app.example/m/usercenter/upload";
    private static final String GET_CARD = "api.opencard.example/m/unitoll/card/getCard";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() {
        // The submit carries the token and user id of this login.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
    }

    /** Opens the form as the older shop's goods page does, with a plain intent. */
    private OpenCardWriteDataActivity open() {
        // No extras are set, matching how the goods page starts the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCardWriteDataActivity.class);
        return Robolectric.buildActivity(OpenCardWriteDataActivity.class, intent).setup().get();
    }

    /** Taps the photo and answers the picker with a file, which is uploaded. */
    private void pickPhoto(OpenCardWriteDataActivity form) throws Exception {
        // The file only has to exist and carry the name id.jpg, which the upload test finds in the
        // multipart body.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        form.findViewById(R.id.open_card_upload_image_iv).performClick();
        // The tap must start a pick intent for a result; its request is taken here so that the
        // same intent can be answered below.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Returning RESULT_OK with the file's Uri is what starts the upload; the page switch
        // happens only after the upload reply.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private void fillIn(OpenCardWriteDataActivity form, String name) {
        // Uses a plate already in capitals, so only the plate test sends lowercase input.
        fillIn(form, name, "YUEA123");
    }

    private void fillIn(OpenCardWriteDataActivity form, String name, String plate) {
        // The data fields live in the view of the second page, so they can only be reached after
        // that page has been created.
        View page = form.mFragments[1].getView();
        ((EditText) page.findViewById(R.id.opencard_name)).setText(name);
        ((EditText) page.findViewById(R.id.opencard_shenfenid)).setText("440101199001011234");
        ((EditText) page.findViewById(R.id.opencard_car_num)).setText(plate);
        ((EditText) page.findViewById(R.id.opencard_xinghao)).setText("Civic");
        ((EditText) page.findViewById(R.id.opencard_shibiema)).setText("123456");
        ((EditText) page.findViewById(R.id.opencard_fadongji)).setText("654321");
        page.findViewById(R.id.cb).performClick();
        // Submitting runs the form's checks first; with an empty name no request is sent.
        page.findViewById(R.id.fragment_open_card_one_submit_btn).performClick();
    }

    /**
     * Shown toasts use a custom layout with two possible message views, so both ids are checked on
     * every toast; returns false when none matches.
     */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            for (int id : new int[]{R.id.toast_message, R.id.toast_message2}) {
                TextView view = toast.getView().findViewById(id);
                if (view != null && text.equals(view.getText().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theUploadedPhotosPathIsSubmittedWithTheData() throws Exception {
        servers.answer(UPLOAD, "{\"code\":0,\"data\":{\"path\":\"/ocr/2026/id.jpg\"}}")
                .answer(GET_CARD, "{\"code\":0}");
        OpenCardWriteDataActivity form = open();
        // Before any upload, the photo page is the one showing.
        assertFalse(form.mFragments[0].isHidden());

        pickPhoto(form);
        // The switch to page 1 follows the upload reply, so the test waits for it rather than
        // asserting at once.
        LocalServers.await(() -> !form.mFragments[1].isHidden());

        // The upload is multipart, and its filename part is taken from the picked file's name.
        assertTrue(servers.requests(UPLOAD).get(0).getBody().readUtf8().contains("filename=\"id.jpg\""));
        assertTrue(form.isNext);
        assertTrue(form.mFragments[0].isHidden());
        assertFalse(form.mFragments[1].isHidden());
        fillIn(form, "Li Lei");
        LocalServers.await(form::isFinishing);
        String body = servers.requests(GET_CARD).get(0).getBody().readUtf8();
        // img is the path from the upload reply, URL-encoded; the space in the name is sent as
        // %20, not '+'.
        assertTrue(body, body.contains("img=%2Focr%2F2026%2Fid.jpg") && body.contains("user_name=Li%20Lei")
                && body.contains("carno=YUEA123"));
    }

    @Test
    public void aPlateTypedInSmallLettersIsSentInCapitalsAsTheFieldShowsIt() throws Exception {
        servers.answer(UPLOAD, "{\"code\":0,\"data\":{\"path\":\"/ocr/2026/id.jpg\"}}")
                .answer(GET_CARD, "{\"code\":0}");
        OpenCardWriteDataActivity form = open();
        pickPhoto(form);
        // isNext turns true once the upload reply has switched the pages, and only then is page 1
        // ready for input.
        LocalServers.await(() -> form.isNext);

        fillIn(form, "Li Lei", "yuea123");

        LocalServers.await(form::isFinishing);
        String body = servers.requests(GET_CARD).get(0).getBody().readUtf8();
        // The plate was typed as "yuea123" but must be sent as "YUEA123", the same capitals the
        // field displays.
        assertTrue(body, body.contains("carno=YUEA123"));
    }

    @Test
    public void aTurnedFormShowsOnePageAndNoCopies() throws Exception {
        servers.answer(UPLOAD, "{\"code\":0,\"data\":{\"path\":\"/ocr/2026/id.jpg\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCardWriteDataActivity.class);
        // recreate() rebuilds the activity after setup, the same as a rotation; the photo is
        // picked only on the rebuilt instance.
        OpenCardWriteDataActivity form = Robolectric.buildActivity(OpenCardWriteDataActivity.class, intent)
                .setup().recreate().get(); // the phone is turned

        pickPhoto(form);
        LocalServers.await(() -> form.isNext);

        // Only fragments in the form's page container are counted; if recreation added pages again
        // next to the restored ones, the count would exceed 3.
        int pages = 0;
        for (Fragment page : form.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.open_card_write_data_fl) {
                pages++;
                // After the upload, exactly one counted fragment, the current mFragments[1], is
                // visible; any other visible page fails this check.
                assertEquals(page == form.mFragments[1], !page.isHidden()); // only the data page shows
            }
        }
        assertEquals(3, pages);
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndStaysOnThePhoto() throws Exception {
        // A non-zero code is a refusal; its msg is what the toast must show.
        servers.answer(UPLOAD, "{\"code\":7,\"msg\":\"image too large\"}");
        OpenCardWriteDataActivity form = open();

        pickPhoto(form);
        LocalServers.await(() -> toastShown("image too large"));

        // After a refused upload, the form neither advances nor hides the photo page, so the user
        // can pick again.
        assertFalse(form.isNext);
        assertFalse(form.mFragments[0].isHidden());
        assertTrue(form.mFragments[1].isHidden());
    }

    @Test
    public void withoutANameNothingIsSubmitted() throws Exception {
        servers.answer(UPLOAD, "{\"code\":0,\"data\":{\"path\":\"/ocr/2026/id.jpg\"}}");
        OpenCardWriteDataActivity form = open();
        pickPhoto(form);
        LocalServers.await(() -> form.isNext);

        // The name is empty while every other field is filled, so the name check alone stops the
        // submit.
        fillIn(form, "");

        // The expected text is the message for a missing customer name.
        assertTrue(toastShown("\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0"));
        // The submit path is not answered in this test, so an empty request list shows that
        // nothing was sent.
        assertTrue(servers.requests(GET_CARD).isEmpty());
        assertFalse(form.isFinishing());
    }
}
