/*
 * Wraps the dialog_first_use_guide layout as a LinearLayout root with two ImageViews, a close
 * button and a guide image. The inflate overloads create the tree and delegate to bind, which
 * resolves both children by id and stores them in final fields.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFirstUseGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivFirstUseGuide;

    private DialogFirstUseGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView ivFirstUseGuide) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivFirstUseGuide = ivFirstUseGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Adding to it happens below, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_first_use_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstUseGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ids are checked in declaration order, and id always names the lookup in progress. If
        // btn_close is found but iv_first_use_guide is not, the thrown message names
        // iv_first_use_guide.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_first_use_guide;
            ImageView ivFirstUseGuide = rootView.findViewById(R.id.iv_first_use_guide);
            if (ivFirstUseGuide == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must also be a LinearLayout for the
            // cast to pass.
            return new DialogFirstUseGuideBinding((LinearLayout) rootView, btnClose, ivFirstUseGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
