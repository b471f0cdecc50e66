/*
 * Binds the popup_window_message_center_menu layout: a LinearLayout root that contains a list view
 * from the XRecyclerView library. inflate creates the tree from the resource and hands it to bind.
 * bind finds recycler_view by id and reuses the root as wholeLl, so the one lookup that can fail
 * is the list.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.R;

public final class PopupWindowMessageCenterMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as XRecyclerView, so the view with id recycler_view in this layout must be that class
     * or a subclass.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * Refers to the root itself, set by a cast in bind and not found by id.
     */
    @NonNull
    public final LinearLayout wholeLl;

    private PopupWindowMessageCenterMenuBinding(@NonNull LinearLayout rootView,
                                                @NonNull XRecyclerView recyclerView, @NonNull LinearLayout wholeLl) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.wholeLl = wholeLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowMessageCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowMessageCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root; attachment to parent, if
        // asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.popup_window_message_center_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowMessageCenterMenuBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // The recycler_view id is searched only under this root, so other layouts that use the
            // same id name do not affect the result.
            id = R.id.recycler_view;
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Root reuse: no lookup happens, so id keeps R.id.recycler_view for the error path.
            LinearLayout wholeLl = (LinearLayout) rootView;

            return new PopupWindowMessageCenterMenuBinding((LinearLayout) rootView, recyclerView, wholeLl);
        }
        // Only a missing recycler_view can reach this point, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
