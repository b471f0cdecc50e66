/*
 * Wraps only the LinearLayout root of the dialog_ytb_pay layout and declares no child view fields;
 * inflate builds the layout, and bind just checks and casts the root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogYtbPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogYtbPayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYtbPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYtbPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ytb_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYtbPayBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only guard on the
        // input, turning a null root into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogYtbPayBinding((LinearLayout) rootView);
    }
}
