/*
 * Shows a countdown of whole seconds split across hour, minute and second text views.
 * setSecondInFuture stores the count and starts the ticks, each tick draws the count, decrements
 * it and posts the next one a second later, and removeMessages halts the ticks while keeping the
 * remaining count.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DateUtils;

public class TimerTextView extends LinearLayout implements IWeakHandler{
    private TextView mHourTv;
    private TextView mMinuteTv;
    private TextView mSecondTv;
    private WeakHandler<TimerTextView> mHandler;
    /**
     * Seconds still to show. The count never drops below -1.
     */
    private int mSecondInFuture;
    private static final int UPDATE_TIME = 1;

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_timer_text_view, this, true);
        mHourTv = view.findViewById(R.id.hour_tv);
        mMinuteTv = view.findViewById(R.id.minute_tv);
        mSecondTv = view.findViewById(R.id.second_tv);
        mHandler = new WeakHandler<TimerTextView>(this);
    }

    public int getSecondInFuture() {
        return mSecondInFuture;
    }

    public void setSecondInFuture(int secondInFuture) {
        this.mSecondInFuture = secondInFuture;
        // Cancels the old chain first, so calling this again never leaves two chains counting down
        // at double speed.
        mHandler.removeMessages(UPDATE_TIME);
        // A zero or negative count is drawn once and no tick is posted.
        if (mSecondInFuture <= 0) {
            setTimeText();
            return;
        }
        mHandler.sendEmptyMessage(UPDATE_TIME);
    }

    @Override
    public void handleMessage2(Message msg) {
       // Starting from 2, the ticks draw 2, 1 and 0 and leave the count at -1. The tick after that
       // returns here without posting another.
       if (mSecondInFuture < 0) {
            return;
        }
        setTimeText();
        mSecondInFuture--;
        mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 1000);
    }

    private void setTimeText() {
        // Expects at least three colon-separated parts, read as hours, minutes and seconds. With
        // fewer, the views keep their old text.
        String[] timeArr = DateUtils.getTimeStr(mSecondInFuture, true).split(":");
        if (timeArr == null || timeArr.length < 3) {
            return;
        }
        // Any hour part longer than two characters, such as 100, is replaced by the capped label.
        if (timeArr[0].length() > 2) {
            timeArr[0] = "99+";
        }
        mHourTv.setText(timeArr[0]);
        mMinuteTv.setText(timeArr[1]);
        mSecondTv.setText(timeArr[2]);
    }

    public void removeMessages() {
        mHandler.removeMessages(UPDATE_TIME);
    }
}
