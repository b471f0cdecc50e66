/*
 * Clips a LottieAnimationView to a rounded rectangle with one radius on all four corners. The
 * radius is read once at inflation and can be changed later by either setCornerRadius, which
 * invalidates so that draw runs again. draw rebuilds the clip from the current width and height
 * each time, so size changes need no extra call.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;

/**
 * Image view with rounded corners; it is a LottieAnimationView, so a picture can also be a
 * Lottie animation.
 * The radius (px) comes from the attribute round_radius or from setCornerRadius; 0 draws
 * square.
 */
public class RoundImageView extends LottieAnimationView {

    /**
     * Reused on every draw; only the radii array is allocated per frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // getDimension turns dp or sp into pixels; without the attribute, or with no attrs at
            // all, the radius stays 0.
            cornerRadius = a.getDimension(R.styleable.RoundImageView_round_radius, 0);
            a.recycle();
        }
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        setCornerRadius((float) cornerRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // The eight values are x,y pairs for top-left, top-right, bottom-right and bottom-left.
        clipPath.addRoundRect(rect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        // Restoring to the saved count drops the clip again, so it cannot affect what is drawn
        // after this view.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
