/*
 * Binds the layout_new_comment_top layout, whose LinearLayout root is the only view the binding
 * holds, since no child views are looked up by ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutNewCommentTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutNewCommentTopBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewCommentTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root, not the parent, is returned; the root is attached
        // only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_new_comment_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewCommentTopBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here; a root that is
        // not a LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutNewCommentTopBinding((LinearLayout) rootView);
    }
}
