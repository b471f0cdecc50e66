/*
 * Wraps the dialog_fragment_privacy layout: a LinearLayout root with an agree button, a privacy
 * content text, an explanation text and a second button. Both inflate overloads hand the new tree
 * to bind, which finds the four TextViews by id and builds the binding only when all exist.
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

import com.belrero.carclub.R;

public final class DialogFragmentPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agreeBtn;

    @NonNull
    public final TextView privacyContentTv;

    @NonNull
    public final TextView privacyExplanationTv;

    @NonNull
    public final TextView subBtn;

    private DialogFragmentPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
            @NonNull TextView privacyContentTv, @NonNull TextView privacyExplanationTv, @NonNull TextView subBtn) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.privacyContentTv = privacyContentTv;
        this.privacyExplanationTv = privacyExplanationTv;
        this.subBtn = subBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Adding to it happens below, so a null parent
        // with attachToParent true fails there.
        View root = inflater.inflate(R.layout.dialog_fragment_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPrivacyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order agree_btn, privacy_content_tv, privacy_explanation_tv, sub_btn,
        // and each first stores its id. If agree_btn and privacy_content_tv resolve but
        // privacy_explanation_tv is absent, the exception names privacy_explanation_tv.
        missingId: {
            id = R.id.agree_btn;
            // findViewById searches the whole tree under rootView, including rootView itself.
            TextView agreeBtn = rootView.findViewById(R.id.agree_btn);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.privacy_content_tv;
            TextView privacyContentTv = rootView.findViewById(R.id.privacy_content_tv);
            if (privacyContentTv == null) {
                break missingId;
            }

            id = R.id.privacy_explanation_tv;
            TextView privacyExplanationTv = rootView.findViewById(R.id.privacy_explanation_tv);
            if (privacyExplanationTv == null) {
                break missingId;
            }

            id = R.id.sub_btn;
            TextView subBtn = rootView.findViewById(R.id.sub_btn);
            if (subBtn == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root throws ClassCastException
            // here.
            return new DialogFragmentPrivacyBinding((LinearLayout) rootView, agreeBtn, privacyContentTv,
                    privacyExplanationTv, subBtn);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
