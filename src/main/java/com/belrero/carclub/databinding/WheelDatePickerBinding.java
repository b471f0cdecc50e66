/*
 * Ties the views of the wheel_date_picker layout to typed fields: three WheelViews named year,
 * month and day, a Button, a TextView, and the LinearLayout root. inflate creates the layout and
 * passes its root to bind. bind finds each child by ID and throws on the first absent one, so the
 * public fields are all non-null once construction succeeds. lyMyinfoChangebirth refers to the
 * root itself, not to a child.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.wheel.WheelView;

public final class WheelDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    /**
     * Same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final LinearLayout lyMyinfoChangebirth;

    @NonNull
    public final WheelView month;

    @NonNull
    public final Button set;

    @NonNull
    public final TextView tv;

    @NonNull
    public final WheelView year;

    private WheelDatePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
            @NonNull LinearLayout lyMyinfoChangebirth, @NonNull WheelView month,
            @NonNull Button set, @NonNull TextView tv, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.lyMyinfoChangebirth = lyMyinfoChangebirth;
        this.month = month;
        this.set = set;
        this.tv = tv;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds the root to the parent itself when
     * attachToParent is true; true with a null parent throws NullPointerException.
     */
    @NonNull
    public static WheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wheel_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelDatePickerBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup for the error message. If month is missing, day
        // passes, id stays R.id.month, and the message names month without checking set, tv or
        // year.
        int id;
        missingId: {
            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            // The cast comes after the day lookup, so a root lacking day reports the missing ID,
            // while a root that is not a LinearLayout but has day throws ClassCastException here.
            LinearLayout lyMyinfoChangebirth = (LinearLayout) rootView;

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.set;
            Button set = rootView.findViewById(id);
            if (set == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            return new WheelDatePickerBinding((LinearLayout) rootView, day, lyMyinfoChangebirth,
                    month, set, tv, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
