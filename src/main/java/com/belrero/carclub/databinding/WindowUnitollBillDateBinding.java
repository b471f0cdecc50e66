/*
 * Ties the ListView in the window_unitoll_bill_date layout to a typed field alongside its
 * LinearLayout root. inflate creates the layout and hands its root to bind, which looks up the
 * list by ID and throws if it is absent.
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

public final class WindowUnitollBillDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView unitollBillDateListview;

    private WindowUnitollBillDateBinding(@NonNull LinearLayout rootView,
            @NonNull ListView unitollBillDateListview) {
        this.rootView = rootView;
        this.unitollBillDateListview = unitollBillDateListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowUnitollBillDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, then adds the root to the parent itself when
     * attachToParent is true; true with a null parent throws NullPointerException.
     */
    @NonNull
    public static WindowUnitollBillDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.window_unitoll_bill_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowUnitollBillDateBinding bind(@NonNull View rootView) {
        // With one lookup, the only ID the error can name is unitoll_bill_date_listview.
        int id;
        missingId: {
            id = R.id.unitoll_bill_date_listview;
            ListView unitollBillDateListview = rootView.findViewById(id);
            if (unitollBillDateListview == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the list was
            // found.
            return new WindowUnitollBillDateBinding((LinearLayout) rootView,
                    unitollBillDateListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
