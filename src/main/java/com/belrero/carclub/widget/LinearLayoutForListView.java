/*
 * Lets ListView lay out every row instead of the single row it shows when a scrolling parent
 * leaves its height unbounded. Because the list is as tall as all its rows, each row becomes a
 * child view at once.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 全部展开、不自身滚动的列表，用于嵌在 ScrollView 中
 */
public class LinearLayoutForListView extends ListView {

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST,
        // ListView measures the sum of its row heights up to that bound. The height spec from the
        // parent is ignored.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
