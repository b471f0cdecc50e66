/*
 * Follows the account-opening flow between the app and the cn.com.solrinix.kaihu library. An H5
 * command starts AnXinKaiHuActivity, whose WebView exposes an EssenceKh JavaScript object. That
 * object's openCamera call starts EssenceKhActivity with a KhDataBean, and its closeWebView call
 * finishes the screen. The camera tests build EssenceKhActivity directly from such a bean and
 * cover both outcomes of the camera permission: a grant shows the capture fragment, a refusal
 * finishes the screen. Answers for the page go through the static callback set by
 * EssenceKhActivity.setLoadUrl.
 */
package com.belrero.carclub.activity.anxinkaihu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import cn.com.solrinix.kaihu.EssenceKhActivity;
import cn.com.solrinix.kaihu.bean.KhDataBean;
import cn.com.solrinix.kaihu.fragment.WebViewTakePictureFragmet;

/** J27: the bank-account opening page and the camera it asks for. */
@RunWith(RobolectricTestRunner.class)
public class AnXinKaiHuActivityTest {

    /**
     * Calls a JS-exposed method by name through reflection, because the interface is only
     * available as an Object. The first declared method with a matching name is invoked, so
     * overloads are not told apart. A name that is not found fails the test.
     */
    private static void callPage(Object jsObject, String method, Object... args) throws Exception {
        for (Method m : jsObject.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(jsObject, args);
                return;
            }
        }
        throw new AssertionError("no JS method " + method);
    }

    @Test
    public void theH5CommandOpensTheAccountPageWhoseCameraRequestAndCloseAreServed() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(page).sendCommand("openAnxinkaihu", "urlPath==https://kaihu.example/open.html");
        Intent started = shadowOf(page).getNextStartedActivity();
        AnXinKaiHuActivity screen = Robolectric.buildActivity(AnXinKaiHuActivity.class, started).setup().get();

        WebView web = screen.findViewById(R.id.essence_web_view);
        assertEquals("https://kaihu.example/open.html", shadowOf(web).getLastLoadedUrl());
        Object essenceKh = shadowOf(web).getJavascriptInterface("EssenceKh");
        // The argument is the JSON text a page would pass. Its type and callback values reappear
        // in the bean that is carried to the camera screen.
        callPage(essenceKh, "openCamera", "{\"type\":\"picture\",\"direction\":\"front\",\"callback\":\"onPhoto\"}");

        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(EssenceKhActivity.class.getName(), camera.getComponent().getClassName());
        KhDataBean asked = camera.getParcelableExtra("data");
        assertEquals("picture", asked.getType());
        assertEquals("onPhoto", asked.getCallback());

        callPage(essenceKh, "closeWebView");
        // Idling runs any finish that the close call queued on the main thread before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Builds a picture request with direction behind. The bean goes in the data extra as a
     * Parcelable, the same key the first test reads it back from.
     */
    private static Intent pictureRequest() {
        KhDataBean bean = new KhDataBean();
        bean.setType("picture");
        bean.setDirection("behind");
        bean.setCallback("onPhoto");
        return new Intent(RuntimeEnvironment.getApplication(), EssenceKhActivity.class).putExtra("data", bean);
    }

    @Test
    public void withTheCameraAllowedThePreviewOpensAndItsCancelClosesWithoutAnswer() {
        // Both permissions are granted before the screen is built; the capture fragment is then
        // expected inside fl_camera.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] sent = new String[1];
        // A one-element array lets the lambda record any URL the camera screen hands back for the
        // page. It staying null after cancel shows that no answer was sent.
        EssenceKhActivity.setLoadUrl(url -> sent[0] = url);
        EssenceKhActivity camera = Robolectric.buildActivity(EssenceKhActivity.class, pictureRequest()).setup().get();

        assertTrue(camera.getFragmentManager().findFragmentById(cn.com.solrinix.sdk.kaihu.R.id.fl_camera)
                instanceof WebViewTakePictureFragmet);
        shadowOf(Looper.getMainLooper()).idle();
        // Non-zero heights after idling show that the preview area and the cancel button were laid
        // out, not only inflated.
        assertTrue(camera.findViewById(cn.com.solrinix.sdk.kaihu.R.id.fl_camera).getHeight() > 0);
        assertTrue(camera.findViewById(cn.com.solrinix.sdk.kaihu.R.id.btn_cancel).getHeight() > 0);
        camera.findViewById(cn.com.solrinix.sdk.kaihu.R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(camera.isFinishing());
        assertNull(sent[0]);
    }

    @Test
    public void aRefusedCameraClosesTheCapture() {
        EssenceKhActivity camera = Robolectric.buildActivity(EssenceKhActivity.class, pictureRequest()).setup().get();
        assertFalse(camera.isFinishing());

        // The permission callback is called directly with both permissions denied. Nothing was
        // granted in this test, so this matches a refused prompt.
        camera.onRequestPermissionsResult(0x89, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(camera.isFinishing());
    }
}
