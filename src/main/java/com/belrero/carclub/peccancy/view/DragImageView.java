/*
 * Image view the user can drag around the screen, kept within the screen width and above a
 * reserved bottom band, that reports a tap through OnDragViewClickListener. After the first layout
 * it is placed at the bottom right using the pixel sizes from setBottomHeight, setMarginRight and
 * setTabHeight, so those setters must run before that posted placement to affect it. During a drag
 * the view is moved with layout(); on release the final top is written into its margins and
 * leftMargin is animated toward the right edge. A release less than 6 px from the press
 * horizontally counts as a tap.
 */
package com.belrero.carclub.peccancy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrero.carclub.util.DisplayUtil;

/**
 * 可拖动的图像view
 */

public class DragImageView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Raw coordinates of the previous touch event; each move's offset is measured from them.
     */
    private int lastX;
    private int lastY;
    /**
     * Raw x at press and at release, compared to tell a tap from a drag.
     */
    private int startX;
    private int endX;
    private boolean isMoved = false;
    private ViewGroup.MarginLayoutParams layoutParams;
    private int screenWidth;
    private int screenHeight;
    /**
     * Last clamped position computed during a drag, read again on release.
     */
    private int left, top;
    private int bottomHeight;
    private int marginRight;
    /**
     * unMovableHeight is reserved both in the initial placement and in the drag limit; tabHeight
     * only in the drag limit.
     */
    private int tabHeight, unMovableHeight;
    private OnDragViewClickListener mListener;

    public interface OnDragViewClickListener{
        void onDragViewClick();
    }

    public void setOnDragViewClickListener(OnDragViewClickListener listener){
        this.mListener = listener;
    }

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The status bar height is subtracted so margins are measured within the area below it.
        screenHeight = dm.heightPixels - DisplayUtil.getStatusBarHeight(context);
        init();
    }

    public void init() {
        setOnTouchListener(this);
        // Posted so getWidth, getHeight and the layout params are available after layout; the cast
        // needs a parent that gives MarginLayoutParams.
        post(new Runnable() {
            @Override
            public void run() {
                layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // E.g. screenHeight 1800, height 150, bottomHeight 100, unMovableHeight 50 give
                // topMargin 1500.
                layoutParams.topMargin = screenHeight - getHeight() - bottomHeight - unMovableHeight; // 初始化时设置在底部
                layoutParams.leftMargin = screenWidth - getWidth() - marginRight; // 初始化时设置在右侧
                setLayoutParams(layoutParams);
            }
        });
    }

    public void setBottomHeight(int dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // dp converted to px with the display density, as in the other setters.
        this.bottomHeight = DisplayUtil.dip2px(dp, density);
    }

    public void setMarginRight(int dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        this.marginRight = DisplayUtil.dip2px(dp, density);
    }

    public void setTabHeight(int dp1, int dp2) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        this.unMovableHeight = DisplayUtil.dip2px(dp1, density);
        this.tabHeight = DisplayUtil.dip2px(dp2, density);
    }

    /**
     * Press and move return true, so the view's onTouchEvent never sees them; a tap's release
     * returns false, which lets onTouchEvent run and fire the listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                startX = lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset uses the previous lastX and lastY, so they are updated only after it.
                isOverBoundary(v, event);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (onTouchUp(v, event)) return false;
                break;
        }
        return true;
    }

    /**
     * 当手指抬起时调用，移动距离很小时视为点击并返回true
     */
    private boolean onTouchUp(View v, MotionEvent event) {
        // 最后重设一次margin
        if (isMoved) {
            // layout() positions are lost on the next layout pass, so the dragged top is stored in
            // the margins to keep it; isMoved is set by the first move and not cleared here.
            layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.topMargin = top;
            setLayoutParams(layoutParams);
        }
        endX = (int) event.getRawX();
        // E.g. press at x 300 and release at 304 is 4 px, a tap: no snap animation runs.
        if (Math.abs(startX - endX) < 6) {
            return true;
        }
        // The end value only sets the animator range; the update listener places the view by
        // animated fraction alone.
        startMovePosition(left, screenWidth, false);
        return false;
    }

    /**
     * 判断上下左右是否越界
     */
    private void isOverBoundary(View v, MotionEvent event) {
        isMoved = true;

        int offsetX = (int) event.getRawX() - lastX;
        int offsetY = (int) event.getRawY() - lastY;

        // New bounds are the current bounds shifted by this move's offset, then clamped below.
        left = v.getLeft() + offsetX;
        top = v.getTop() + offsetY;
        int right = v.getRight() + offsetX;
        int bottom = v.getBottom() + offsetY;

        if (left < 0) {
            left = 0;
            right = left + v.getWidth();
        }
        if (right > screenWidth) {
            right = screenWidth;
            left = right - v.getWidth();
        }

        if (top < 0) {
            top = 0;
            bottom = top + v.getHeight();
        }

        //计算底部是否需要留有空间
        int temp_bottom = screenHeight - tabHeight - unMovableHeight;
        if (bottom > temp_bottom) {
            bottom = temp_bottom;
            top = bottom - v.getHeight();
        }

        // layout() moves the view at once without touching its layout params.
        v.layout(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for events onTouch does not consume, which is a tap's release.
        mListener.onDragViewClick();
        return super.onTouchEvent(event);
    }

    private void isMoveToLeft(View v) {
        int start = left + v.getWidth() / 2;//找到当前控件所在屏幕的位置

        if (start < screenWidth / 2) { // 靠左吸附
            startMovePosition(left, screenWidth / 2, true);
        } else { // 靠右吸附
            startMovePosition(left, screenWidth / 2, false);
        }
    }

    /**
     * 从当前位置到停靠的位置之间的动画
     */
    private void startMovePosition(final int start, final int end, final boolean isMoveToLeft) {
        // Runs for 800 ms; leftMargin is interpolated from the animated fraction, not the animated
        // value.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isMoveToLeft) {
                    // leftMargin shrinks linearly from start to 0.
                    layoutParams.leftMargin = (int) (start * (1 - animation.getAnimatedFraction()));
                } else {
                    // E.g. start 100, screenWidth 1080, width 200: at fraction 1 leftMargin is 100
                    // + (1080 - 100 - 100) = 980.
                    layoutParams.leftMargin = (int) (start + (screenWidth - start - getWidth() / 2) * animation.getAnimatedFraction());
                }
                // layoutParams must already be set by the posted placement in init or by
                // onTouchUp.
                setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }
}
