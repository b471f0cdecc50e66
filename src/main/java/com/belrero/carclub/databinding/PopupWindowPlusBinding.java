/*
 * Binds the popup_window_plus layout, a LinearLayout root with a single RecyclerView. inflate
 * turns the layout resource into a tree and passes it to bind, which finds recycler_view by id and
 * then wraps the root and the list in a new binding. If the list is missing, no binding is made
 * and bind throws an exception that names the id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowPlusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only child exposed; the root is reached through getRoot().
     */
    @NonNull
    public final RecyclerView recyclerView;

    private PopupWindowPlusBinding(@NonNull LinearLayout rootView,
                                   @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowPlusBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true, the root is added
        // by hand and parent must be non-null.
        View root = inflater.inflate(R.layout.popup_window_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowPlusBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // One lookup decides the outcome: found leads to the return, missing leads to the break
        // and the exception.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PopupWindowPlusBinding((LinearLayout) rootView, recyclerView);
        }
        // Only recycler_view can fail here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
