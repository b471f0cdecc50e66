package com.belrero.carclub.personal.device.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Scans a QR code with the camera. capture_type says what happens to the text read:
 * 1 device binding (result code 7, extra "resultUrl"), 2 and 4 H5 pages (extra "scanResult"),
 * 3 opens the scanned link.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        EasyPermissions.PermissionCallbacks {
    private static final int CAPTURE_TYPE_BIND_DEVICE = 1;
    private static final int CAPTURE_TYPE_JS_CALLBACK = 2;
    private static final int CAPTURE_TYPE_OPEN = 3;
    private static final int CAPTURE_TYPE_BLUETOOTH_OBU = 4;
    private static final int RESULT_CODE_BIND_DEVICE = 7;

    @BindView(R.id.hintTextView)
    TextView hintTextView;

    private SurfaceView capturePreview;
    private View captureScanLine;

    private int captureType;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface = false;
    private boolean scanFinished = false;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ButterKnife.bind(this);
        setTabActionBarTitle("扫一扫");
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);
        captureType = getIntent().getIntExtra("capture_type", CAPTURE_TYPE_OPEN);
        capturePreview = findViewById(R.id.capture_preview);
        captureScanLine = findViewById(R.id.capture_scan_line);
        hintTextView.setText(captureType == CAPTURE_TYPE_BIND_DEVICE ? "将设备上的二维码放入框内，即可自动扫描" : "将二维码放入框内，即可自动扫描");
        surfaceHolder = capturePreview.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("capture_decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        startScanLineAnimation();
        if (!PermissionManager.hasCameraPerm(this)) {
            PermissionManager.requestCameraPerm(this);
        } else if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        captureScanLine.clearAnimation();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    private void startScanLineAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        captureScanLine.startAnimation(animation);
    }

    private void openCamera() {
        if (camera != null || scanFinished) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(getDisplayDegree());
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            MyToast.show(this, "打开相机失败，请检查相机权限", Toast.LENGTH_SHORT);
        }
    }

    private int getDisplayDegree() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (decodeHandler == null || camera == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, width, height);
            }
        });
    }

    /**
     * Runs on the decode thread; asks for the next frame when nothing was found.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        final String text = result == null ? null : result.getText();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    handleResult(text);
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(CaptureActivity.this);
                }
            }
        });
    }

    private void handleResult(String text) {
        if (scanFinished) {
            return;
        }
        scanFinished = true;
        closeCamera();
        Intent intent = new Intent();
        switch (captureType) {
            case CAPTURE_TYPE_BIND_DEVICE:
                intent.putExtra("resultUrl", text);
                setResult(RESULT_CODE_BIND_DEVICE, intent);
                break;
            case CAPTURE_TYPE_JS_CALLBACK:
            case CAPTURE_TYPE_BLUETOOTH_OBU:
                intent.putExtra("scanResult", text);
                setResult(RESULT_OK, intent);
                break;
            default:
                if (text.startsWith("http://") || text.startsWith("https://")) {
                    UIUtil.gotoJpWeb(this, text, null, null);
                } else if (!TextUtils.isEmpty(text)) {
                    MyToast.show(this, text, Toast.LENGTH_SHORT);
                }
                break;
        }
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (PermissionManager.hasCameraPerm(this)) {
                openCamera();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        MyToast.show(this, "需要相机权限才能扫描二维码", Toast.LENGTH_SHORT);
        finish();
    }
}
