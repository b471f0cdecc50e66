/*
 * Shows a two-wheel year and month picker and, on OK, writes the choice into the public datestring
 * field before dismissing. init fills the year wheel with the current year followed by the
 * previous year, and fills the month wheel with the twelve two-digit months. Wheel changes are
 * ignored, so only the positions at click time count.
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
import com.belrero.carclub.util.DateUtil;
import com.belrero.util.DensityHelper;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;

public class DateSelectDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {
	WheelView wheelView1, wheelview2;
	LinearLayout llWheel;
	Button btncancel;
	Button btnOK;

	public String datestring;

	ArrayWheelAdapter<String> adapter, adapter1;
	Context mContext;
	/**
	 * Index 0 holds the current year as a string and index 1 the year before, both filled in init.
	 */
	String[] years = new String[2];
	/**
	 * The months are zero-padded so the result always has two digits, for example index 2 gives
	 * "03".
	 */
	String[] months = new String[] { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11", "12" };

	public DateSelectDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialogdatewheelselect);
		init();
	}

	private void init() {
		wheelView1 = (WheelView) findViewById(R.id.wheelView1);
		wheelview2 = (WheelView) findViewById(R.id.wheelView2);
		llWheel = (LinearLayout) findViewById(R.id.llWheel);
		btncancel = (Button) findViewById(R.id.btncancel);
		btnOK = (Button) findViewById(R.id.btnOK);
		ViewGroup.LayoutParams params = llWheel.getLayoutParams();
		params.width = DensityHelper.getScreenWidth(mContext);
		params.height = DensityHelper.getScreenHeight(mContext) / 4;

		wheelView1.setCyclic(false);
		wheelView1.addChangingListener(this);
		wheelview2.setCyclic(false);
		wheelview2.addChangingListener(this);
		this.setCanceledOnTouchOutside(false);
		btnOK.setOnClickListener(this);
		btncancel.setOnClickListener(this);
		years[0]=DateUtil.getYear()+"";
		years[1]=(DateUtil.getYear()-1)+"";
		adapter = new ArrayWheelAdapter<String>(mContext, years);
		adapter.setTextSize(16);
		adapter.setGravity(Gravity.CENTER);
		wheelView1.setViewAdapter(adapter);
		
		adapter1 = new ArrayWheelAdapter<String>(mContext, months);
		adapter1.setTextSize(16);
		adapter1.setGravity(Gravity.CENTER);
		wheelview2.setViewAdapter(adapter1);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOK) {
			// Joins the year text, the year suffix character, the month text and the month suffix
			// character; with both wheels at 0 this gives the current year followed by "01".
			// Cancel leaves datestring unchanged.
			this.datestring=years[wheelView1.getCurrentItem()]+"年"+months[wheelview2.getCurrentItem()]+"月";
		}
		this.dismiss();
	}
}
