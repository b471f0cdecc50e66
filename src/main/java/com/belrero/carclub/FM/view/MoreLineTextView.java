/*
 * Folds a long text view to three lines and reports that it did so. handleShowMoreLine waits until
 * the text is laid out; if the text spans more than three lines, it collapses it and notifies the
 * MoreLineListener. toggleState switches between three lines and no limit.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MoreLineTextView extends AppCompatTextView {

    /**
     * True while the text is held at three lines, false while unlimited.
     */
    private boolean isSpread = false;

    private static final int RETRACT_MAX_LINES = 3;

    private MoreLineListener moreLineListener;

    public MoreLineTextView(Context context) {
        super(context);
    }

    public MoreLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoreLineListener(MoreLineListener moreLineListener) {
        this.moreLineListener = moreLineListener;
    }

    public void handleShowMoreLine() {
        // Posted so getLineCount runs after layout, when the count is known; with three lines or
        // fewer nothing changes.
        post(new Runnable() {
            @Override
            public void run() {
                int lineCount = getLineCount();
                if (lineCount > RETRACT_MAX_LINES) {
                    // Setting false first makes the toggle below always collapse, whatever the
                    // state before.
                    isSpread = false;
                    toggleState();
                    if (moreLineListener != null) {
                        moreLineListener.moreLine();
                    }
                }
            }
        });
    }

    public void toggleState() {
        if (isSpread) {
            setMaxLines(Integer.MAX_VALUE);
            isSpread = false;
        } else {
            setMaxLines(RETRACT_MAX_LINES);
            isSpread = true;
        }
    }

    public boolean isSpread() {
        return isSpread;
    }

    public interface MoreLineListener {
        void moreLine();
    }
}
