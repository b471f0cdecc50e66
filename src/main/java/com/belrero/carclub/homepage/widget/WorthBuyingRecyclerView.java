/*
 * Decides, for each touch event, whether the enclosing parent may take over the gesture, then
 * hands the event to the normal dispatch. It only acts for a linear layout whose first visible
 * position is 1 or more. The down event records the start point, and later move events in the same
 * gesture measure against it.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorthBuyingRecyclerView extends XRecyclerView {
    private float startX = 0;
    private float startY = 0;

    public WorthBuyingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorthBuyingRecyclerView(Context context) {
        this(context,null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return super.dispatchTouchEvent(ev);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstItemPosition < 1) {
            return super.dispatchTouchEvent(ev);
        }
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstItemPosition);
        if (firstVisibleItemView == null) {
            return super.dispatchTouchEvent(ev);
        }
        // True only when position 1 is the first visible item and its top edge is not above the
        // list, meaning the list is scrolled to its start.
        boolean isTop = false;
        if (firstItemPosition == 1) {
            if (firstVisibleItemView.getTop()>=0) {
                isTop = true;
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Away from the start, the list claims the gesture at once, so the parent cannot
                // take it on the first move.
                if(!isTop){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = endX - startX;
                float distanceY = endY - startY;
                // A mostly horizontal move gives the gesture back to the parent. For example,
                // moving from (100,200) to (130,190) gives |30| > |-10|.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    // At the start, an upward finger move keeps the gesture in the list. A
                    // downward drag leaves the parent free to intercept.
                    if(isTop && distanceY<0){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // While position 1 or later is partly scrolled off the top, vertical moves
                    // stay with the list.
                    if(firstVisibleItemView.getTop()<0){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
