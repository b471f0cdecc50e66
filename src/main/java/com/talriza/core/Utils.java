/*
 * Holds the camera-permission check used by the scan views. It compares the current grant state
 * with PERMISSION_GRANTED at each call and does not cache the answer.
 */
package com.talriza.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 扫码工具
 */
public class Utils {

    /**
     * Whether the app holds the camera permission.
     */
    public static boolean checkPermissionCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
