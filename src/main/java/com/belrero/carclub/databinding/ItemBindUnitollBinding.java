/*
 * Binds the item_bind_unitoll layout to four final fields: a TextView, an EditText, a plain View
 * and an ImageView, all under a LinearLayout root. The inflate methods inflate the layout without
 * attaching it and pass the root to bind. bind looks up the four IDs in order, throws at the first
 * one that is missing, and otherwise builds the instance through the private constructor.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemBindUnitollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView boundunitollText;
    /**
     * Typed as EditText. If the view under item_boundunitoll_editText is of an unrelated class,
     * bind fails with ClassCastException at the assignment instead of reporting a missing view.
     */
    @NonNull
    public final EditText itemBoundunitollEditText;
    @NonNull
    public final View itemBoundunitollLine;
    @NonNull
    public final ImageView itemCleanCardNum;

    private ItemBindUnitollBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView boundunitollText,
                                   @NonNull EditText itemBoundunitollEditText,
                                   @NonNull View itemBoundunitollLine,
                                   @NonNull ImageView itemCleanCardNum) {
        this.rootView = rootView;
        this.boundunitollText = boundunitollText;
        this.itemBoundunitollEditText = itemBoundunitollEditText;
        this.itemBoundunitollLine = itemBoundunitollLine;
        this.itemCleanCardNum = itemCleanCardNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBindUnitollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards, so bind always gets the layout root
     * rather than the parent. Passing attachToParent as true needs a non-null parent.
     */
    @NonNull
    public static ItemBindUnitollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bind_unitoll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout. That requirement comes from the cast
     * made when the binding is built.
     */
    @NonNull
    public static ItemBindUnitollBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.boundunitoll_text;
            TextView boundunitollText = rootView.findViewById(id);
            if (boundunitollText == null) {
                break missingId;
            }

            id = R.id.item_boundunitoll_editText;
            EditText itemBoundunitollEditText = rootView.findViewById(id);
            if (itemBoundunitollEditText == null) {
                break missingId;
            }

            id = R.id.item_boundunitoll_line;
            View itemBoundunitollLine = rootView.findViewById(id);
            if (itemBoundunitollLine == null) {
                break missingId;
            }

            id = R.id.item_clean_card_num;
            ImageView itemCleanCardNum = rootView.findViewById(id);
            if (itemCleanCardNum == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null, which is what allows the fields
            // to be declared @NonNull.
            return new ItemBindUnitollBinding((LinearLayout) rootView, boundunitollText,
                    itemBoundunitollEditText, itemBoundunitollLine, itemCleanCardNum);
        }
        // For example, if only item_clean_card_num is absent, the first three lookups pass, id
        // ends as R.id.item_clean_card_num, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
