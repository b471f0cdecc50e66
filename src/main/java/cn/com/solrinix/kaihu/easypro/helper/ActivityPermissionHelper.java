/*
 * Adapts the permission helper to a plain Activity host: permission requests, rationale checks,
 * the fragment manager and the context all go straight to that activity, with ActivityCompat
 * making the request and rationale calls.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * 描述 Activity 版本的 PermissionHelper
 */
class ActivityPermissionHelper extends BaseFrameworkPermissionsHelper<Activity> {
    public ActivityPermissionHelper(Activity host) {
        super(host);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        // Results arrive in the activity's own onRequestPermissionsResult under this request code.
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
