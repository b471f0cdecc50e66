/*
 * Shows a prompt with a confirm button and a cancel button. Confirm launches an activity, either
 * the supplied intent or the credit screen. It can also finish the host activity. Cancel notifies
 * an optional listener and then closes the dialog. The three constructors differ only in which of
 * the theme, the close flag, the confirm label and the intent they set.
 */
package com.belrero.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.CreditActivity;
import com.belrero.carclub.R;
import com.belrero.util.DensityHelper;

public class MyCustomDialog extends Dialog {
	Context ct;
	String tips = "";
	Button btnconfirm, btncacel;
	TextView tvtips;
	/**
	 * When true, confirming also finishes ct, which must then be an Activity for the cast to
	 * succeed.
	 */
	boolean closeactivity;
	private OnCustomDialogListener customDialogListener;
	/**
	 * An empty string means the default confirm label is used.
	 */
	String btnokname="";
	/**
	 * A null value makes confirm open CreditActivity.
	 */
	Intent myintent=null;

	public MyCustomDialog(Context context, int theme, String uname,
			boolean closeactiviy,
			OnCustomDialogListener customDialogListener, String btnokname,Intent intent) {
		super(context, theme);
		this.ct = context;
		this.tips = uname;
		this.closeactivity = closeactiviy;
		this.customDialogListener = customDialogListener;
		this.btnokname = btnokname;
		this.myintent=intent;
	}
	
	public MyCustomDialog(Context context, int theme, String uname,
			boolean closeactiviy,
			OnCustomDialogListener customDialogListener) {
		super(context, theme);
		this.ct = context;
		this.tips = uname;
		this.closeactivity = closeactiviy;
		this.customDialogListener = customDialogListener;
	}

	/**
	 * Uses the default dialog theme; closeactivity stays false, btnokname stays empty and myintent
	 * stays null.
	 */
	public MyCustomDialog(Context context, String uname,
			OnCustomDialogListener customDialogListener) {
		super(context);
		this.ct = context;
		this.tips = uname;
		this.customDialogListener = customDialogListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myalertdialog);
		btncacel = (Button) findViewById(R.id.btncancel);
		btnconfirm = (Button) findViewById(R.id.btncancelfollow);
		tvtips = (TextView) findViewById(R.id.tvContent);
		LinearLayout llalertdialog = (LinearLayout) findViewById(R.id.llalertdetail);
		LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) llalertdialog
				.getLayoutParams();
		int width = DensityHelper.getScreenWidth(ct);
		// Narrows the content to the screen width minus 100 pixels, leaving a margin around it.
		layoutparams.width = width - 100;
		tvtips.setText(tips);
		btncacel.setText("以后再说");
		if(btnokname.equals(""))
			btnconfirm.setText("前往获取");
		else
			btnconfirm.setText(this.btnokname);
		btncacel.setOnClickListener(onclick);
		btnconfirm.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btncancelfollow) {
				if(myintent==null)
					ct.startActivity(new Intent(ct, CreditActivity.class));
				else
					ct.startActivity(myintent);
				// The activity is started before the dialog is cancelled and the host is finished;
				// the listener is not called on this path.
				cancel();
				if (closeactivity)
					((Activity) ct).finish();
			} else if (v.getId() == R.id.btncancel) {
				// The listener is told before cancel() runs, so it still sees the open dialog.
				if (customDialogListener != null)
					customDialogListener.cancel(MyCustomDialog.this);
				cancel();
			}
		}
	};

	public interface OnCustomDialogListener {
		public void cancel(MyCustomDialog m);
	}
}
