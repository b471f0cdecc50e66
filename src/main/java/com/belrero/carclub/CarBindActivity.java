/*
 * Shows the no-car layout and sets up one button that opens CarBrandSearchActivity and then
 * finishes, so pressing back from the search does not come back here.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrero.carclub.common.BaseActivity;

/**
 * 未绑定车辆提示页，点击按钮进入车辆品牌搜索
 */
public class CarBindActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_car_no_bind);
		super.onCreate(savedInstanceState);
		findViewById(R.id.btnBindCar).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								CarBrandSearchActivity.class);
						startActivity(intent);
						finish();
					}
				});
	}

}
