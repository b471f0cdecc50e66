/*
 * Shows a confirmation screen after a refund request succeeds, with a customer-service number the
 * user can tap to open the dialer. Leaving by the title-bar back area or by the hardware back key
 * both write 1 under "rfund_status" in shared preferences and then finish the activity.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.SharedPreferenceUtils;

public class RfundSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.rfund_success_phone)
	private TextView rfund_success_phone;
	@ViewInject(R.id.rfund_coustomer_phonenum)
	private LinearLayout rfund_coustomer_phonenum;
	/**
	 * Copied once when the activity object is constructed, so later changes to
	 * LoginManager.servicePhone are not seen here; this one value drives the row's visibility, its
	 * text and the dial intent.
	 */
	private String phone_number = LoginManager.servicePhone;
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same flag write as the back-key path in onKeyDown, so both ways out leave
			// "rfund_status" set to 1.
			SharedPreferenceUtils.putInt("rfund_status", 1);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rfund_success_layout);
		isShowTabActionBar(false);
		initView();
		initListener();
	}

	private void initListener() {
		rfund_success_phone.setOnClickListener(this);
	}

	private void initView() {
		// Injection must run first, because every @ViewInject field stays null until this call and
		// each line below dereferences one of them.
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// An empty or null number hides the whole contact row, and onClick then also refuses to
		// dial.
		if (!TextUtils.isEmpty(phone_number)) {
			rfund_coustomer_phonenum.setVisibility(View.VISIBLE);
		} else {
			rfund_coustomer_phonenum.setVisibility(View.GONE);
		}
		rfund_success_phone.setText(phone_number);
		// Preferences are initialised here, before either exit path can call putInt.
		SharedPreferenceUtils.initSharedPreference(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rfund_success_phone:
			if (!TextUtils.isEmpty(phone_number)) {
				// ACTION_DIAL opens the dialer with the number filled in instead of placing the
				// call directly, so it needs no CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + phone_number));
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed = true;
		// Back is consumed (returns true) after setting the flag and finishing; every other key
		// goes to the base class and its result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferenceUtils.putInt("rfund_status", 1);
			finish();
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}
}
