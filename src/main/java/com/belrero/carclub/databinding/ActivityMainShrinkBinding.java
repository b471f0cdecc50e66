/*
 * Binds the activity_main_shrink layout, whose ConstraintLayout root must contain one image view.
 * inflate follows the same inflate-then-bind path as the other binding, and bind either finds
 * shrink_img_iv or throws naming it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMainShrinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView shrinkImgIv;

    @NonNull
    public final ConstraintLayout wholeCl;

    private ActivityMainShrinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView shrinkImgIv, @NonNull ConstraintLayout wholeCl) {
        this.rootView = rootView;
        this.shrinkImgIv = shrinkImgIv;
        this.wholeCl = wholeCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainShrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainShrinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_shrink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainShrinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only id looked up, so it is the only name the throw below can report.
            id = R.id.shrink_img_iv;
            ImageView shrinkImgIv = rootView.findViewById(id);
            if (shrinkImgIv == null) {
                break missingId;
            }

            // wholeCl is the root itself cast, not a lookup, so wholeCl and getRoot return the
            // same object. A root of another type throws ClassCastException here, after
            // shrink_img_iv was already found.
            ConstraintLayout wholeCl = (ConstraintLayout) rootView;

            return new ActivityMainShrinkBinding((ConstraintLayout) rootView, shrinkImgIv,
                    wholeCl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
