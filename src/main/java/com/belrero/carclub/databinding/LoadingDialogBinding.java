/*
 * Binds the loading dialog layout: a RelativeLayout root with a LinearLayout background and an
 * ImageView. The root is also exposed a second time as dialogView. The inflate overloads pass the
 * inflated root to bind. bind looks up the two real children, fills dialogView from the root, and
 * throws with the resource name of any missing child.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout background;

    /**
     * Refers to the same object as the root returned by getRoot, because bind fills it from
     * rootView instead of a lookup.
     */
    @NonNull
    public final RelativeLayout dialogView;

    @NonNull
    public final ImageView img;

    private LoadingDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout background, @NonNull RelativeLayout dialogView,
            @NonNull ImageView img) {
        this.rootView = rootView;
        this.background = background;
        this.dialogView = dialogView;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the dialog root, which bind needs, rather than the
        // parent. Attachment, when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned only before real lookups, so after a break it names background or img,
        // whichever was missing first.
        missingId: {
            id = R.id.background;
            LinearLayout background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            // The root itself serves as dialogView, so there is no ID lookup or null check. The
            // cast throws ClassCastException here if the root is not a RelativeLayout, before img
            // is searched.
            RelativeLayout dialogView = (RelativeLayout) rootView;

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            return new LoadingDialogBinding((RelativeLayout) rootView, background, dialogView, img);
        }
        // The failing ID is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
