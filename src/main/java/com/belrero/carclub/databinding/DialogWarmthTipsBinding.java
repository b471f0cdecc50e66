/*
 * Binds the dialog_warmth_tips layout, whose LinearLayout root holds one required Button that bind
 * resolves and stores alongside the root. Both inflate overloads build the layout and route it
 * through bind, which either returns a binding holding both references or throws naming the
 * missing button ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogWarmthTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogMydeviceWarmthTipsSurebtn;

    private DialogWarmthTipsBinding(@NonNull LinearLayout rootView,
            @NonNull Button dialogMydeviceWarmthTipsSurebtn) {
        this.rootView = rootView;
        this.dialogMydeviceWarmthTipsSurebtn = dialogMydeviceWarmthTipsSurebtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarmthTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarmthTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_warmth_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarmthTipsBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a thrown error always names dialog_mydevice_warmth_tips_surebtn.
        missingId: {
            id = R.id.dialog_mydevice_warmth_tips_surebtn;
            Button dialogMydeviceWarmthTipsSurebtn = rootView.findViewById(id);
            if (dialogMydeviceWarmthTipsSurebtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new DialogWarmthTipsBinding((LinearLayout) rootView,
                    dialogMydeviceWarmthTipsSurebtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
