/*
 * Runs OCRCaptureActivity against a shadow rear camera: permission is granted, a back-facing
 * camera is registered, the preview surface callbacks are fired by hand, and the shutter is
 * clicked. The picture then goes to the upload endpoint, and the uploaded path goes to the OCR
 * endpoint. The test reads the result code and extras the activity finishes with. The second test
 * registers no upload reply and checks that the shutter can be pressed again.
 */
package com.belrero.carclub.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** J18: the driving-licence photo is uploaded, read by OCR, and the VIN and engine number go back to the car form. */
@RunWith(RobolectricTestRunner.class)
public class OCRCaptureTest {

    /**
     * Upload and OCR endpoint paths, matched against the local server's recorded requests.
     */
    private static final String UPLOAD = "upload.app.example/m/usercenter/upload";
    private static final String OCR = "ocr.app.example/unitoll/ocr";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void thePhotoIsReadAndTheLicenceFieldsAreReturned() throws Exception {
        // The OCR reply also carries registerDate, but only vin, engineNum and plateNum are
        // checked as extras.
        servers.answer(UPLOAD, "{\"code\":0,\"data\":{\"path\":\"https://img.example/l.jpg\"}}")
                .answer(OCR, "{\"code\":0,\"data\":{\"vin\":\"LVIN0001\",\"engineNum\":\"E77\",\"plateNum\":\"粤A12345\","
                        + "\"registerDate\":\"2020-01-02\"}}");
        // CAMERA is granted on the shadow application before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back); // the phone's rear camera
        OCRCaptureActivity ocr = Robolectric.buildActivity(OCRCaptureActivity.class).setup().get();
        SurfaceView preview = ocr.findViewById(R.id.capture_surface_view);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        // Calling surfaceCreated on every callback the activity registered lets its preview setup
        // run before the shutter is pressed.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface); // the preview surface appears
        }
        ocr.findViewById(R.id.camera_btn).performClick();

        // Finishing marks the end of upload, OCR and result delivery, so every later assertion can
        // read final state.
        LocalServers.await(ocr::isFinishing);
        assertEquals(WebViewActivity.CAPTURE_SCAN_OCR_RESULT_CODE, shadowOf(ocr).getResultCode());
        Intent result = shadowOf(ocr).getResultIntent();
        // The extras are renamed on the way back: vin becomes cjCode and engineNum becomes
        // fdjCode, while plateNum keeps its name.
        assertEquals("LVIN0001", result.getStringExtra("cjCode"));
        assertEquals("E77", result.getStringExtra("fdjCode"));
        assertEquals("粤A12345", result.getStringExtra("plateNum"));
        assertEquals(1, servers.requests(UPLOAD).size());
        // The OCR request body is form-encoded, so the uploaded path appears URL-escaped next to
        // the vehicle-license-front type.
        String sent = servers.requests(OCR).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("imageUrl=https%3A%2F%2Fimg.example%2Fl.jpg") && sent.contains("type=vehicle-license-front"));
    }

    @Test
    public void aFailedUploadLetsTheUserTakeThePhotoAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        OCRCaptureActivity ocr = Robolectric.buildActivity(OCRCaptureActivity.class).setup().get();
        SurfaceView preview = ocr.findViewById(R.id.capture_surface_view);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        View shutter = ocr.findViewById(R.id.camera_btn);
        shutter.performClick(); // the upload server answers 404

        // The request count shows the upload was attempted, and awaitReplies then lets the error
        // handling finish before the shutter is checked.
        LocalServers.await(() -> servers.requests(UPLOAD).size() == 1);
        LocalServers.awaitReplies();
        // A clickable shutter after the failure is what allows another photo.
        assertTrue(shutter.isClickable());
    }
}
