/*
 * Wraps each subclass screen in base_layout, which has a top bar with back, title and right
 * TextViews above a FrameLayout content area. onCreate hides the window title, locks portrait and
 * inflates the recorded child layout into the content area. It then routes both bar buttons to
 * leftclicklistener, which finishes by default, and rightclicklistener, which does nothing, for
 * subclasses to override. onResume and onPause report to MobclickAgent.
 */
package com.belrero.carclub.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;

public class BaseActivity extends Activity {
	public TextView tvtitle, tvleft, tvright;
	/**
	 * Defaults to true, so a subclass that never calls setBaseContentLayout gets a hidden bar and
	 * an empty content area.
	 */
	private boolean isRootLayout = true;
	private int childLayout = 0;
	protected Context mContext;
	protected boolean enableLocation = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before initBase, because the bar's views exist only once base_layout is set,
		// and initBase calls methods on what findViewById returns.
		setBaseContentView();
		mContext = this;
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
		BaseActivity.this.finish();
	}

	public void goneback() {
		tvleft.setVisibility(View.GONE);
	}

	public void visableback() {
		// Only GONE is undone; an INVISIBLE button stays invisible.
		if (tvleft.getVisibility() == View.GONE) {
			tvleft.setVisibility(View.VISIBLE);
		}
	}

	public void goneRight() {
		tvright.setVisibility(View.GONE);
	}

	public void visableRight() {

		if (tvright.getVisibility() == View.GONE) {
			tvright.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Always shows the button. An empty string keeps the current text, a resid of 0 keeps the
	 * current icon, and Rightstr must not be null.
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
	 * Only records the choice, which setBaseContentView reads during onCreate. A subclass must
	 * call this before super.onCreate, or the bar stays hidden and the content stays empty.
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
			// With no parent, the inflated root's layout_ attributes are dropped and the
			// FrameLayout gives it default params.
			View v = inflater.inflate(childLayout, null);
			llContent.addView(v);
		}
	}

	/**
	 * Replaces the content at once, so it works only after onCreate has set base_layout.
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
