/*
 * Hosts a ViewPager and a row of dot views inflated from one layout, and loops the pages
 * endlessly. setBannerAdapter derives the real image count from the adapter's padded count, builds
 * one dot per real image and jumps to page 1; the page listener maps each selected page back to a
 * real index and silently jumps from either padding page to its twin. A main-thread Handler turns
 * one page per interval, armed by startAutoScroll and cancelled by stopAutoScroll.
 */
package com.belrero.carclub.washcar.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 洗车商家图片轮播，自动翻页并显示页码圆点。适配器有多张图时首尾各多一页用于循环：
 * 第 0 页是最后一张图，最后一页是第一张图
 */
public class BannerViewWashCar extends RelativeLayout {

    private static final int SCROLL_WHAT = 0;
    /**
     * Delay between automatic page turns in milliseconds.
     */
    private static final int DEFAULT_INTERVAL = 5000;

    private ViewPager mViewPager;
    private LinearLayout mIndicateLayout;
    /**
     * Number of real images: the adapter count minus the two padding pages, or the count itself
     * when it is 0 or 1.
     */
    private int mRealCount;
    /**
     * Index of the dot currently shown focused, counted in real images.
     */
    private int mIndicatorPosition;

    /**
     * Runs on the main looper so page changes touch views on the UI thread; each message re-posts
     * itself, forming a loop.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // With no adapter or at most one real image nothing is re-posted, so the loop ends by
            // itself.
            if (msg.what == SCROLL_WHAT && mViewPager.getAdapter() != null && mRealCount > 1) {
                // Moving to current+1 may land on the last padding page; onPageSelected then jumps
                // back to page 1.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                sendEmptyMessageDelayed(SCROLL_WHAT, DEFAULT_INTERVAL);
            }
        }
    };

    public BannerViewWashCar(Context context) {
        super(context);
        initView(context);
    }

    public BannerViewWashCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerViewWashCar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_washcar_banner_view, this);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPage);
        mIndicateLayout = (LinearLayout) view.findViewById(R.id.indicateLayout);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With zero or one image there is no padding and there are no dots, so nothing is
                // remapped.
                if (mRealCount <= 1) {
                    return;
                }
                int count = mViewPager.getAdapter().getCount();
                int realPosition;
                // Example with 3 images: adapter count 5, pages 0..4. Page 0 shows image 2 and
                // jumps to page 3 (count-2); page 4 shows image 0 and jumps to page 1; pages 1..3
                // map to images 0..2.
                if (position == 0) {
                    realPosition = mRealCount - 1;
                    // The jump is not animated so the swap is invisible; it selects an inner page
                    // that maps to the same image, so updateIndicator returns early.
                    mViewPager.setCurrentItem(count - 2, false);
                } else if (position == count - 1) {
                    realPosition = 0;
                    mViewPager.setCurrentItem(1, false);
                } else {
                    realPosition = position - 1;
                }
                updateIndicator(realPosition);
            }
        });
    }

    public void setBannerAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        int count = adapter.getCount();
        // Example: 5 pages give 3 real images; 1 page gives 1; 2 pages give 0, and no dots are
        // built.
        mRealCount = count > 1 ? count - 2 : count;
        // Old dots and the focused index are reset so a new adapter starts at image 0.
        mIndicateLayout.removeAllViews();
        mIndicatorPosition = 0;
        if (mRealCount <= 1) {
            return;
        }
        Context context = getContext();
        // Dots are 7dp squares with 4dp margins on both sides, converted to pixels for the screen
        // density.
        int dip7 = DisplayUtil.formatDipToPx(context, 7);
        int dip4 = DisplayUtil.formatDipToPx(context, 4);
        for (int i = 0; i < mRealCount; i++) {
            View indicator = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip7, dip7);
            lp.leftMargin = dip4;
            lp.rightMargin = dip4;
            indicator.setLayoutParams(lp);
            // Only the first dot starts focused, matching the jump to page 1 below.
            indicator.setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused_main
                    : R.drawable.page_indicator_unfocused_main);
            mIndicateLayout.addView(indicator);
        }
        // Page 1 is the first real image; starting here leaves page 0 for a backward swipe onto
        // the last image.
        mViewPager.setCurrentItem(1, false);
    }

    private void updateIndicator(int position) {
        // Skips a repeat of the focused dot and any index past the built dots.
        if (position == mIndicatorPosition || position >= mIndicateLayout.getChildCount()) {
            return;
        }
        // Unfocus the old dot before focusing the new one and remember it, so exactly one dot is
        // focused.
        mIndicateLayout.getChildAt(mIndicatorPosition).setBackgroundResource(R.drawable.page_indicator_unfocused_main);
        mIndicateLayout.getChildAt(position).setBackgroundResource(R.drawable.page_indicator_focused_main);
        mIndicatorPosition = position;
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending message, so repeated calls don't speed up the
        // loop; the first turn comes one full interval later.
        mHandler.removeMessages(SCROLL_WHAT);
        mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        // Because each turn posts the next, cancelling the pending message ends the loop.
        mHandler.removeMessages(SCROLL_WHAT);
    }
}
