/*
 * Adapts an android.app.Fragment host to PermissionHelper. Requests and rationale checks go
 * through the fragment itself, so results arrive in that fragment's onRequestPermissionsResult.
 * The fragment's activity serves as the dialog context, and its child fragment manager as the
 * fragment manager.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

/**
 * 描述 android.app.Fragment 版本的 PermissionHelper
 */
class FrameworkFragmentPermissionHelper extends BaseFrameworkPermissionsHelper<Fragment> {
    public FrameworkFragmentPermissionHelper(Fragment host) {
        super(host);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getChildFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, String... perms) {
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
