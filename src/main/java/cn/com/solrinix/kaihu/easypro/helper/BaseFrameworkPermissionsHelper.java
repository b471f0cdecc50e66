/*
 * Implements the rationale step for hosts built on the platform android.app classes, showing a
 * plain android.app.AlertDialog directly instead of a dialog fragment. OK defers to the subclass's
 * directRequestPermissions, which sends the request through the concrete host. Cancel hands every
 * requested permission to the host as denied when the host is a PermissionCallbacks. Subclasses
 * also supply getFragmentManager for their host type.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;

import cn.com.solrinix.kaihu.easypro.EasyPermissions;

import java.util.Arrays;

/**
 * 描述 基于 android.app 的PermissionHelper, 处理了弹框的显示
 */
public abstract class BaseFrameworkPermissionsHelper<T> extends PermissionHelper<T> {

    public BaseFrameworkPermissionsHelper(T host) {
        super(host);
    }

    @Override
    public void showRequestPermissionRationale(String rationale,
                                               int title,
                                               int theme,
                                               final int requestCode,
                                               final String... perms) {
        // Back press and outside touches don't close it, so one of the two buttons decides the
        // outcome; a title of 0 leaves it untitled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme)
                .setCancelable(false)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        directRequestPermissions(requestCode, perms);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getHost() instanceof EasyPermissions.PermissionCallbacks) {
                            ((EasyPermissions.PermissionCallbacks) getHost()).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                });
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public abstract FragmentManager getFragmentManager();
}
