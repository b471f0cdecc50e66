/*
 * A DiscreteScrollView that, during a drag, asks its parent not to intercept touches once the
 * finger has moved further horizontally than vertically since the down event; every event still
 * goes through the normal dispatch.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class InfiniteScrollRecyclerView extends DiscreteScrollView {

    private float mLastMotionX;
    private float mLastMotionY;

    public InfiniteScrollRecyclerView(Context context) {
        super(context);
    }

    public InfiniteScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = event.getX();
                mLastMotionY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the ACTION_DOWN point, not from the previous move,
                // and truncated to whole pixels; for example, 30px right and 10px down counts as
                // horizontal.
                int moveX = (int) (event.getX() - mLastMotionX);
                int moveY = (int) (event.getY() - mLastMotionY);
                // Keep horizontal swipes from being intercepted by the parent
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
