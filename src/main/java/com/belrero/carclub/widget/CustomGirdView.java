package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The grid that shows all its rows inside a scrolling parent; it is
 * tachograph.utils.CustomGirdView under the name the layouts use.
 */
public class CustomGirdView extends com.belrero.carclub.tachograph.utils.CustomGirdView {

    public CustomGirdView(Context context) {
        super(context);
    }

    public CustomGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
