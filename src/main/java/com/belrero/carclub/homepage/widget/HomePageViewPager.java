/*
 * A ViewPager that keeps only the two standard constructors and adds no behaviour.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the home page's top tabs (HPFragment).
 */
public class HomePageViewPager extends ViewPager {

    public HomePageViewPager(Context context) {
        super(context);
    }

    public HomePageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
