/*
 * Wraps the views of the layout_my_unitoll_bill_get_all layout in one object of typed, non-null
 * references, with that layout always inflated into a parent the caller supplies. inflate adds the
 * layout's views to the parent and then passes that parent to bind, so the parent itself becomes
 * the root that getRoot returns. bind looks up each required child by ID inside the root. It
 * builds the object only when all of them are found; otherwise it throws an exception naming the
 * first missing ID, so a caller never receives a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerView;

import java.util.Objects;

public final class LayoutMyUnitollBillGetAllBinding implements ViewBinding {
    /**
     * Holds the view bind was given; for an object made by inflate, this is the caller's parent
     * and not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RelativeLayout bottomRl;

    @NonNull
    public final TextView btnGetAllCoins;

    @NonNull
    public final TextView btnGetAllIntegral;

    /**
     * Declared as CornerView, so the lookup in bind casts to that class; a view of another class
     * under close_get_all_coins makes bind fail with ClassCastException rather than with the
     * missing-view exception.
     */
    @NonNull
    public final CornerView closeGetAllCoins;

    @NonNull
    public final ImageView ivCoinBigIcon;

    @NonNull
    public final LinearLayout layoutBottomGetCoins;

    @NonNull
    public final LinearLayout layoutBottomGetIntegral;

    @NonNull
    public final TextView tvCanGetCoins;

    @NonNull
    public final TextView tvCanGetIntegral;

    @NonNull
    public final TextView tvGotCoins;

    @NonNull
    public final TextView tvGotIntegral;

    private LayoutMyUnitollBillGetAllBinding(@NonNull View rootView,
            @NonNull RelativeLayout bottomRl, @NonNull TextView btnGetAllCoins,
            @NonNull TextView btnGetAllIntegral, @NonNull CornerView closeGetAllCoins,
            @NonNull ImageView ivCoinBigIcon, @NonNull LinearLayout layoutBottomGetCoins,
            @NonNull LinearLayout layoutBottomGetIntegral, @NonNull TextView tvCanGetCoins,
            @NonNull TextView tvCanGetIntegral, @NonNull TextView tvGotCoins,
            @NonNull TextView tvGotIntegral) {
        this.rootView = rootView;
        this.bottomRl = bottomRl;
        this.btnGetAllCoins = btnGetAllCoins;
        this.btnGetAllIntegral = btnGetAllIntegral;
        this.closeGetAllCoins = closeGetAllCoins;
        this.ivCoinBigIcon = ivCoinBigIcon;
        this.layoutBottomGetCoins = layoutBottomGetCoins;
        this.layoutBottomGetIntegral = layoutBottomGetIntegral;
        this.tvCanGetCoins = tvCanGetCoins;
        this.tvCanGetIntegral = tvCanGetIntegral;
        this.tvGotCoins = tvGotCoins;
        this.tvGotIntegral = tvGotIntegral;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyUnitollBillGetAllBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is checked first because the next call attaches the layout's views to it and
        // bind then searches it; a null parent fails here at once rather than partway through.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this overload attaches the inflated views to it; the return
        // value is dropped because binding works from the parent.
        inflater.inflate(R.layout.layout_my_unitoll_bill_get_all, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutMyUnitollBillGetAllBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it still holds the ID that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error code below it; the
        // return inside the block runs only when every lookup succeeds. Example: if bottom_rl is
        // found but btn_get_all_coins is not, id equals R.id.btn_get_all_coins at the break, and
        // that name is reported.
        missingId: {
            id = R.id.bottom_rl;
            RelativeLayout bottomRl = rootView.findViewById(R.id.bottom_rl);
            if (bottomRl == null) {
                break missingId;
            }

            id = R.id.btn_get_all_coins;
            TextView btnGetAllCoins = rootView.findViewById(R.id.btn_get_all_coins);
            if (btnGetAllCoins == null) {
                break missingId;
            }

            id = R.id.btn_get_all_integral;
            TextView btnGetAllIntegral = rootView.findViewById(R.id.btn_get_all_integral);
            if (btnGetAllIntegral == null) {
                break missingId;
            }

            id = R.id.close_get_all_coins;
            CornerView closeGetAllCoins = rootView.findViewById(R.id.close_get_all_coins);
            if (closeGetAllCoins == null) {
                break missingId;
            }

            id = R.id.iv_coin_big_icon;
            ImageView ivCoinBigIcon = rootView.findViewById(R.id.iv_coin_big_icon);
            if (ivCoinBigIcon == null) {
                break missingId;
            }

            id = R.id.layout_bottom_get_coins;
            LinearLayout layoutBottomGetCoins = rootView.findViewById(R.id.layout_bottom_get_coins);
            if (layoutBottomGetCoins == null) {
                break missingId;
            }

            id = R.id.layout_bottom_get_integral;
            LinearLayout layoutBottomGetIntegral = rootView.findViewById(R.id.layout_bottom_get_integral);
            if (layoutBottomGetIntegral == null) {
                break missingId;
            }

            id = R.id.tv_can_get_coins;
            TextView tvCanGetCoins = rootView.findViewById(R.id.tv_can_get_coins);
            if (tvCanGetCoins == null) {
                break missingId;
            }

            id = R.id.tv_can_get_integral;
            TextView tvCanGetIntegral = rootView.findViewById(R.id.tv_can_get_integral);
            if (tvCanGetIntegral == null) {
                break missingId;
            }

            id = R.id.tv_got_coins;
            TextView tvGotCoins = rootView.findViewById(R.id.tv_got_coins);
            if (tvGotCoins == null) {
                break missingId;
            }

            id = R.id.tv_got_integral;
            TextView tvGotIntegral = rootView.findViewById(R.id.tv_got_integral);
            if (tvGotIntegral == null) {
                break missingId;
            }

            return new LayoutMyUnitollBillGetAllBinding(rootView, bottomRl, btnGetAllCoins,
                    btnGetAllIntegral, closeGetAllCoins, ivCoinBigIcon, layoutBottomGetCoins,
                    layoutBottomGetIntegral, tvCanGetCoins, tvCanGetIntegral, tvGotCoins,
                    tvGotIntegral);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // this local can share the label's name because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
