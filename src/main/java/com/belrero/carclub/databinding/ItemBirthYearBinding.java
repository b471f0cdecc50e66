/*
 * Binds the item_birth_year layout, whose LinearLayout root contains one TextView with the ID
 * tempValue. inflate hands the detached root to bind, which finds that view or throws with its
 * resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemBirthYearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tempValue;

    private ItemBirthYearBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView tempValue) {
        this.rootView = rootView;
        this.tempValue = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBirthYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so that the result is the layout's own root, then adds it
     * to the parent by hand when asked. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemBirthYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_birth_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBirthYearBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing, it is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.tempValue;
            TextView tempValue = rootView.findViewById(id);
            if (tempValue == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout. Otherwise ClassCastException
            // is thrown even though tempValue was found.
            return new ItemBirthYearBinding((LinearLayout) rootView, tempValue);
        }
        // There is only one lookup, so reaching this line always means tempValue was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
