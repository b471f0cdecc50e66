/*
 * Shows the permission rationale as a compat dialog fragment and leaves subclasses to supply the
 * host's androidx fragment manager, along with the other host-specific calls.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import androidx.fragment.app.FragmentManager;

import cn.com.solrinix.kaihu.easypro.RationaleDialogFragmentCompat;

/**
 * 描述 基于 支持 的PermissionHelper, 处理了弹框的显示
 */
public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {

    public BaseSupportPermissionsHelper(T host) {
        super(host);
    }

    @Override
    public void showRequestPermissionRationale(String rationale,
                                               int title,
                                               int theme,
                                               int requestCode,
                                               String... perms) {
        // The dialog receives the title and theme ids, the rationale text, the request code and
        // the permissions, and is shown under a fixed tag.
        RationaleDialogFragmentCompat
                .newInstance(title, theme, rationale, requestCode, perms)
                .show(getSupportFragmentManager(), "RationaleDialogFragmentCompat");
    }

    public abstract FragmentManager getSupportFragmentManager();
}
