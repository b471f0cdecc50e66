/*
 * Binds the popup_window_new_order_type layout, a RelativeLayout root that contains one
 * RecyclerView. inflate turns the resource into a view tree and passes it to bind, which finds the
 * list by id and builds the binding through the private constructor. A binding exists only when
 * the list was found; otherwise bind throws and names the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowNewOrderTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child exposed; callers reach the root through getRoot().
     */
    @NonNull
    public final RecyclerView newOrderTypeRecyclerview;

    private PopupWindowNewOrderTypeBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RecyclerView newOrderTypeRecyclerview) {
        this.rootView = rootView;
        this.newOrderTypeRecyclerview = newOrderTypeRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowNewOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowNewOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value; the
        // parent, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.popup_window_new_order_type, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowNewOrderTypeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // A single lookup guards the whole binding; if the list is absent, the break skips the
        // constructor call.
        missingId:
        {
            id = R.id.new_order_type_recyclerview;
            RecyclerView newOrderTypeRecyclerview = rootView.findViewById(id);
            if (newOrderTypeRecyclerview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws before the binding is
            // created.
            return new PopupWindowNewOrderTypeBinding((RelativeLayout) rootView, newOrderTypeRecyclerview);
        }
        // Only new_order_type_recyclerview can be missing here, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
