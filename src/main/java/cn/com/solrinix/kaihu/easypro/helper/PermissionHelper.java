/*
 * Picks a host-specific helper and sends every permission request through one decision: show a
 * rationale dialog first, or ask the system directly. The static factories choose the subclass by
 * host type and by API level. The shared methods build on the abstract rationale check, and each
 * subclass supplies the actual request, dialog and context calls for its host.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class PermissionHelper<T> {
    private static final String TAG = "PermissionHelper";
    private T mHost;

    /**
     * Below Android M (API 23) there are no runtime permissions, so each factory returns the
     * low-API helper for any host; otherwise it returns the helper that matches the host's type.
     */
    public static PermissionHelper newInstance(Activity host) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper<>(host);
        }
        return new ActivityPermissionHelper(host);
    }

    public static PermissionHelper newInstance(Fragment host) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper<>(host);
        }
        return new SupportFragmentPermissionHelper(host);
    }

    public static PermissionHelper newInstance(android.app.Fragment host) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper<>(host);
        }
        return new FrameworkFragmentPermissionHelper(host);
    }

    public PermissionHelper(T host) {
        mHost = host;
    }

    /**
     * 权限是否需要弹框
     */
    public boolean shouldShowRationale(String... perms) {
        // Stops at the first permission the host says needs a rationale; an empty list yields
        // false.
        for (String perm : perms) {
            boolean shouldShowRequestPermissionRationale =
                    shouldShowRequestPermissionRationale(perm);
            if (shouldShowRequestPermissionRationale) {
                return true;
            }
        }
        return false;
    }

    /**
     * 权限请求入口
     */
    public void requestPermissions(String rationale,
                                   int title,
                                   int theme,
                                   int requestCode,
                                   String... perms) {
        // If even one permission needs a rationale, the dialog is shown for the whole set;
        // otherwise all of them are requested at once under the same request code.
        if (shouldShowRationale(perms)) {
            showRequestPermissionRationale(rationale, title, theme, requestCode, perms);
        } else {
            directRequestPermissions(requestCode, perms);
        }
    }

    /**
     * 确认某几个权限是否被拒绝并不再询问
     *
     * @return true: 任意一个权限被拒绝并不再询问
     */
    public boolean somePermissionPermanentlyDenied(List<String> perms) {
        for (String deniedPermission : perms) {
            if (permissionPermanentlyDenied(deniedPermission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定权限是否已经拒绝并不再询问
     *
     * @return true: 权限已被拒绝并不在询问
     */
    public boolean permissionPermanentlyDenied(String perms) {
        // Simply negates the rationale check, so it is true whenever the platform reports that no
        // rationale should be shown.
        return !shouldShowRequestPermissionRationale(perms);
    }

    /**
     * 某几个权限是否被拒绝过
     */
    public boolean somePermissionDenied(String... perms) {
        // Uses the same check as shouldShowRationale: a permission counts as denied when the host
        // reports that a rationale should be shown.
        return shouldShowRationale(perms);
    }

    /**
     * 直接请求权限
     */
    public abstract void directRequestPermissions(int requestCode, String... perms);

    /**
     * 如果需要弹窗解释, 展示
     */
    public abstract void showRequestPermissionRationale(String rationale,
                                                        int title,
                                                        int theme,
                                                        int requestCode,
                                                        String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(String perm);

    public abstract Context getContext();

    public T getHost() {
        return mHost;
    }

}
