/*
 * Moves its content and a screen-tall header down as the user pulls the content from its top, then
 * on release refreshes, goes to the next page, or springs back. Touches are intercepted only after
 * a downward move past the touch slop with the content at its top. After that, onTouchEvent tracks
 * the finger in mPullDistance and onRelease picks the outcome from that distance. mState gates the
 * whole path: pulling only in PULLING, and interception is off in REFRESHING and NEXT_PAGE until
 * refreshComplete or resetHeaderTopMargin. All placement goes through moveTo, whether from the
 * finger or from the single animator.
 */
package com.belrero.carclub.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * Pull-down layout of the home feed (HPMainFragment) and the car archives. Its content is the list
 * inside it; a screen-tall header (layout_pull_to_refresh_header at its bottom) rests above the
 * content, its top edge defaultTopMargin minus its height. Pulling the list down from its top moves content and
 * header down. Released past the refresh distance it refreshes; with the pull-down activity open
 * and released past a quarter of the screen it goes on to the next page (the activity behind).
 * Every move is reported to the RefreshLayoutScrollListener with the header's top edge.
 */
public class HPPullToRefreshRelativeLayout extends RelativeLayout {

    /**
     * Callbacks at the start of a refresh and at the end of the return animation after
     * refreshComplete.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(HPPullToRefreshRelativeLayout refreshLayout);

        void onHeaderRefreshEnding();
    }

    public interface ToNextPageListener {
        void toNextPageListener(HPPullToRefreshRelativeLayout view);
    }

    public interface RefreshLayoutScrollListener {
        /**
         * @param maxScrollHeight distance pulled, in px
         * @param currentScrollY  top edge of the header, negative while it is partly hidden
         * @param isUp            true while the content is pulled away from its place
         */
        void onRefreshLayoutScroll(HPPullToRefreshRelativeLayout refreshLayout, int maxScrollHeight,
                                   int currentScrollY, boolean isUp);
    }

    /**
     * IDLE lets pulls start, PULLING routes touches to onTouchEvent, and REFRESHING and NEXT_PAGE
     * block new pulls.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_NEXT_PAGE = 3;

    private FrameLayout mHeaderContainer;
    private View mHeaderView;
    private ImageView mHeaderArrowIv;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderTextTv;
    private View mContentView;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private ToNextPageListener mToNextPageListener;
    private RefreshLayoutScrollListener mRefreshLayoutScrollListener;

    /**
     * mHeaderHeight is the screen height in px; mPullDistance is the current pull, used both as
     * the content's translation and as an offset to the header's margin.
     */
    private int mHeaderHeight;
    private int mDefaultTopMargin;
    private int mPullDistance;
    private int mRefreshDistance;
    private int mNextPageDistance;
    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private int mState = STATE_IDLE;
    private boolean mOpenPullDownActive;
    private int mPullDownActiveType;
    /**
     * At most one animation runs; animateTo and finger moves cancel it.
     */
    private ValueAnimator mAnimator;

    public HPPullToRefreshRelativeLayout(Context context) {
        this(context, null);
    }

    public HPPullToRefreshRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = getResources().getDisplayMetrics().heightPixels;
        // Refresh needs a 60 dp pull; the next page needs a quarter of the screen, for example 600
        // px on a 2400 px screen.
        mRefreshDistance = (int) (60 * density);
        mNextPageDistance = mHeaderHeight / 4;
        addHeaderView();
    }

    private void addHeaderView() {
        mHeaderContainer = new FrameLayout(getContext());
        // The header sits at the bottom of a screen-tall container, so its lower edge is the first
        // part revealed as the container slides down.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pull_to_refresh_header, mHeaderContainer, false);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mHeaderContainer.addView(mHeaderView, headerParams);
        mHeaderArrowIv = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_header_view);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
        mHeaderTextTv = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
        if (mHeaderProgress != null) {
            mHeaderProgress.setVisibility(GONE);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        params.addRule(ALIGN_PARENT_TOP);
        // mDefaultTopMargin is 0 at this point, so the container starts fully above the layout.
        params.topMargin = getRestTopMargin();
        // Index 0 places the header first in drawing order, behind the content.
        addView(mHeaderContainer, 0, params);
        updateHeaderText();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header was added in the constructor before the inflated children, so the first other
        // child is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderContainer) {
                mContentView = child;
                break;
            }
        }
    }

    private int getRestTopMargin() {
        // With a default of 100 and a 2400 px header this is −2300, leaving the header's bottom
        // 100 px visible.
        return mDefaultTopMargin - mHeaderHeight;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setToNextPageListener(ToNextPageListener listener) {
        mToNextPageListener = listener;
    }

    public void setRefreshLayoutScrollListener(RefreshLayoutScrollListener listener) {
        mRefreshLayoutScrollListener = listener;
    }

    /**
     * Top edge of the resting header's visible part, in px (the room a tab bar above takes).
     */
    public void setHeaderViewDefaultTopMargin(int topMargin) {
        mDefaultTopMargin = topMargin;
        // Repositions only when idle; during a pull or refresh the new margin applies from the
        // next moveTo.
        if (mState == STATE_IDLE) {
            moveTo(0);
        }
    }

    /**
     * @param open          whether pulling far leads to the next page
     * @param type          1 without an image behind, 2 with one
     * @param pullDownColor header text color, "#rrggbb"
     */
    public void setOpenPullDownActive(boolean open, int type, String pullDownColor) {
        mOpenPullDownActive = open;
        mPullDownActiveType = type;
        // Values without a leading "#" are skipped, and a string Color.parseColor rejects leaves
        // the colour unchanged.
        if (mHeaderTextTv != null && !TextUtils.isEmpty(pullDownColor) && pullDownColor.startsWith("#")) {
            try {
                mHeaderTextTv.setTextColor(Color.parseColor(pullDownColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        updateHeaderText();
    }

    public void setHeaderViewVisible(int visibility) {
        mHeaderContainer.setVisibility(visibility);
    }

    /**
     * The layout has no pull-up footer; the list pages by itself.
     */
    public void hideFooterView() {
    }

    /**
     * Shows the whole header, content pushed out below it (the next page).
     */
    public void showAllView() {
        mState = STATE_NEXT_PAGE;
        // This distance puts the header's top margin at exactly 0, so it fills the screen and the
        // content is translated below it.
        animateTo(mHeaderHeight - mDefaultTopMargin, null);
    }

    /**
     * Back to rest, from a refresh or from the next page.
     */
    public void resetHeaderTopMargin() {
        mState = STATE_IDLE;
        animateTo(0, null);
    }

    public void refreshComplete() {
        // Calls outside a refresh are ignored; the state goes to IDLE before the animation, so the
        // header text shown at its end is the idle one.
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_IDLE;
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateHeaderText();
                if (mOnHeaderRefreshListener != null) {
                    mOnHeaderRefreshListener.onHeaderRefreshEnding();
                }
            }
        });
    }

    private boolean isContentAtTop() {
        // Without a content view, or with a list that can't scroll further up, the content counts
        // as at its top.
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the content get every touch while a refresh or the next page is
        // showing.
        if (mState == STATE_REFRESHING || mState == STATE_NEXT_PAGE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Only a downward move from the down point, past the slop and with the content at
                // its top, starts a pull.
                if (dy > mTouchSlop && isContentAtTop()) {
                    // Resetting mLastY here keeps the slop travel out of the pull distance.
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
        // Touches that arrive when no pull was started go to RelativeLayout unchanged.
        if (mState != STATE_PULLING) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mAnimator != null && mAnimator.isRunning()) {
                    // A finger move takes over from any spring-back or refresh animation still
                    // running.
                    mAnimator.cancel();
                }
                float y = event.getY();
                // Half of the finger's travel, so the pull feels resisted.
                int distance = mPullDistance + (int) ((y - mLastY) / 2);
                mLastY = y;
                // Max stops the content from going above its rest position; from 20 px, a 40 px
                // finger move gives 20 + 20 = 40.
                moveTo(Math.max(0, distance));
                updateHeaderText();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                return true;
        }
        // Other actions are consumed while pulling.
        return true;
    }

    private void onRelease() {
        // The next page is checked first, so a pull past both distances goes to the next page when
        // it is open and has a listener; the layout then stays where released until showAllView or
        // resetHeaderTopMargin.
        if (mOpenPullDownActive && mPullDistance >= mNextPageDistance && mToNextPageListener != null) {
            mState = STATE_NEXT_PAGE;
            mToNextPageListener.toNextPageListener(this);
        } else if (mPullDistance >= mRefreshDistance) {
            // Springs back only to the refresh distance, keeping the header in view until
            // refreshComplete.
            mState = STATE_REFRESHING;
            updateHeaderText();
            animateTo(mRefreshDistance, null);
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            }
        } else {
            mState = STATE_IDLE;
            animateTo(0, null);
        }
    }

    private void updateHeaderText() {
        if (mHeaderTextTv == null) {
            return;
        }
        boolean refreshing = mState == STATE_REFRESHING;
        if (mHeaderProgress != null) {
            mHeaderProgress.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (mHeaderArrowIv != null) {
            mHeaderArrowIv.setVisibility(refreshing ? GONE : VISIBLE);
            // The arrow flips once the pull passes the refresh distance, and is hidden while
            // refreshing.
            mHeaderArrowIv.setRotation(mPullDistance >= mRefreshDistance ? 180 : 0);
        }
        String text;
        if (refreshing) {
            text = "正在刷新...";
        } else if (mOpenPullDownActive && mPullDistance >= mNextPageDistance) {
            text = mPullDownActiveType == 2 ? "松开查看活动" : "松开进入";
        } else if (mPullDistance >= mRefreshDistance) {
            text = "松开刷新";
        } else {
            text = "下拉刷新";
        }
        mHeaderTextTv.setText(text);
    }

    private void animateTo(int distance, Animator.AnimatorListener listener) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current pull, so an interrupted animation or drag carries on smoothly.
        mAnimator = ValueAnimator.ofInt(mPullDistance, distance);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through moveTo, so the scroll listener also sees animated
                // positions.
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Places header and content for a pull of distance px and reports it.
     */
    private void moveTo(int distance) {
        mPullDistance = distance;
        LayoutParams params = (LayoutParams) mHeaderContainer.getLayoutParams();
        // The header's margin follows the pull from its rest position; −2300 + 150 gives −2150.
        params.topMargin = getRestTopMargin() + distance;
        mHeaderContainer.setLayoutParams(params);
        if (mContentView != null) {
            // The content is translated rather than re-laid out, so its own size and scroll
            // position stay the same.
            mContentView.setTranslationY(distance);
        }
        if (mRefreshLayoutScrollListener != null) {
            // The first value is the pull distance, and the third is true for any pull above 0.
            mRefreshLayoutScrollListener.onRefreshLayoutScroll(this, distance, params.topMargin, distance > 0);
        }
    }
}
