package com.belrero.carclub.widget.gallery.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that shrinks and optionally fades pages as they move away from the centre, for
 * a gallery look where neighbouring pages peek in.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;
    private float MIN_ALPHA = 1f;

    public ZoomPageTransformer(){
    }

    public ZoomPageTransformer(float minAlpha){
        this.MIN_ALPHA = minAlpha;
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one page away keep the values the middle branch reaches at ±1, so
        // nothing jumps when a page crosses that boundary.
        if (position < -1){    // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);

        } else if( position < 1 ){ // [-1,1)
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

            if (position > 0) {
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }
            // Scale runs from 1 at the centre to MIN_SCALE at ±1; at position 0.5 it is 0.85 +
            // 0.15 * 0.5 = 0.925.
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            // Alpha blends the same way, from 1 at the centre down to MIN_ALPHA one page away.
            view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));

        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }
}
