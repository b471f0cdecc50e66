package com.belrero.carclub.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.belrero.carclub.util.SharedPreferencesUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions over EasyPermissions. Each group has a fixed request code, which the
 * callers' @AfterPermissionGranted methods and onPermissionsGranted/Denied match:
 * camera 100, storage 101, location 102, call phone 104, contacts 105.
 * Every request is remembered in SharedPreferences, so hasPermsRequested can tell a permission
 * never asked for from one the user denied for good.
 */
public class PermissionManager {

    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_PHONE_STORAGE = 101;
    private static final int REQUEST_CODE_LOCATION = 102;
    private static final int REQUEST_CODE_CALL_PHONE = 104;
    private static final int REQUEST_CODE_CONTACTS = 105;

    private static final String[] PERMS_CAMERA = {Manifest.permission.CAMERA};
    private static final String[] PERMS_PHONE_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PERMS_CALL_PHONE = {Manifest.permission.CALL_PHONE};
    private static final String[] PERMS_CONTACTS = {Manifest.permission.READ_CONTACTS};

    private static final String KEY_PERM_REQUESTED = "permRequested_";
    private static final String KEY_PERM_SHOW_TIME = "permissionShowTime";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) return false;
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * Asks for perms from an Activity context; other contexts cannot show the request.
     */
    public static void requestPermission(Context context, String rationale, int requestCode, String... perms) {
        if (!(context instanceof Activity)) return;
        saveRequested(perms);
        EasyPermissions.requestPermissions((Activity) context, rationale, requestCode, perms);
    }

    public static void requestPermission(Fragment fragment, String rationale, int requestCode, String... perms) {
        if (fragment == null) return;
        saveRequested(perms);
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, perms);
    }

    public static boolean hasCameraPerm(Context context) {
        return hasPermissions(context, PERMS_CAMERA);
    }

    public static void requestCameraPerm(Context context) {
        requestPermission(context, "需要申请相机权限", REQUEST_CODE_CAMERA, PERMS_CAMERA);
    }

    public static boolean hasPhoneStoragePerm(Context context) {
        return hasPermissions(context, PERMS_PHONE_STORAGE);
    }

    public static void requestPhoneStoragePerm(Context context) {
        requestPermission(context, "需要申请读写手机存储权限", REQUEST_CODE_PHONE_STORAGE, PERMS_PHONE_STORAGE);
    }

    public static boolean hasLocationPerm(Context context) {
        return hasPermissions(context, PERMS_LOCATION);
    }

    public static void requestLocationPerm(Context context) {
        requestPermission(context, "打开“位置服务”来允许ETC车宝确定您的位置", REQUEST_CODE_LOCATION, PERMS_LOCATION);
    }

    public static void requestLocationPerm(Fragment fragment) {
        requestPermission(fragment, "打开“位置服务”来允许ETC车宝确定您的位置", REQUEST_CODE_LOCATION, PERMS_LOCATION);
    }

    public static boolean hasCallPhonePerm(Context context) {
        return hasPermissions(context, PERMS_CALL_PHONE);
    }

    public static void requestCallPhonePerm(Context context) {
        requestPermission(context, "需要申请拨打电话权限", REQUEST_CODE_CALL_PHONE, PERMS_CALL_PHONE);
    }

    public static boolean hasContactsPerm(Context context) {
        return hasPermissions(context, PERMS_CONTACTS);
    }

    public static void requestContactsPerm(Context context) {
        requestPermission(context, "需要申请读取联系人权限", REQUEST_CODE_CONTACTS, PERMS_CONTACTS);
    }

    /**
     * True when every one of perms has been requested before.
     */
    public static boolean hasPermsRequested(String... perms) {
        if (perms == null || perms.length == 0) return false;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        for (String perm : perms) {
            if (!preferencesUtils.getBoolean(KEY_PERM_REQUESTED + perm, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system would show a rationale for any of perms, i.e. one was denied but not
     * for good.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... perms) {
        if (activity == null || perms == null) return false;
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets optional permission prompts (those of the ad SDKs) through at most once a day: true
     * while the last one is less than a day old; otherwise the time is taken now and false
     * returned.
     */
    public static boolean neverShowPermissionOneDay() {
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        long now = System.currentTimeMillis();
        long lastTime = preferencesUtils.getLong(KEY_PERM_SHOW_TIME, 0);
        if (lastTime > 0 && now - lastTime < ONE_DAY) {
            return true;
        }
        preferencesUtils.saveData(KEY_PERM_SHOW_TIME, now);
        return false;
    }

    private static void saveRequested(String... perms) {
        if (perms == null) return;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        for (String perm : perms) {
            preferencesUtils.saveData(KEY_PERM_REQUESTED + perm, true);
        }
    }
}
