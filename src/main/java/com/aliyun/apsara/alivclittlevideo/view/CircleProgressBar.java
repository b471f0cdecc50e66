/*
 * Colour and stroke width come from the CircleProgressBar styleable, defaulting to white and 3
 * dip. setProgress clamps the value and requests a redraw, and onDraw sweeps an arc sized by the
 * stored value.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 圆形进度条，进度范围0-100，从12点方向顺时针绘制
 */
public class CircleProgressBar extends View {

    private static final int MAX_PROGRESS = 100;

    private int progress;
    private Paint mPaint;
    private float mStrokeWidth;
    private RectF mOval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        int ringColor = a.getColor(R.styleable.CircleProgressBar_ringColor, Color.WHITE);
        mStrokeWidth = a.getDimension(R.styleable.CircleProgressBar_strokeWidth, DisplayUtil.formatDipToPx(context, 3f));
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ringColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws a full ring and -5 an empty one;
        // postInvalidate lets this be called from any thread.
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
        float half = mStrokeWidth / 2;
        // Insetting by half the stroke keeps the ring's outer edge inside the view instead of
        // clipped at the border.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is 12 o'clock; the float multiply avoids integer truncation, so progress 25
        // sweeps 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * progress / MAX_PROGRESS, false, mPaint);
    }
}
