/*
 * Plays the recharge tutorial animation and offers two ways out: the left action-bar item closes
 * the screen, and the right text item opens WriteCardCourseActivity on top of it. onCreate sets
 * the layout, then initView injects the annotated view fields and wires both items to this
 * activity's onClick, which dispatches on the clicked view's id.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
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
 * @Description: 充值教程页面
 */
public class RechargeCourseActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.recharge_course_gifview)
	private GifView recharge_course_gifview;
	
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because ViewUtils.inject looks up each
		// @ViewInject id in the content view, and until then the annotated fields are null.
		setContentView(R.layout.activity_recharge_course_layout);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("使用教程");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(this);
		
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("只看写卡教程");
		tab_actiobar_right_texttrue.setOnClickListener(this);
		
		recharge_course_gifview
				.setMovieResource(R.raw.unitoll_recharge_course);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.tab_actiobar_right_texttrue:
			// The activity is started without calling finish, so pressing back returns to this
			// tutorial.
			Intent intent = new Intent(RechargeCourseActivity.this,WriteCardCourseActivity.class);
			startActivity(intent);
			break;
		}

	}
}
