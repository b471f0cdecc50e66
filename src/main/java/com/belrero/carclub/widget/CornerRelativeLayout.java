/*
 * Clips all of a RelativeLayout's drawing to rounded corners: draw() builds a rounded rectangle of
 * the view's size, clips to it around super.draw and then restores the canvas.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;

/**
 * RelativeLayout whose content is clipped to rounded corners, like CornerFrameLayout.
 * The radius (px) comes from the attribute round_radius; 0 draws square.
 */
public class CornerRelativeLayout extends RelativeLayout {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public CornerRelativeLayout(Context context) {
        this(context, null);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // draw() must run even without a background, so that the children are clipped too.
        setWillNotDraw(false);
        if (attrs != null) {
            // The attribute array holds only round_radius, so the value is read at index 0 rather
            // than through a styleable constant.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.round_radius});
            // Value in pixels; 0 when the attribute is missing.
            cornerRadius = a.getDimension(0, 0);
            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        // Uses the current size each time, so the clip tracks layout changes.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        int saveCount = canvas.save();
        // All four corners use one radius, and the clip stays in force only until restoreToCount.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
