/* Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): a vertical LinearLayout
 * hosting the real refreshable view, with a loading strip above and below it that a pull gesture opens;
 * a pull past the threshold, or setRefreshing(), calls the refresh listener, onRefreshComplete() closes it. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * Touch events drive the pull. onInterceptTouchEvent claims a vertical move past the touch slop
 * when the end it heads for is allowed and ready, and onTouchEvent then sets that strip's height
 * to half the travel. On release at or past the refresh height, it enters the refreshing state and
 * calls whichever listener was set last.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view may be pulled. */
    public enum Mode {
        /**
         * This stub has only four modes, while the library's enum also has MANUAL_REFRESH_ONLY and
         * older aliases for the two pull directions.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Receives the list positions on screen each time a scroll comes to rest. */
    public interface OnItemVisibleListener {
        void onItemVisible(ArrayList<Integer> visibleList);
    }

    /** Pulled distance counts half of the finger's travel. */
    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final FrameLayout mHeaderLayout;
    private final FrameLayout mFooterLayout;
    private final int mTouchSlop;
    private final int mRefreshHeight;

    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mPullFromStart;
    private float mInitialY;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * No attributes are read here, unlike the library, which takes ptrMode and its other ptr
     * attributes from XML, so the mode always starts as PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = createLoadingLayout(context);
        addViewInternal(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mRefreshableView = createRefreshableView(context, attrs);
        // It reads this layout's attrs too; whether it shows is up to this layout alone.
        mRefreshableView.setVisibility(View.VISIBLE);
        addViewInternal(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        mFooterLayout = createLoadingLayout(context);
        addViewInternal(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the view that scrolls inside this layout; attrs are the ones given to this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very beginning, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its very end, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Each loading strip here is only a centred spinner, while the library's loading layouts also
     * show a label and an indicator image that respond to the pull.
     */
    private FrameLayout createLoadingLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        layout.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return layout;
    }

    private void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    /** Children given in XML go into the refreshable view, as its content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            if (!mRefreshing) {
                setLoadingHeights(0, 0);
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Shows the refreshing state at the start and calls the refresh listener. */
    public void setRefreshing() {
        if (!mRefreshing) {
            startRefreshing(mMode != Mode.PULL_FROM_END);
        }
    }

    /** Ends the refreshing state and closes the loading strip. */
    public void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            setLoadingHeights(0, 0);
        }
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        mPullFromStart = fromStart;
        if (fromStart) {
            setLoadingHeights(mRefreshHeight, 0);
        } else {
            setLoadingHeights(0, mRefreshHeight);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * The strips open and close at once here, by changing their height, whereas the library keeps
     * them in place and scrolls this layout, animating back when a refresh ends.
     */
    private void setLoadingHeights(int header, int footer) {
        setHeight(mHeaderLayout, header);
        setHeight(mFooterLayout, footer);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    private boolean isReadyForPull() {
        return (mMode.showHeaderLoadingLayout() && isReadyForPullStart())
                || (mMode.showFooterLoadingLayout() && isReadyForPullEnd());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialY = event.getY();
            mBeingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mBeingDragged) {
            float diff = event.getY() - mInitialY;
            if (Math.abs(diff) > mTouchSlop) {
                if (diff > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    mBeingDragged = true;
                    mPullFromStart = true;
                } else if (diff < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    mBeingDragged = true;
                    mPullFromStart = false;
                }
            }
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mInitialY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    float diff = event.getY() - mInitialY;
                    if (diff > mTouchSlop && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mPullFromStart = true;
                    } else if (diff < -mTouchSlop && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mPullFromStart = false;
                    }
                }
                if (mBeingDragged) {
                    int pulled = Math.round((event.getY() - mInitialY) / FRICTION);
                    if (mPullFromStart) {
                        setLoadingHeights(Math.max(0, pulled), 0);
                    } else {
                        setLoadingHeights(0, Math.max(0, -pulled));
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    View pulledLayout = mPullFromStart ? mHeaderLayout : mFooterLayout;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && pulledLayout.getLayoutParams().height >= mRefreshHeight) {
                        startRefreshing(mPullFromStart);
                    } else {
                        setLoadingHeights(0, 0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
