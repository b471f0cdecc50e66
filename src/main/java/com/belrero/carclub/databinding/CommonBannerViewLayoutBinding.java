/*
 * Binds the common_banner_view_layout layout: a LinearLayout lineIndicator and a ViewPager under a
 * ConstraintLayout root. inflate loads the layout, optionally attaches it to a parent and hands
 * the root to bind. bind finds lineIndicator and then viewPager by id. If either is absent, bind
 * throws a NullPointerException naming the first missing id, so no binding is built with null
 * views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class CommonBannerViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout lineIndicator;

    @NonNull
    public final ViewPager viewPager;

    private CommonBannerViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout lineIndicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.lineIndicator = lineIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Attaching by hand below lets bind receive the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.common_banner_view_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBannerViewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first, so a break leaves id equal to the view that was not found.
        missingId: {
            id = R.id.lineIndicator;
            LinearLayout lineIndicator = rootView.findViewById(id);
            if (lineIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The lookup covers the whole subtree. If the element with this id is not a ViewPager,
            // the assignment throws ClassCastException.
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type fails
            // here.
            return new CommonBannerViewLayoutBinding((ConstraintLayout) rootView, lineIndicator,
                    viewPager);
        }
        // For example, if lineIndicator is missing, viewPager is never looked up and the message
        // ends with ":id/lineIndicator".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
