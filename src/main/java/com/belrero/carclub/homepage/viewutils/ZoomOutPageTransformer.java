package com.belrero.carclub.homepage.viewutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer: the centered page is full size, its neighbours shrink toward
 * MIN_SCALE as they move away.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
