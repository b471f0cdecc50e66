/*
 * Ticker built on ViewFlipper. The constructor fixes a three-second flip interval and half-second
 * slide animations, and setViews swaps in a new set of children and starts the timer. Nothing else
 * starts the flipping, so the view stays blank until setViews gets a non-empty list.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * Vertical ticker: the views given to setViews take turns, each sliding up out of sight while the
 * next comes in from below.
 */
public class VerticalScrollView extends ViewFlipper {

    private static final int ANIM_DURATION = 500;
    private static final int FLIP_INTERVAL = 3000;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Relative-to-self Y runs from 1 to 0, so the incoming view starts one full view height
        // below and slides into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // Y runs from 0 to -1, so the outgoing view moves one full height upward, out of sight, in
        // step with the incoming one.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the views and starts turning them.
     */
    public void setViews(ArrayList<View> views) {
        stopFlipping();
        removeAllViews();
        if (views == null || views.isEmpty()) return;
        for (View view : views) {
            addView(view);
        }
        setAutoStart(true);
        startFlipping();
    }
}
