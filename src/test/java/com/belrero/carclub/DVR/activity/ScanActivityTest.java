/*
 * Checks the QR scanner flow. Scanned text is posted to a parse endpoint with the session token.
 * On code 0 the scanner starts the web view with the returned bind_url and finishes. On a nonzero
 * code it shows the server's message in a dialog and stays open. Each test clears the static login
 * and grants camera permission first. openScanner saves a login before building the command
 * intent, because without one the command yields no intent, as the last test checks.
 */
package com.belrero.carclub.DVR.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** J44: a scanned dashcam QR code is checked by the server, which hands back the binding page. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Key used both to stub the parse reply and to read back the posted form.
     */
    private static final String PARSE = "api-recorder.example/common/jly/parse-qr-code";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedOutWithCamera() {
        LoginManager.cleanLoginInfo(); // static session outlives a test
        // Grants CAMERA to the application so the scanner is set up with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private ScanActivity openScanner() {
        // The login must be saved before Dashcam.command, because for this page the command
        // returns null when logged out.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        Intent intent = Dashcam.command("toScanCodePage", "");
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    @Test
    public void aScannedCodeOpensTheBindingPage() throws Exception {
        servers.answer(PARSE, "{\"code\":0,\"data\":{\"bind_url\":\"https://web.example/gzh_jly/dist/bind?sn=SN9\"}}");
        ScanActivity scanner = openScanner();

        // Feeds the scanned text straight to the result callback instead of going through the
        // camera.
        scanner.resultSuccess("JLY:SN9");

        LocalServers.await(scanner::isFinishing);
        String body = servers.requests(PARSE).get(0).getBody().readUtf8();
        // The body is form-encoded, so the colon in JLY:SN9 appears as %3A; the token comes from
        // the login saved in openScanner.
        assertTrue(body, body.contains("content=JLY%3ASN9") && body.contains("token=tk1"));
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/gzh_jly/dist/bind?sn=SN9", web.getStringExtra("url"));
    }

    @Test
    public void anUnknownCodeShowsTheServersReasonAndKeepsScanning() throws Exception {
        servers.answer(PARSE, "{\"code\":2,\"msg\":\"not a dashcam code\"}");
        ScanActivity scanner = openScanner();

        scanner.resultSuccess("hello");

        // Waits for the dialog to be showing, not just for it to exist.
        LocalServers.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("not a dashcam code", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.isnotchange_dialog_unbundling)).getText().toString());
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void theScannerNeedsALogin() {
        // The @Before step cleared the login and nothing saved one, so the command returns null
        // instead of a scanner intent.
        assertNull(Dashcam.command("toScanCodePage", ""));
    }
}
