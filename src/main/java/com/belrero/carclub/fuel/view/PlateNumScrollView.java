/*
 * Horizontal strip of plate-number items built from a BaseAdapter into the scroll view's single
 * LinearLayout child. initDatas rebuilds that child from the adapter and wires each item's click
 * to the listener with its index. The caller then marks a choice with notifyCurrentItemChanged,
 * which restyles every item so only the chosen one is highlighted. The layout must give this view
 * a LinearLayout as its first child, and each item must contain item_plate_number_tv.
 */
package com.belrero.carclub.fuel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * 横向滚动的车牌号选择列表
 */
public class PlateNumScrollView extends HorizontalScrollView {

    /**
     * Optional; clicks on items are dropped while it is null.
     */
    private CurrentItemClickListener listener;

    // 容器
    private LinearLayout mContainer;

    public PlateNumScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshed on every measure pass, so notifyCurrentItemChanged can find the container even
        // if initDatas has not run yet.
        mContainer = (LinearLayout) getChildAt(0);
    }

    public void initDatas(BaseAdapter mAdapter) {
        // Looked up again here so the rows can be built before the first measure pass.
        mContainer = (LinearLayout) getChildAt(0);
        // Existing items are cleared first, so calling initDatas again replaces the rows instead
        // of adding to them.
        mContainer.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so the adapter builds a new view for every position.
            View view = mAdapter.getView(i, null, mContainer);
            mContainer.addView(view);
            // A final copy of the index lets each click report its own position; for example, the
            // third item reports 2.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCurrentItemClick(view, position);
                    }
                }
            });
        }
    }

    public void setCurrentItemClickListener(CurrentItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every item is first reset to the grey border and dark text, and then only index position
     * gets the gold style; a position outside 0 to count-1 leaves all items grey.
     */
    public void notifyCurrentItemChanged(int position) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView child = (TextView) mContainer.getChildAt(i).findViewById(R.id.item_plate_number_tv);
            child.setBackgroundResource(R.drawable.border_cccccc_corners30);
            child.setTextColor(0xff222222);
            if (position == i) {
                child.setBackgroundResource(R.drawable.border_d1a86a_corners30);
                child.setTextColor(0xffd1a86a);
            }
        }
    }

    /**
     * 当前位置点击事件
     */
    public interface CurrentItemClickListener {
        void onCurrentItemClick(View view, int position);
    }
}
