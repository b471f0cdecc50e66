/*
 * Clips an AppCompatImageView so that only the upper two corners are rounded. The radius is fixed
 * at creation from round_radius. draw rebuilds the path from the current size each time it runs.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import com.belrero.carclub.R;

/**
 * Image view whose two top corners are rounded; the bottom ones stay square.
 * The radius (px) comes from the attribute round_radius; 0 draws square.
 */
public class TopRadiusRoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public TopRadiusRoundImageView(Context context) {
        this(context, null);
    }

    public TopRadiusRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRadiusRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopRadiusRoundImageView);
            // Converted to pixels; an absent attribute or null attrs leave 0.
            cornerRadius = a.getDimension(R.styleable.TopRadiusRoundImageView_round_radius, 0);
            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. With
        // radius 16 this is 16,16,16,16,0,0,0,0, which gives round top corners and square bottom
        // ones.
        clipPath.addRoundRect(rect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0}, Path.Direction.CW);
        // Restoring afterwards removes the clip before anything else is drawn.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
