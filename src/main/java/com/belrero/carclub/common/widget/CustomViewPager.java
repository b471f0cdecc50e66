/*
 * Keeps the pager as tall as its current page rather than the height its parent offers. onMeasure
 * finds that page, measures it at the given width with no height limit, and passes the result as
 * an exact height to the normal ViewPager measurement.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context)
    {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height comes from the page child laid out nearest the current scroll position, measured
        // with unbounded height; other children do not affect it.
        View view = null;
        // Scroll offset plus left padding is where the current page's left edge sits. The child
        // whose left is closest wins, and a tie keeps the earlier child because the comparison is
        // strict.
        int target = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor views are skipped so only pages decide the height.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            if (view == null || Math.abs(child.getLeft() - target) < Math.abs(view.getLeft() - target)) {
                view = child;
            }
        }
        // With no page child, the parent's height spec passes through unchanged.
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(),MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
