/*
 * Ties the views of the worth_buying_view_pager_sliding_tab_text layout to typed fields: a
 * redDotView, a TextView, and the RelativeLayout root, which is also exposed as textRL. inflate
 * creates the layout and passes its root to bind. bind looks up the two children by ID, redDotView
 * first, and throws naming the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class WorthBuyingViewPagerSlidingTabTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View redDotView;

    /**
     * Same object as rootView; it comes from casting the root, not from a lookup.
     */
    @NonNull
    public final RelativeLayout textRL;

    @NonNull
    public final TextView textView;

    private WorthBuyingViewPagerSlidingTabTextBinding(@NonNull RelativeLayout rootView,
            @NonNull View redDotView, @NonNull RelativeLayout textRL, @NonNull TextView textView) {
        this.rootView = rootView;
        this.redDotView = redDotView;
        this.textRL = textRL;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorthBuyingViewPagerSlidingTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false during inflation so the parent only supplies layout parameters; the
     * root is added afterwards when asked, which needs a non-null parent.
     */
    @NonNull
    public static WorthBuyingViewPagerSlidingTabTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.worth_buying_view_pager_sliding_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorthBuyingViewPagerSlidingTabTextBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. If only textView is absent, redDotView passes, the
        // root cast runs, and id still holds R.id.textView when the exception is built.
        int id;
        missingId: {
            id = R.id.redDotView;
            View redDotView = rootView.findViewById(id);
            if (redDotView == null) {
                break missingId;
            }

            // Runs only after redDotView is found, so a root that is not a RelativeLayout throws
            // ClassCastException here unless redDotView was missing first.
            RelativeLayout textRL = (RelativeLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new WorthBuyingViewPagerSlidingTabTextBinding((RelativeLayout) rootView,
                    redDotView, textRL, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
