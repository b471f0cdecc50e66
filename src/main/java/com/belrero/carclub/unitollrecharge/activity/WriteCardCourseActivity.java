/*
 * Plays the write-card tutorial animation, with a back item that finishes the screen. It reuses
 * the same layout as RechargeCourseActivity, but turns off the base tab action bar before
 * injection and wires only the left item; onClick ignores any other id.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.widget.GifView;

/**
 * 
 * @Description: 写卡教程页面
 */
public class WriteCardCourseActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.recharge_course_gifview)
	private GifView recharge_course_gifview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_course_layout);
		// Called after setContentView and before initView, the same order
		// RechargeSuccessNotDeviceActivity uses.
		isShowTabActionBar(false);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("写卡教程");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(this);
		// Unlike RechargeCourseActivity, no right-hand item is shown, so this clip and the back
		// item make up the whole screen.
		recharge_course_gifview
				.setMovieResource(R.raw.unitoll_write_card_course);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		}

	}
}
