/*
 * Shows a permission rationale as a dialog fragment whose inputs all live in its arguments.
 * newInstance packs title, theme, rationale, request code and permissions into a Bundle, and
 * onCreateDialog reads them back to build the AlertDialog, so the fragment must be made through
 * newInstance. When the fragment sits inside another fragment, both buttons address that parent.
 * The request result or the denial therefore reaches the same object that would handle the grant.
 */
package cn.com.solrinix.kaihu.easypro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * Explains why the permissions are needed; OK requests them from the host (parent fragment or
 * activity), Cancel reports them denied to a host that is a PermissionCallbacks.
 */
public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_THEME = "theme";
    private static final String KEY_RATIONALE = "rationale";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_PERMISSIONS = "permissions";

    public static RationaleDialogFragmentCompat newInstance(int title, int theme, String rationale,
                                                            int requestCode, String[] perms) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        // Arguments rather than fields hold the values, since the framework restores fragment
        // arguments when it recreates the fragment, for example after rotation.
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, title);
        args.putInt(KEY_THEME, theme);
        args.putString(KEY_RATIONALE, rationale);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putStringArray(KEY_PERMISSIONS, perms);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Neither back press nor a touch outside closes the dialog, so the user has to pick OK or
        // Cancel to leave it.
        setCancelable(false);
        Bundle args = getArguments();
        final int requestCode = args.getInt(KEY_REQUEST_CODE);
        final String[] perms = args.getStringArray(KEY_PERMISSIONS);
        // getInt yields 0 for a missing key; a 0 title leaves the dialog untitled, and a 0 theme
        // lets AlertDialog.Builder fall back to its default.
        int title = args.getInt(KEY_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), args.getInt(KEY_THEME))
                .setCancelable(false)
                .setMessage(args.getString(KEY_RATIONALE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Fragment parent = getParentFragment();
                        if (parent != null) {
                            parent.requestPermissions(perms, requestCode);
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), perms, requestCode);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same host choice as the OK button, so the denial goes to whichever
                        // object would have received the grant result.
                        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
                        if (host instanceof EasyPermissions.PermissionCallbacks) {
                            ((EasyPermissions.PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                });
        if (title != 0) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
