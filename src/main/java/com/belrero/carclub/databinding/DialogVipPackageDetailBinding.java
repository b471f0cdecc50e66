/*
 * Holds direct references to the RelativeLayout root and six required child views of the
 * dialog_vip_package_detail layout, so callers can reach them without their own findViewById
 * calls. Both inflate overloads build the layout and hand its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up every child by ID and only then calls
 * the private constructor, so a layout missing any of the six IDs fails in bind instead of
 * producing a half-filled binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class DialogVipPackageDetailBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, whose return type is narrowed to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogBackBtn;

    @NonNull
    public final ScrollView dialogDetailBgImgSv;

    @NonNull
    public final ImageView dialogDetailBgIv;

    /**
     * Typed as the project's RoundImageView rather than a plain ImageView, so bind needs the view
     * at dialog_detail_iv1 to be that class or a subclass.
     */
    @NonNull
    public final RoundImageView dialogDetailIv1;

    @NonNull
    public final ImageView dialogDetailIv2;

    @NonNull
    public final RecyclerView dialogDetailRv;

    private DialogVipPackageDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogBackBtn,
            @NonNull ScrollView dialogDetailBgImgSv, @NonNull ImageView dialogDetailBgIv,
            @NonNull RoundImageView dialogDetailIv1, @NonNull ImageView dialogDetailIv2,
            @NonNull RecyclerView dialogDetailRv) {
        this.rootView = rootView;
        this.dialogBackBtn = dialogBackBtn;
        this.dialogDetailBgImgSv = dialogDetailBgImgSv;
        this.dialogDetailBgIv = dialogDetailBgIv;
        this.dialogDetailIv1 = dialogDetailIv1;
        this.dialogDetailIv2 = dialogDetailIv2;
        this.dialogDetailRv = dialogDetailRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and the
        // parent only supplies layout params; attaching is done by hand below, and when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_vip_package_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipPackageDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its ID left in id.
        int id;
        // Lookups run in field order, so when several IDs are absent the error names the first one
        // checked, for example dialog_back_btn before dialog_detail_rv.
        missingId: {
            id = R.id.dialog_back_btn;
            TextView dialogBackBtn = rootView.findViewById(id);
            if (dialogBackBtn == null) {
                break missingId;
            }

            id = R.id.dialog_detail_bg_img_sv;
            ScrollView dialogDetailBgImgSv = rootView.findViewById(id);
            if (dialogDetailBgImgSv == null) {
                break missingId;
            }

            id = R.id.dialog_detail_bg_iv;
            ImageView dialogDetailBgIv = rootView.findViewById(id);
            if (dialogDetailBgIv == null) {
                break missingId;
            }

            id = R.id.dialog_detail_iv1;
            RoundImageView dialogDetailIv1 = rootView.findViewById(id);
            if (dialogDetailIv1 == null) {
                break missingId;
            }

            id = R.id.dialog_detail_iv2;
            ImageView dialogDetailIv2 = rootView.findViewById(id);
            if (dialogDetailIv2 == null) {
                break missingId;
            }

            id = R.id.dialog_detail_rv;
            RecyclerView dialogDetailRv = rootView.findViewById(id);
            if (dialogDetailRv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view passed in is not a
            // RelativeLayout.
            return new DialogVipPackageDetailBinding((RelativeLayout) rootView, dialogBackBtn,
                    dialogDetailBgImgSv, dialogDetailBgIv, dialogDetailIv1, dialogDetailIv2, dialogDetailRv);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
