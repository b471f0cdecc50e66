/*
 * Ties the account_list_lv ListView in the ytb_account_list_popup_window layout to a typed field
 * alongside its LinearLayout root. inflate creates the layout and passes its root to bind, which
 * looks up the list by ID and throws if it is missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class YtbAccountListPopupWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView accountListLv;

    private YtbAccountListPopupWindowBinding(@NonNull LinearLayout rootView,
            @NonNull ListView accountListLv) {
        this.rootView = rootView;
        this.accountListLv = accountListLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YtbAccountListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds the root to the parent itself when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static YtbAccountListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ytb_account_list_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YtbAccountListPopupWindowBinding bind(@NonNull View rootView) {
        // With one lookup, id can only name account_list_lv when the exception is built.
        int id;
        missingId: {
            id = R.id.account_list_lv;
            ListView accountListLv = rootView.findViewById(id);
            if (accountListLv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the list was
            // found.
            return new YtbAccountListPopupWindowBinding((LinearLayout) rootView, accountListLv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
