/*
 * Draws a white 270-degree arc inside the view's padding and moves its start angle on each frame
 * while the view is shown. The loop keeps itself going by posting the next frame from onDraw, and
 * it starts again from onVisibilityChanged.
 */
package com.belrero.carclub.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small spinning arc shown on a button while its request runs. It turns whenever it is
 * visible.
 */
public class CircleLoadingBar extends View {

    /**
     * Degrees turned per frame.
     */
    private static final int STEP = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startAngle;

    public CircleLoadingBar(Context context) {
        this(context, null);
    }

    public CircleLoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulls the oval in by half the stroke so the line is not cut at the edges. At density 2,
        // for example, the stroke is 6 px and the inset 3 px.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        if (isShown()) {
            // At 10 degrees per frame, a full turn takes 36 frames; the modulo keeps the angle
            // between 0 and 350. When the view is not shown, no further frame is posted and the
            // arc stops.
            startAngle = (startAngle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Redrawing on becoming visible restarts the frame loop that stopped while the view was
        // hidden.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
