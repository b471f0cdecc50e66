package com.belrero.carclub.activity;

import android.os.Bundle;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.mypeccancy.PeccancyNumFragment;
import com.belrero.carclub.util.UIUtil;

/**
 * 我的违章: one car's violations, shown by PeccancyNumFragment from the extras of this intent
 * (plate_num, create_time, viloation_num, record_point_sum, fee_sum, vilinfo).
 */
public class MyPeccancyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common);
		setTabActionBarTitle("我的违章");
		setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
		UIUtil.replaceContentWithFragment(this, new PeccancyNumFragment(), getIntent().getExtras());
	}

	private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
