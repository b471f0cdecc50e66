package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belrero.carclub.homepage.bean.Data8Bean;

import java.util.List;

/**
 * Horizontal row of the daily-lottery prizes, one view per adapter item. Like
 * TabHorizontalScrollView it reports the first item once with isCurrent true when filled, and taps
 * with isCurrent false.
 */
public class DailyLotteryHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mContainer;
    private CurrentItemClickListener listener;

    public interface CurrentItemClickListener {
        void onCurrentItemClick(int position, boolean isCurrent, List dataList);
    }

    public DailyLotteryHorizontalScrollView(Context context) {
        super(context);
    }

    public DailyLotteryHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItemClickListener(CurrentItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The views are built again from the adapter on every call.
     */
    public void setViewData(BaseAdapter adapter, final List<Data8Bean> dataList) {
        LinearLayout container = getContainer();
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            container.addView(view);
            final int position = i;
            if (listener != null && i == 0) {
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
        scrollTo(0, 0);
    }

    /**
     * The layout's LinearLayout child, or a new one when the view has no child yet.
     */
    private LinearLayout getContainer() {
        if (mContainer == null) {
            View child = getChildAt(0);
            if (child instanceof LinearLayout) {
                mContainer = (LinearLayout) child;
            } else {
                mContainer = new LinearLayout(getContext());
                mContainer.setOrientation(LinearLayout.HORIZONTAL);
                addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        return mContainer;
    }
}
