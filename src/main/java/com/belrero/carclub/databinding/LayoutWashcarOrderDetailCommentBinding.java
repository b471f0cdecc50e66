/*
 * Binds the order-detail comment layout to typed fields: a LinearLayout root with content, phone
 * and time TextViews, a CustomGirdView, a RoundedCornerImageView and a RatingBar. Each inflate
 * overload hands its inflated tree to bind. bind resolves the six children one by one and either
 * returns a fully populated binding or throws naming the first ID it could not find. The fields
 * are final and set once in the private constructor, so a binding always reflects the view tree it
 * was built from.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.CustomGirdView;

/**
 * Built only through bind, so all six child fields and the root are non-null in every instance.
 */
public final class LayoutWashcarOrderDetailCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView washCarOrderDetailContent;

    @NonNull
    public final CustomGirdView washCarOrderDetailGirdview;

    @NonNull
    public final RoundedCornerImageView washCarOrderDetailImage;

    @NonNull
    public final TextView washCarOrderDetailPhone;

    @NonNull
    public final RatingBar washCarOrderDetailRatingbar;

    @NonNull
    public final TextView washCarOrderDetailTime;

    private LayoutWashcarOrderDetailCommentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView washCarOrderDetailContent,
            @NonNull CustomGirdView washCarOrderDetailGirdview,
            @NonNull RoundedCornerImageView washCarOrderDetailImage,
            @NonNull TextView washCarOrderDetailPhone,
            @NonNull RatingBar washCarOrderDetailRatingbar,
            @NonNull TextView washCarOrderDetailTime) {
        this.rootView = rootView;
        this.washCarOrderDetailContent = washCarOrderDetailContent;
        this.washCarOrderDetailGirdview = washCarOrderDetailGirdview;
        this.washCarOrderDetailImage = washCarOrderDetailImage;
        this.washCarOrderDetailPhone = washCarOrderDetailPhone;
        this.washCarOrderDetailRatingbar = washCarOrderDetailRatingbar;
        this.washCarOrderDetailTime = washCarOrderDetailTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWashcarOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWashcarOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With false the call returns the inflated
        // root itself, and bind needs that root, not the parent. Adding it afterwards by hand
        // gives the same tree as attaching directly. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.layout_washcar_order_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWashcarOrderDetailCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break from the labeled block leaves id
        // naming the missing view. The checks run in field order (content, grid, image, phone,
        // rating bar, time), and only the first absent one is reported.
        missingId: {
            id = R.id.wash_car_order_detail_content;
            TextView washCarOrderDetailContent = rootView.findViewById(id);
            if (washCarOrderDetailContent == null) {
                break missingId;
            }

            // findViewById is generic, so assigning its result to CustomGirdView casts it. A view
            // with this ID but another class throws ClassCastException here rather than a
            // missing-view error.
            id = R.id.wash_car_order_detail_girdview;
            CustomGirdView washCarOrderDetailGirdview = rootView.findViewById(id);
            if (washCarOrderDetailGirdview == null) {
                break missingId;
            }

            id = R.id.wash_car_order_detail_image;
            RoundedCornerImageView washCarOrderDetailImage = rootView.findViewById(id);
            if (washCarOrderDetailImage == null) {
                break missingId;
            }

            id = R.id.wash_car_order_detail_phone;
            TextView washCarOrderDetailPhone = rootView.findViewById(id);
            if (washCarOrderDetailPhone == null) {
                break missingId;
            }

            id = R.id.wash_car_order_detail_ratingbar;
            RatingBar washCarOrderDetailRatingbar = rootView.findViewById(id);
            if (washCarOrderDetailRatingbar == null) {
                break missingId;
            }

            id = R.id.wash_car_order_detail_time;
            TextView washCarOrderDetailTime = rootView.findViewById(id);
            if (washCarOrderDetailTime == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root cast requires the passed
            // view to be a LinearLayout.
            return new LayoutWashcarOrderDetailCommentBinding((LinearLayout) rootView,
                    washCarOrderDetailContent, washCarOrderDetailGirdview, washCarOrderDetailImage,
                    washCarOrderDetailPhone, washCarOrderDetailRatingbar, washCarOrderDetailTime);
        }
        // getResourceName maps the ID back to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
