/*
 * Seek bar measured and drawn with width and height swapped so it runs vertically, with a scaled
 * custom thumb and snapping to equal steps on release. Touches are handled directly. DOWN reports
 * that tracking started, and MOVE maps the finger's y to progress, with higher values toward the
 * top. UP or CANCEL snaps to a multiple of max divided by the mark count and then reports that
 * tracking stopped. Each setProgress(int) call moves the thumb and notifies the listener.
 * Attributes are read only in the two-argument constructor.
 */
package com.belrero.carclub.DVR.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * The current thumb; setThumb keeps it in step with the superclass, and onProgressRefresh
     * repositions it.
     */
    private Drawable mThumb;
    private float mThumbWidth;
    private float mThumbHeight;
    private int mSeekBarMarkCount;
    /**
     * isMove records whether the gesture had a MOVE, which changes the rounding on release.
     * mSeekBarIsProgressZero decides whether snapping may settle at 0 or is held at one step.
     */
    private boolean isMove, mSeekBarIsProgressZero;
    /**
     * Step size in progress units: a max of 100 with 3 marks gives 33.
     */
    private int mBisectionProgress;
    private OnVerticalSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        try{
            mSeekBarMarkCount = ta.getInt(R.styleable.VerticalSeekBar_tick_mark_count, 3);
            mThumbWidth = ta.getDimension(R.styleable.VerticalSeekBar_tick_thumb_width, 44);
            mThumbHeight = ta.getDimension(R.styleable.VerticalSeekBar_tick_thumb_height,44);
            mThumb = ta.getDrawable(R.styleable.VerticalSeekBar_tick_thumb);
            mSeekBarIsProgressZero = ta.getBoolean(R.styleable.VerticalSeekBar_tick_is_progress_zero,true);
            // Installs the scaled thumb; setThumb also stores it in mThumb.
            setThumb(zoomDrawable(mThumb, mThumbWidth, mThumbHeight));
            // Uses getMax as it stands at construction, so a later change to max leaves the step
            // unchanged.
            mBisectionProgress = getMax() / mSeekBarMarkCount;
        } finally {
            ta.recycle();
        }
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVerticalSeekBarChangeListener(OnVerticalSeekBarChangeListener listener){
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Dimensions are swapped before they reach the superclass, matching the swapped
        // measurement.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back: a horizontal measure of 400
        // by 40 is reported as 40 by 400.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        //重新测量高宽
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and shifting by -height draws the horizontal bar bottom to top.
        // The transform is not restored, so drawing after this call shares it.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    private void onProgressRefresh(int progress, boolean fromUser) {
        //把拇指的图片画到最终位置
        if(mThumb!=null){
            // Integer.MIN_VALUE tells setThumbPos to keep the thumb's current top and bottom.
            setThumbPos(progress, getHeight(), mThumb, Integer.MIN_VALUE);
            invalidate();
        }
        if(listener!=null)
            listener.onProgressChanged(this, getProgress(), fromUser);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Reports fromUser as true for every call, including calls made from code.
        onProgressRefresh(progress, true);
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        // This overload does not call onProgressRefresh itself.
        super.setProgress(progress, animate);
    }

    //获取最终要画的拇指图片的移动位置
    private void setThumbPos(int width, int height, Drawable thumb, int paddingH) {
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();
        // The first argument is treated as a percentage of the height: progress 50 on a 400 px
        // view starts the thumb at 200.
        double thumbPos = width * height * 0.01;
        int startPos = (int) (thumbPos);
        int top = 0;
        int bottom = 0;

        // MIN_VALUE keeps the existing vertical bounds. Any other value becomes the top, with the
        // bottom at top plus the intrinsic height.
        if(paddingH == Integer.MIN_VALUE){
            Rect oldBounds =thumb.getBounds();
            top = oldBounds.top;
            bottom = oldBounds.bottom;
        } else {
            top = paddingH;
            bottom = top + thumbHeight;
        }

        thumb.setBounds(startPos, top, startPos + thumbWidth,bottom);
    }

    @Override
    public void setThumb(Drawable thumb) {
        mThumb = thumb;
        super.setThumb(thumb);
    }

    //对drawable进行缩放
    private Drawable zoomDrawable(Drawable drawable, float w, float h){
        // Renders the drawable to a bitmap and scales it so each side equals the target converted
        // from dp to pixels, divided by its intrinsic size.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float sx = DisplayUtil.formatDipToPx(getContext(),w) / width;
        float sy = DisplayUtil.formatDipToPx(getContext(),h) / height;
        matrix.postScale(sx,sy);
        Bitmap bmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(null,bmp);
    }

    //把drawable转成bitmap
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables that are not opaque get ARGB_8888 so transparency survives; opaque ones use
        // the smaller RGB_565.
        Bitmap bitmap = Bitmap
                .createBitmap(
                        width,
                        height,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the full intrinsic size so the draw fills the new bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /*--------------触摸事件---计算触摸位置--------*/
    //开始
    private void onStartTrackingTouch() {
        if(listener!=null)
            listener.onStartTrackingTouch(this);
    }

    //结束
    private void onStopTrackingTouch(int progress) {
        if(listener!=null)
            listener.onStopTrackingTouch(this, progress);
    }


    /**
     * Stops parent views from intercepting the rest of the gesture once a drag begins.
     */
    private void attemptClaimDrag(){
        if(getParent()!=null){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the event.
        if(!isEnabled()){
            return false;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Cleared on each press so a tap with no movement uses the stricter rounding on
                // release.
                isMove = false;
                setPressed(true);
                onStartTrackingTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                attemptClaimDrag();
                moveToProgress(event);
                // Returns here so the release logic below runs only on UP or CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //坐标位置
                float y = event.getY();
                //触摸显示的区间值
                int intervalProgress = (int) (getMax() * y / getHeight());
                // y grows downward, so progress is max minus the scaled y: with max 100, height
                // 400 and y 100 the value is 100 - 25 = 75. Values outside the view are clamped to
                // 0..max.
                int m;
                //计算当前拖拽进度,在容错范围内
                m = getMax() - intervalProgress;
                if(m < 0){
                    m = 0;
                }
                if(m > getMax()){
                    m = getMax();
                }
                // The number of whole steps below the touch point.
                int s = m / mBisectionProgress;
                //余数，拖拽距离不足阈值
                boolean n = isMove ? m % mBisectionProgress > mBisectionProgress/2 : m % mBisectionProgress > 0;
                // After a drag, a remainder rounds up only when it is over half a step; after a
                // tap, any remainder rounds up. With step 33 and m 75 there are 2 steps with 9
                // left over, so a drag stays at 2 and a tap goes to 3.
                if(n){
                    s += 1;
                }
                //容错位置
                m = s == 0 && mSeekBarIsProgressZero ? s : s == 0 && !mSeekBarIsProgressZero ? 1 : s;
                // A result of zero steps stays 0 only when mSeekBarIsProgressZero is set and
                // otherwise becomes one step; the step count is then turned back into progress.
                s = m * mBisectionProgress;
                //容错端点
                m = s > getMax() - 5 ? getMax() : s;
                // A value within 5 of max snaps to max, so 3 steps of 33 (99) becomes 100.
                // setProgress also notifies the listener.
                setProgress(m);
                // Reports getProgress(), which reflects any clamping done by the superclass.
                onStopTrackingTouch(getProgress());
                setPressed(false);
                break;
        }
        return true;
    }

    /**
     * Uses the same y-to-progress mapping as release but without snapping, so the thumb follows
     * the finger.
     */
    private void moveToProgress(MotionEvent event){
        int m;
        //坐标位置
        float y = event.getY();
        //触摸显示的区间值
        int intervalProgress = (int) (getMax() * y / getHeight());
        //计算当前拖拽进度,在容错范围内
        m = getMax() - intervalProgress;
        if(m < 0){
            m = 0;
        }
        if(m > getMax()){
            m = getMax();
        }
        setProgress(m);
    }

    /**
     * Callbacks driven by this bar's own touch handling; the stop callback also carries the
     * snapped progress.
     */
    public interface OnVerticalSeekBarChangeListener{
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar, int progress);
    }
}
