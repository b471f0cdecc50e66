/*
 * A bottom-anchored, full-screen-width dialog with two buttons that share the same title,
 * description, thumbnail and jump URL through ShareUtil, one to a WeChat friend and one to the
 * WeChat circle, then close. The share data is fixed in the constructor. onCreate inflates the
 * layout, sizes the window through showBottom and attaches the click handlers. The context must be
 * an Activity, because the click handler casts it to one.
 */
package com.belrero.carclub.tachograph.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.ShareInfoBean;
import com.belrero.carclub.tachograph.utils.ShareUtil;

public class MyWxShareDialog extends Dialog implements View.OnClickListener {
	private LinearLayout popupwindowFirstBtn;
	private LinearLayout popupwindowSecondBtn;
	private String jumpUrl = "";
	private Context context;
	private Window window;
	private String description;
	private String title;
	private String thumbUrl;
	private int shareMsgType;
    
    public MyWxShareDialog(Context context, int shareMsgType, String jumpUrl,
			String description, String title, String thumbUrl) {
		super(context, R.style.viewDialog);
		this.context = context;	
		this.jumpUrl = jumpUrl;
		this.description = description;
		this.title = title;
		this.thumbUrl = thumbUrl;
		this.shareMsgType = shareMsgType;
		// The window is captured at construction so showBottom can size it later; showBottom
		// returns early if it is null.
		this.window = getWindow();
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.custom_popupwindow);
    	initView();
    	initListener();
	}
	private void initView() {
		popupwindowFirstBtn = (LinearLayout) findViewById(R.id.popupwindow_first_btn);
		popupwindowSecondBtn = (LinearLayout) findViewById(R.id.popupwindow_second_btn);
		// Called during onCreate, so the size and gravity are in place before the dialog is first
		// drawn.
		showBottom(getWindow().getWindowManager());
	}
	private void initListener() {
		popupwindowFirstBtn.setOnClickListener(this);
		popupwindowSecondBtn.setOnClickListener(this);
	}
	/**
	 * 显示在底部,全屏宽
	 */
	public void showBottom(WindowManager wm) {
		if (wm == null) {
			return;
		}
		DisplayMetrics d = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(d);
		// For example, a display 1080 pixels wide gives a window 1080 wide with its height
		// wrapping the content.
		int scrrenWidth = d.widthPixels;
		if (window == null) {
			return;
		}
		window.setWindowAnimations(R.style.AnimationBottom);
		window.setGravity(Gravity.BOTTOM);
		LayoutParams layoutParams = new LayoutParams(scrrenWidth,
				LayoutParams.WRAP_CONTENT);
		window.setLayout(layoutParams.width, layoutParams.height);
	}
	@Override
	public void onClick(View view) {
    	switch(view.getId()){
    	case R.id.popupwindow_first_btn:
			// Both cases build the same ShareInfoBean and differ only in the target constant, then
			// dismiss the dialog right after starting the share.
			ShareUtil.getInstance(context).shareToPlatforms(
					(Activity) context,
					shareMsgType,
					new ShareInfoBean(
							ShareUtil.SHARE_MEDIA_WEIXIN_FRIEND,
							title, description,
							thumbUrl, jumpUrl));
			dismiss();
    		break;
    	case R.id.popupwindow_second_btn:
			ShareUtil.getInstance(context).shareToPlatforms(
					(Activity) context,
					shareMsgType,
					new ShareInfoBean(
							ShareUtil.SHARE_MEDIA_WEIXIN_CIRCLE,
							title, description,
							thumbUrl, jumpUrl));
    		dismiss();
    		break;
    	}
	}
}
