/*
 * Shows a dialog 80% of the screen wide with a count and the share title of one RedbagInfo, plus a
 * close button and a share button. The back key does not close it. Close only dismisses. Share
 * dismisses, then opens MyWxShareDialog with the entry's share link, title and image and the
 * description given to the constructor. couponInfo must be non-null, because onCreate reads it
 * through setDatas.
 */
package com.belrero.carclub.redbag.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.share.MyWxShareDialog;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.util.StringUtils;

public class RedBagShareDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private RedbagInfo couponInfo;
	// 分享到微信的相关属性
	private TextView 				card_volume_text1;		//礼券个数
	private TextView 				card_volume_text2;		//广告语
	private ImageView 				card_volume_close;
	private TextView 				card_volume_share;

	private String description;
	/**
	 * Shown as text in card_volume_text1; it is not passed on to the share dialog.
	 */
	private int gainNum;
	public RedBagShareDialog(Context context,RedbagInfo couponInfo,String description,int gainNum) {
		super(context, R.style.viewDialog);
		this.context = context;
		this.couponInfo = couponInfo;
		this.description = description;
		this.gainNum = gainNum;
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_cardvolume_share);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		lp.width = (int) (d.widthPixels * 0.80); // 宽度
		dialogWindow.setAttributes(lp);

		initViewShare();
		setDatas();
	}

	private void setDatas() {
		StringUtils.setStringText(card_volume_text1,gainNum+"");
		// The second text shows the entry's share title, not the description field; the
		// description is used only when sharing.
		StringUtils.setStringText(card_volume_text2,couponInfo.getShare_tt());
	}

	private void initViewShare() {
		card_volume_text1 = (TextView) findViewById(R.id.card_volume_text1);
		card_volume_text2 = (TextView) findViewById(R.id.card_volume_text2);
		card_volume_close = (ImageView) findViewById(R.id.card_volume_close);
		card_volume_share = (TextView) findViewById(R.id.card_volume_share);
		card_volume_close.setOnClickListener(this);
		// Both buttons go to the same onClick, which tells them apart by id.
		card_volume_share.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id==R.id.card_volume_close){
			dismiss();
		}else if(id==R.id.card_volume_share){
			// This dialog is dismissed before the share dialog is built on the same context, so
			// only the share dialog stays on screen.
			dismiss();
			String share_url = StringUtils.getStringText(couponInfo.getShare_url());
			String share_tt = StringUtils.getStringText(couponInfo.getShare_tt());
			String share_img = StringUtils.getStringText(couponInfo.getShare_img());
			// The arguments 1 and "HB" are passed as they stand; the description is passed next to
			// the link, title and image read from couponInfo.
			new MyWxShareDialog(context,1,"HB",share_url,description,share_tt, share_img).show();
		}
	}
}
