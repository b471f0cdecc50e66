/*
 * Checks that a camera photo taken from MainMyActivity's avatar menu is still uploaded when the
 * activity is recreated before the camera result comes back. The test follows the avatar row and
 * the photo button to an ACTION_IMAGE_CAPTURE intent and writes a small JPEG to the file named by
 * its EXTRA_OUTPUT. It then recreates the activity and delivers RESULT_OK to the new instance, and
 * finally waits for exactly one request to the uploadImage path.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** J13: the first version's 我 tab (MainMyActivity), its avatar. */
@RunWith(RobolectricTestRunner.class)
public class MainMyActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() throws Exception {
        MyCreditActivityTest.firstVersionLogin();
        // Reports external storage as mounted, so any code that checks the storage state before
        // using the photo file finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsUploadedAsTheAvatar() throws Exception {
        ActivityController<MainMyActivity> controller = Robolectric.buildActivity(MainMyActivity.class).setup();
        MainMyActivity me = controller.get();
        me.findViewById(R.id.rluserphoto).performClick();
        me.findViewById(R.id.btnphoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo must exist before the result is delivered; here it is a 64 by 48 bitmap
        // compressed as JPEG at quality 90.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // the phone is turned while the camera app is in front: the screen is made anew
        controller.recreate();
        // Goes to controller.get(), which is the new instance after recreate, with an empty data
        // intent, so the new instance has only what survived recreation to find the photo.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        // The key uses TabHostActivityTest.CYY, and the size of 1 waits for a single upload
        // request.
        LocalServers.await(() -> servers.requests(TabHostActivityTest.CYY + "member/uploadImage").size() == 1);
    }
}
