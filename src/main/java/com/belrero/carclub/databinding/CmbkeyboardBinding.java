/*
 * Binds the cmbkeyboard layout: eight child views under a RelativeLayout root. These are two
 * LinearLayouts, an ImageView, three TextViews, a platform KeyboardView and an EditText. inflate
 * loads the layout and passes its root to bind, which finds the children one by one in field
 * order. The first missing child stops the chain and produces a NullPointerException naming that
 * id, so a returned binding has every field set. The private constructor takes the views in the
 * same order that bind finds them.
 */
package com.belrero.carclub.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class CmbkeyboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cmbkbContentLayout;

    @NonNull
    public final ImageView cmbkbIvNote;

    @NonNull
    public final LinearLayout cmbkbSafeSign;

    @NonNull
    public final TextView cmbkbTvComplete;

    @NonNull
    public final TextView cmbkbTvLabel;

    @NonNull
    public final TextView cmbkbTvNote;

    @NonNull
    public final KeyboardView cmbkeyboardView;

    @NonNull
    public final EditText editCmbinput;

    private CmbkeyboardBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout cmbkbContentLayout, @NonNull ImageView cmbkbIvNote,
            @NonNull LinearLayout cmbkbSafeSign, @NonNull TextView cmbkbTvComplete,
            @NonNull TextView cmbkbTvLabel, @NonNull TextView cmbkbTvNote,
            @NonNull KeyboardView cmbkeyboardView, @NonNull EditText editCmbinput) {
        this.rootView = rootView;
        this.cmbkbContentLayout = cmbkbContentLayout;
        this.cmbkbIvNote = cmbkbIvNote;
        this.cmbkbSafeSign = cmbkbSafeSign;
        this.cmbkbTvComplete = cmbkbTvComplete;
        this.cmbkbTvLabel = cmbkbTvLabel;
        this.cmbkbTvNote = cmbkbTvNote;
        this.cmbkeyboardView = cmbkeyboardView;
        this.editCmbinput = editCmbinput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmbkeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmbkeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. The manual attach keeps bind working on the
        // inflated root instead of the parent.
        View root = inflater.inflate(R.layout.cmbkeyboard, parent, false);
        // When attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmbkeyboardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each of the eight lookups, so after a break it names the first
        // child that was not found.
        missingId: {
            id = R.id.cmbkb_contentLayout;
            // findViewById searches the root and every descendant, so these views may be nested
            // inside one another.
            LinearLayout cmbkbContentLayout = rootView.findViewById(id);
            if (cmbkbContentLayout == null) {
                break missingId;
            }

            id = R.id.cmbkb_ivNote;
            ImageView cmbkbIvNote = rootView.findViewById(id);
            if (cmbkbIvNote == null) {
                break missingId;
            }

            id = R.id.cmbkb_safeSign;
            LinearLayout cmbkbSafeSign = rootView.findViewById(id);
            if (cmbkbSafeSign == null) {
                break missingId;
            }

            id = R.id.cmbkb_tvComplete;
            TextView cmbkbTvComplete = rootView.findViewById(id);
            if (cmbkbTvComplete == null) {
                break missingId;
            }

            id = R.id.cmbkb_tvLabel;
            TextView cmbkbTvLabel = rootView.findViewById(id);
            if (cmbkbTvLabel == null) {
                break missingId;
            }

            id = R.id.cmbkb_tvNote;
            TextView cmbkbTvNote = rootView.findViewById(id);
            if (cmbkbTvNote == null) {
                break missingId;
            }

            id = R.id.cmbkeyboard_view;
            // This must be android.inputmethodservice.KeyboardView or a subclass. A different view
            // class with this id throws ClassCastException on assignment rather than a missing-id
            // error.
            KeyboardView cmbkeyboardView = rootView.findViewById(id);
            if (cmbkeyboardView == null) {
                break missingId;
            }

            id = R.id.edit_cmbinput;
            // This is the last lookup. If only edit_cmbinput is absent, the seven earlier views
            // are found and the exception names this id.
            EditText editCmbinput = rootView.findViewById(id);
            if (editCmbinput == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. The cast requires the
            // layout root to be a RelativeLayout.
            return new CmbkeyboardBinding((RelativeLayout) rootView, cmbkbContentLayout,
                    cmbkbIvNote, cmbkbSafeSign, cmbkbTvComplete, cmbkbTvLabel, cmbkbTvNote,
                    cmbkeyboardView, editCmbinput);
        }
        // For example, if cmbkb_tvNote is missing, the five earlier lookups succeed, the keyboard
        // and input lookups never run, and the message ends with ":id/cmbkb_tvNote".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
