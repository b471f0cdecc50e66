/*
 * Subclasses the library's pull-to-refresh scroll view without changing its behavior. It offers
 * just the plain and XML constructors, so it can be created in code or inflated from layouts.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * FM频道页的下拉刷新ScrollView
 */
public class PullToRefreshScroll extends PullToRefreshScrollView {

    public PullToRefreshScroll(Context context) {
        super(context);
    }

    public PullToRefreshScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
