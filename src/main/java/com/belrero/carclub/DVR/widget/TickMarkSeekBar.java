/*
 * Vertical seek bar that also draws tick lines dividing the track into equal sections. The
 * two-argument constructor reads the tick count and color from the VerticalSeekBar attributes,
 * defaulting to 3 and white. The other constructors leave the count at zero, so onDraw then draws
 * no ticks. The lines are drawn on top of the superclass drawing.
 */
package com.belrero.carclub.DVR.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class TickMarkSeekBar extends VerticalSeekBar {
    private int mSeekBarMarkCount;
    private int mSeekBarMarkColor;
    private Paint mLinePaint;

    public TickMarkSeekBar(Context context) {
        super(context);
    }

    public TickMarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        // Reads the same count attribute as the superclass and keeps its own copy, because the
        // superclass field is private.
        try{
            mSeekBarMarkCount = ta.getInt(R.styleable.VerticalSeekBar_tick_mark_count, 3);
            mSeekBarMarkColor = ta.getColor(R.styleable.VerticalSeekBar_tick_mark_color, Color.WHITE);
            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mLinePaint.setStrokeWidth(DisplayUtil.formatDipToPx(context, 1));
            mLinePaint.setColor(mSeekBarMarkColor);
        } finally {
            ta.recycle();
        }
    }

    public TickMarkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero count means no ticks, and it also keeps the division below from running.
        if (mSeekBarMarkCount == 0) {
            return;
        }
        // Integer division happens before widening to float: a height of 100 with 3 marks gives a
        // step of 33, so lines fall at 33 and 66.
        float average = getMeasuredHeight()/mSeekBarMarkCount;
        for(int i = 1;i < mSeekBarMarkCount;i++){
            // The canvas still carries the rotation and shift applied in VerticalSeekBar.onDraw,
            // since nothing restores it, so these coordinates are in that rotated space.
            canvas.drawLine(average * i, getMeasuredHeight(), average * i, 0, mLinePaint);
        }
    }
}
