/*
 * Scrolling row that fills its single LinearLayout child from a BaseAdapter and reports each tap
 * as the matching element of a parallel data list. setViewData rebuilds the row on every call.
 * Each click reads the listener field when the tap happens, so the listener can be set before or
 * after the data.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 多种分享方式水平滚动控件
 */

public class SharePlatformHorizontalScrollView<T> extends HorizontalScrollView {

    private CurrentItemClickListener listener;

    private LinearLayout mContainer;

    public SharePlatformHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the child for getParentLayout; until the first measure or setViewData call, that
        // getter returns null.
        mContainer = (LinearLayout) getChildAt(0);
    }

    public void setViewData(BaseAdapter adapter, final List<T> dataList) {
        // Looked up again because this method can run before the first measure. The view's first
        // child must be a LinearLayout.
        mContainer = (LinearLayout) getChildAt(0);
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build new views. Taps are matched by
            // index, so dataList needs at least adapter.getCount() entries.
            View view = adapter.getView(i, null, mContainer);
            mContainer.addView(view);
            // The index is copied into a final local because the anonymous listener cannot capture
            // the changing loop variable.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCurrentItemClick(dataList.get(position));
                    }
                }
            });
        }
    }

    public void setCurrentItemClickListener(CurrentItemClickListener listener) {
        this.listener = listener;
    }

    public interface CurrentItemClickListener<T> {
        void onCurrentItemClick(T t);
    }

    public LinearLayout getParentLayout() {
        return mContainer;
    }


}
