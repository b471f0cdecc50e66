/*
 * Draws a white ring arc whose length follows a progress value. setProgress clamps the value and
 * schedules a redraw, and onDraw turns it into a sweep angle that starts at the top.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrero.carclub.util.DisplayUtil;

/**
 * 音频播放进度圆环，进度范围0-100
 */
public class RoundProgressBar extends View {

    private static final int MAX_PROGRESS = 100;

    /**
     * This is always within 0..MAX_PROGRESS because setProgress clamps it.
     */
    private int progress;
    private float mStrokeWidth;
    private Paint mPaint;
    private RectF mOval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 2 dp, converted to pixels for this screen.
        mStrokeWidth = DisplayUtil.formatDipToPx(context, 2f);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0. postInvalidate can be
     * called from any thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS;
        }
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring's outer edge stays inside the view and
        // is not cut off.
        float half = mStrokeWidth / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. For example, progress 25
        // gives 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * progress / MAX_PROGRESS, false, mPaint);
    }
}
