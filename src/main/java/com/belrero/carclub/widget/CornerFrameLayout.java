/*
 * Rounds the corners of its content: each draw() clips the canvas to a rounded rectangle the size
 * of the view around the normal FrameLayout drawing, and restores the canvas afterwards. Besides
 * the attribute, the radius can change at run time through setCornerRadius, and the next draw
 * picks it up.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import android.widget.FrameLayout;
import com.belrero.carclub.R;

/**
 * FrameLayout whose content is clipped to rounded corners (ad containers).
 * The radius (px) comes from the attribute round_radius or from setCornerRadius; 0 draws
 * square.
 */
public class CornerFrameLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public CornerFrameLayout(Context context) {
        this(context, null);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // draw() must run even without a background, so that the children are clipped too.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerFrameLayout);
            cornerRadius = a.getDimension(R.styleable.CornerFrameLayout_round_radius, 0);
            a.recycle();
        }
    }

    /**
     * Takes pixels, not dp; invalidate makes the next draw use the new radius, and 0 or less turns
     * clipping off.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // For a radius of 0 or less no path is built and the layout draws as usual.
        if (cornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        // Uses the view's current size each time, so the clip tracks layout changes.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        // restoreToCount goes back to this saved count, dropping the clip even if super.draw saved
        // more state on the canvas.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
