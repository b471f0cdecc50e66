/*
 * Gives fragment-hosting screens a top-bar shell: base_layout's back, title and right TextViews
 * sit above a FrameLayout, and onCreate inflates the child layout recorded by setBaseContentLayout
 * into it. Back and right clicks go to leftclicklistener, which finishes, and rightclicklistener,
 * which is empty, for subclasses to override. onResume and onPause report to MobclickAgent.
 */
package com.belrero.carclub.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;

public class BaseFragmentActivity extends FragmentActivity {
	public TextView tvtitle, tvleft, tvright;
	/**
	 * True by default: without a setBaseContentLayout call the bar is hidden and nothing is
	 * inflated.
	 */
	private boolean isRootLayout = true;
	private int childLayout = 0;
	protected boolean enableLocation = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before initBase; the bar's TextViews are found only after base_layout has been
		// set.
		setBaseContentView();
		initBase();
	}

	private void initBase() {
		tvtitle = (TextView) this.findViewById(R.id.tvBaseTitle);
		tvleft = (TextView) this.findViewById(R.id.tvBaseBack);
		tvright = (TextView) this.findViewById(R.id.tvBaseRight);
		tvleft.setOnClickListener(onclick);
		tvright.setOnClickListener(onclick);
	}

	private OnClickListener onclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tvBaseBack) {
				leftclicklistener();
			} else if (v.getId() == R.id.tvBaseRight) {
				rightclicklistener();
			}

		}
	};

	public void goBack() {
		BaseFragmentActivity.this.finish();
	}

	public void goneback() {
		tvleft.setVisibility(View.GONE);
	}

	public void visableback() {
		// An INVISIBLE button is left as it is; only GONE becomes VISIBLE.
		if (tvleft.getVisibility() == View.GONE) {
			tvleft.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The button is always made visible. An empty string leaves the text unchanged, a resid of 0
	 * leaves the icon unchanged, and a null Rightstr would throw.
	 */
	public void setrightstyle(String Rightstr, int resid) {
		tvright.setVisibility(View.VISIBLE);
		if (!Rightstr.equals("")) {
			tvright.setText(Rightstr);
		}
		if (resid != 0) {
			Drawable drawable = getResources().getDrawable(resid);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tvright.setCompoundDrawables(null, null, drawable, null);
		}
	}

	public String getrighttext() {
		return tvright.getText().toString();
	}

	public void setBaseContentLayout(int resid) {
		setBaseContentLayout(resid, false);
	}

	public void leftclicklistener() {
		finish();
	}

	public void rightclicklistener() {

	}

	public void setCenterTitle(String title) {
		tvtitle.setText(title);
	}

	/**
	 * Stores values that setBaseContentView reads in onCreate, so calling this after
	 * super.onCreate changes nothing on screen. Called first with a layout, it sets isRootLayout
	 * false and childLayout to that layout, so the bar shows and the layout is inflated.
	 */
	public void setBaseContentLayout(int resid, boolean isroot) {
		isRootLayout = isroot;
		childLayout = resid;
	}

	private void setBaseContentView() {

		setContentView(R.layout.base_layout);
		if (isRootLayout) {
			RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.topLayout);
			topLayout.setVisibility(View.GONE);
		}
		FrameLayout llContent = (FrameLayout) findViewById(R.id.content);
		llContent.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (childLayout != 0) {
			// A null parent means the root's layout_ attributes are not applied; addView gives it
			// the FrameLayout's default params.
			View v = inflater.inflate(childLayout, null);
			llContent.addView(v);
		}

	}

	/**
	 * Takes effect immediately and needs base_layout in place, so call it only after onCreate.
	 */
	public void setBaseContentLayout(View v) {
		FrameLayout llContent = (FrameLayout) findViewById(R.id.content);
		llContent.removeAllViews();
		llContent.addView(v);
	}

	@Override
	protected void onResume() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
