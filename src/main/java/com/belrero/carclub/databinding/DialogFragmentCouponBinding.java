/*
 * Gives typed access to the dialog_fragment_coupon layout: a FrameLayout root holding a background
 * view, a close icon, a coupon RecyclerView, a description and a use button. inflate creates the
 * tree and hands it to bind, which finds the five children by id. The returned binding keeps these
 * references for as long as the caller holds it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView couponRv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView useBtn;

    private DialogFragmentCouponBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
            @NonNull ImageView closeIv, @NonNull RecyclerView couponRv, @NonNull TextView descTv,
            @NonNull TextView useBtn) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.closeIv = closeIv;
        this.couponRv = couponRv;
        this.descTv = descTv;
        this.useBtn = useBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params. The separate addView step means a null parent
        // combined with attachToParent true throws.
        View root = inflater.inflate(R.layout.dialog_fragment_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCouponBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in the order bg_view, close_iv, coupon_rv, desc_tv, use_btn. If
        // coupon_rv is the first id absent, the exception names coupon_rv even when desc_tv is
        // missing too.
        missingId: {
            id = R.id.bg_view;
            // findViewById searches rootView and its descendants. If two views share an id, it
            // returns the first one it meets.
            View bgView = rootView.findViewById(R.id.bg_view);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.coupon_rv;
            RecyclerView couponRv = rootView.findViewById(R.id.coupon_rv);
            if (couponRv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = rootView.findViewById(R.id.desc_tv);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.use_btn;
            TextView useBtn = rootView.findViewById(R.id.use_btn);
            if (useBtn == null) {
                break missingId;
            }

            // Requires a FrameLayout root; any other root class fails at this cast after all
            // lookups have passed.
            return new DialogFragmentCouponBinding((FrameLayout) rootView, bgView, closeIv, couponRv, descTv, useBtn);
        }
        // getResourceName turns the stored id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
