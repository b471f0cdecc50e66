/*
 * Shows a tip dialog with two choices. The sure button and the underlined cancel text both go
 * through one click handler to a listener, which may be unset. The constructor only stores the
 * context; the views are inflated and wired in onCreate, so they exist only once the dialog is
 * first shown. Neither choice dismisses the dialog in this code, so the listener has to close it.
 */
package com.belrero.carclub.personal.device.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;

/**
 * 暖心提示二带按钮dialog
 */
public class MyDeviceWarmthTipsTwoDialog extends Dialog implements android.view.View.OnClickListener{
	private Context mContext;
	private Button mydevice_warmth_tips_two_surebtn;
	private TextView mydevice_warmth_tips_two_cancelbtn;
	private MyDeviceWarmthTipsTwoListener listener;


	public MyDeviceWarmthTipsTwoDialog(Context context) {
		super(context, R.style.viewDialog);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_warmth_tips_two, null);
		setContentView(view);
		mydevice_warmth_tips_two_surebtn = (Button) view
				.findViewById(R.id.dialog_mydevice_warmth_tips_two_surebtn);
		mydevice_warmth_tips_two_cancelbtn = (TextView) view
				.findViewById(R.id.dialog_mydevice_warmth_tips_two_cancelbtn);
		// setFlags replaces every paint flag with the underline flag alone, which is why
		// anti-aliasing is switched back on in the next line.
		mydevice_warmth_tips_two_cancelbtn.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		mydevice_warmth_tips_two_cancelbtn.getPaint().setAntiAlias(true);// 抗锯齿
		mydevice_warmth_tips_two_surebtn.setOnClickListener(this);
		mydevice_warmth_tips_two_cancelbtn.setOnClickListener(this);
		UIUtil.dialogSetMarginLeftAndRight(getWindow(), mContext, 25);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_mydevice_warmth_tips_two_surebtn:
			// With no listener set, a tap on either choice does nothing and the dialog stays open.
			if(listener != null){
				listener.onSure();
			}
			break;

		case R.id.dialog_mydevice_warmth_tips_two_cancelbtn:
			if(listener != null){
				listener.onCancel();
			}
			break;

		default:
			break;
		}
	}
	
	public MyDeviceWarmthTipsTwoListener getListener() {
		return listener;
	}

	/**
	 * Can be set before or after show, because onClick reads the field at tap time.
	 */
	public void setListener(MyDeviceWarmthTipsTwoListener listener) {
		this.listener = listener;
	}

	public interface MyDeviceWarmthTipsTwoListener{
		public void onSure();
		public void onCancel();
	}

}
