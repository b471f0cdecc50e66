/*
 * Serves as the PermissionHelper where runtime requests don't exist. Asking for permissions or
 * showing a rationale throws, so callers must already find them granted, as hasPermissions
 * reports, and never reach those calls.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.app.Activity;
import android.content.Context;

/**
 * Below API 23 permissions are granted at install time, so nothing is ever requested.
 */
class LowApiPermissionsHelper<T> extends PermissionHelper<T> {
    public LowApiPermissionsHelper(T host) {
        super(host);
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        throw new IllegalStateException("No runtime permissions below API 23");
    }

    @Override
    public void showRequestPermissionRationale(String rationale, int title, int theme, int requestCode, String... perms) {
        throw new IllegalStateException("No runtime permissions below API 23");
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return false;
    }

    @Override
    public Context getContext() {
        // Resolves a context by host type: an Activity is its own context, either kind of Fragment
        // yields its context or activity, and any other host gives null.
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        } else if (getHost() instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) getHost()).getContext();
        } else if (getHost() instanceof android.app.Fragment) {
            return ((android.app.Fragment) getHost()).getActivity();
        }
        return null;
    }
}
