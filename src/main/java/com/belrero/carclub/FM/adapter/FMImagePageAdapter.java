/*
 * Builds each page on demand as a new center-cropped ImageView that fills the container. The
 * adapter keeps only the image count and hands each view to the listener, which loads the picture
 * for the mapped index. The listener has to be set before the pager asks for pages, or those pages
 * stay blank.
 */
package com.belrero.carclub.FM.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

/**
 * FM轮播图适配器：首尾各多一页用于循环（第0页显示最后一张，最后一页显示第一张），图片由监听者加载
 */
public class FMImagePageAdapter extends PagerAdapter {

    private FragmentActivity mActivity;
    private int mImageCount;
    private FMImagePageAdapterListener mListener;

    public FMImagePageAdapter(FragmentActivity activity, int imageCount) {
        mActivity = activity;
        mImageCount = imageCount;
    }

    public void addImagePageAdapterListener(FMImagePageAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // With n = 3 there are 5 pages. A count of zero or less gives no pages, so the wrap-around
        // pages are never built around an empty set.
        return mImageCount <= 0 ? 0 : mImageCount + 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int dataPosition;
        // Maps the pager position to an image index. For n = 3, positions 0, 1, 2, 3, 4 give 2, 0,
        // 1, 2, 0.
        if (position == 0) {
            dataPosition = mImageCount - 1;
        } else if (position == mImageCount + 1) {
            dataPosition = 0;
        } else {
            dataPosition = position - 1;
        }
        // With no listener the view stays empty, but it is still added so the pager's pages stay
        // consistent.
        if (mListener != null) {
            mListener.displayImage(imageView, dataPosition);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface FMImagePageAdapterListener {
        /**
         * 加载第position张轮播图
         */
        void displayImage(ImageView imageView, int position);
    }
}
