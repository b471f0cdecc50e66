package com.belrero.carclub.login.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline of an input field: a thin grey line, over which a highlighted line stretches out
 * from the middle while the field has focus and draws back when it loses it.
 */
public class UniformLine extends View {

    private static final long DURATION = 300;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Share of the width the highlighted line covers, 0 to 1.
     */
    private float progress;
    private ValueAnimator animator;

    public UniformLine(Context context) {
        this(context, null);
    }

    public UniformLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniformLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setColor(Color.parseColor("#EBEBEB"));
        focusPaint.setColor(Color.parseColor("#FF5C2A"));
    }

    /**
     * Stretches the highlighted line to the full width (true) or draws it back to nothing.
     */
    public void stretchOrDisappear(boolean stretch) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, stretch ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, normalPaint);
        if (progress > 0) {
            float half = width * progress / 2;
            canvas.drawRect(width / 2f - half, 0, width / 2f + half, height, focusPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
