/*
 * Binds the clean_cache_dialog layout: an ImageView icon and a TextView text under a LinearLayout
 * root. inflate loads the layout and hands its root to bind. bind finds the icon and then the text
 * by id and builds the binding through the private constructor. If either view is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a partial object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * 清除缓存对话框
 */
public final class CleanCacheDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cleanCacheIcon;

    @NonNull
    public final TextView cleanCacheText;

    private CleanCacheDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cleanCacheIcon, @NonNull TextView cleanCacheText) {
        this.rootView = rootView;
        this.cleanCacheIcon = cleanCacheIcon;
        this.cleanCacheText = cleanCacheText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching by hand afterwards lets bind
        // receive the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.clean_cache_dialog, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanCacheDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always carries the id of the current lookup, so on a break it names the view that was
        // not found.
        missingId: {
            id = R.id.clean_cache_icon;
            // The lookup searches the whole subtree under the root. A view of a different class
            // with this id throws ClassCastException on assignment.
            ImageView cleanCacheIcon = rootView.findViewById(id);
            if (cleanCacheIcon == null) {
                break missingId;
            }

            id = R.id.clean_cache_text;
            TextView cleanCacheText = rootView.findViewById(id);
            if (cleanCacheText == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other type fails with
            // ClassCastException.
            return new CleanCacheDialogBinding((LinearLayout) rootView, cleanCacheIcon,
                    cleanCacheText);
        }
        // If the icon is missing, the text lookup never runs and the message names
        // clean_cache_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
