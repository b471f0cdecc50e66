/*
 * Vertical layout whose first child is a header that scrolls out before the content does.
 * onMeasure makes the layout taller by the header height, and onInterceptTouchEvent decides per
 * gesture whether this layout or a child handles the drag. Once intercepted, onTouchEvent scrolls
 * by finger movement, and scrollTo clamps the offset to 0..maxY, records it and notifies the
 * listener.
 */
package com.belrero.carclub.FM.viewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 头部可滚出的纵向布局：第一个子View是头部，上滑时先把头部滚出，头部滚完后由当前页面的列表继续滚动；
 * 下拉时当前页面的列表已在顶部才把头部滚回
 */
public class ScrollableLayout extends LinearLayout {

    private ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    private int mTouchSlop;
    /**
     * The header's measured height is the largest scroll offset, at which the header is fully
     * hidden.
     */
    private int maxY;
    /**
     * The current scroll offset, kept in 0..maxY by scrollTo.
     */
    private int currentY;
    private float mDownY;
    /**
     * The finger's last y position; each move scrolls by the difference from it.
     */
    private float mLastY;
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View headView = getChildCount() > 0 ? getChildAt(0) : null;
        if (headView != null) {
            // The header is measured with an UNSPECIFIED height so it reports its full natural
            // height, which becomes maxY.
            measureChildWithMargins(headView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = headView.getMeasuredHeight();
        }
        // The layout is made taller than its given height by maxY so the content fills the screen
        // once the header is out. A 1000 px slot with a 300 px header measures 1300 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Nothing is decided until the finger has moved past the system touch slop, so
                // taps and small jitters still reach the children.
                if (Math.abs(y - mDownY) > mTouchSlop) {
                    boolean up = y < mDownY;
                    // The gesture is taken when moving up while the header is not fully out. It is
                    // also taken when moving down while the header is partly out and the current
                    // page's list is already at its top.
                    if ((up && currentY < maxY) || (!up && currentY > 0 && mHelper.isTop())) {
                        mDragging = true;
                        // The scroll baseline is reset here so the first scroll step does not jump
                        // by the slop distance.
                        mLastY = y;
                    }
                }
                break;
            default:
                // Up, cancel and other actions end the drag so the next gesture starts undecided.
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for down keeps the rest of the gesture coming here when no child
                // took it.
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Moving the finger up 20 px gives mLastY - y = 20, which scrolls the content up
                // 20 px. The call goes through scrollTo, which clamps it. Once the gesture is
                // intercepted it stays here, so moves beyond the clamp change nothing until a new
                // gesture.
                scrollBy(0, (int) (mLastY - y));
                mLastY = y;
                return true;
            default:
                mDragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The offset is clamped to the header height. With maxY 300, a request for 350 becomes 300
        // and -10 becomes 0.
        if (y > maxY) {
            y = maxY;
        } else if (y < 0) {
            y = 0;
        }
        currentY = y;
        // The listener is told on every scrollTo call, even when the clamped offset did not
        // change.
        if (onScrollListener != null) {
            onScrollListener.onScroll(currentY, maxY);
        }
        super.scrollTo(x, y);
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
