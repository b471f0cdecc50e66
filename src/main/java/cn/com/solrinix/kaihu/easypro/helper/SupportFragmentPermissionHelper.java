/*
 * Adapts the permission helper to an androidx Fragment host, sending requests and rationale checks
 * through the fragment itself.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 描述 Support Fragment 版本的 PermissionHelper
 */
class SupportFragmentPermissionHelper extends BaseSupportPermissionsHelper<Fragment> {
    public SupportFragmentPermissionHelper(Fragment host) {
        super(host);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The rationale dialog goes into the child fragment manager, so it lives inside the host
        // fragment.
        return getHost().getChildFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
        // Requesting through the fragment delivers results to the fragment's own
        // onRequestPermissionsResult.
        getHost().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public Context getContext() {
        return getHost().getActivity();
    }
}
