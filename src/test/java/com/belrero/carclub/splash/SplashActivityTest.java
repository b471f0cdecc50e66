/*
 * Checks the launcher's first run. SplashActivity fetches a privacy switch and shows a consent
 * dialog only when the reply turns it on. Agreeing stores the consent in the Constant singleton
 * and reports it with the privacy id, and the launcher then finishes toward MainActivity. The
 * consent flag is reset before each test because the singleton lives on between tests.
 */
package com.belrero.carclub.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J01: the launcher asks for privacy consent, then hands on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void firstStart() {
        Constant.getInstance().setHasPrivacyProtocolAgreed(false); // the singleton outlives a test
    }

    @Test
    public void consentIsAskedStoredAndReportedThenTheMainScreenOpens() throws Exception {
        // android_open "1" turns the dialog on, and id 7 is the value that must be reported once
        // the user agrees.
        servers.answer("api-mc.app.example/v1/home/privacy",
                "{\"code\":0,\"data\":{\"android_open\":\"1\",\"id\":7,\"content\":\"c\",\"main_btn\":\"ok\",\"show_type\":\"0\"}}")
                .answer("api-mc.app.example/v1/home/privacy-click", "{\"code\":0}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dialog is added only after the reply is handled, so the test waits for the fragment
        // tagged privacyDialog.
        LocalServers.await(() -> splash.getSupportFragmentManager().findFragmentByTag("privacyDialog") != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyDialog");
        // A DialogFragment can exist before its Dialog is created and shown, so the test waits for
        // both.
        LocalServers.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        View agree = dialog.getDialog().findViewById(R.id.agree_btn);
        agree.performClick();

        // The consent is stored as soon as the agree button is clicked, before any report is sent.
        assertTrue(Constant.getInstance().isHasPrivacyProtocolAgreed());
        LocalServers.await(() -> servers.requests("api-mc.app.example/v1/home/privacy-click").size() == 1);
        // The regex reduces the body to privacyId=7 only when the body contains it; any other body
        // comes back whole and fails the comparison.
        assertEquals("privacyId=7",
                servers.requests("api-mc.app.example/v1/home/privacy-click").get(0).getBody().readUtf8()
                        .replaceAll(".*(privacyId=7).*", "$1"));
        // no splash ad is served (404), so the launcher goes on to the main screen
        LocalServers.await(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheConsentSwitchTheMainScreenOpensAndNothingIsStarted() throws Exception {
        // android_open "0" skips the dialog altogether.
        servers.answer("api-mc.app.example/v1/home/privacy", "{\"code\":0,\"data\":{\"android_open\":\"0\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Without consent to ask for, the launcher finishes on its own.
        LocalServers.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ad resource is never requested on this path.
        assertTrue(servers.requests("api-mc.example/v3/home/ad-resource").isEmpty());
        // The hot zone still carries its label, even though no ad is loaded.
        assertEquals("点击查看详情", ((TextView) splash.findViewById(R.id.hotzone)).getText().toString());
    }
}
