/*
 * Checks and requests runtime permissions and routes the system's answer back to its receivers. A
 * caller tests hasPermissions, then asks through requestPermissions, which hands off to a
 * PermissionHelper built for the host. The caller then forwards its own onRequestPermissionsResult
 * here, where the result is split and delivered, and annotated methods are run reflectively when
 * nothing was denied.
 */
package cn.com.solrinix.kaihu.easypro;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import cn.com.solrinix.kaihu.easypro.helper.PermissionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Below API 23 permissions are granted at install, so every check passes; an empty perms
        // list also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        // Title and theme go in as 0, which the rationale dialogs in this package treat as no
        // title and the default theme.
        PermissionHelper.newInstance(host).requestPermissions(rationale, 0, 0, requestCode, perms);
    }

    /**
     * Hands the result to every receiver that is a PermissionCallbacks and, when all were granted,
     * runs the receivers' methods annotated with this requestCode.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Assumes grantResults is at least as long as permissions. Example: [CAMERA, RECORD_AUDIO]
        // with [GRANTED, DENIED] gives granted [CAMERA] and denied [RECORD_AUDIO], so both
        // callbacks fire and no annotated method runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Checked for every receiver, PermissionCallbacks or not; an empty permissions array
            // leaves granted empty and runs nothing.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        // Walks up the class chain because getDeclaredMethods sees only one class's own methods,
        // so annotated methods in a base class run too. setAccessible lets private ones be
        // invoked, and failures are printed rather than thrown.
        while (clazz != null && clazz != Object.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
