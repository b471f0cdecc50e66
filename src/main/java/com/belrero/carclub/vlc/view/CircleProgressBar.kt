/*
 * Draws a stroked ring arc whose sweep is proportional to progress over maxProgress. The ring
 * colour, stroke width and the choice between a half and a full circle are read once from styled
 * attributes at construction. setProgress clamps the value and requests a redraw. onDraw rebuilds
 * the bounding oval from the current view size on every pass.
 */
package com.belrero.carclub.vlc.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belrero.carclub.R
import com.belrero.carclub.util.DisplayUtil

class CircleProgressBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private var maxProgress = 180
    private var progress = 0
    private var mRingColor = 0
    private var mStrokeWidth = 0f
    private lateinit var mPaint: Paint
    private var isSemicircle = true
    private lateinit var mOval: RectF

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        mRingColor =
            a.getColor(R.styleable.CircleProgressBar_ringColor,
                ContextCompat.getColor(context, R.color.my_b3000000))
        mStrokeWidth = a.getDimension(R.styleable.CircleProgressBar_strokeWidth,
            DisplayUtil.formatDipToPx(context, 3f).toFloat())
        isSemicircle = a.getBoolean(R.styleable.CircleProgressBar_isSemicircle, true)
        a.recycle()

        mOval = RectF()
        mPaint = Paint()
        // 设置画笔的抗锯齿
        mPaint.isAntiAlias = true
        // 设置画笔的颜色
        mPaint.color = mRingColor
        // 设置画笔的风格是描边
        mPaint.style = Paint.Style.STROKE
        // 设置绘制的宽度，相当于环的宽度
        mPaint.strokeWidth = mStrokeWidth
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    fun setProgress(progress: Int) {
        if (progress < 0) {
            this.progress = 0
        } else if (progress > maxProgress) {
            this.progress = maxProgress
        } else {
            this.progress = progress
        }
        postInvalidate()
    }

    fun setMaxProgress(progress: Int) {
        // Zero or negative values are ignored, which keeps the divisions by maxProgress in onDraw
        // away from zero.
        if (progress <= 0) {
            return
        }
        maxProgress = progress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke width
        // to keep the ring inside the view.
        val realWidth = mStrokeWidth / 2
        var realProgress: Float
        if (isSemicircle) { // 半圆
            // The oval runs from -height to height, so its centre sits on the top edge and only
            // the lower half is visible. The arc ends at 180 degrees (the left end) and grows
            // clockwise back toward it from 180 minus the sweep.
            mOval[realWidth, -height.toFloat(), width - realWidth] = height - realWidth
            // With the default maximum of 180, progress 90 gives a 90-degree sweep from 90 to 180
            // degrees, which covers the left half of the visible arc.
            realProgress = 180 * progress.toFloat() / maxProgress
            canvas?.drawArc(mOval, 180 - realProgress, realProgress, false, mPaint)
        } else { // 圆
            mOval[realWidth, realWidth, width - realWidth] = height - realWidth
            // The full ring starts at -90 degrees (the top) and sweeps clockwise. For example,
            // progress 45 of 180 gives 90 degrees.
            realProgress = 360 * progress.toFloat() / maxProgress // 将当前的进度算成比例.
            canvas?.drawArc(mOval, -90f, realProgress, false, mPaint) // 画出扇形-进度.
        }
    }
}
