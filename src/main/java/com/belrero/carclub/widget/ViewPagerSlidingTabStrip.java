/*
 * Tab strip whose tabs can show a red dot. setViewPager remembers the pager's adapter, showRedDots
 * asks that adapter tab by tab whether to show each dot, and selecting a tab hides its dot and
 * reports the position back. Dots do nothing unless the adapter implements RedDotTabProvider, and
 * showRedDots has to run after setViewPager so that the adapter is known.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

/**
 * PagerSlidingTabStrip whose tabs (layout view_pager_sliding_tab_text) carry a red dot. An
 * adapter that is a RedDotTabProvider says which tabs show it (showRedDots); selecting a tab
 * with a dot hides the dot and tells the adapter.
 */
public class ViewPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public interface RedDotTabProvider {
        boolean showRedDot(int position);

        void hideRedDot(int position);
    }

    private PagerAdapter adapter;

    public ViewPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public ViewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getTabLayoutId() {
        return R.layout.view_pager_sliding_tab_text;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // The adapter is read once here, and a different adapter set on the pager later is not
        // seen by this field, so call setViewPager again after changing it.
        adapter = pager == null ? null : pager.getAdapter();
        super.setViewPager(pager);
    }

    public void showRedDots() {
        if (!(adapter instanceof RedDotTabProvider)) return;
        RedDotTabProvider provider = (RedDotTabProvider) adapter;
        for (int i = 0; i < tabCount; i++) {
            View redDotView = getTab(i).findViewById(R.id.redDotView);
            if (redDotView != null) {
                redDotView.setVisibility(provider.showRedDot(i) ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onTabSelected(int position) {
        View tab = getTab(position);
        if (tab == null) return;
        View redDotView = tab.findViewById(R.id.redDotView);
        // Only a visible dot triggers hideRedDot, so the adapter hears about each dot once, not on
        // every later selection of that tab.
        if (redDotView != null && redDotView.getVisibility() == VISIBLE) {
            redDotView.setVisibility(GONE);
            if (adapter instanceof RedDotTabProvider) {
                ((RedDotTabProvider) adapter).hideRedDot(position);
            }
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Left and right padding of each tab, in dp.
     */
    public void setTabPaddingLeftRight(int paddingDp) {
        // Stored in pixels, so 12 dp on a density-2 screen becomes 24 px, and the new value is
        // then pushed to the existing tabs.
        this.tabPaddingLeftRight = dp2px(paddingDp);
        updateTabStyles();
    }
}
