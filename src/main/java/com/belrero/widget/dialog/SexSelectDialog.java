/*
 * Shows a single-wheel picker with three choices, an unrestricted option followed by two sex
 * values. On OK it copies the chosen label into the public sex field, then dismisses; cancel
 * dismisses without setting it. Wheel changes are ignored, so only the position at click time
 * counts.
 */
package com.belrero.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.util.DensityHelper;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;

public class SexSelectDialog extends Dialog implements OnWheelChangedListener,View.OnClickListener {

	WheelView wheelView1;
	LinearLayout llWheel;
	Button btncancel;
	Button btnOK;

	public String sex;

	ArrayWheelAdapter<String> adapter;
	Context mContext;
	/**
	 * Index 0 is the unrestricted choice, and the wheel starts on it unless it is moved.
	 */
	String[] sexs = new String[] {"不限","男","女" };

	public SexSelectDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_sex_wheelselect);
		init();
	}

	private void init() {
		wheelView1 = (WheelView) findViewById(R.id.wheelView1);
		llWheel = (LinearLayout) findViewById(R.id.llWheel);
		btncancel = (Button) findViewById(R.id.btncancel);
		btnOK = (Button) findViewById(R.id.btnOK);
		// Changes the layout params in place so the wheel row spans the full screen width and a
		// quarter of its height.
		ViewGroup.LayoutParams params = llWheel.getLayoutParams();
		params.width = DensityHelper.getScreenWidth(mContext);
		params.height = DensityHelper.getScreenHeight(mContext) / 4;

		wheelView1.setCyclic(false);
		wheelView1.addChangingListener(this);
		this.setCanceledOnTouchOutside(false);
		btnOK.setOnClickListener(this);
		btncancel.setOnClickListener(this);
		adapter = new ArrayWheelAdapter<String>(mContext, sexs);
		adapter.setTextSize(16);
		adapter.setGravity(Gravity.CENTER);
		wheelView1.setViewAdapter(adapter);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOK) {
			// The wheel position maps straight into sexs because the adapter was built from this
			// same array.
			this.sex=sexs[wheelView1.getCurrentItem()];
		}
		this.dismiss();
	}
}
