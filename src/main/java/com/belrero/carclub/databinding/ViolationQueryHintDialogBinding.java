/*
 * Ties the views of the violation_query_hint_dialog layout to typed fields: three TextViews and a
 * dialog_btn_view_line view under a LinearLayout root. Callers either inflate the layout, which
 * hands the new root to bind, or pass an already inflated root to bind themselves. bind looks up
 * each child by ID once and throws on the first absent one, so a returned instance never holds a
 * null field.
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

public final class ViolationQueryHintDialogBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as the LinearLayout that bind
     * cast it to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dialogBtnViewLine;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogSure;

    @NonNull
    public final TextView dialogTitle;

    private ViolationQueryHintDialogBinding(@NonNull LinearLayout rootView, @NonNull View dialogBtnViewLine,
            @NonNull TextView dialogContent, @NonNull TextView dialogSure, @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogBtnViewLine = dialogBtnViewLine;
        this.dialogContent = dialogContent;
        this.dialogSure = dialogSure;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViolationQueryHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, so the parent only supplies layout parameters,
     * then adds the root itself when asked; passing true with a null parent makes parent.addView
     * throw a NullPointerException.
     */
    @NonNull
    public static ViolationQueryHintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.violation_query_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViolationQueryHintDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the absent view. For
        // example, if only dialog_sure is missing, the first two lookups pass, id is left as
        // R.id.dialog_sure, and the message ends with that ID's full resource name.
        int id;
        missingId: {
            id = R.id.dialog_btn_view_line;
            View dialogBtnViewLine = rootView.findViewById(id);
            if (dialogBtnViewLine == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_sure;
            TextView dialogSure = rootView.findViewById(id);
            if (dialogSure == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even if all
            // four children were found.
            return new ViolationQueryHintDialogBinding((LinearLayout) rootView, dialogBtnViewLine,
                    dialogContent, dialogSure, dialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
