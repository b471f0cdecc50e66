package com.belrero.carclub.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * Vertical layout with pull-down refresh. A header (layout_pull_to_refresh_header) sits above the
 * content, hidden by a negative top margin. Pulling the content down from its top shows the header;
 * released past the header's height it stays shown and OnHeaderRefreshListener.onHeaderRefresh
 * runs until refreshComplete hides it again.
 */
public class PullToRefreshLinearLayout extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshLinearLayout view);

        void onHeaderRefreshEnding();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;

    private View mHeaderView;
    private ImageView mHeaderArrowIv;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderTextTv;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    private int mHeaderHeight;
    private int mPullDistance;
    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private int mState = STATE_IDLE;
    private ValueAnimator mAnimator;

    public PullToRefreshLinearLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        addHeaderView();
    }

    private void addHeaderView() {
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pull_to_refresh_header, this, false);
        mHeaderArrowIv = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_header_view);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
        mHeaderTextTv = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        params.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, params);
        updateHeader();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    /**
     * @param open          whether the pull-down activity is on; this layout only refreshes
     * @param type          1 without an image behind, 2 with one
     * @param pullDownColor header text color, "#rrggbb"
     */
    public void setOpenPullDownActive(boolean open, int type, String pullDownColor) {
        if (mHeaderTextTv != null && !TextUtils.isEmpty(pullDownColor) && pullDownColor.startsWith("#")) {
            try {
                mHeaderTextTv.setTextColor(Color.parseColor(pullDownColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The layout has no pull-up footer.
     */
    public void hideFooterView() {
    }

    public void refreshComplete() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_IDLE;
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateHeader();
                if (mOnHeaderRefreshListener != null) {
                    mOnHeaderRefreshListener.onHeaderRefreshEnding();
                }
            }
        });
    }

    private boolean isContentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child.getVisibility() == VISIBLE) {
                return !child.canScrollVertically(-1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && isContentAtTop()) {
                    mLastY = ev.getY();
                    mState = STATE_PULLING;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_PULLING) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Half of the finger's travel, so the pull feels resisted.
                int distance = mPullDistance + (int) ((y - mLastY) / 2);
                mLastY = y;
                moveTo(Math.max(0, distance));
                updateHeader();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                return true;
        }
        return true;
    }

    private void onRelease() {
        if (mPullDistance >= mHeaderHeight) {
            mState = STATE_REFRESHING;
            updateHeader();
            animateTo(mHeaderHeight, null);
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            }
        } else {
            mState = STATE_IDLE;
            animateTo(0, null);
        }
    }

    private void updateHeader() {
        boolean refreshing = mState == STATE_REFRESHING;
        if (mHeaderProgress != null) {
            mHeaderProgress.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (mHeaderArrowIv != null) {
            mHeaderArrowIv.setVisibility(refreshing ? GONE : VISIBLE);
            mHeaderArrowIv.setRotation(mPullDistance >= mHeaderHeight ? 180 : 0);
        }
        if (mHeaderTextTv != null) {
            mHeaderTextTv.setText(refreshing ? "正在刷新..." : mPullDistance >= mHeaderHeight ? "松开刷新" : "下拉刷新");
        }
    }

    private void animateTo(int distance, Animator.AnimatorListener listener) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mPullDistance, distance);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Shows distance px of the header; the content below follows it down.
     */
    private void moveTo(int distance) {
        mPullDistance = distance;
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = distance - mHeaderHeight;
        mHeaderView.setLayoutParams(params);
    }
}
