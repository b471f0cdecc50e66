/*
 * Draws a white rounded rectangle with a shadow behind its children, inset by the view's padding,
 * so the padding is the area where the shadow spreads. Corner radius, blur, offsets and color come
 * from XML attributes in initView. dispatchDraw paints the rectangle first and then lets the
 * children draw on top of it.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 包含阴影的FrameLayout
 */

public class ShadowLayout extends FrameLayout {

    /**
     * Blur radius in pixels. The 10 dp default applies only when attributes are given; a view
     * built from code keeps 0, and a 0 radius removes the shadow layer.
     */
    private int shadowRadius;
    private int shadowCorner = 0;
    private int shadowOffsetX = 0;
    private int shadowOffsetY = 0;
    /**
     * Black with alpha 0x33 out of 0xFF, which is about 20% opacity.
     */
    private int shadowColor = 0x33000000;

    private Paint shadowPaint;
    private RectF rectF;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet){
        if(null != attributeSet){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowLayout);
            shadowCorner = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowCorner, shadowCorner);
            shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowRadius, DisplayUtil.formatDipToPx(context, 10));
            shadowOffsetX = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowOffsetX, shadowOffsetX);
            shadowOffsetY = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowOffsetY, shadowOffsetY);
            shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, shadowColor);
            typedArray.recycle();
        }

        // Uses a software layer so the paint's shadow layer is rendered for the rectangle, because
        // hardware-accelerated drawing does not render it on every Android version.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        rectF = new RectF();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        // Example: a 200x100 px view with 10 px padding on every side gives a rectangle from
        // (10,10) to (190,90), and the shadow spreads into the padding around it.
        rectF.left = getPaddingLeft();
        rectF.top = getPaddingTop();
        rectF.right = getWidth() - getPaddingRight();
        rectF.bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(rectF, shadowCorner, shadowCorner,shadowPaint);
        // Runs after the rectangle is drawn, so the children cover it.
        super.dispatchDraw(canvas);
    }

}
