/*
 * Walks the user through a recharge tutorial as a chain of animations shown in one GifView, one
 * step per button press. The layout holds one button per step. initView shows the first clip with
 * only the first step button and btn8 visible, and each onClick branch loads the next clip and
 * sets the visibility of all eight buttons so exactly one forward button is showing. btn8 is
 * visible on every step except the last, where btn9 replaces it. Either button logs an analytics
 * event, posts the same event id through UnitollManager, and closes the screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.widget.GifView;

/**
 * @Description: 充值教程页面 (全新界面)
 */
public class RechargeNewCourseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * This single player is reused by every step; each step swaps its movie resource rather than
	 * switching views.
	 */
	@ViewInject(R.id.recharge_etc_gifview)
	private GifView recharge_course_gifview;

	@ViewInject(R.id.recharge_etc_btn1)
	private Button recharge_etc_btn1;

	@ViewInject(R.id.recharge_etc_btn2)
	private Button recharge_etc_btn2;

	@ViewInject(R.id.recharge_etc_btn3)
	private Button recharge_etc_btn3;

	@ViewInject(R.id.recharge_etc_btn4)
	private Button recharge_etc_btn4;

	@ViewInject(R.id.recharge_etc_btn5)
	private Button recharge_etc_btn5;
	@ViewInject(R.id.recharge_etc_btn6)
	private Button recharge_etc_btn6;

	/**
	 * Exit button shown alongside steps 0 through 5 and hidden only on the final step.
	 */
	@ViewInject(R.id.recharge_etc_btn8)
	private Button recharge_etc_btn8;
	@ViewInject(R.id.recharge_etc_btn9)  //关闭
	private Button recharge_etc_btn9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_course_newlayout);
		initView();
	}

	private void initView() {
		// Binds all annotated buttons and the player; it must run after setContentView, or every
		// field below stays null.
		ViewUtils.inject(this);
		recharge_course_gifview.setMovieResource(R.raw.etc0);
		
		recharge_etc_btn1.setOnClickListener(this);
		recharge_etc_btn2.setOnClickListener(this);
		recharge_etc_btn3.setOnClickListener(this);
		recharge_etc_btn4.setOnClickListener(this);
		recharge_etc_btn5.setOnClickListener(this);
		recharge_etc_btn6.setOnClickListener(this);
		recharge_etc_btn8.setOnClickListener(this);
		recharge_etc_btn9.setOnClickListener(this);
		 

		// Initial state: clip etc0 plays, btn1 is the only way forward and btn8 is the way out.
		recharge_etc_btn1.setVisibility(View.VISIBLE);
		recharge_etc_btn2.setVisibility(View.GONE);
		recharge_etc_btn3.setVisibility(View.GONE);
		recharge_etc_btn4.setVisibility(View.GONE);
		recharge_etc_btn5.setVisibility(View.GONE);
		recharge_etc_btn6.setVisibility(View.GONE);
		recharge_etc_btn8.setVisibility(View.VISIBLE);
		recharge_etc_btn9.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		// Each step branch writes all eight visibilities, so the screen's state depends only on
		// the last button pressed, not on earlier ones. Trace: btn1 loads etc1 and shows btn2,
		// btn2 loads etc2 and shows btn3, and so on until btn6 loads etc6.
		switch (v.getId()) {
		case R.id.recharge_etc_btn1:
			recharge_course_gifview.setMovieResource(R.raw.etc1);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.VISIBLE);
			recharge_etc_btn3.setVisibility(View.GONE);
			recharge_etc_btn4.setVisibility(View.GONE);
			recharge_etc_btn5.setVisibility(View.GONE);
			recharge_etc_btn6.setVisibility(View.GONE);
			recharge_etc_btn8.setVisibility(View.VISIBLE);
			recharge_etc_btn9.setVisibility(View.GONE);
			
			break;
		case R.id.recharge_etc_btn2:
			recharge_course_gifview.setMovieResource(R.raw.etc2);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.GONE);
			recharge_etc_btn3.setVisibility(View.VISIBLE);
			recharge_etc_btn4.setVisibility(View.GONE);
			recharge_etc_btn5.setVisibility(View.GONE);
			recharge_etc_btn6.setVisibility(View.GONE);
			recharge_etc_btn8.setVisibility(View.VISIBLE);
			recharge_etc_btn9.setVisibility(View.GONE);
			break;
		case R.id.recharge_etc_btn3:
			recharge_course_gifview.setMovieResource(R.raw.etc3);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.GONE);
			recharge_etc_btn3.setVisibility(View.GONE);
			recharge_etc_btn4.setVisibility(View.VISIBLE);
			recharge_etc_btn5.setVisibility(View.GONE);
			recharge_etc_btn6.setVisibility(View.GONE);
			recharge_etc_btn8.setVisibility(View.VISIBLE);
			recharge_etc_btn9.setVisibility(View.GONE);
			
			break;
		case R.id.recharge_etc_btn4:
			recharge_course_gifview.setMovieResource(R.raw.etc4);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.GONE);
			recharge_etc_btn3.setVisibility(View.GONE);
			recharge_etc_btn4.setVisibility(View.GONE);
			recharge_etc_btn5.setVisibility(View.VISIBLE);
			recharge_etc_btn6.setVisibility(View.GONE);
			recharge_etc_btn8.setVisibility(View.VISIBLE);
			recharge_etc_btn9.setVisibility(View.GONE);
			
			break;
		case R.id.recharge_etc_btn5:

			// 从头播放下一段动画
			recharge_course_gifview.initMovieStart(0L);
			// Only this step resets the start time before loading its clip; the other steps load
			// theirs directly.
			recharge_course_gifview.setMovieResource(R.raw.etc5);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.GONE);
			recharge_etc_btn3.setVisibility(View.GONE);
			recharge_etc_btn4.setVisibility(View.GONE);
			recharge_etc_btn5.setVisibility(View.GONE);
			recharge_etc_btn6.setVisibility(View.VISIBLE);
			recharge_etc_btn8.setVisibility(View.VISIBLE);
			recharge_etc_btn9.setVisibility(View.GONE);
			
			break;
		case R.id.recharge_etc_btn6:
			recharge_course_gifview.setMovieResource(R.raw.etc6);

			recharge_etc_btn1.setVisibility(View.GONE);
			recharge_etc_btn2.setVisibility(View.GONE);
			recharge_etc_btn3.setVisibility(View.GONE);
			recharge_etc_btn4.setVisibility(View.GONE);
			recharge_etc_btn5.setVisibility(View.GONE);
			recharge_etc_btn6.setVisibility(View.GONE);
			// Last step: btn8 is hidden and btn9 becomes the only button, so leaving here reports
			// a different event id than leaving through btn8.
			recharge_etc_btn8.setVisibility(View.GONE);
			recharge_etc_btn9.setVisibility(View.VISIBLE);
			
			break;

		case R.id.recharge_etc_btn9: //关闭
			// The same id string is sent to both the analytics agent and
			// UnitollManager.doPostPvUv, and then the screen closes.
			MobclickAgent.onEvent(RechargeNewCourseActivity.this,"YTKCZ15_182");
			UnitollManager.getInstance().doPostPvUv(RechargeNewCourseActivity.this,"YTKCZ15_182");
			
			finish();
			
			break;
		case R.id.recharge_etc_btn8:
			// Exit from any step before the last; it makes the same two reports as btn9, but with
			// its own id.
			MobclickAgent.onEvent(RechargeNewCourseActivity.this,"YTKCZ14_182");

			UnitollManager.getInstance().doPostPvUv(RechargeNewCourseActivity.this,"YTKCZ14_182");
			
			finish();
			break;
		}
		
	}
	
}
