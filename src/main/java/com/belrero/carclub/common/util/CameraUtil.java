package com.belrero.carclub.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Camera helpers for the capture screens: preview orientation, a size choice, and turning a taken
 * picture upright.
 */
public class CameraUtil {

    private static CameraUtil instance;

    private CameraUtil() {
    }

    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * Rotates the preview to match the screen's rotation and the camera's mounting.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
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
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * The smallest size (by width) whose height reaches minHeight; the largest size if none does.
     */
    public Camera.Size getPropSizeForHeight(List<Camera.Size> sizes, int minHeight) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                return lhs.width == rhs.width ? lhs.height - rhs.height : lhs.width - rhs.width;
            }
        });
        for (Camera.Size size : sorted) {
            if (size.height >= minHeight) {
                return size;
            }
        }
        return sorted.get(sorted.size() - 1);
    }

    /**
     * Turns the picture taken by the camera upright: rotated by the camera's mounting, and
     * mirrored for the front camera.
     */
    public Bitmap setTakePictureOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
