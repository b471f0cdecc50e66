/*
 * Holds typed references to the root LinearLayout and the three TextViews of the
 * dialog_delete_card_remind layout, so callers can use them without their own lookups. Either
 * inflate overload builds the view tree and passes it to bind. A caller can also pass an already
 * inflated tree straight to bind. Once built, the fields never change, and all of them point into
 * that one tree.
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

public final class DialogDeleteCardRemindBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding interface asks
     * for.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDeleteCard;

    @NonNull
    public final TextView btnNotDelete;

    @NonNull
    public final TextView tvUnRemindDialog;

    private DialogDeleteCardRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteCard,
            @NonNull TextView btnNotDelete, @NonNull TextView tvUnRemindDialog) {
        this.rootView = rootView;
        this.btnDeleteCard = btnDeleteCard;
        this.btnNotDelete = btnNotDelete;
        this.tvUnRemindDialog = tvUnRemindDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteCardRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteCardRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it. Attaching is done
        // separately below, so parent must be non-null whenever attachToParent is true, or addView
        // is called on null.
        View root = inflater.inflate(R.layout.dialog_delete_card_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteCardRemindBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the first view
        // not found. For example, if btn_delete_card exists but btn_not_delete does not, id ends
        // as R.id.btn_not_delete.
        missingId: {
            id = R.id.btn_delete_card;
            TextView btnDeleteCard = rootView.findViewById(R.id.btn_delete_card);
            if (btnDeleteCard == null) {
                break missingId;
            }

            id = R.id.btn_not_delete;
            TextView btnNotDelete = rootView.findViewById(R.id.btn_not_delete);
            if (btnNotDelete == null) {
                break missingId;
            }

            id = R.id.tv_un_remind_dialog;
            TextView tvUnRemindDialog = rootView.findViewById(R.id.tv_un_remind_dialog);
            if (tvUnRemindDialog == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new DialogDeleteCardRemindBinding((LinearLayout) rootView, btnDeleteCard, btnNotDelete,
                    tvUnRemindDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
