/*
 * Binds a layout whose ConstraintLayout root holds one TextView, getMoreDataText. The inflate
 * overloads end in bind. bind finds that child by ID and throws NullPointerException naming the ID
 * if it is absent, so a returned binding is always complete.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Only bind builds instances, so the root and getMoreDataText are always non-null.
 */
public final class ListHeaderViewAddRecorderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView getMoreDataText;

    private ListHeaderViewAddRecorderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView getMoreDataText) {
        this.rootView = rootView;
        this.getMoreDataText = getMoreDataText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderViewAddRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderViewAddRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false means the returned view is the layout root, not the parent,
        // which bind depends on. The parent still yields layout params, and addView attaches it
        // afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_header_view_add_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderViewAddRecorderBinding bind(@NonNull View rootView) {
        int id;
        // id holds the looked-up ID, so if the TextView is missing the break leaves it ready for
        // the error message.
        missingId: {
            id = R.id.get_more_data_text;
            TextView getMoreDataText = rootView.findViewById(id);
            if (getMoreDataText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the bound root is a ConstraintLayout.
            return new ListHeaderViewAddRecorderBinding((ConstraintLayout) rootView,
                    getMoreDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
