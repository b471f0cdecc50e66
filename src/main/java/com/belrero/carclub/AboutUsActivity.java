/*
 * Shows the about screen with the app version from CurrApplication, and opens the service contract
 * or a help page when the matching row is tapped.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_about_us);
		super.onCreate(savedInstanceState);
		
		init();
	}
	
	private void init(){
		setCenterTitle("关于我们");
		TextView tvVersion = (TextView)findViewById(R.id.tvVersion);
		tvVersion.setText("For Android V"+CurrApplication.getAppVersionName(this));
		View rlUserPt = findViewById(R.id.rlUserPt);
		View rlHelp = findViewById(R.id.rlHelp);
		rlUserPt.setOnClickListener(this);
		rlHelp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Both rows share this handler; the help row sends SettingDetailActivity a "type" extra of
		// "1".
		switch(v.getId()){
		case R.id.rlUserPt:
			intent.setClass(this, ServiceContractActivity.class);
			startActivity(intent);
			break;
		case R.id.rlHelp:
			intent.setClass(this, SettingDetailActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		}
	}

}
