/*
 * Binds the list footer layout: a LinearLayout root with a divider View, a nested LinearLayout and
 * two TextViews. Both inflate overloads hand the inflated root to bind. bind fetches the four
 * children in order and builds the binding only if each is present, otherwise throwing with the
 * name of the first missing one.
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
 * Bound only through bind, so all four children are non-null whenever an instance exists.
 */
public final class ListBottomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so any view class with this ID is accepted without a narrowing cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView getMoreDataText;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final TextView nomoreDataText;

    private ListBottomViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView getMoreDataText, @NonNull LinearLayout layoutBottom,
            @NonNull TextView nomoreDataText) {
        this.rootView = rootView;
        this.divider = divider;
        this.getMoreDataText = getMoreDataText;
        this.layoutBottom = layoutBottom;
        this.nomoreDataText = nomoreDataText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the footer root instead of the parent, which bind needs. The
        // parent only supplies layout params, and attachToParent is applied afterwards by addView,
        // so it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.list_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBottomViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before searching. A break therefore leaves id naming the
        // first child not found, checked in the order divider, get-more text, bottom layout,
        // no-more text.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.get_more_data_text;
            // The generic findViewById casts to the target type, so a view with this ID that is
            // not a TextView throws ClassCastException instead of being reported as missing.
            TextView getMoreDataText = rootView.findViewById(id);
            if (getMoreDataText == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.nomore_data_text;
            TextView nomoreDataText = rootView.findViewById(id);
            if (nomoreDataText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the bound view to be
            // a LinearLayout.
            return new ListBottomViewBinding((LinearLayout) rootView, divider, getMoreDataText,
                    layoutBottom, nomoreDataText);
        }
        // Maps the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
