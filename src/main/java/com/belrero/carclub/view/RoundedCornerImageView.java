package com.belrero.carclub.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name of common.widget.RoundedCornerImageView.
 */
public class RoundedCornerImageView extends com.belrero.carclub.common.widget.RoundedCornerImageView {

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
