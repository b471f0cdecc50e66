/*
 * Binds the popup_window_bind_wx layout, whose root LinearLayout holds a single child image.
 * inflate creates the tree from the resource and passes it to bind; bind finds triangle_iv by id
 * and reuses the root as wholeLl. The binding holds two public views, and the only lookup that can
 * fail is triangle_iv.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowBindWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView triangleIv;

    /**
     * Same object as rootView: bind does not search for it but casts the root.
     */
    @NonNull
    public final LinearLayout wholeLl;

    private PopupWindowBindWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView triangleIv,
                                     @NonNull LinearLayout wholeLl) {
        this.rootView = rootView;
        this.triangleIv = triangleIv;
        this.wholeLl = wholeLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowBindWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowBindWxBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root is returned even when a parent is given;
        // the parent is used only to build layout params.
        View root = inflater.inflate(R.layout.popup_window_bind_wx, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowBindWxBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // id keeps the last id tried, so a break sends the id of the missing view to the exception
        // below.
        missingId:
        {
            id = R.id.triangle_iv;
            ImageView triangleIv = rootView.findViewById(id);
            if (triangleIv == null) {
                break missingId;
            }

            // A cast rather than a lookup: it cannot break out of the block, but it throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout wholeLl = (LinearLayout) rootView;

            return new PopupWindowBindWxBinding((LinearLayout) rootView, triangleIv, wholeLl);
        }
        // Builds a readable resource name from the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
