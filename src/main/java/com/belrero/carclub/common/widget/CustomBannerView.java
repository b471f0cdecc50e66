/*
 * Looping image banner built on a ViewPager whose adapter adds one padding page at each end around
 * the real pages. One indicator dot is created per real page. BannerChangeListener silently jumps
 * off a padding page onto the matching real page and moves the highlighted dot. Auto-scroll runs
 * on PollingHandler messages that advance one page and reschedule themselves. Touching the pager
 * pauses auto-scroll and lifting the finger restarts it.
 */
package com.belrero.carclub.common.widget;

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
import com.belrero.carclub.homepage.viewutils.ZoomOutPageTransformer;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomBannerView extends RelativeLayout implements View.OnTouchListener {

    /**
     * Message id used for every auto-scroll tick, both to send and to cancel.
     */
    public static final int SCROLL_WHAT = 0;
    public static final int DEFAULT_INTERVAL = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicaterLayout;
    private Context mContext;

    private Handler mHandler;
    private List<View> mIndicater;//轮播图片指示器
    /**
     * Delay between ticks after the first; nothing shown here changes it from 3000 ms.
     */
    private long mInterval = DEFAULT_INTERVAL;//广告条切换的间隔

    private ScrollListener listener = null;
    /**
     * Whether the wrap from the last adapter page back to page 0 is animated.
     */
    private boolean mIsBorderAnimation=false;

    public CustomBannerView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public CustomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setBorderAnimation(Boolean isBorderAnimation) {
       this.mIsBorderAnimation=isBorderAnimation;
    }

    /**
     * Does nothing when the indicator row is hidden, that is, when there is at most one real page.
     */
    public void startAutoScroll() {

        if (mIndicaterLayout.getVisibility() == View.VISIBLE) {
            startAutoScroll(DEFAULT_INTERVAL);
        }
    }

    /**
     * The interval sets only the first delay; later ticks use mInterval.
     */
    public void startAutoScroll(int interval) {
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        mHandler.removeMessages(SCROLL_WHAT);

    }

    /**
     * Removing pending ticks first keeps at most one tick queued, so repeated starts do not speed
     * up scrolling.
     */
    private void sendScrollMessage(long delayTimeInMills) {
        mHandler.removeMessages(SCROLL_WHAT);
        mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_banner_home, this);
        mViewPager = view.findViewById(R.id.home_banner_vp);
        mIndicaterLayout = view.findViewById(R.id.home_banner_layout);
        mHandler = new PollingHandler();
        // Touches on the pager pause and resume auto-scroll through onTouch().
        mViewPager.setOnTouchListener(this);
    }

    public void setBannerAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        int adapterCount = adapter.getCount();
        // For example, an adapter of 5 pages holds 3 real pages at positions 1 to 3, so 3 dots are
        // created.
        int count = adapterCount - 2;//去掉头尾两张图片

        // With two or fewer pages there is no real page, so no dots, page listener or starting
        // item are set up.
        if (count <= 0) {
            return;
        }

        mIndicater = new ArrayList<>(count);
        mIndicaterLayout.removeAllViews();
        // A single real page hides the indicator, which also stops startAutoScroll() from
        // acting.
        mIndicaterLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        for (int k = 0; k < count; k++) {
            View view = new View(mContext);
            int size = DisplayUtil.formatDipToPx(mContext, 4f);
            int margin = DisplayUtil.formatDipToPx(mContext, 2.5f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.bg_cbcbcb_corners100);

            mIndicater.add(view);
            mIndicaterLayout.addView(view);
        }
        // The first dot is highlighted to match the starting position 1, which is the first real
        // page.
        mIndicaterLayout.getChildAt(0).setBackgroundResource(R.drawable.bg_d1a86a_corners100);
        // Clearing first stops listeners from stacking when a new adapter is set, since each would
        // track its own old position.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new BannerChangeListener());
        mViewPager.setCurrentItem(1);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    private void updateIndicate(int oldPosition, int newPosition) {
        // Dot indices past the list are ignored.
        if (mIndicater == null || mIndicater.size() <= 0 || oldPosition >= mIndicater.size() || newPosition >= mIndicater.size())
            return;
        mIndicater.get(oldPosition).setBackgroundResource(R.drawable.bg_cbcbcb_corners100);
        mIndicater.get(newPosition).setBackgroundResource(R.drawable.bg_d1a86a_corners100);
    }

    /**
     * Advances one adapter page and reports the new adapter position, not the dot index, to the
     * listener.
     */
    private void scroll() {
        PagerAdapter adapter = mViewPager.getAdapter();
        int currentItem = mViewPager.getCurrentItem();

        if (adapter != null) {
            int count = adapter.getCount();
            if (count > 1) {
                int nextPosition;
                if (currentItem == count - 1) {
                    // Reaching the last adapter page wraps to position 0. With no animation, the
                    // page listener's wrap logic still runs, as in the padding-page example below.
                    mViewPager.setCurrentItem(0,mIsBorderAnimation);
                    nextPosition = 0;
                } else {
                    nextPosition = currentItem + 1;
                    mViewPager.setCurrentItem(nextPosition, true);
                }

                if (listener != null) {
                    listener.onScroll(nextPosition);
                }
            }
        }
    }

    public interface ScrollListener {
        void onScroll(int position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }
        // Returning false lets the ViewPager still handle the touch and swipe normally.
        return flag;
    }

    /**
     * Each tick scrolls once and then schedules the next one, so scrolling continues until
     * stopAutoScroll() removes the pending message.
     */
    class PollingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    scroll();
                    sendScrollMessage(mInterval);
                    break;
            }
        }
    }

    class BannerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Dot index last highlighted, starting at 0 to match the first dot set in
         * setBannerAdapter.
         */
        private int mIndicaterOldPosition = 0;

        BannerChangeListener() {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the pager has settled exactly on a padding page. With 5 pages,
            // settling on 4 jumps to real page 1, and settling on 0 jumps to page 3 (count minus
            // 2), both without animation.
            if (position == mViewPager.getAdapter().getCount() - 1 && positionOffset == 0) {
                mViewPager.setCurrentItem(1, false);
            } else if (position == 0 && positionOffset == 0) {
                mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 2, false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // With 5 pages, position 0 maps to dot 5 - 2 - 1 = 2 (the last dot), position 4 maps
            // to dot 0, and any other position p maps to dot p - 1.
            if (position == 0) {
                int newPosition = mViewPager.getAdapter().getCount() - 2 - 1;
                updateIndicate(mIndicaterOldPosition, newPosition);
                mIndicaterOldPosition = newPosition;
            } else if (position == mViewPager.getAdapter().getCount() - 1) {
                updateIndicate(mIndicaterOldPosition, 0);
                mIndicaterOldPosition = 0;
            } else {
                int newPosition = position - 1;
                updateIndicate(mIndicaterOldPosition, newPosition);
                mIndicaterOldPosition = newPosition;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}
