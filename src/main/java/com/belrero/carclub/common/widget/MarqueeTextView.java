package com.belrero.carclub.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls (marquee) whether or not it has the focus: without end, or as many
 * times as setScrollMode says.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * How many times the text scrolls by; 0 or less: without end.
     */
    public void setScrollMode(int scrollMode) {
        setMarqueeRepeatLimit(scrollMode > 0 ? scrollMode : -1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
