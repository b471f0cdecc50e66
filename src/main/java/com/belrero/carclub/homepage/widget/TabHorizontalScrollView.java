/*
 * Implements a horizontal tab strip whose only child is a LinearLayout. setViewData rebuilds that
 * child from an adapter and reports taps by position to a CurrentItemClickListener, along with the
 * data list. It reports position 0 by itself as the tabs are built. Scroll changes are forwarded
 * to an optional OnScrollChangeListener.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

public class TabHorizontalScrollView<T> extends HorizontalScrollView {

    private LinearLayout mContainer;
    private CurrentItemClickListener listener;
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * newFlag is true only for the automatic report of position 0 while tabs are built, and false
     * for user taps.
     */
    public interface CurrentItemClickListener<T> {
        void onCurrentItemClick(int position, boolean newFlag, List<T> dataList);
    }

    public TabHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获得scrollView的第一个子view --- 这个View肯定是一个ViewGroup
        View view = getChildAt(0);
        // The first child is re-read on every measure; the cast throws if that child is not a
        // LinearLayout.
        mContainer = (LinearLayout) view;
    }

    public void setViewData(BaseAdapter adapter, List<T> dataList) {
        // The child is read again here so the strip can be filled before the first measure pass.
        mContainer = (LinearLayout) getChildAt(0);
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each view is created fresh with a null convertView, since all old tabs were removed
            // just above.
            View view = adapter.getView(i, null, mContainer);
            mContainer.addView(view);
            // The index is captured in a final local so each click listener reports its own
            // position.
            final int position = i;
            // The first tab is reported right after it is added, before the later tabs exist. This
            // happens only if a listener was set earlier, and not at all for an empty adapter.
            if (null != listener && i == 0) {
                listener.onCurrentItemClick(0, true, dataList);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCurrentItemClick(position, false, dataList);
                    }
                }
            });
        }
    }

    public void setCurrentItemClickListener(CurrentItemClickListener l) {
        this.listener = l;
    }

    /**
     * Returns the container last read in onMeasure or setViewData, which is null before either has
     * run.
     */
    public LinearLayout getParentLayout() {
        return mContainer;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll change is forwarded unchanged, with the new and old positions.
        if (null != mOnScrollChangeListener) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
