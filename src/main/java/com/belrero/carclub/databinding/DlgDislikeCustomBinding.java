/*
 * Binds the dlg_dislike_custom layout: a LinearLayout root holding a TTDislikeListView from the
 * imported SDK package and a TextView. Both inflate overloads inflate that layout and delegate to
 * bind. bind resolves the two children in order and constructs the binding only when both exist,
 * otherwise it throws with the missing ID's resource name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.belrero.carclub.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the SDK's list type, so the view at lv_dislike_custom must be a
     * TTDislikeListView or a subclass; any other class fails with ClassCastException at the lookup
     * assignment in bind.
     */
    @NonNull
    public final TTDislikeListView lvDislikeCustom;

    @NonNull
    public final TextView tvPersonalizePrompt;

    private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull TTDislikeListView lvDislikeCustom, @NonNull TextView tvPersonalizePrompt) {
        this.rootView = rootView;
        this.lvDislikeCustom = lvDislikeCustom;
        this.tvPersonalizePrompt = tvPersonalizePrompt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding by hand keeps the returned view as the
        // inflated root itself rather than the parent, which bind requires; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its ID left in id.
        int id;
        // If both IDs are missing, only lv_dislike_custom is reported, because it is checked
        // first.
        missingId: {
            id = R.id.lv_dislike_custom;
            TTDislikeListView lvDislikeCustom = rootView.findViewById(id);
            if (lvDislikeCustom == null) {
                break missingId;
            }

            id = R.id.tv_personalize_prompt;
            TextView tvPersonalizePrompt = rootView.findViewById(id);
            if (tvPersonalizePrompt == null) {
                break missingId;
            }

            return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom,
                    tvPersonalizePrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
