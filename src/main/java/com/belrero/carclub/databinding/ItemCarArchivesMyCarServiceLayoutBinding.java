/*
 * Binds the item_car_archives_my_car_service_layout layout, a RelativeLayout root holding one
 * ImageView and one TextView. inflate creates the root without attaching it and passes it to bind.
 * bind finds the image view and then the text view, and fails with the resource name of the first
 * missing ID.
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

public final class ItemCarArchivesMyCarServiceLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCarArchivesMyCarServiceIv;
    @NonNull
    public final TextView itemCarArchivesMyCarServiceTv;

    /**
     * Private, so the only way to get an instance is through bind, which passes the views only
     * after checking that each is non-null.
     */
    private ItemCarArchivesMyCarServiceLayoutBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull ImageView itemCarArchivesMyCarServiceIv,
                                                     @NonNull TextView itemCarArchivesMyCarServiceTv) {
        this.rootView = rootView;
        this.itemCarArchivesMyCarServiceIv = itemCarArchivesMyCarServiceIv;
        this.itemCarArchivesMyCarServiceTv = itemCarArchivesMyCarServiceTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarArchivesMyCarServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation does not attach the view, so the returned root is the layout's own RelativeLayout.
     * Adding it to the parent afterwards requires a non-null parent.
     */
    @NonNull
    public static ItemCarArchivesMyCarServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_car_archives_my_car_service_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarArchivesMyCarServiceLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // If both views are missing, only this first ID is reported, because the search stops
            // at the first failure.
            id = R.id.item_car_archives_my_car_service_iv;
            ImageView itemCarArchivesMyCarServiceIv = rootView.findViewById(id);
            if (itemCarArchivesMyCarServiceIv == null) {
                break missingId;
            }

            id = R.id.item_car_archives_my_car_service_tv;
            TextView itemCarArchivesMyCarServiceTv = rootView.findViewById(id);
            if (itemCarArchivesMyCarServiceTv == null) {
                break missingId;
            }

            // Both lookups succeeded. The cast requires the root passed to bind to be a
            // RelativeLayout.
            return new ItemCarArchivesMyCarServiceLayoutBinding((RelativeLayout) rootView,
                    itemCarArchivesMyCarServiceIv, itemCarArchivesMyCarServiceTv);
        }
        // id holds whichever of the two IDs was not found, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
