/*
 * Opens the camera facing the requested way as soon as the surface exists, previews on it, and
 * captures one JPEG on demand. surfaceCreated picks and opens the camera and stores the display
 * rotation in mDegree. takePicture reuses mDegree to turn the photo upright before writing it, and
 * surfaceDestroyed releases the camera. Failures to open, decode or save reach DisplayPicture as a
 * null bitmap with false.
 */
package cn.com.solrinix.kaihu.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.solrinix.kaihu.log.AppLog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview that takes one photo, saves it to the given path and hands the decoded, upright
 * bitmap to DisplayPicture. The camera is chosen by the static isBackCamera when the view is made.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraView";

    /**
     * Read once in the constructor, so set it before creating the view; changing it later doesn't
     * switch an existing view's camera.
     */
    public static boolean isBackCamera = true;

    private final Activity mActivity;
    private final boolean mBackCamera;
    private Camera mCamera;
    private int mCameraId;
    /**
     * Clockwise preview rotation from surfaceCreated; takePicture applies it to the photo as well.
     */
    private int mDegree;
    private DisplayPicture mDisplayPicture;

    public interface DisplayPicture {
        void dispalyPicture(Bitmap bitmap, boolean isFinish);
    }

    public CameraView(Activity activity) {
        super(activity);
        mActivity = activity;
        mBackCamera = isBackCamera;
        getHolder().addCallback(this);
    }

    public void setDisplayPicture(DisplayPicture displayPicture) {
        mDisplayPicture = displayPicture;
    }

    public void takePicture(final String path) {
        // With no open camera, for example before the surface exists or after opening failed, the
        // caller is told at once that nothing was taken.
        if (mCamera == null) {
            display(null, false);
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        display(null, false);
                        return;
                    }
                    Matrix matrix = new Matrix();
                    // Back camera photos turn by mDegree and front ones by its complement, so
                    // mDegree 90 turns them 270, and mDegree 0 gives 360, a full turn that changes
                    // nothing.
                    matrix.postRotate(mBackCamera ? mDegree : 360 - mDegree);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    FileOutputStream out = new FileOutputStream(path);
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    display(rotated, true);
                } catch (IOException e) {
                    AppLog.e(TAG, "save picture: " + e);
                    display(null, false);
                }
            }
        });
    }

    private void display(Bitmap bitmap, boolean isFinish) {
        if (mDisplayPicture != null) {
            mDisplayPicture.dispalyPicture(bitmap, isFinish);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            int facing = mBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Falls back to camera 0 when no camera faces the requested way.
            mCameraId = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    mCameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(mCameraId);
            // Re-reads the info because the loop may have left it describing the last camera
            // checked when none matched.
            Camera.getCameraInfo(mCameraId, info);
            mDegree = getDisplayDegree(info);
            mCamera.setDisplayOrientation(mDegree);
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous picture focus is set only where the camera lists it, since an unlisted
            // mode can make setParameters throw.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            AppLog.e(TAG, "open camera: " + e);
            releaseCamera();
            display(null, false);
        }
    }

    /**
     * Combines the sensor's mounting angle with the screen rotation. Example: a back sensor at 90
     * with the screen at 0 gives (90 - 0 + 360) % 360 = 90. A front sensor at 270 gives (360 -
     * 270) % 360 = 90.
     */
    private int getDisplayDegree(Camera.CameraInfo info) {
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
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
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        // Does nothing when no camera is held, so surfaceDestroyed after a failed open has no
        // further effect.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
