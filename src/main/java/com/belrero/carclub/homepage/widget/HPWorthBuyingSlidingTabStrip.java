/*
 * Sizes and shortens the tabs of a PagerSlidingTabStrip. After the base class restyles its tabs,
 * each tab gets an equal share of the strip's width when number is positive. Its title is cut when
 * substringTextNumber is positive. Both setters store their value and restyle at once. A later
 * change of width restyles again, so the shares follow the strip's real width rather than the
 * screen width used before the first layout.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

/**
 * Tab row of the worth-buying floor: at most number tabs share the visible width (more scroll),
 * and each title is cut to substringTextNumber characters.
 */
public class HPWorthBuyingSlidingTabStrip extends PagerSlidingTabStrip {

    private int number;
    private int substringTextNumber;

    public HPWorthBuyingSlidingTabStrip(Context context) {
        super(context);
    }

    public HPWorthBuyingSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPWorthBuyingSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getTabLayoutId() {
        // The title cutting in updateTabStyles looks up R.id.textView inside each tab, so this
        // layout must contain that id; a tab without it keeps its whole title.
        return R.layout.worth_buying_view_pager_sliding_tab_text;
    }

    /**
     * Number of tabs that fit the visible width; 0 lets the tabs size themselves.
     */
    public void setNumber(int number) {
        this.number = number;
        updateTabStyles();
    }

    /**
     * Longest title in characters; 0 keeps whole titles.
     */
    public void setSubstringTextNumber(int substringTextNumber) {
        this.substringTextNumber = substringTextNumber;
        updateTabStyles();
    }

    @Override
    protected void updateTabStyles() {
        super.updateTabStyles();
        // Before the first layout getWidth() is 0, so the screen width stands in. Integer division
        // drops the remainder: with 1080 px and number 7 each tab gets 154 px, leaving 2 px
        // unused.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < tabCount; i++) {
            View tab = getTab(i);
            if (tab == null) {
                continue;
            }
            if (number > 0) {
                ViewGroup.LayoutParams params = tab.getLayoutParams();
                params.width = width / number;
                tab.setLayoutParams(params);
            }
            TextView textView = (TextView) tab.findViewById(R.id.textView);
            if (textView != null && substringTextNumber > 0) {
                textView.setText(StringUtils.substring(textView.getText().toString(), substringTextNumber));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first pass may have used the screen width, so an actual change of width re-runs the
        // sizing. It is posted so the new layout params are set after the current layout pass
        // rather than inside it.
        if (number > 0 && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateTabStyles();
                }
            });
        }
    }
}
