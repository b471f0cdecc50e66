/*
 * Home page banner that wraps a ViewPager with a row of dot indicators and Handler-driven
 * auto-scroll. setBannerAdapter expects an adapter whose first and last pages are edge copies used
 * for looping: it treats getCount() - 2 as the real page count and opens the pager at item 1.
 * BannerChangeListener then silently snaps from either edge copy to its real counterpart and maps
 * pages to dots. PollingHandler advances one page per SCROLL_WHAT message and re-posts it with
 * mDelayMillis. Touches, detaching and stopAutoScroll remove the message, and the touch, attach
 * and no-argument start paths resume only while the indicator row is visible.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-Banner
 */
public class HPBannerView extends RelativeLayout implements View.OnTouchListener {

    private Context mContext;
    private Handler mHandler;
    /**
     * Message code for the single pending auto-scroll message.
     */
    public static final int SCROLL_WHAT = 0;
    public static final int DEFAULT_INTERVAL = 4000;
    private ScrollListener listener = null;
    /**
     * Decides whether the wrap from the last item back to item 0 is animated.
     */
    private boolean mIsBorderAnimation = false;
    /**
     * Interval reused when auto-scroll resumes after a touch or re-attach.
     */
    private long mDelayMillis = DEFAULT_INTERVAL;
    private ViewPager mViewPager;
    private LinearLayout mIndicaterLayout;
    /**
     * Dots in the same order as the real pages. Stays null until setBannerAdapter finds at least
     * one real page.
     */
    private List<View> mIndicater;
    private OnPageSelectedListener mOnPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position, View view);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setBorderAnimation(Boolean boorderAnimation) {
        this.mIsBorderAnimation = boorderAnimation;
    }

    /**
     * Always uses DEFAULT_INTERVAL, not the last mDelayMillis.
     */
    public void startAutoScroll() {
        if (mIndicaterLayout.getVisibility() == View.VISIBLE)
            startAutoScroll(DEFAULT_INTERVAL);
    }

    public void startAutoScroll(long delayMillis) {
        // A non-positive delay falls back to the default, e.g. 0 becomes 4000ms.
        if (delayMillis <= 0) {
            delayMillis = DEFAULT_INTERVAL;
        }
        mDelayMillis = delayMillis;
        sendScrollMessage(delayMillis);
    }

    public void stopAutoScroll() {
        mHandler.removeMessages(SCROLL_WHAT);
    }

    /**
     * Removing before sending keeps at most one pending scroll message, so repeated starts do not
     * make the banner scroll faster.
     */
    private void sendScrollMessage(long delayTimeInMills) {
        //先将该消息从队列中移除，再重新加入队列
        mHandler.removeMessages(SCROLL_WHAT);
        mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    public HPBannerView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public HPBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public HPBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context){
        // The layout is inflated into this view. The pager's touch listener is what pauses
        // auto-scroll while a finger is down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_banner_home, this);
        mViewPager = view.findViewById(R.id.home_banner_vp);
        mIndicaterLayout = view.findViewById(R.id.home_banner_layout);
        mHandler = new PollingHandler();
        mViewPager.setOnTouchListener(this);
    }

    public void setBannerAdapter(PagerAdapter pagerAdapter){
        mViewPager.setAdapter(pagerAdapter);
        // A result of 0 or less means fewer than three pages. In that case the adapter is set but
        // no indicators or page listener are added.
        int realCount = pagerAdapter.getCount() - 2;
        if (realCount <= 0) {
            return;
        }
        mIndicater = new ArrayList<View>(realCount);
        mIndicaterLayout.removeAllViews();
        // Example: an adapter count of 5 gives 3 real pages and 3 dots. With one real page the row
        // is hidden, which keeps the visibility-guarded auto-scroll paths off.
        mIndicaterLayout.setVisibility(realCount > 1 ? VISIBLE : GONE);
        for (int i = 0; i < realCount; i++) {
            View childAt = new View(mContext);
            int size = DisplayUtil.formatDipToPx(mContext, 4);
            int leftRightMargin = DisplayUtil.formatDipToPx(mContext, 2.5f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.leftMargin = leftRightMargin;
            layoutParams.rightMargin = leftRightMargin;
            childAt.setLayoutParams(layoutParams);
            childAt.setBackgroundResource(R.drawable.bg_cbcbcb_corners100);
            mIndicater.add(childAt);
            mIndicaterLayout.addView(childAt);
        }
        // Highlights the first dot to match item 1, which is selected below.
        mIndicaterLayout.getChildAt(0).setBackgroundResource(R.drawable.bg_d1a86a_corners100);
        // Clearing first keeps repeated setBannerAdapter calls from stacking listeners.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new BannerChangeListener());
        // Item 1 is the first real page, because item 0 is the copy placed before it.
        mViewPager.setCurrentItem(1);
        // Keeps up to realCount pages alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(realCount);
    }

    private void updateIndicate(int indicateOldPosition, int indicateCurrentPosition) {
        // Indices at or beyond the dot count are ignored, leaving the dots unchanged.
        if (mIndicater != null && mIndicater.size() > 0 && indicateOldPosition < mIndicater.size() && indicateCurrentPosition < mIndicater.size()) {
            mIndicater.get(indicateOldPosition).setBackgroundResource(R.drawable.bg_cbcbcb_corners100);
            mIndicater.get(indicateCurrentPosition).setBackgroundResource(R.drawable.bg_d1a86a_corners100);
        }
    }

    private void scroll() {
        PagerAdapter adapter = mViewPager.getAdapter();
        int curItem = mViewPager.getCurrentItem();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 1) { // 小于等于1不滚动
            return;
        }

        // 最后一个Item，跳转到第一个Item
        int newPos;
        // On the last item, wraps to item 0. With edge copies, the snap in onPageScrolled usually
        // moves the pager off the last item before the next tick.
        if (curItem == count - 1) {
            newPos = 0;
        } else {
            newPos = curItem + 1;
        }
        // 跳回第一个Item时是否有动画由mIsBorderAnimation决定
        mViewPager.setCurrentItem(newPos, newPos == 0 ? mIsBorderAnimation : true);
        if (listener != null) {
            listener.onScroll(newPos);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pauses on DOWN or MOVE and resumes on UP or CANCEL. Returning false lets the ViewPager
        // still handle the swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIndicaterLayout.getVisibility() == View.VISIBLE)
                    startAutoScroll(mDelayMillis);
                break;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIndicaterLayout.getVisibility() == View.VISIBLE)
            startAutoScroll(mDelayMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        // Resetting to item 1 makes a re-attached banner show its first real page and fires
        // onPageSelected, so the dots follow.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Each handled tick scrolls once and re-posts itself, so the loop runs until the message is
     * removed.
     */
    class PollingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SCROLL_WHAT) {
                scroll();
                sendScrollMessage(mDelayMillis);
            }
        }
    }

    class BannerChangeListener implements ViewPager.OnPageChangeListener {
        private int mIndicaterOldPosition = 0;

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Acts only once a scroll has settled (offset 0). Example with count 5: settling on
            // copy 4 jumps to 1, and settling on copy 0 jumps to 3, both without animation.
            if (i == mViewPager.getAdapter().getCount() - 1 && v == 0) {
                mViewPager.setCurrentItem(1, false);
            } else if (i == 0 && v == 0) {
                mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 2, false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int indicaterNewPosition;
            // Maps a page to a dot index. Example with count 5: page 0 is treated as page 3,
            // giving dot 2; page 4 gives dot 0; page 2 gives dot 1.
            if (position == 0) {
                position = mViewPager.getAdapter().getCount() - 2;
                indicaterNewPosition = position - 1;
                updateIndicate(mIndicaterOldPosition, indicaterNewPosition);
                mIndicaterOldPosition = indicaterNewPosition;
            } else if (position == mViewPager.getAdapter().getCount() - 1) {
                indicaterNewPosition = 0;
                updateIndicate(mIndicaterOldPosition, indicaterNewPosition);
                mIndicaterOldPosition = indicaterNewPosition;
            } else {
                indicaterNewPosition = position - 1;
                updateIndicate(mIndicaterOldPosition, indicaterNewPosition);
                mIndicaterOldPosition = indicaterNewPosition;
            }
            if (mOnPageSelectedListener != null) {
                // The listener gets the dot index and the view whose tag equals position. For page
                // 0 that is the remapped real position; for the last copy it is the copy's own
                // position.
                mOnPageSelectedListener.onPageSelected(indicaterNewPosition, mViewPager.findViewWithTag(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Banner 滚动监听
     */
    public interface ScrollListener {
        /**
         * Called only from the auto-scroll step, with the raw pager position, which can be an edge
         * copy. It is not called for manual swipes.
         */
        void onScroll(int position);
    }
}
