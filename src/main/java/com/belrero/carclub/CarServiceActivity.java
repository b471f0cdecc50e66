/*
 * Shows three service rows that each open NewIllegalDetailActivity, passing a "type" extra of
 * "jtwf", "np" or "ccs" to say which row was tapped.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.belrero.carclub.common.BaseActivity;

public class CarServiceActivity extends BaseActivity {
	RelativeLayout rljtwf,rlnp,rlccs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.carservicelayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		rljtwf=(RelativeLayout) findViewById(R.id.rljiaotongweifa);
		rlnp=(RelativeLayout) findViewById(R.id.rlnianpiao);
		rlccs=(RelativeLayout) findViewById(R.id.rlcarshui);
		
		rljtwf.setOnClickListener(onClickListener);
		rlnp.setOnClickListener(onClickListener);
		rlccs.setOnClickListener(onClickListener);

	}

	private OnClickListener onClickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			// One listener serves all three rows and tells them apart by view id; only these three
			// views are registered, so one of the branches always sets the type.
			Intent intent=new Intent(CarServiceActivity.this,NewIllegalDetailActivity.class);
			if (v.getId()==R.id.rljiaotongweifa) {
				intent.putExtra("type","jtwf");
			}else if (v.getId()==R.id.rlnianpiao) {
				intent.putExtra("type","np");
			}else if (v.getId()==R.id.rlcarshui) {
				intent.putExtra("type","ccs");
			}
			startActivity(intent);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
