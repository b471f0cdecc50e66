/*
 * A text view that counts from a start number to an end number with a ValueAnimator, showing a
 * fixed prefix in front of each value. Set it up through the chained withNumber, setDuration and
 * setStartDelay calls, then call start. The withNumber overload picks integer or two-decimal
 * display, and start runs the matching animator. When the animation fraction reaches 1, the state
 * goes back to STOPPED and the optional EndListener is notified.
 */
package com.belrero.carclub.unitollbill.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrero.carclub.unitollbill.viewutil.RiseNumberListener;
import com.belrero.carclub.util.MathUtil;

public class RiseNumberTextView extends AppCompatTextView implements RiseNumberListener {
    /**
     * 正在执行动画的状态
     **/
    private static final int RUNNING = 1;
    /**
     * 停止执行动画的状态
     **/
    private static final int STOPPED = 0;
    /**
     * 属性动画的当前状态
     **/
    private int mPlayingState = STOPPED;

    /**
     * Default animation length is 1000 ms, after a default 500 ms start delay.
     */
    private long duration = 1000L;

    private long startDelay = 500L;

    /**
     * Stored as a float even for integer mode; runInt casts it back to int.
     */
    private float startNumber;

    private float endNumber;

    /**
     * Prefix put in front of every displayed value, for example a currency sign.
     */
    private String startStr;

    /**
     * 属性动画是否执行结束的监听器
     **/
    private EndListener mEndListener = null;

    /**
     * Holds the running animator so a second start() can cancel it.
     */
    private ValueAnimator mAnimator;

    private enum NumberType {
        INTEGER, FLOAT
    }

    /**
     * NumberType INT 代表整数 Float 带小数
     */
    private NumberType numberType = NumberType.FLOAT;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isRunning() {
        if (mPlayingState == RUNNING) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each frame shows startStr followed by the animated value, formatted with the pattern ##0.00.
     */
    private void runFloat() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startNumber, endNumber);
        mAnimator = valueAnimator;
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(startStr + MathUtil.format("##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                // 如果属性动画的结束值为end,特殊处理后中将其设置为textView的值
                if (animation.getAnimatedValue().toString().equalsIgnoreCase(endNumber + "")) {
                    setText(startStr + MathUtil.format("##0.00").format(Double.parseDouble(endNumber + "")));
                }
                // The end callback comes from the update listener at fraction 1, not from an
                // animator end listener.
                if (animation.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;
                    // 如果监听器不为空,则回调
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    private void runInt() {
        // Casting truncates toward zero, so the values stay the ints passed to the int withNumber
        // overload.
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startNumber, (int) endNumber);
        mAnimator = valueAnimator;
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shows the raw integer with no formatting. For example, withNumber("¥", 0, 100)
                // ends showing ¥100.
                setText(startStr + animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void start() {
        // A start() made while running cancels the old animator first, so two animators never
        // write to the text at once.
        if (isRunning()) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            this.clearAnimation();
        }
        // Set before the animator is created, so isRunning() is true during the start delay.
        mPlayingState = RUNNING;
        switch (numberType) {
            case INTEGER:
                runInt();
                break;
            case FLOAT:
                runFloat();
                break;
            default:
                break;
        }
    }

    @Override
    public RiseNumberTextView withNumber(String startStr, float number, float endNumber) {
        this.startStr = startStr;
        this.startNumber = number;
        this.endNumber = endNumber;

        numberType = NumberType.FLOAT;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(String startStr, int number, int endNumber) {
        this.startStr = startStr;
        this.startNumber = number;
        this.endNumber = endNumber;
        numberType = NumberType.INTEGER;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public RiseNumberTextView setStartDelay(long delay) {
        startDelay = delay;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    public interface EndListener {
        void onEndFinish();
    }
}
