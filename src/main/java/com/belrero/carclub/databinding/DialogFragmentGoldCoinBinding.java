/*
 * Binds the dialog_fragment_gold_coin layout, a FrameLayout root with eleven typed children: an
 * advert RoundImageView, background and close views, a coin count text, a RelativeLayout content
 * area, a LinearLayout coin row, left and right button texts, and three offer texts. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order. bind returns a
 * complete instance only when all eleven are found; otherwise it throws naming the first id
 * missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class DialogFragmentGoldCoinBinding implements ViewBinding {
    /**
     * Private so that only getRoot exposes the root, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundImageView advertIv;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView closeBtnIv;

    @NonNull
    public final TextView coinsTv;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout getCoinsLl;

    @NonNull
    public final TextView leftBtnTv;

    @NonNull
    public final TextView openVipTv;

    @NonNull
    public final TextView openVipWelfareTipsTv;

    @NonNull
    public final TextView rightBtnTv;

    @NonNull
    public final TextView vipGoldCoinWelfareTipsTv;

    private DialogFragmentGoldCoinBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView advertIv,
            @NonNull View bgView, @NonNull ImageView closeBtnIv, @NonNull TextView coinsTv,
            @NonNull RelativeLayout contentLayout, @NonNull LinearLayout getCoinsLl, @NonNull TextView leftBtnTv,
            @NonNull TextView openVipTv, @NonNull TextView openVipWelfareTipsTv, @NonNull TextView rightBtnTv,
            @NonNull TextView vipGoldCoinWelfareTipsTv) {
        this.rootView = rootView;
        this.advertIv = advertIv;
        this.bgView = bgView;
        this.closeBtnIv = closeBtnIv;
        this.coinsTv = coinsTv;
        this.contentLayout = contentLayout;
        this.getCoinsLl = getCoinsLl;
        this.leftBtnTv = leftBtnTv;
        this.openVipTv = openVipTv;
        this.openVipWelfareTipsTv = openVipWelfareTipsTv;
        this.rightBtnTv = rightBtnTv;
        this.vipGoldCoinWelfareTipsTv = vipGoldCoinWelfareTipsTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent's layout params nor attachment apply on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent lets the inflater size the root from the parent's layout params, while
        // attachment is left to the check below. With attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.dialog_fragment_gold_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentGoldCoinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is rewritten before every lookup, so on break it holds the id that returned null. For
        // example, if every view up to get_coins_ll resolves but left_btn_tv does not, the message
        // names left_btn_tv and the remaining four ids are never searched.
        missingId: {
            id = R.id.advert_iv;
            // The advert view must be a RoundImageView; a different class under advert_iv throws
            // ClassCastException rather than the missing-view error.
            RoundImageView advertIv = rootView.findViewById(R.id.advert_iv);
            if (advertIv == null) {
                break missingId;
            }

            id = R.id.bg_view;
            View bgView = rootView.findViewById(R.id.bg_view);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.close_btn_iv;
            ImageView closeBtnIv = rootView.findViewById(R.id.close_btn_iv);
            if (closeBtnIv == null) {
                break missingId;
            }

            id = R.id.coins_tv;
            TextView coinsTv = rootView.findViewById(R.id.coins_tv);
            if (coinsTv == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // The content area is typed as RelativeLayout, so the view with this id in this layout
            // must be one.
            RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.get_coins_ll;
            // The coin row must be a LinearLayout, or this assignment fails with a cast error.
            LinearLayout getCoinsLl = rootView.findViewById(R.id.get_coins_ll);
            if (getCoinsLl == null) {
                break missingId;
            }

            id = R.id.left_btn_tv;
            TextView leftBtnTv = rootView.findViewById(R.id.left_btn_tv);
            if (leftBtnTv == null) {
                break missingId;
            }

            id = R.id.open_vip_tv;
            TextView openVipTv = rootView.findViewById(R.id.open_vip_tv);
            if (openVipTv == null) {
                break missingId;
            }

            id = R.id.open_vip_welfare_tips_tv;
            TextView openVipWelfareTipsTv = rootView.findViewById(R.id.open_vip_welfare_tips_tv);
            if (openVipWelfareTipsTv == null) {
                break missingId;
            }

            id = R.id.right_btn_tv;
            TextView rightBtnTv = rootView.findViewById(R.id.right_btn_tv);
            if (rightBtnTv == null) {
                break missingId;
            }

            id = R.id.vip_gold_coin_welfare_tips_tv;
            TextView vipGoldCoinWelfareTipsTv = rootView.findViewById(R.id.vip_gold_coin_welfare_tips_tv);
            if (vipGoldCoinWelfareTipsTv == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root itself must also be a
            // FrameLayout for the cast to pass.
            return new DialogFragmentGoldCoinBinding((FrameLayout) rootView, advertIv, bgView, closeBtnIv, coinsTv,
                    contentLayout, getCoinsLl, leftBtnTv, openVipTv, openVipWelfareTipsTv, rightBtnTv,
                    vipGoldCoinWelfareTipsTv);
        }
        // getResourceName turns the numeric id into its resource name for a readable message; an
        // id unknown to these resources would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
