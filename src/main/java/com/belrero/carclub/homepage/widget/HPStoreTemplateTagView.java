/*
 * Fills a tag-shaped outline: a body whose left side comes to a point at half height. The
 * constructor reads the fill color from the view's styleable attributes and converts a 4dp point
 * width to pixels. onSizeChanged rebuilds the outline for each new size, and onDraw fills it.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * Tag background: a rectangle with a triangular point on its left edge.
 */

public class HPStoreTemplateTagView extends View {
    private Paint mPaint;
    private Path mPath;
    /**
     * Pixel distance from the tip at x = 0 to where the flat top and bottom edges begin.
     */
    private int mTriangleWidth;
    public HPStoreTemplateTagView(Context context) {
        this(context,null);
    }

    public HPStoreTemplateTagView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HPStoreTemplateTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.HPStoreTemplateTagView);
        // Index 0 is the first attribute in the styleable array; if it is not set, the fixed hex
        // color is used.
        int tagColor = ta.getColor(0,Color.parseColor("#1aff5c2a"));
        // A TypedArray is a pooled resource, so it is released as soon as the color has been read.
        ta.recycle();

        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(tagColor);

        mTriangleWidth = DisplayUtil.formatDipToPx(context,4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing first keeps the outline from the previous size out of the new one. For w = 100,
        // h = 20 and a point width of 8px, the points are (0,10), (8,0), (100,0), (100,20),
        // (8,20), and close() joins the last one back to the tip.
        mPath.reset();
        mPath.moveTo(0, h /2);
        mPath.lineTo(mTriangleWidth,0);
        mPath.lineTo(w,0);
        mPath.lineTo(w,h);
        mPath.lineTo(mTriangleWidth,h);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath,mPaint);
    }
}
