/*
 * Draws a scrollable row of text tabs from a list of names and paints a short bar under the
 * selected one. A tap selects the tab, restyles every tab, scrolls so the tab is centred and calls
 * the listener's onPageSelected. selectedPosition is the only state shared by the tap handler, the
 * styling pass and onDraw.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

import java.util.List;

/**
 * Tab row of the news floor (HPNewsView). It has no pager: the tabs come from a list of names, and
 * a tap selects the tab and reports it through the listener's onPageSelected.
 */
public class HPNewsStoreySlidingTabStrip2 extends HorizontalScrollView {

    /**
     * Single child of the scroll view; onDraw uses the positions of its tabs.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint;
    private ViewPager.OnPageChangeListener listener;
    private int selectedPosition;
    private final int indicatorHeight;
    private final int indicatorWidth;
    /**
     * Unselected and selected text colours, applied in updateTabStyles.
     */
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF222222;

    public HPNewsStoreySlidingTabStrip2(Context context) {
        this(context, null);
    }

    public HPNewsStoreySlidingTabStrip2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HPNewsStoreySlidingTabStrip2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the container to the strip's width when the tabs are narrower, so
        // their weights share that width.
        setFillViewport(true);
        // HorizontalScrollView does not otherwise call onDraw, which paints the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Indicator size in px; at density 3 this is 6 px tall and 30 px wide.
        indicatorHeight = dp2px(2);
        indicatorWidth = dp2px(10);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the tabs again from names and selects the first one, without reporting it.
     */
    public void notifyDataSetChanged(List<String> names) {
        tabsContainer.removeAllViews();
        // Selection goes back to 0 before the null check, so null names leave an empty strip with
        // no indicator.
        selectedPosition = 0;
        if (names == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < names.size(); i++) {
            View tab = inflater.inflate(R.layout.view_pager_sliding_hp_news_storey, tabsContainer, false);
            TextView textView = (TextView) tab.findViewById(R.id.textView);
            if (textView != null) {
                textView.setText(names.get(i));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // Weight 1 with WRAP_CONTENT width splits any spare width evenly across the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
        scrollTo(0, 0);
    }

    private void selectTab(int position) {
        // A tap on the selected tab does nothing and reports nothing.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred; a tab at left 300 and 100 wide in a 400 px strip
            // gives 300 − 150 = 150, and max keeps tabs near the start at 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        if (listener != null) {
            // Only onPageSelected is called; the listener's other pager callbacks never fire from
            // here.
            listener.onPageSelected(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView textView = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.textView);
            if (textView != null) {
                // Every tab is set to 15 sp, whatever size the inflated layout gives.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
                textView.getPaint().setFakeBoldText(i == selectedPosition);
            }
        }
        // Redraws so onDraw moves the indicator to the new selection.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selectedPosition);
        // No tab at that index, for example after an empty list, means no indicator.
        if (tab == null) {
            return;
        }
        // Centre of the selected tab in container coordinates; the bar is indicatorWidth wide
        // around it, flush with the strip's bottom.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        int height = getHeight();
        indicatorPaint.setColor(0xFFFF5C2A);
        canvas.drawRect(center - indicatorWidth / 2f, height - indicatorHeight, center + indicatorWidth / 2f, height, indicatorPaint);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
