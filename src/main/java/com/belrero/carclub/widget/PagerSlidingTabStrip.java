/*
 * Mirrors a ViewPager in a scrolling row of inflated tabs. setViewPager attaches the inner
 * PageListener and calls notifyDataSetChanged, which inflates one tab per page and marks the
 * pager's current item. While the pager scrolls, PageListener stores the page and the fraction
 * scrolled, scrolls the strip and redraws; onDraw places the line from those two values. When a
 * page is selected, the titles are recoloured and onTabSelected runs. Each pager event is then
 * passed on to the delegate listener.
 */
package com.belrero.carclub.widget;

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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * Tab row of a ViewPager: one tab per page (layout view_pager_sliding_tab_layout, the title in
 * textView and a count badge in cornerView), the selected title in its own color and a line under
 * it that follows the pager while it scrolls. When the tabs are narrower than the strip they
 * share the width; otherwise the strip scrolls and keeps the selected tab in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Reports the strip's own horizontal scroll, not the pager's.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    /**
     * Receives each pager event after the strip has handled it. The pager itself only knows
     * pageListener.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnScrollChangeListener onScrollChangeListener;

    /**
     * Reset to 0 when there is no pager or adapter. It bounds every loop over the tabs and every
     * index check.
     */
    protected int tabCount;
    /**
     * The page the pager is scrolling from, which the line follows. While the user drags, it can
     * differ from selectedPosition.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page.
     */
    private float currentPositionOffset;
    /**
     * The tab whose title is drawn in selectedTextColor.
     */
    protected int selectedPosition;
    /**
     * Last x passed to scrollTo, so that repeated targets skip the call. It starts at 0.
     */
    private int lastScrollX;

    private final Paint rectPaint;
    protected int indicatorColor;//0: the selected text color
    private final int indicatorHeight;
    private int indicatorWidth;//px, 0: the whole tab
    /**
     * 52 dp left free before the target tab, so part of the previous tab stays visible.
     */
    private final int scrollOffset;

    private int textSize = 14;//sp
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFFFF5C2A;
    protected int tabPaddingLeftRight;//px

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the container to the strip's width when the tabs are narrower. The weight of 1
        // on each tab then shares out the spare space.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this no line would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp2px(2);
        scrollOffset = dp2px(52);
        tabPaddingLeftRight = dp2px(12);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Layout of one tab; it must hold a TextView with id textView.
     */
    protected int getTabLayoutId() {
        return R.layout.view_pager_sliding_tab_layout;
    }

    /**
     * Called when the pager settles on a tab.
     */
    protected void onTabSelected(int position) {
    }

    /**
     * Removing the listener from the old pager stops that pager from moving this strip. With a
     * null pager the listener is only removed and the tabs are not rebuilt.
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager == null) return;
        pager.addOnPageChangeListener(pageListener);
        // The pager's adapter must be set before this call, and later adapter changes need another
        // notifyDataSetChanged; with no adapter no tabs are built.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Emptied before the checks, so a pager without an adapter leaves no tabs and tabCount at
        // 0.
        tabsContainer.removeAllViews();
        tabCount = 0;
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabCount; i++) {
            // Inflating against the container with attachToRoot false reads the root's layout
            // attributes, but the tab is added below with new LayoutParams anyway.
            View tab = inflater.inflate(getTabLayoutId(), tabsContainer, false);
            TextView textView = (TextView) tab.findViewById(R.id.textView);
            CharSequence title = adapter.getPageTitle(i);
            if (textView != null) {
                // A null page title shows as empty text.
                textView.setText(title == null ? "" : title);
            }
            // Copied into a final local for the click listener. A click only moves the pager; the
            // strip's selection then follows through PageListener.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Wrap width with weight 1: extra space is split equally only when fillViewport has
            // stretched the container. When the tabs are wider than the strip there is no spare
            // space, and each tab keeps its content width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        selectedPosition = pager.getCurrentItem();
        currentPosition = selectedPosition;
        currentPositionOffset = 0;
        updateTabStyles();
        // Tab positions are known only after layout, so the scroll is posted; running it now would
        // read a left of 0 for every tab.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    /**
     * Marks position as the selected tab without waiting for the pager.
     */
    public void resetSelectedPosition(int position) {
        // The pager is not moved, so its next page event sets these values again.
        selectedPosition = position;
        currentPosition = position;
        currentPositionOffset = 0;
        updateTabStyles();
        scrollToChild(position, 0);
        invalidate();
    }

    /**
     * Shows on each car's tab the number of its violations, hidden at 0.
     */
    public void showTabCorner(List<QueryCarBean> carList) {
        // Cars beyond tabCount are ignored. Tabs beyond the list's size keep their current badge.
        if (carList == null) return;
        for (int i = 0; i < tabCount && i < carList.size(); i++) {
            // A tab layout without cornerView is skipped.
            TextView cornerView = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.cornerView);
            if (cornerView == null) continue;
            QueryCarBean bean = carList.get(i);
            // A null bean counts as 0. A count of 3 shows "3"; a count of 0 or below hides the
            // badge.
            int count = bean == null ? 0 : StringUtils.stringToInt(String.valueOf(bean.getCount_times()));
            if (count > 0) {
                cornerView.setText(String.valueOf(count));
                cornerView.setVisibility(VISIBLE);
            } else {
                cornerView.setVisibility(GONE);
            }
        }
    }

    /**
     * ViewGroup.getChildAt returns null for an index out of range.
     */
    protected View getTab(int position) {
        return tabsContainer.getChildAt(position);
    }

    /**
     * Applies padding, text size in sp and colour to every tab. It runs after each selection or
     * style change, since the tabs keep no style of their own.
     */
    protected void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
            TextView textView = (TextView) tab.findViewById(R.id.textView);
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    /**
     * The target is the tab's left edge plus offset, less scrollOffset except for the first tab at
     * offset 0, which sits flush. Example: tab 2 at left 300 px with scrollOffset 156 px (52 dp at
     * density 3) gives scrollTo(144). HorizontalScrollView clamps values outside its scroll range.
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position < 0 || position >= tabCount) return;
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The position check covers a currentPosition left over from a longer list of tabs. Edit
        // mode skips the line in the layout preview.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabCount) return;
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Blends the edges toward the next tab. Example: the current tab spans 0–100, the next
        // spans 100–250 and the offset is 0.4, giving left 40 and right 160.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // A set width centres a fixed-width line on the blended tab. With 40 px and a centre at
        // 100, the line spans 80–120.
        if (indicatorWidth > 0) {
            float center = (lineLeft + lineRight) / 2;
            lineLeft = center - indicatorWidth / 2f;
            lineRight = center + indicatorWidth / 2f;
        }
        int height = getHeight();
        // Because 0 means "use the selected text colour", a fully transparent line cannot be
        // chosen.
        rectPaint.setColor(indicatorColor != 0 ? indicatorColor : selectedTextColor);
        // Drawn along the bottom edge in content coordinates, so the line moves with the tabs as
        // the strip scrolls.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips tab updates for pages beyond the built tabs, for example when the adapter grew
            // after the last rebuild.
            if (position < tabCount) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // The pixel offset is the fraction of the current tab's width: 0.5 of a 200 px tab
                // scrolls 100 px further, so the strip moves smoothly with the pager.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the strip snaps to the settled page, dropping any partial
            // offset left from the last scroll event.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            onTabSelected(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Width of the line under the selected tab, in dp.
     */
    public void setDividerSelectWidth(float dividerSelectWidth) {
        // Converted to px with rounding, e.g. 20 dp at density 2.0 gives 40 px. 0 returns the line
        // to full tab width.
        this.indicatorWidth = dp2px(dividerSelectWidth);
        invalidate();
    }

    /**
     * Accepts whole dp values by using the float version.
     */
    public void setDividerSelectWidth(int dividerSelectWidth) {
        setDividerSelectWidth((float) dividerSelectWidth);
    }

    /**
     * Title size in sp.
     */
    public void setTextSize(int textSize) {
        // Only the titles change; the line is not redrawn here.
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * Also redraws, because the line uses this colour whenever indicatorColor is 0.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
        invalidate();
    }

    protected int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 gives 2.0,
        // so 2 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
