/*
 * Gives typed access to the views of the item_car_archives_banner_layout layout. Its
 * RelativeLayout root holds two RelativeLayouts, a LinearLayout, an ImageView and six TextViews.
 * The two inflate methods inflate the layout without attaching it, optionally add it to a parent,
 * and pass the root to bind. bind resolves the ten IDs in the order the fields are declared, then
 * either builds the instance through the private constructor or throws naming the first ID it
 * could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemCarArchivesBannerLayoutBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Has the same type as the root but is a separate object found by ID beneath it, unless the
     * root itself carries add_car_info_layout.
     */
    @NonNull
    public final RelativeLayout addCarInfoLayout;
    @NonNull
    public final LinearLayout carInfoAllLayout;
    @NonNull
    public final ImageView carInfoIv;
    @NonNull
    public final RelativeLayout carInfoLl;
    @NonNull
    public final TextView carTypeTv;
    /**
     * Typed as a plain TextView, and the binding attaches no behaviour to it, so any click
     * handling must be set by the caller.
     */
    @NonNull
    public final TextView cardInfoBtn;
    @NonNull
    public final TextView cardInfoTv;
    //默认标签
    @NonNull
    public final TextView defaultCarTag;
    @NonNull
    public final TextView isCheckedTv;
    @NonNull
    public final TextView plateNumberTv;

    /**
     * Only bind calls this private constructor, and it stores the eleven views exactly as given.
     * Parameter order must match the arguments in bind: six parameters are TextViews and two are
     * RelativeLayouts, so a swap would still compile but wire the wrong views.
     */
    private ItemCarArchivesBannerLayoutBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout addCarInfoLayout,
                                               @NonNull LinearLayout carInfoAllLayout,
                                               @NonNull ImageView carInfoIv,
                                               @NonNull RelativeLayout carInfoLl,
                                               @NonNull TextView carTypeTv,
                                               @NonNull TextView cardInfoBtn,
                                               @NonNull TextView cardInfoTv,
                                               @NonNull TextView defaultCarTag,
                                               @NonNull TextView isCheckedTv,
                                               @NonNull TextView plateNumberTv) {
        this.rootView = rootView;
        this.addCarInfoLayout = addCarInfoLayout;
        this.carInfoAllLayout = carInfoAllLayout;
        this.carInfoIv = carInfoIv;
        this.carInfoLl = carInfoLl;
        this.carTypeTv = carTypeTv;
        this.cardInfoBtn = cardInfoBtn;
        this.cardInfoTv = cardInfoTv;
        this.defaultCarTag = defaultCarTag;
        this.isCheckedTv = isCheckedTv;
        this.plateNumberTv = plateNumberTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the XML layout_* attributes of the root produce no params, and the
     * caller attaches the view later.
     */
    @NonNull
    public static ItemCarArchivesBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarArchivesBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below rather than passed to inflate. Inflating with attach set
        // to true would return the parent, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.item_car_archives_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose root is a RelativeLayout and that contains all ten
     * IDs. Otherwise it throws.
     */
    @NonNull
    public static ItemCarArchivesBannerLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // add_car_info_layout is searched first, so its absence is reported ahead of any other
            // missing view.
            id = R.id.add_car_info_layout;
            RelativeLayout addCarInfoLayout = rootView.findViewById(id);
            if (addCarInfoLayout == null) {
                break missingId;
            }

            id = R.id.car_info_all_layout;
            LinearLayout carInfoAllLayout = rootView.findViewById(id);
            if (carInfoAllLayout == null) {
                break missingId;
            }

            id = R.id.car_info_iv;
            ImageView carInfoIv = rootView.findViewById(id);
            if (carInfoIv == null) {
                break missingId;
            }

            id = R.id.car_info_ll;
            RelativeLayout carInfoLl = rootView.findViewById(id);
            if (carInfoLl == null) {
                break missingId;
            }

            id = R.id.car_type_tv;
            TextView carTypeTv = rootView.findViewById(id);
            if (carTypeTv == null) {
                break missingId;
            }

            id = R.id.card_info_btn;
            TextView cardInfoBtn = rootView.findViewById(id);
            if (cardInfoBtn == null) {
                break missingId;
            }

            id = R.id.card_info_tv;
            TextView cardInfoTv = rootView.findViewById(id);
            if (cardInfoTv == null) {
                break missingId;
            }

            id = R.id.default_car_tag;
            TextView defaultCarTag = rootView.findViewById(id);
            if (defaultCarTag == null) {
                break missingId;
            }

            id = R.id.is_checked_tv;
            TextView isCheckedTv = rootView.findViewById(id);
            if (isCheckedTv == null) {
                break missingId;
            }

            id = R.id.plate_number_tv;
            TextView plateNumberTv = rootView.findViewById(id);
            if (plateNumberTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The cast to RelativeLayout then
            // throws ClassCastException if the given root is of another type.
            return new ItemCarArchivesBannerLayoutBinding((RelativeLayout) rootView, addCarInfoLayout,
                    carInfoAllLayout, carInfoIv, carInfoLl, carTypeTv, cardInfoBtn, cardInfoTv,
                    defaultCarTag, isCheckedTv, plateNumberTv);
        }
        // id still holds the ID from the failed lookup, and getResourceName expands it to a name
        // such as package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
