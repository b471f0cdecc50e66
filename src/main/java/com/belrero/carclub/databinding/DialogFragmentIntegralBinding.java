/*
 * Provides typed references for the dialog_fragment_integral layout: a FrameLayout root with a
 * background view, a close icon, an integral text, a success text and a use button. The inflate
 * overloads create the tree and pass it to bind, which finds each child by id before building the
 * instance. Every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentIntegralBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView integralTv;

    @NonNull
    public final TextView receiveSuccessTv;

    @NonNull
    public final TextView useBtn;

    private DialogFragmentIntegralBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
            @NonNull ImageView closeIv, @NonNull TextView integralTv, @NonNull TextView receiveSuccessTv,
            @NonNull TextView useBtn) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.closeIv = closeIv;
        this.integralTv = integralTv;
        this.receiveSuccessTv = receiveSuccessTv;
        this.useBtn = useBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is left detached, with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params only. Attaching happens through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentIntegralBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The five ids are checked one after another, each stored in id first. The first null
        // breaks out with id naming that view. For example, a layout lacking receive_success_tv
        // reports receive_success_tv, and use_btn is never looked up.
        missingId: {
            id = R.id.bg_view;
            // The search covers rootView and all its descendants, and returns the first match if
            // an id repeats.
            View bgView = rootView.findViewById(R.id.bg_view);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.integral_tv;
            TextView integralTv = rootView.findViewById(R.id.integral_tv);
            if (integralTv == null) {
                break missingId;
            }

            id = R.id.receive_success_tv;
            TextView receiveSuccessTv = rootView.findViewById(R.id.receive_success_tv);
            if (receiveSuccessTv == null) {
                break missingId;
            }

            id = R.id.use_btn;
            TextView useBtn = rootView.findViewById(R.id.use_btn);
            if (useBtn == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new DialogFragmentIntegralBinding((FrameLayout) rootView, bgView, closeIv, integralTv,
                    receiveSuccessTv, useBtn);
        }
        // The stored id is resolved to its resource name so the exception text names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
