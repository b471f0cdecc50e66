/*
 * Binds the popup_window_permission_desc layout, whose root is the app's ShadowLayout containing a
 * LinearLayout with a title text and a description text. inflate reads the layout and hands the
 * tree to bind, which finds the description, the title and whole_ll by id, in that order. A
 * binding is built only when all three are present; otherwise bind throws, naming the first id it
 * could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.ShadowLayout;

/**
 * 权限描述-弹窗
 *
 */
public final class PopupWindowPermissionDescBinding implements ViewBinding {
    /**
     * Root type is ShadowLayout; getRoot and the cast in bind both depend on the layout's top
     * element being this class.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final TextView permissionDescTv;

    @NonNull
    public final TextView permissionTitleTv;

    /**
     * Looked up by id as a descendant of the shadow root, so it is a different view from getRoot()
     * and can be missing.
     */
    @NonNull
    public final LinearLayout wholeLl;

    private PopupWindowPermissionDescBinding(@NonNull ShadowLayout rootView,
                                             @NonNull TextView permissionDescTv, @NonNull TextView permissionTitleTv,
                                             @NonNull LinearLayout wholeLl) {
        this.rootView = rootView;
        this.permissionDescTv = permissionDescTv;
        this.permissionTitleTv = permissionTitleTv;
        this.wholeLl = wholeLl;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToRoot is false;
        // attaching happens below when asked for.
        View root = inflater.inflate(R.layout.popup_window_permission_desc, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowPermissionDescBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // Each failed lookup breaks out with id set to that view's id; the return inside the block
        // is the only normal exit.
        missingId:
        {
            id = R.id.permission_desc_tv;
            TextView permissionDescTv = rootView.findViewById(id);
            if (permissionDescTv == null) {
                break missingId;
            }

            id = R.id.permission_title_tv;
            TextView permissionTitleTv = rootView.findViewById(id);
            if (permissionTitleTv == null) {
                break missingId;
            }

            // Checked last, so a missing whole_ll is reported only when both text views were
            // found.
            id = R.id.whole_ll;
            LinearLayout wholeLl = rootView.findViewById(id);
            if (wholeLl == null) {
                break missingId;
            }

            // The ShadowLayout cast throws ClassCastException for any other root type, after all
            // lookups have passed.
            return new PopupWindowPermissionDescBinding((ShadowLayout) rootView, permissionDescTv,
                    permissionTitleTv, wholeLl);
        }
        // Builds the message from the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
