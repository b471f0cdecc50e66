/*
 * Shows a payment-result screen with a five-second countdown. When the countdown ends, it opens
 * WashCarPaySuccessActivity and closes itself. The shop phone number is read from shared
 * preferences, displayed, and used by the call button. The back button finishes early, and
 * onDestroy cancels the timer so its finish step cannot fire after the screen is gone.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.SharedPreferenceUtils;

public class PaySuccessActivity extends BaseActivity {

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.paysuccess_time)
	private TextView paysuccess_time;
	@ViewInject(R.id.paysuccess_phone)
	private TextView paysuccess_phone;

	private String shopPhone;
	private TimeCount timeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paysuccess);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("支付结果");
		// Read under the key "shophone"; if the key is absent it stays null.
		shopPhone = SharedPreferenceUtils.getString("shophone", null);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		paysuccess_phone.setText(shopPhone);
		// The timer runs 5000 ms in total and ticks every 1000 ms.
		timeCount = new TimeCount(5000, 1000);
		timeCount.start();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			startActivity(new Intent(PaySuccessActivity.this,
					WashCarPaySuccessActivity.class));
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the value, for example 4300 ms remaining shows "4".
			paysuccess_time.setText(millisUntilFinished / 1000 + "");
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@OnClick(R.id.public_button0)
	private void phoneBtn(View v) {
		Intent intent = new Intent();
		// ACTION_CALL places the call directly instead of opening the dialer, and it needs the
		// call permission.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:" + shopPhone));
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super stops a pending onFinish from starting the next screen after
		// this one is closed.
		timeCount.cancel();
		super.onDestroy();
	}
}
