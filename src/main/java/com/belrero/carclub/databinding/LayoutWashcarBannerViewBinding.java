/*
 * Binds the banner layout, a RelativeLayout root holding a ViewPager and a LinearLayout of
 * indicators, to typed fields. Both inflate overloads pass the inflated tree to bind. bind looks
 * up each required child by ID and builds the binding only when every one is found, so callers
 * never see a partly filled binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

/**
 * Instances come only from bind, so any binding a caller holds has non-null references to the root
 * and both children.
 */
public final class LayoutWashcarBannerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout indicateLayout;

    @NonNull
    public final ViewPager viewPage;

    private LayoutWashcarBannerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout indicateLayout, @NonNull ViewPager viewPage) {
        this.rootView = rootView;
        this.indicateLayout = indicateLayout;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWashcarBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWashcarBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params. False keeps the view
        // detached, so the call returns the layout root rather than the parent, and bind gets the
        // right view. A true attachToParent needs a non-null parent, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.layout_washcar_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWashcarBannerViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the ID
        // that was not found. Lookups run in order and the first missing view ends the search.
        missingId: {
            id = R.id.indicateLayout;
            LinearLayout indicateLayout = rootView.findViewById(id);
            if (indicateLayout == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
            return new LayoutWashcarBannerViewBinding((RelativeLayout) rootView, indicateLayout,
                    viewPage);
        }
        // Turns the numeric ID into its resource name, in package:type/entry form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
