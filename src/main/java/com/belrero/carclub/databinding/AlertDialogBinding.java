/*
 * Exposes the views of the alert_dialog layout: a RelativeLayout root, three Buttons and the
 * LinearLayout pop_layout. Inflation through either inflate method, or a direct call with an
 * existing tree, ends in bind. bind finds btn_cancel, btn_pick_photo, btn_take_photo and
 * pop_layout in that order and builds the binding only if all four are present.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class AlertDialogBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to RelativeLayout, so the layout's root must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnPickPhoto;

    @NonNull
    public final Button btnTakePhoto;

    @NonNull
    public final LinearLayout popLayout;

    /**
     * The three Button arguments share a type, so passing them in another order compiles but swaps
     * which field refers to which button.
     */
    private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnPickPhoto, @NonNull Button btnTakePhoto,
            @NonNull LinearLayout popLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPickPhoto = btnPickPhoto;
        this.btnTakePhoto = btnTakePhoto;
        this.popLayout = popLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, and any parent only supplies
        // its layout params.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, which receives the root through
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_pick_photo;
            Button btnPickPhoto = rootView.findViewById(id);
            if (btnPickPhoto == null) {
                break missingId;
            }

            id = R.id.btn_take_photo;
            Button btnTakePhoto = rootView.findViewById(id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            id = R.id.pop_layout;
            LinearLayout popLayout = rootView.findViewById(id);
            if (popLayout == null) {
                break missingId;
            }

            return new AlertDialogBinding((RelativeLayout) rootView, btnCancel, btnPickPhoto,
                    btnTakePhoto, popLayout);
        }
        // With btn_pick_photo missing, for example, id still holds R.id.btn_pick_photo and the
        // message names that id even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
