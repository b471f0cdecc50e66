/*
 * Binds a small layout whose LinearLayout root holds one TextView, exposed as
 * viewNoWonderfulComment. The inflate overloads pass the inflated root to bind. bind finds the
 * child by ID and throws NullPointerException naming that ID if it is absent.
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

/**
 * Created only by bind, so viewNoWonderfulComment is never null in an instance.
 */
public final class LayoutWonderfulCommentTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView viewNoWonderfulComment;

    private LayoutWonderfulCommentTopBinding(@NonNull LinearLayout rootView,
            @NonNull TextView viewNoWonderfulComment) {
        this.rootView = rootView;
        this.viewNoWonderfulComment = viewNoWonderfulComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWonderfulCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWonderfulCommentTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root, which bind needs. The parent only shapes
        // layout params, and attachment is done by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_wonderful_comment_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWonderfulCommentTopBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break means that one TextView was missing, and id still holds
        // its ID.
        missingId: {
            id = R.id.view_no_wonderful_comment;
            TextView viewNoWonderfulComment = rootView.findViewById(id);
            if (viewNoWonderfulComment == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a LinearLayout.
            return new LayoutWonderfulCommentTopBinding((LinearLayout) rootView,
                    viewNoWonderfulComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
