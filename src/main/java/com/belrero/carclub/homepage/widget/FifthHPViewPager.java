package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of a bottom tab that shows the page its jump command names (FifthHPFragment).
 */
public class FifthHPViewPager extends ViewPager {

    public FifthHPViewPager(Context context) {
        super(context);
    }

    public FifthHPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
