package com.belrero.carclub.fuel.viewutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FuelCardTransformer implements ViewPager.PageTransformer {
    private float mAlpha = 0.3f;

    public FuelCardTransformer(float minAlpha) {
        this.mAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Alpha falls linearly from 1 at position 0 to mAlpha at ±1. With mAlpha 0.3, position
            // -1 gives 0.3 and position 0.5 gives 0.65.
            float alpha = position < 0 ? (1 - mAlpha) : (mAlpha - 1);
            page.setAlpha(alpha * position + 1);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
