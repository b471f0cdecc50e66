/*
 * Fades, slides and scales views in with the view animation framework. Each method starts the
 * animation on the view and then makes the view visible. No animation fills after, so once it ends
 * the view is drawn with its own properties again. The start offset delays each animation, which
 * lets callers stagger several views.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class GuideAnimationUtil {
    public static void showAlphaAnimation(View view, long durationMillis, long startOffset){
        if (view == null){
            return;
        }
        // Opacity runs from fully transparent to opaque over durationMillis, beginning after
        // startOffset.
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAlphaAnimation.setDuration(durationMillis);
        mAlphaAnimation.setStartOffset(startOffset);
        mAlphaAnimation.setFillAfter(false);
        view.startAnimation(mAlphaAnimation);
        view.setVisibility(View.VISIBLE);
    }

    public static void showAlphaAndTranslateAnimation(Context context, View view, long durationMillis, long startOffset, float offsetDp){
        if (context == null || view == null){
            return;
        }
        // The offset is given in dp and turned into pixels; the view starts offsetPx to the right
        // of its laid-out position (left for negative values) and slides back to it, so an
        // offsetPx of 40 starts it 40 px to the right.
        float offsetPx = DisplayUtil.formatDipToPx(context, offsetDp);
        // Fade and slide get the same duration, offset and interpolator below, so they run as one
        // motion.
        AnimationSet mAnimationSet = new AnimationSet(context,null);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f,1.0f);
        mAlphaAnimation.setDuration(durationMillis);
        mAlphaAnimation.setStartOffset(startOffset);
        mAlphaAnimation.setFillAfter(false);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimationSet.addAnimation(mAlphaAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(offsetPx, 0, 0, 0);
        translateAnimation.setDuration(durationMillis);
        translateAnimation.setStartOffset(startOffset);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimationSet.addAnimation(translateAnimation);

        view.startAnimation(mAnimationSet);
        view.setVisibility(View.VISIBLE);
    }

    public static void showAlphaAndScaleAnimation(Context context, View view, long durationMillis, long startOffset, float fromScale){
        if (view == null){
            return;
        }
        AnimationSet mAnimationSet = new AnimationSet(context,null);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f,1.0f);
        mAlphaAnimation.setDuration(durationMillis);
        mAlphaAnimation.setStartOffset(startOffset);
        mAlphaAnimation.setFillAfter(false);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimationSet.addAnimation(mAlphaAnimation);

        // Width grows from fromScale to full, but height always grows from zero, both around the
        // view's centre (0.5 relative to itself); with fromScale 0.8 the view starts 80% wide and
        // flat.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale,1,0,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(durationMillis);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setFillAfter(false);
        // The scale accelerates while the fade eases in and out, so the growth ends faster than it
        // begins.
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(scaleAnimation);

        view.startAnimation(mAnimationSet);
        view.setVisibility(View.VISIBLE);
    }

    public static void showScaleAnimation(View view, long durationMillis, long startOffset){
        if (view == null){
            return;
        }
        // Grows the view from a point at its centre to full size in both directions.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(durationMillis);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(scaleAnimation);
        view.setVisibility(View.VISIBLE);
    }
}
