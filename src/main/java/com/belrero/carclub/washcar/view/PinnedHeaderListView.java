/*
 * Registers itself as the list's own scroll listener and forwards every callback to any listener
 * set from outside. On each scroll it asks a sectioned adapter for the section of the first
 * visible row, gets or rebinds that section's header view, measures it, and computes an upward
 * offset once the next section title comes within the header's height. dispatchDraw then paints
 * that header over the list rows at that offset. Adapters without the nested interface get a plain
 * list with nothing pinned.
 */
package com.belrero.carclub.washcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：当前分组的标题固定在列表顶部，下一组标题到达时把它推上去
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 分组适配器需提供的信息
     */
    public interface PinnedSectionedHeaderAdapter {
        /**
         * True when the row at this adapter position is a section title; positions exclude the
         * list's header views.
         */
        boolean isSectionHeader(int position);

        /**
         * Maps an adapter position to its section index, which picks the pinned header.
         */
        int getSectionForPosition(int position);

        /**
         * Returns the view to pin; convertView is the previously pinned view, which the adapter
         * may rebind.
         */
        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    /**
     * Null when the adapter lacks the interface, which turns pinning off.
     */
    private PinnedSectionedHeaderAdapter mAdapter;
    private OnScrollListener mOnScrollListener;
    /**
     * Drawn on top but never added as a child, so it is measured and laid out by hand.
     */
    private View mCurrentHeader;
    /**
     * Vertical shift of the pinned header: 0, or negative while the next title pushes it up.
     */
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Calls super directly because the overridden setter below only stores the outside
        // listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The header is dropped so a view from the old adapter is not offered as convertView to
        // the new one.
        mAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        mCurrentHeader = null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores instead of registering, so this view stays the list's only real listener and
        // pinning keeps working.
        mOnScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Converts to an adapter position; a negative value means a list header view is on top, so
        // nothing is pinned.
        int first = firstVisibleItem - getHeaderViewsCount();
        if (mAdapter == null || totalItemCount == 0 || first < 0) {
            mCurrentHeader = null;
            invalidate();
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        // Passing the old header lets the adapter rebind it rather than create a view on every
        // scroll.
        mCurrentHeader = mAdapter.getSectionHeaderView(section, mCurrentHeader, this);
        measureHeader(mCurrentHeader);
        mHeaderOffset = 0;
        // Looks for the nearest title below the top row. Example: header height 40 and next title
        // top at 25 give offset -15, drawing the header 15px higher.
        for (int i = 1; i < visibleItemCount; i++) {
            if (mAdapter.isSectionHeader(first + i)) {
                // Child i is adapter position first + i, since child 0 is the first visible row.
                View next = getChildAt(i);
                if (next != null) {
                    int top = next.getTop();
                    int height = mCurrentHeader.getMeasuredHeight();
                    if (top < height) {
                        mHeaderOffset = top - height;
                    }
                }
                // Only the nearest title can push the header, so the search stops there even when
                // it is still too low to matter.
                break;
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void measureHeader(View header) {
        // Width is exactly the list's inner width; a fixed positive layout height is kept,
        // otherwise the header takes its natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin; its place on screen comes from the canvas translation in
        // dispatchDraw.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows draw first so the header lands on top of them.
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        // Shift right by the left padding and up by the push offset; the clip then limits drawing
        // to the header's own height.
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
