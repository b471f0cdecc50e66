/*
 * Exposes the dialog_force_upgrade layout as typed views: a RelativeLayout root, a title, a
 * content text inside a ScrollView, a spacer, a confirm button and a TopRadiusRoundImageView.
 * Inflating goes through bind, which checks all six child ids in turn and either returns a fully
 * populated instance or throws. No field is ever null on a returned instance, because bind never
 * constructs one until every lookup has passed.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;

public final class DialogForceUpgradeBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout, so callers get the concrete type without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TopRadiusRoundImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView sureBtn;

    @NonNull
    public final TextView titleTv;

    private DialogForceUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
            @NonNull TopRadiusRoundImageView imageView, @NonNull ScrollView scrollView, @NonNull View spaceView,
            @NonNull TextView sureBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.spaceView = spaceView;
        this.sureBtn = sureBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params. The
        // explicit addView below then requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_force_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceUpgradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Six lookups run in order, and each one overwrites id first. The first null exits the
        // block with that id, so only one missing view is ever reported, even when several are
        // absent.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.imageView;
            // findViewById infers the TopRadiusRoundImageView type from the assignment. A view
            // with this id but a different class would fail with ClassCastException here, not with
            // the missing-view message.
            TopRadiusRoundImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.scroll_View;
            ScrollView scrollView = rootView.findViewById(R.id.scroll_View);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space_view;
            // Typed as a plain View, so any widget with the space_view id satisfies this check.
            View spaceView = rootView.findViewById(R.id.space_view);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            TextView sureBtn = rootView.findViewById(R.id.sure_btn);
            if (sureBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The root passed in must itself be a RelativeLayout for this cast to succeed.
            return new DialogForceUpgradeBinding((RelativeLayout) rootView, contentTv, imageView, scrollView,
                    spaceView, sureBtn, titleTv);
        }
        // The message is built from the resource name rather than the number, so it reads as the
        // layout's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
