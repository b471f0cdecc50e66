/*
 * Binds a layout whose ConstraintLayout root holds one TextView, getMoreDataText. Each inflate
 * overload funnels into bind. bind looks the child up and either returns the binding or throws
 * NullPointerException with the child's resource name.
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
 * Only bind constructs this type, so getMoreDataText and the root are non-null in every instance.
 */
public final class ListBottomViewAddRecorderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView getMoreDataText;

    private ListBottomViewAddRecorderBinding(@NonNull ConstraintLayout rootView,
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
    public static ListBottomViewAddRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBottomViewAddRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the ConstraintLayout root rather than the parent, so
        // bind receives the correct view. A true attachToParent then adds it by hand and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.list_bottom_view_add_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBottomViewAddRecorderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so after a break it identifies the missing TextView for the
        // error message.
        missingId: {
            id = R.id.get_more_data_text;
            TextView getMoreDataText = rootView.findViewById(id);
            if (getMoreDataText == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new ListBottomViewAddRecorderBinding((ConstraintLayout) rootView,
                    getMoreDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
