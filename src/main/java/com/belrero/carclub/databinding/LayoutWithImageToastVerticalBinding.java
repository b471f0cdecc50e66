/*
 * Binds the vertical image toast layout, with the same three children (image, inner LinearLayout,
 * text) under a LinearLayout root. Both inflate overloads end in bind. bind looks the children up
 * by ID in order and either returns a complete binding or throws naming the first missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Instances exist only through bind, which guarantees the three child fields and the root are
 * non-null.
 */
public final class LayoutWithImageToastVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toastImage;

    @NonNull
    public final LinearLayout toastLayout;

    @NonNull
    public final TextView toastText;

    private LayoutWithImageToastVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView toastImage, @NonNull LinearLayout toastLayout,
            @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastImage = toastImage;
        this.toastLayout = toastLayout;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWithImageToastVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithImageToastVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which is what bind must receive.
        // The parent only contributes layout params, and attachment happens via addView below. A
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_with_image_toast_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithImageToastVerticalBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each findViewById, leaving the block by break keeps the ID
        // of the view that was absent. Lookups stop at the first failure.
        missingId: {
            id = R.id.toast_image;
            ImageView toastImage = rootView.findViewById(id);
            if (toastImage == null) {
                break missingId;
            }

            id = R.id.toast_layout;
            LinearLayout toastLayout = rootView.findViewById(id);
            if (toastLayout == null) {
                break missingId;
            }

            id = R.id.toast_text;
            TextView toastText = rootView.findViewById(id);
            if (toastText == null) {
                break missingId;
            }

            // The cast requires the view handed to bind to be a LinearLayout, or
            // ClassCastException is thrown.
            return new LayoutWithImageToastVerticalBinding((LinearLayout) rootView, toastImage,
                    toastLayout, toastText);
        }
        // Converts the failing ID to its package:type/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
