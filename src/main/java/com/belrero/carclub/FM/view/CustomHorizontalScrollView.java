/*
 * Shows a horizontal strip of views produced by an adapter. Each initDatas call clears the strip
 * and asks the adapter for one view per position, in order.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belrero.carclub.FM.adapter.HorizontalScrollViewAdapter;

/**
 * 横向滚动的公众号列表，条目由HorizontalScrollViewAdapter提供
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mContainer;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the whole row from the adapter on every call. Adapter changes only appear after
     * this method is called again.
     */
    public void initDatas(HorizontalScrollViewAdapter adapter) {
        // The container is resolved once and cached. An existing first child that is a
        // LinearLayout, such as one from XML, is reused; otherwise a horizontal one is created and
        // added.
        if (mContainer == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
                mContainer = (LinearLayout) getChildAt(0);
            } else {
                mContainer = new LinearLayout(getContext());
                mContainer.setOrientation(LinearLayout.HORIZONTAL);
                addView(mContainer);
            }
        }
        // Clearing first keeps repeated calls from stacking duplicate items.
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, so every call makes fresh item views and none are
            // recycled.
            View itemView = adapter.getView(i, null, mContainer);
            mContainer.addView(itemView);
        }
    }
}
