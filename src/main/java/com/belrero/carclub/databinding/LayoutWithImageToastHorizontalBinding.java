/*
 * Binds the horizontal image toast layout: a LinearLayout root holding an ImageView, an inner
 * LinearLayout and a TextView. The inflate overloads inflate the layout and pass the result to
 * bind. bind fetches the three children in order and throws NullPointerException with the resource
 * name of the first one it cannot find.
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
 * Only bind creates instances, so each binding holds non-null references to all three children and
 * the root.
 */
public final class LayoutWithImageToastHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toastImage;

    @NonNull
    public final LinearLayout toastLayout;

    @NonNull
    public final TextView toastText;

    private LayoutWithImageToastHorizontalBinding(@NonNull LinearLayout rootView,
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
    public static LayoutWithImageToastHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithImageToastHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new layout root instead of the parent, which bind
        // requires. The parent still supplies layout params, and attachToParent is honoured
        // afterwards by addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_with_image_toast_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithImageToastHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it holds exactly the ID that was
        // missing. The order is image, layout, text.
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

            // The root cast throws ClassCastException unless the bound view is a LinearLayout.
            return new LayoutWithImageToastHorizontalBinding((LinearLayout) rootView, toastImage,
                    toastLayout, toastText);
        }
        // The numeric ID is turned into its readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
