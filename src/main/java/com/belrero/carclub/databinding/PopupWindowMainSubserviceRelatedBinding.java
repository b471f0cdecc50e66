/*
 * Binds the popup_window_main_subservice_related layout: a LinearLayout root holding a frame, a
 * horizontal list widget, and a top triangle row with a view inside it. inflate builds the tree
 * from the resource and passes it to bind. bind finds the four children by id in a fixed order,
 * and the first one that is missing aborts the whole binding with an exception. The finished
 * binding keeps references to all four children and to the root, which getRoot returns.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.HorizontalListView;

public final class PopupWindowMainSubserviceRelatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSubService;

    /**
     * Typed as the app's own HorizontalListView; the lookup result is assigned to this type, so
     * the view with this id must be that class or a subclass.
     */
    @NonNull
    public final HorizontalListView gvSubService;

    @NonNull
    public final LinearLayout llTopTriangle;

    /**
     * Declared as plain View, so any view type in the layout with this id is accepted.
     */
    @NonNull
    public final View viewTopTriangle;

    private PopupWindowMainSubserviceRelatedBinding(@NonNull LinearLayout rootView,
                                                    @NonNull FrameLayout flSubService, @NonNull HorizontalListView gvSubService,
                                                    @NonNull LinearLayout llTopTriangle, @NonNull View viewTopTriangle) {
        this.rootView = rootView;
        this.flSubService = flSubService;
        this.gvSubService = gvSubService;
        this.llTopTriangle = llTopTriangle;
        this.viewTopTriangle = viewTopTriangle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowMainSubserviceRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowMainSubserviceRelatedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately so that the
        // returned view is the inflated root.
        View root = inflater.inflate(R.layout.popup_window_main_subservice_related, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowMainSubserviceRelatedBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        // Order of checks: fl_sub_service, gv_sub_service, ll_top_triangle, view_top_triangle. The
        // first null ends the block, with id still holding that view's id.
        missingId:
        {
            id = R.id.fl_sub_service;
            FrameLayout flSubService = rootView.findViewById(id);
            if (flSubService == null) {
                break missingId;
            }

            id = R.id.gv_sub_service;
            HorizontalListView gvSubService = rootView.findViewById(id);
            if (gvSubService == null) {
                break missingId;
            }

            id = R.id.ll_top_triangle;
            LinearLayout llTopTriangle = rootView.findViewById(id);
            if (llTopTriangle == null) {
                break missingId;
            }

            // No type constraint beyond View, so this check fails only when the id is absent under
            // rootView.
            id = R.id.view_top_triangle;
            View viewTopTriangle = rootView.findViewById(id);
            if (viewTopTriangle == null) {
                break missingId;
            }

            // All four children are non-null at this point; the root must be a LinearLayout for
            // the cast to succeed.
            return new PopupWindowMainSubserviceRelatedBinding((LinearLayout) rootView, flSubService,
                    gvSubService, llTopTriangle, viewTopTriangle);
        }
        // Reached only after a break; getResourceName makes the message name the view rather than
        // show a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
