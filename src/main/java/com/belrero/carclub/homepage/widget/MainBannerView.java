/*
 * Shows images in a ViewPager that loops by landing on wrap pages and then jumping to the real
 * page they copy. A row of dots marks the current image. An optional timer advances one page every
 * five seconds. Until setBannerAdapter is called there are no dots and scrolling does nothing;
 * that call builds one dot per real image and moves to item 1. One page listener keeps the focused
 * dot in step and makes the silent jumps, while the Handler's single message type drives timed
 * scrolling and the ScrollListener callback.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.adapter.ImagePageAdapter;
import com.belrero.carclub.util.DisplayUtil;

/**
 * Looping banner of the old home tab (main.fragment.MainFragment) with one dot per image. It
 * relies on ImagePageAdapter's wrap pages: image i sits at item i+1.
 */
public class MainBannerView extends RelativeLayout {

    /**
     * The only message the handler acts on; stopAutoScroll removes it, which ends the loop.
     */
    public static final int SCROLL_WHAT = 0;
    public static final int DEFAULT_INTERVAL = 5000;

    public interface ScrollListener {
        /**
         * @param index adapter item scrolled to, plus one: 2 for the first image
         */
        void onScroll(int index);
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicateLayout;
    private ScrollListener listener;
    private Handler mHandler;
    /**
     * Index of the dot now drawn as focused, so updateIndicator knows which one to unfocus; reset
     * to 0 with each new adapter, matching the first dot drawn focused.
     */
    private int mIndicatorOldPosition;

    public MainBannerView(Context context) {
        super(context);
        initView();
    }

    public MainBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_banner_main, this);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPage);
        mIndicateLayout = (LinearLayout) view.findViewById(R.id.indicateLayout);
        // Each handled message scrolls once and queues the next one, so a single pending message
        // keeps the banner moving until it is removed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SCROLL_WHAT) {
                    scroll();
                    sendScrollMessage(DEFAULT_INTERVAL);
                }
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 3 images the adapter has 5 items: item 0 copies image 2, so it maps to 5-3
                // = 2; item 4 copies image 0; item 2 maps to image 1. A count of 2 or less leaves
                // no real image to mark.
                int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
                if (count <= 2) {
                    return;
                }
                // A wrap page stands for the image it copies.
                int realPosition;
                if (position == 0) {
                    realPosition = count - 3;
                } else if (position == count - 1) {
                    realPosition = 0;
                } else {
                    realPosition = position - 1;
                }
                updateIndicator(mIndicatorOldPosition, realPosition);
                mIndicatorOldPosition = realPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
                if (count <= 2) {
                    return;
                }
                // Once settled, a wrap page jumps without animation to the image it copies.
                int position = mViewPager.getCurrentItem();
                if (position == 0) {
                    mViewPager.setCurrentItem(count - 2, false);
                } else if (position == count - 1) {
                    mViewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setBannerAdapter(ImagePageAdapter adapter) {
        mViewPager.setAdapter(adapter);
        mIndicateLayout.removeAllViews();
        mIndicatorOldPosition = 0;
        // The two wrap pages get no dot, so an adapter of 5 items yields 3 dots; 2 or fewer items
        // yield none and the pager is left where it is.
        int count = adapter.getCount() - 2;
        if (count <= 0) {
            return;
        }
        int dip7 = DisplayUtil.formatDipToPx(getContext(), 7);
        int dip4 = DisplayUtil.formatDipToPx(getContext(), 4);
        for (int i = 0; i < count; i++) {
            View indicatorView = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip7, dip7);
            layoutParams.leftMargin = dip4;
            layoutParams.rightMargin = dip4;
            indicatorView.setLayoutParams(layoutParams);
            indicatorView.setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused_main : R.drawable.page_indicator_unfocused_main);
            mIndicateLayout.addView(indicatorView);
        }
        // Starts on the first real image rather than the leading wrap page; the resulting
        // onPageSelected maps item 1 to dot 0.
        mViewPager.setCurrentItem(1, false);
    }

    private void updateIndicator(int oldPosition, int newPosition) {
        int count = mIndicateLayout.getChildCount();
        // Returns without change when either index has no dot.
        if (oldPosition >= count || newPosition >= count || newPosition < 0) {
            return;
        }
        mIndicateLayout.getChildAt(oldPosition).setBackgroundResource(R.drawable.page_indicator_unfocused_main);
        mIndicateLayout.getChildAt(newPosition).setBackgroundResource(R.drawable.page_indicator_focused_main);
    }

    public void startAutoScroll() {
        sendScrollMessage(DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        mHandler.removeMessages(SCROLL_WHAT);
    }

    private void sendScrollMessage(long delay) {
        // Clearing any pending message first means repeated start calls still leave one message
        // queued, so the interval never shortens.
        mHandler.removeMessages(SCROLL_WHAT);
        mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
    }

    private void scroll() {
        if (mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() <= 1) {
            return;
        }
        int nextItem = mViewPager.getCurrentItem() + 1;
        mViewPager.setCurrentItem(nextItem, true);
        if (listener != null) {
            // The reported value is the item scrolled to plus one; reaching the trailing wrap page
            // (item 4 of 5) reports 2 instead, because that page copies the first image at item 1.
            listener.onScroll(nextItem == mViewPager.getAdapter().getCount() - 1 ? 2 : nextItem + 1);
        }
    }
}
