/*
 * Shows a screen whose button opens BindUnitollCardStep1Activity and finishes this activity, so
 * backing out of the binding step does not return here.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrero.carclub.common.BaseActivity;

public class UnitollBindActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_unitoll_no_bind);
		super.onCreate(savedInstanceState);

		findViewById(R.id.btnUnitollCar).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, BindUnitollCardStep1Activity.class);
				startActivity(intent);
				finish();
			}
		});

	}

}
