/*
 * Binds a layout with a LinearLayout root and one nested LinearLayout, listviewBottomLl. Each
 * inflate overload passes its result to bind. bind looks the nested layout up and returns the
 * binding or throws NullPointerException naming the missing ID.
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

/**
 * Instances come only from bind, so listviewBottomLl is non-null in every binding.
 */
public final class ListviewBottomViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout listviewBottomLl;

    private ListviewBottomViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout listviewBottomLl) {
        this.rootView = rootView;
        this.listviewBottomLl = listviewBottomLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent, as bind requires. The
        // parent only contributes layout params. A true attachToParent is carried out by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.listview_bottom_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewBottomViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so on a break it names the missing nested layout.
        missingId: {
            id = R.id.listview_bottom_ll;
            LinearLayout listviewBottomLl = rootView.findViewById(id);
            if (listviewBottomLl == null) {
                break missingId;
            }

            // The bound view must be a LinearLayout, or the cast throws ClassCastException.
            return new ListviewBottomViewLayoutBinding((LinearLayout) rootView, listviewBottomLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
