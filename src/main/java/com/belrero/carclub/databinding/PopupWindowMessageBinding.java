/*
 * Binds the popup_window_message layout, whose root is the app's ShadowLayout wrapping a
 * RelativeLayout that holds a text view. inflate builds the tree and passes it to bind; bind finds
 * message_content_tv and then whole_rl by id, and builds the binding only if both exist. Unlike
 * layouts whose whole_* field is the root, whole_rl here is looked up as a descendant, so it is a
 * separate view from getRoot().
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.ShadowLayout;

public final class PopupWindowMessageBinding implements ViewBinding {
    /**
     * Root is typed as ShadowLayout, so both bind's cast and getRoot depend on the layout's top
     * element being that class.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final TextView messageContentTv;

    /**
     * Found by id under the root, not taken from the root, so it can be missing and cause bind to
     * throw.
     */
    @NonNull
    public final RelativeLayout wholeRl;

    private PopupWindowMessageBinding(@NonNull ShadowLayout rootView,
                                      @NonNull TextView messageContentTv, @NonNull RelativeLayout wholeRl) {
        this.rootView = rootView;
        this.messageContentTv = messageContentTv;
        this.wholeRl = wholeRl;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only; adding the view happens below, and
        // only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.popup_window_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowMessageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // Checked first, so if both views are missing the message names message_content_tv.
            id = R.id.message_content_tv;
            TextView messageContentTv = rootView.findViewById(id);
            if (messageContentTv == null) {
                break missingId;
            }

            id = R.id.whole_rl;
            RelativeLayout wholeRl = rootView.findViewById(id);
            if (wholeRl == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ShadowLayout, even when both children
            // were found.
            return new PopupWindowMessageBinding((ShadowLayout) rootView, messageContentTv, wholeRl);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
