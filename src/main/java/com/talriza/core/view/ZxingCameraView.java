/*
 * Shows a camera preview under optional overlay views and decodes barcodes from it with zxing, one
 * frame at a time. Each frame is requested with a one-shot preview callback and decoded on a
 * background HandlerThread. The result is judged on the main thread: a hit stops decoding and goes
 * to resultBack, and a miss asks for the next frame. The preview starts only once the view is
 * resumed, the camera is open and the surface exists, so onResume and surfaceCreated may arrive in
 * either order.
 */
package com.talriza.core.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belrero.carclub.R;
import com.google.android.cameraview.AspectRatio;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.talriza.core.Utils;
import com.talriza.core.zxing.ScanTypeConfig;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Camera preview that decodes barcodes with zxing. A decoded preview frame goes to resultBack and
 * stops decoding until onComResume; a picture given to parseFile goes to resultBackFile ("" when
 * nothing is found). synchLifeStart ties the camera to the activity's resume, pause and destroy,
 * and asks for the camera permission (request code 200) when it is missing.
 */
public abstract class ZxingCameraView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ZxingCameraView";
    public static final int REQUEST_CODE_CAMERA = 200;
    /**
     * Longest side a picture may keep before decoding; larger pictures are shrunk by powers of
     * two.
     */
    private static final int MAX_PICTURE_SIDE = 1024;

    private final SurfaceView surfaceView;
    /**
     * Brings decode results back to the main thread, where the camera state and callbacks are
     * used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use by getDecodeHandler and stopped only in onDestroy, so it lives through
     * pauses.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Built on the first decode and then kept, so the scan type is read only once per view.
     */
    private MultiFormatReader reader;

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private boolean surfaceReady;
    private boolean resumed;
    /**
     * False from a result until onComResume; while false, no frame is requested and results still
     * in flight are dropped.
     */
    private volatile boolean decoding = true;
    /**
     * True while a one-shot callback is registered and not yet delivered, so requestFrame never
     * registers a second one.
     */
    private boolean frameRequested;
    private AspectRatio aspectRatio = AspectRatio.of(16, 9);

    public ZxingCameraView(Context context) {
        this(context, null);
    }

    public ZxingCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZxingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The surface is added first, so the views added after it draw on top of the preview.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View floorView = provideFloorView();
        if (floorView != null) {
            addView(floorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }

        ImageView scanTipsView = new ImageView(context);
        scanTipsView.setId(R.id.ivScanTips);
        scanTipsView.setImageResource(android.R.drawable.ic_menu_help);
        scanTipsView.setContentDescription("扫码帮助");
        addView(scanTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * 扫码解析成功
     */
    protected abstract void resultBack(String result);

    /**
     * 图片解析结果，未识别到时为""
     */
    protected abstract void resultBackFile(String result);

    /**
     * 扫码类型
     */
    protected abstract ScanTypeConfig getScanType();

    /**
     * 扫描区域上方的提示view，null为不显示
     */
    protected abstract View provideFloorView();

    /**
     * Follows the activity's lifecycle from now on, and asks for the camera permission if the app
     * does not have it yet.
     */
    public void synchLifeStart(FragmentActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    onPause();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself on destroy, so the lifecycle no longer holds
                    // this view afterwards.
                    source.getLifecycle().removeObserver(this);
                    onDestroy();
                }
            }
        });
        // Nothing here waits for the answer; openCamera checks the permission again on each
        // resume.
        if (!Utils.checkPermissionCamera(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Opens the camera and starts the preview (when the permission is granted).
     */
    public void onResume() {
        // Set first, because startPreview and requestFrame do nothing while it is false.
        resumed = true;
        openCamera();
        startPreview();
    }

    /**
     * Resumes decoding preview frames after a result.
     */
    public void onComResume() {
        decoding = true;
        // Does nothing until the camera, surface and resume state are all ready; startPreview then
        // asks for the frame.
        requestFrame();
    }

    public void onPause() {
        resumed = false;
        releaseCamera();
    }

    public void onDestroy() {
        // Releases the camera first and then ends the decode thread; the handler is cleared so a
        // later decode would start a new thread.
        onPause();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        if (aspectRatio == null) {
            return;
        }
        this.aspectRatio = aspectRatio;
        // With no open camera, the new ratio is used at the next openCamera. An open camera is
        // closed to apply it and reopened only while resumed.
        if (camera != null) {
            releaseCamera();
            if (resumed) {
                openCamera();
                startPreview();
            }
        }
    }

    /**
     * Decodes the picture at path off the main thread; the text (or "") goes to resultBackFile.
     */
    public void parseFile(final String path) {
        getDecodeHandler().post(new Runnable() {
            @Override
            public void run() {
                final String text = decodePicture(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A picture that cannot be read and a picture with no code both give an
                        // empty string.
                        resultBackFile(text == null ? "" : text);
                    }
                });
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Only the preview stops; the camera stays open, and surfaceCreated starts the preview
        // again on the new surface.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // A one-shot callback fires once, so the flag is cleared first and requestFrame can
        // register the next callback.
        frameRequested = false;
        if (!decoding || data == null) {
            return;
        }
        // The size is copied now because reopening the camera can change these fields before the
        // decode runs.
        final int width = previewWidth;
        final int height = previewHeight;
        getDecodeHandler().post(new Runnable() {
            @Override
            public void run() {
                final String text = decodeFrame(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result that arrives after decoding stopped is dropped, so after a hit
                        // nothing more reaches resultBack until onComResume.
                        if (!decoding) {
                            return;
                        }
                        if (text != null) {
                            // Cleared before resultBack, so no new frame is requested while the
                            // caller handles the text.
                            decoding = false;
                            resultBack(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    private void openCamera() {
        // Called on every resume and on aspect changes. An open camera is kept as it is, and
        // without the permission no preview starts.
        if (camera != null || !Utils.checkPermissionCamera(getContext())) {
            return;
        }
        try {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
        }
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The size is read back from the camera because frames arrive at the size the camera
            // actually uses.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            if (previewSize != null) {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }
            // Turns only the shown preview to portrait; the bytes passed to onPreviewFrame keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            Log.e(TAG, "set camera parameters failed", e);
        }
    }

    /**
     * The supported size nearest to the aspect ratio, largest first, no wider than 1920.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float target = (float) aspectRatio.getX() / aspectRatio.getY();
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes wider than 1920 are skipped, and sizes with zero height are skipped so the
            // ratio never divides by zero.
            if (size.width > 1920 || size.height == 0) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - target);
            // A size wins if its ratio is closer by more than 0.01, or about as close and larger
            // in area. E.g. against 16:9 (about 1.778), 1920x1080 beats 1280x720 (same ratio, more
            // pixels) and 1440x1080 (about 0.44 off).
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        // If every size was skipped, the camera's first listed size is used.
        return best == null ? sizes.get(0) : best;
    }

    private void startPreview() {
        // onResume and surfaceCreated both call this, so whichever of them comes last starts the
        // preview.
        if (camera == null || !surfaceReady || !resumed) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // A one-shot callback that was pending when the preview last stopped may never fire,
            // so the flag is reset before asking for a frame.
            frameRequested = false;
            requestFrame();
        } catch (Exception e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    private void requestFrame() {
        if (camera != null && surfaceReady && resumed && decoding && !frameRequested) {
            frameRequested = true;
            // The camera delivers one frame and then drops the callback, so each miss must ask
            // again.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame arrives for a camera that is being
            // released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        frameRequested = false;
    }

    private Handler getDecodeHandler() {
        if (decodeHandler == null) {
            decodeThread = new HandlerThread("zxing-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        return decodeHandler;
    }

    /**
     * synchronized, so only one reader is built even if two threads ask at once.
     */
    private synchronized MultiFormatReader getReader() {
        if (reader == null) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            ScanTypeConfig scanType = getScanType();
            // With no scan type, no format hint is set and zxing tries every format it supports.
            if (scanType != null) {
                hints.put(DecodeHintType.POSSIBLE_FORMATS, scanType.getFormats());
            }
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            reader = new MultiFormatReader();
            reader.setHints(hints);
        }
        return reader;
    }

    private String decodeFrame(byte[] data, int width, int height) {
        // Only the Y plane is read, so data needs at least width*height bytes; e.g. 1920x1080
        // needs 2,073,600, and a full NV21 frame of that size has 3,110,400.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    private String decodePicture(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // E.g. for 4000x3000, 4000 and 2000 exceed 1024 but 1000 does not, so sampleSize is 4 and
        // the bitmap is about 1000x750. An unreadable file leaves the size at -1, skips the loop
        // and then gives a null bitmap.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PICTURE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels have already been copied out, so the bitmap is freed before the slower
        // decode.
        bitmap.recycle();
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private String decode(LuminanceSource source) {
        MultiFormatReader multiFormatReader = getReader();
        // Frame and picture decodes share one reader, so it is locked for the whole attempt.
        synchronized (multiFormatReader) {
            try {
                // The hybrid binarizer is tried first; if it finds nothing, the global histogram
                // binarizer gets a second try on the same image.
                Result result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result.getText();
            } catch (ReaderException e) {
                try {
                    Result result = multiFormatReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                    return result.getText();
                } catch (ReaderException e2) {
                    return null;
                }
            } finally {
                // Runs after every attempt, whether a code was found or not, so no state from this
                // image carries over to the next.
                multiFormatReader.reset();
            }
        }
    }
}
