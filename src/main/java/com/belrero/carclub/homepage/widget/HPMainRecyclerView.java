/*
 * XRecyclerView subclass that decides whether to take over move events from its children. The
 * decision depends on gesture direction and on how far the list has scrolled past the "worth
 * buying" position set through setWorthBuyingPosition. While that position is negative, the
 * default, interception is left entirely to the parent class.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * @description 自定义RecyclerView(主要用于滑动冲突)
 */

public class HPMainRecyclerView extends XRecyclerView {

    public HPMainRecyclerView(Context context) {
        this(context, null);
    }

    public HPMainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Down point of the current gesture, used to measure the move distance.
     */
    private float startX = 0;
    private float startY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //获取手指点击事件
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The custom rules apply only once a non-negative position has been set.
                if (mWorthBuyingPosition >= 0) {
                    //获取第一个item的位置
                    int first = 0;
                    RecyclerView.LayoutManager layoutManager = getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager) {
                        // With any other layout manager first stays 0, which is never at least a
                        // non-negative position plus 2, so the "past" branches are not taken.
                        first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    //X轴和Y轴滑动的距离
                    float distanceX = event.getX() - startX;
                    float distanceY = event.getY() - startY;
                    // Mostly-vertical moves are intercepted so this list scrolls, except an upward
                    // finger move once the list is past the section: with position 5, first
                    // visible 7 and distanceY -30, it returns false and the child gets the move.
                    if (Math.abs(distanceY) > Math.abs(distanceX)) {
                        //Y轴方向移动：已滑到值得买且手指向上移动时不拦截，其余拦截
                        if (first >= mWorthBuyingPosition+2 && distanceY < 0) {
                            return false;
                        }
                        return true;
                    } else {
                        //X轴方向移动：已滑到值得买时不拦截
                        if (first >= mWorthBuyingPosition+2) {
                            return false;
                        }
                    }
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    //“值得买”数据集合的开始位置
    private int mWorthBuyingPosition = -1;

    /**
     * Passing a negative value turns the custom interception off.
     */
    public void setWorthBuyingPosition(int worthBuyingPosition) {
        this.mWorthBuyingPosition = worthBuyingPosition;
    }
}
