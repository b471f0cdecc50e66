/*
 * A horizontal LinearLayout whose only child is a white 10sp text label on a translucent black
 * background. The label is a public field so callers can reach it directly.
 */
package com.elrevia.mobads.plugin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "广告" mark shown on an ad; screens may hide its label.
 */
public class AdLogoView extends LinearLayout {
    public TextView labelView;

    public AdLogoView(Context context) {
        this(context, null);
    }

    public AdLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setText("广告");
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The alpha byte 0x66 (102 of 255) makes the black about 40% opaque.
        labelView.setBackgroundColor(0x66000000);
        addView(labelView);
    }
}
