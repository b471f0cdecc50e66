/*
 * Binds the address-match dialog layout: a RelativeLayout root holding an ImageView and two
 * TextViews. Each inflate overload passes its result to bind. bind looks up the three children in
 * order and returns a binding only when all are present, otherwise throwing with the resource name
 * of the first missing one.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Only bind creates instances, so addressMatchImg, depositBtn0 and iKnowButton are non-null in
 * every binding.
 */
public final class MatchAddressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addressMatchImg;

    @NonNull
    public final TextView depositBtn0;

    @NonNull
    public final TextView iKnowButton;

    private MatchAddressDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView addressMatchImg, @NonNull TextView depositBtn0,
            @NonNull TextView iKnowButton) {
        this.rootView = rootView;
        this.addressMatchImg = addressMatchImg;
        this.depositBtn0 = depositBtn0;
        this.iKnowButton = iKnowButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the dialog root, not the parent, so bind receives the right
        // view. The parent only shapes layout params. attachToParent is applied by addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.match_address_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchAddressDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves it holding the first missing ID,
        // checked in the order image, deposit text, confirm text.
        missingId: {
            id = R.id.address_match_img;
            ImageView addressMatchImg = rootView.findViewById(id);
            if (addressMatchImg == null) {
                break missingId;
            }

            id = R.id.deposit_btn0;
            // findViewById casts its result to the declared type, so a view with this ID that is
            // not a TextView throws ClassCastException instead of the missing-view error.
            TextView depositBtn0 = rootView.findViewById(id);
            if (depositBtn0 == null) {
                break missingId;
            }

            id = R.id.i_know_button;
            TextView iKnowButton = rootView.findViewById(id);
            if (iKnowButton == null) {
                break missingId;
            }

            // Reached only when all three children were found. The cast requires the bound view to
            // be a RelativeLayout.
            return new MatchAddressDialogBinding((RelativeLayout) rootView, addressMatchImg,
                    depositBtn0, iKnowButton);
        }
        // Converts the missing view's ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
