/*
 * Keeps the older name usable in layouts and code: each constructor hands its arguments unchanged
 * to RoundedCornerImageView, so this view behaves exactly like that class.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older name of the rounded-corner image view common.widget.RoundedCornerImageView.
 */
public class RoundAngleImageView extends com.belrero.carclub.common.widget.RoundedCornerImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
