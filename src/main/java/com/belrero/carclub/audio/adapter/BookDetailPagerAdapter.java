/*
 * Supplies a ViewPager with a fixed list of ready-made page views and a parallel array of tab
 * titles. Each page's own View is added to the container when shown, returned as the page key, and
 * removed again when the pager drops it. The page count follows the view list alone, so titles
 * past the end of the array come back empty.
 */
package com.belrero.carclub.audio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 音频详情ViewPager适配器
 *
 */
public class BookDetailPagerAdapter extends PagerAdapter {

    private List<View> mViews;
    private String[] mTitles;

    /**
     * Both references are stored as given, not copied, so later changes to the list or array show
     * up on the next pager query.
     */
    public BookDetailPagerAdapter(List<View> views, String[] titles) {
        mViews = views;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        if(null == mViews) {
            return 0;
        }
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The View itself is the key object, which is why isViewFromObject can compare by identity
        // and destroyItem can cast the object straight back to a View.
        View v = mViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title array, or a position beyond its end, yields an empty title instead of an
        // exception, e.g. three views with two titles gives "" for position 2.
        if(null == mTitles || mTitles.length <= position) {
            return "";
        }
        return mTitles[position];
    }
}
