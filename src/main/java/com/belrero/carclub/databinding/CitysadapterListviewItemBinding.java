/*
 * Binds the citysadapter_listview_item layout: a TextView leftItemName and an ImageView visimage
 * under a LinearLayout root. inflate loads the layout, optionally adds it to a parent and passes
 * the root to bind. bind finds both views by id in that order. The first absent one aborts with a
 * NullPointerException naming its id, so a returned binding never holds null views.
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

public final class CitysadapterListviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftItemName;

    @NonNull
    public final ImageView visimage;

    private CitysadapterListviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftItemName, @NonNull ImageView visimage) {
        this.rootView = rootView;
        this.leftItemName = leftItemName;
        this.visimage = visimage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitysadapterListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitysadapterListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. The manual attach below keeps bind working on
        // the inflated root and not on the parent.
        View root = inflater.inflate(R.layout.citysadapter_listview_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitysadapterListviewItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
        missingId: {
            id = R.id.left_item_name;
            TextView leftItemName = rootView.findViewById(id);
            if (leftItemName == null) {
                break missingId;
            }

            id = R.id.visimage;
            // findViewById is generic. If the view with this id is not an ImageView, the
            // assignment throws ClassCastException instead of reporting a missing id.
            ImageView visimage = rootView.findViewById(id);
            if (visimage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new CitysadapterListviewItemBinding((LinearLayout) rootView, leftItemName,
                    visimage);
        }
        // For example, if visimage is missing, id is R.id.visimage and the message ends with
        // ":id/visimage".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
