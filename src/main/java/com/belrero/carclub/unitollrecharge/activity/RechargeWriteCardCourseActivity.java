/*
 * Runs a write-card tutorial as two branching chains of animations in one GifView, driven by which
 * of ten buttons is pressed. From the start screen (clip writecard1), btn5 leads through
 * writecard2, writecard3 and writecard4 and then back to writecard1, while btn1 leads to card0,
 * card5 and card6. Every onClick branch that changes the clip also sets the visibility of all ten
 * buttons, so the layout depends only on the last press. btn6close and
 * recharge_etc_writecard_close finish the activity, and recharge_etc_writecard_leftclose returns
 * to the start screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.widget.GifView;

/**
 * @Description: 写卡充值教程页面 (全新界面)
 */
public class RechargeWriteCardCourseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared by both chains; each step replaces its movie resource.
	 */
	@ViewInject(R.id.recharge_writecard_gifview)
	private GifView recharge_course_gifview;

	@ViewInject(R.id.recharge_writecard_btn1)
	private Button recharge_writecard_btn1;

	@ViewInject(R.id.recharge_writecard_btn2)
	private Button recharge_writecard_btn2;

	@ViewInject(R.id.recharge_writecard_btn3)
	private Button recharge_writecard_btn3;

	@ViewInject(R.id.recharge_writecard_btn4)
	private Button recharge_writecard_btn4;

	@ViewInject(R.id.recharge_writecard_btn5)
	private Button recharge_writecard_btn5;

	@ViewInject(R.id.recharge_writecard_btn6close)
	private Button recharge_writecard_btn6close;

	@ViewInject(R.id.recharge_writecard_btn7)
	private Button recharge_writecard_btn7;
	@ViewInject(R.id.recharge_writecard_btn8)
	private Button recharge_writecard_btn8;

	/**
	 * Finishes the screen; it is visible on every step except writecard4 and card6.
	 */
	@ViewInject(R.id.recharge_etc_writecard_close)
	private Button recharge_etc_writecard_close;

	/**
	 * Restores the start screen. It is shown on the start screen after onCreate or after itself,
	 * and on the card6 step, but not after btn4 returns to writecard1.
	 */
	@ViewInject(R.id.recharge_etc_writecard_leftclose)
	private Button recharge_etc_writecard_leftclose;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_course_writecardlayout);
		initView();
	}

	/**
	 * Binds all ten buttons and the player, then registers this activity as the listener for each
	 * one before any visibility is set.
	 */
	private void initView() {
		ViewUtils.inject(this);
		recharge_course_gifview.setMovieResource(R.raw.writecard1);
		
		recharge_writecard_btn1.setOnClickListener(this);
		recharge_writecard_btn2.setOnClickListener(this);
		recharge_writecard_btn3.setOnClickListener(this);
		recharge_writecard_btn4.setOnClickListener(this);
		recharge_etc_writecard_close.setOnClickListener(this);
		recharge_writecard_btn5.setOnClickListener(this);
		recharge_writecard_btn6close.setOnClickListener(this);
		recharge_writecard_btn7.setOnClickListener(this);
		recharge_writecard_btn8.setOnClickListener(this);
		recharge_etc_writecard_leftclose.setOnClickListener(this);

		// Start screen: btn5 opens the writecard chain, btn1 opens the card chain, and two close
		// buttons plus the left close are available.
		recharge_writecard_btn5.setVisibility(View.VISIBLE);
		recharge_writecard_btn2.setVisibility(View.GONE);
		recharge_writecard_btn3.setVisibility(View.GONE);
		recharge_writecard_btn4.setVisibility(View.GONE);
		recharge_etc_writecard_close.setVisibility(View.VISIBLE);
		recharge_writecard_btn1.setVisibility(View.VISIBLE);
		recharge_writecard_btn6close.setVisibility(View.VISIBLE);
		recharge_writecard_btn7.setVisibility(View.GONE);
		recharge_writecard_btn8.setVisibility(View.GONE);
		recharge_etc_writecard_leftclose.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		// Two different buttons end on writecard1 (btn4 and the left close), and btn8 can repeat
		// its own step, so the flow is a graph rather than a straight line.
		switch (v.getId()) {
		// Card chain, step 1: plays card0 and leaves btn7 as the only forward button, with the
		// close button still showing.
		case R.id.recharge_writecard_btn1:
			recharge_course_gifview.setMovieResource(R.raw.card0);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.VISIBLE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);

			break;
		// Writecard chain, step 1: plays writecard2, and only btn2 and the close button remain.
		case R.id.recharge_writecard_btn5:
			recharge_course_gifview.setMovieResource(R.raw.writecard2);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.VISIBLE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);


			break;
		// Writecard chain, step 2: plays writecard3 and shows btn3 as the next step.
		case R.id.recharge_writecard_btn2:
			recharge_course_gifview.setMovieResource(R.raw.writecard3);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.VISIBLE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);

			break;
		// Step 3 hides every close button, so btn4 is the only way on from writecard4.
		case R.id.recharge_writecard_btn3:
			recharge_course_gifview.setMovieResource(R.raw.writecard4);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.VISIBLE);
			recharge_etc_writecard_close.setVisibility(View.GONE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);

			break;
		// Returns to writecard1 with the same buttons as the start screen, except the left close,
		// which stays hidden here.
		case R.id.recharge_writecard_btn4:
			recharge_course_gifview.setMovieResource(R.raw.writecard1);

			recharge_writecard_btn5.setVisibility(View.VISIBLE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn1.setVisibility(View.VISIBLE);
			recharge_writecard_btn6close.setVisibility(View.VISIBLE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);

			break;
		// Closes immediately; this button is shown only on the writecard1 screens.
		case R.id.recharge_writecard_btn6close:
			finish();
			break;

		case R.id.recharge_writecard_btn7:
			// 从头播放下一段动画
			recharge_course_gifview.initMovieStart(0L);
			// Only this step resets the start time before loading its clip, as btn5 does in the
			// recharge tutorial.
			recharge_course_gifview.setMovieResource(R.raw.card5);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_writecard_btn8.setVisibility(View.VISIBLE);
			recharge_etc_writecard_leftclose.setVisibility(View.GONE);

			break;
		case R.id.recharge_writecard_btn8:
			// End of the card chain: btn8 stays visible, so pressing it again reloads card6 with
			// the same layout, and the left close is the way back to the start screen.
			recharge_course_gifview.setMovieResource(R.raw.card6);

			recharge_writecard_btn5.setVisibility(View.GONE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_writecard_btn1.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.GONE);
			recharge_writecard_btn6close.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_writecard_btn8.setVisibility(View.VISIBLE);
			recharge_etc_writecard_leftclose.setVisibility(View.VISIBLE);

			break;
		case R.id.recharge_etc_writecard_leftclose:
			// Same layout as initView, so the user can start either chain again.
			recharge_course_gifview.setMovieResource(R.raw.writecard1);

			recharge_writecard_btn5.setVisibility(View.VISIBLE);
			recharge_writecard_btn2.setVisibility(View.GONE);
			recharge_writecard_btn3.setVisibility(View.GONE);
			recharge_writecard_btn4.setVisibility(View.GONE);
			recharge_etc_writecard_close.setVisibility(View.VISIBLE);
			recharge_writecard_btn1.setVisibility(View.VISIBLE);
			recharge_writecard_btn6close.setVisibility(View.VISIBLE);
			recharge_writecard_btn8.setVisibility(View.GONE);
			recharge_writecard_btn7.setVisibility(View.GONE);
			recharge_etc_writecard_leftclose.setVisibility(View.VISIBLE);

			break;
		case R.id.recharge_etc_writecard_close:
			finish();

			break;
		}

	}
}
