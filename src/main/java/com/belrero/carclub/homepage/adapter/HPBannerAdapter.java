/*
 * Adapter for a looping image banner. It builds length + 2 RoundImageView pages: a copy of the
 * last image first, then the real images in order, then a copy of the first. Images are not loaded
 * here; instantiateItem maps each page to its real image index and asks the
 * ImagePageAdapterListener to display it. The listener must be set before pages are instantiated
 * or they stay blank, and the banner code depends on the pages' position tags.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HPBannerAdapter extends PagerAdapter {

    private ImagePageAdapterListener mListener;
    private List<RoundImageView> banners;
    private List<String> bannerList;
    /**
     * Applied as the corner radius of every page view, with 0 used when the list was empty.
     */
    private int mRadius = 0;

    public HPBannerAdapter(Context context, List<String> bannerList, int radius) {
        // A null or empty list leaves banners null, so getCount returns 0 and no pages exist.
        if (bannerList != null && bannerList.size() > 0) {
            this.bannerList = bannerList;
            this.mRadius = radius;
            banners = new ArrayList<>(bannerList.size());
            initBanners(context, bannerList.size());
        }
    }

    public void addImagePageAdapterListener(ImagePageAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * 初始化轮播图 根据图片数量初始化，长度比初始化多2
     * A B C D   ----> DABCDA
     */
    private void initBanners(Context context, int length) {
        // A null context leaves banners as an empty list, which also gives a count of 0.
        if (context == null) return;
        for (int i = 0; i < length + 2; i++) {
            String member = "";
            if (i == 0) {
                member = bannerList.get(bannerList.size() - 1);
            } else if (i == (length + 2) - 1) {
                member = bannerList.get(0);
            } else {
                member = bannerList.get(i - 1);
            }
            // An empty URL still gets its view, so banners always holds length + 2 views.
            RoundImageView imageView = new RoundImageView(context);
            // Every page fills its parent and is center-cropped, so images of any size cover the
            // banner area.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(mRadius);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            banners.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RoundImageView target = banners.get(position);
        if (mListener != null) {
            // getCount() - 3 equals the real image count minus one. With A B C D there are 6
            // pages: page 0 shows index 3 (D), page 5 shows index 0 (A), and page 2 shows index 1
            // (B).
            if (position == 0) {
                mListener.displayImage(target, getCount() - 2 - 1);
            } else if (position == getCount() - 1) {
                mListener.displayImage(target, 0);
            } else {
                mListener.displayImage(target, position - 1);
            }
        }

        // Each banner view exists once and is added directly, so a position's view must be removed
        // before it is added again. The position tag lets the banner find a selected page's view.
        target.setTag(position);
        container.addView(target);
        return target;
    }

    /**
     * Implemented by the caller to load the image at the given real index into the given view.
     */
    public interface ImagePageAdapterListener {
        void displayImage(RoundImageView imageView, int position);
    }
}
