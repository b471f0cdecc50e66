package com.belrero.carclub.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class BtnTimeCount extends CountDownTimer {
	Button btn;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to {@link #start()}
	 *            until the countdown is done and {@link #onFinish()} is called.
	 * @param btn
	 *            The button that shows the countdown; ticks every second.
	 */
	public BtnTimeCount(long millisInFuture, Button btn) {
		super(millisInFuture, 1000);
		this.btn=btn;
		this.btn.setEnabled(false);
	}

	@Override
	public void onFinish() {
		btn.setEnabled(true);
		btn.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn.setText(millisUntilFinished / 1000 + "秒");
	}
}
