/*
 * Wraps the item_car_archives_msg_remind_layout layout: a LinearLayout root containing a
 * RoundedCornerImageView, a RelativeLayout, a plain View and three TextViews. inflate produces the
 * root without attaching it, optionally adds it to a parent, and calls bind. bind fetches the six
 * child views by ID in order and throws for the first one that is absent. Every field is final and
 * is set once by the private constructor.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ItemCarArchivesMsgRemindLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared with the app's RoundedCornerImageView type. bind fails with ClassCastException if
     * the view under car_type_icon_iv is not that class or a subclass of it.
     */
    @NonNull
    public final RoundedCornerImageView carTypeIconIv;
    @NonNull
    public final RelativeLayout carTypeIconRl;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View itemDividerLine;
    @NonNull
    public final TextView msgRemindBtn;
    @NonNull
    public final TextView msgRemindNameTv;
    @NonNull
    public final TextView msgRemindPlateNumTv;

    /**
     * Private and called only by bind. Three parameters are TextViews, so their order must match
     * bind's arguments exactly or the wrong views would end up in the fields.
     */
    private ItemCarArchivesMsgRemindLayoutBinding(@NonNull LinearLayout rootView,
                                                  @NonNull RoundedCornerImageView carTypeIconIv,
                                                  @NonNull RelativeLayout carTypeIconRl,
                                                  @NonNull View itemDividerLine,
                                                  @NonNull TextView msgRemindBtn,
                                                  @NonNull TextView msgRemindNameTv,
                                                  @NonNull TextView msgRemindPlateNumTv) {
        this.rootView = rootView;
        this.carTypeIconIv = carTypeIconIv;
        this.carTypeIconRl = carTypeIconRl;
        this.itemDividerLine = itemDividerLine;
        this.msgRemindBtn = msgRemindBtn;
        this.msgRemindNameTv = msgRemindNameTv;
        this.msgRemindPlateNumTv = msgRemindPlateNumTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarArchivesMsgRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind receives the layout root. parent must be non-null
     * whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ItemCarArchivesMsgRemindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_car_archives_msg_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root containing all six IDs. The first missing ID ends the search.
     */
    @NonNull
    public static ItemCarArchivesMsgRemindLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // car_type_icon_iv is checked first, so if it is missing it is named even when other
            // views are absent too.
            id = R.id.car_type_icon_iv;
            RoundedCornerImageView carTypeIconIv = rootView.findViewById(id);
            if (carTypeIconIv == null) {
                break missingId;
            }

            id = R.id.car_type_icon_rl;
            RelativeLayout carTypeIconRl = rootView.findViewById(id);
            if (carTypeIconRl == null) {
                break missingId;
            }

            id = R.id.item_divider_line;
            View itemDividerLine = rootView.findViewById(id);
            if (itemDividerLine == null) {
                break missingId;
            }

            id = R.id.msg_remind_btn;
            TextView msgRemindBtn = rootView.findViewById(id);
            if (msgRemindBtn == null) {
                break missingId;
            }

            id = R.id.msg_remind_name_tv;
            TextView msgRemindNameTv = rootView.findViewById(id);
            if (msgRemindNameTv == null) {
                break missingId;
            }

            id = R.id.msg_remind_plate_num_tv;
            TextView msgRemindPlateNumTv = rootView.findViewById(id);
            if (msgRemindPlateNumTv == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root is cast to LinearLayout here,
            // so a root of another type throws ClassCastException.
            return new ItemCarArchivesMsgRemindLayoutBinding((LinearLayout) rootView, carTypeIconIv,
                    carTypeIconRl, itemDividerLine, msgRemindBtn, msgRemindNameTv,
                    msgRemindPlateNumTv);
        }
        // Turns the ID of the failed lookup into its full resource name before throwing, so the
        // error points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
