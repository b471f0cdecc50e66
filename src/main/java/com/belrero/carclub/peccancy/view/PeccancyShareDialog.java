/*
 * Shows a full-width share dialog with two buttons along the bottom of the screen. onCreate
 * inflates the layout and wires both buttons to this dialog. It then prepares the shared ShareUtil
 * with a message built around the address and the share URL. Each button then asks ShareUtil to
 * share to target 1 or 2. showBottom sets the window's gravity and width.
 */
package com.belrero.carclub.peccancy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ShareUtil;

public class PeccancyShareDialog extends Dialog implements View.OnClickListener {
	private Window window;
	private String address = "";
	private String shareUrl = ""; 
	private LinearLayout popupwindowFirstBtn;
	private LinearLayout popupwindowSecondBtn;
	private Context context;
	/**
	 * The context must be an Activity, because onCreate casts it to one for the share setup.
	 */
	public PeccancyShareDialog(Context context,String address,String shareUrl) {
		super(context, R.style.viewDialog);
		this.address = address;
		this.shareUrl = shareUrl;
		this.context = context;
		window = getWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.custom_popupwindow);
		window.setWindowAnimations(R.style.AnimBottom);
		
		popupwindowFirstBtn = (LinearLayout) findViewById(R.id.popupwindow_first_btn);
		popupwindowSecondBtn = (LinearLayout) findViewById(R.id.popupwindow_second_btn);
		
		initListener();
		
		// Share content is prepared at creation, before any button can be clicked, so
		// clickShareImg acts on this address and URL.
		ShareUtil.getInstance().shareAllInit((Activity) context, null,
				shareUrl,
				"亲们,我在" + address + "路段被交警拍了,大家路过的时候千万小心",
				"因为太清凉，光天化日被偷拍？！", 2);
	}
	
	private void initListener() {
		popupwindowFirstBtn.setOnClickListener(this);
		popupwindowSecondBtn.setOnClickListener(this);
	}

	/**
	 * Does nothing when no WindowManager is given; otherwise it sets the window to the display's
	 * full pixel width and to content height.
	 */
	public void showBottom(WindowManager wm) {
		if (wm != null) {
			DisplayMetrics metric = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metric);
			int width = metric.widthPixels;

			if (window != null) {
				window.setGravity(Gravity.BOTTOM);
				window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The first button maps to share target 1 and the second to target 2.
		switch (v.getId()) {
		case R.id.popupwindow_first_btn:
			ShareUtil.getInstance().clickShareImg(1);
			break;
			
		case R.id.popupwindow_second_btn:
			ShareUtil.getInstance().clickShareImg(2);
			break;
		default:
			break;
		}
	}

}
