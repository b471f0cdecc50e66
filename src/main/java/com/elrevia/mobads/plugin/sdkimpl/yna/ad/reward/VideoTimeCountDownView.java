package com.elrevia.mobads.plugin.sdkimpl.yna.ad.reward;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left before the reward video may be closed. start counts down from what is
 * left (the whole duration at first), pause keeps what is left, stop ends the count; the listener
 * hears when it reaches zero.
 */
public class VideoTimeCountDownView extends TextView {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener listener;
    private CountDownTimer timer;
    private long remainingMillis;

    public VideoTimeCountDownView(Context context) {
        super(context);
    }

    public VideoTimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void setDuration(int durationMillis) {
        this.remainingMillis = durationMillis;
    }

    /**
     * Shows total minus elapsed seconds.
     */
    public void setTime(int totalSeconds, int elapsedSeconds) {
        setText((totalSeconds - elapsedSeconds) + "s");
    }

    public void start() {
        cancelTimer();
        if (remainingMillis <= 0) {
            return;
        }
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                timer = null;
                setText("0s");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void pause() {
        cancelTimer();
    }

    public void stop() {
        cancelTimer();
        remainingMillis = 0;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
