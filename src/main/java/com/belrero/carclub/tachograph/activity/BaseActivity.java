/*
 * Base screen holding the shared action-bar views, setters for their title, icons, visibility and
 * click listener, and one reused toast. The views are looked up in onCreate, so every setter
 * depends on those lookups having found the views. The screens shown here call super.onCreate
 * before setContentView.
 */
package com.belrero.carclub.tachograph.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.R;

public class BaseActivity extends Activity {

	Toast mToast;
	private ImageView leftImage, actionbar_map, actionbar_right;
	private TextView actionbar_title;
	private LinearLayout actionbar_left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
	}

	private void initActionBar() {
		actionbar_left = (LinearLayout) findViewById(R.id.tab_actiobar_left);
		leftImage = (ImageView) findViewById(R.id.tab_actiobar_leftimage);
		actionbar_map = (ImageView) findViewById(R.id.tab_actiobar_map);
		actionbar_right = (ImageView) findViewById(R.id.tab_actiobar_right);
		actionbar_title = (TextView) findViewById(R.id.tab_actiobar_title);
	}

	protected void setActionBarTitle(String title) {
		// A null or empty title is ignored, and the current text stays.
		if (!TextUtils.isEmpty(title))
			actionbar_title.setText(title);
	}

	protected void setActionBarLeftResources(int resid) {
		leftImage.setImageResource(resid);
		actionbar_left.setVisibility(View.VISIBLE);
	}

	protected void setListener(View.OnClickListener listener) {
		actionbar_left.setOnClickListener(listener);
	}

	protected void setActionBarMapResources(int resid) {
		actionbar_map.setImageResource(resid);
	}

	protected void setActionBarMapVisibility(int visibility) {
		actionbar_map.setVisibility(visibility);
	}

	protected void setActionBarRightResources(int resid) {
		actionbar_right.setImageResource(resid);
	}

	protected void setActionBarRightVisibility(int visibility) {
		actionbar_right.setVisibility(visibility);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This only requests a collection, which the runtime may ignore.
		System.gc();
	}

	public void showToast(String str) {
		// One Toast is created and then reused, so repeated calls swap its text and show it again.
		if (mToast == null) {
			mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
		}
		mToast.setText(str);
		mToast.show();
	}
}
