/*
 * Shows a dialog 80% of the screen wide with a count, a text and an optional list of RedbagInfo
 * entries drawn by GetCardcouponDialogAdapter. It follows the same steps as RedBagMoreDialog but
 * inflates get_cardvolume_one. The constructor stores the data, and onCreate sizes the window,
 * looks up the views, then fills them. The back key does not close it; only the close button does.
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
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.redbag.adapter.GetCardcouponDialogAdapter;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class RedBagOneDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private ListView listView;
	private TextView card_volume_one_text1;
	private TextView 				card_volume_one_text2;		//广告语
	private List<RedbagInfo> rbInfoList;
	private String description;
	private int gainNum;

	public RedBagOneDialog(Context context,String description,int gainNum,List<RedbagInfo> rbInfoList) {
		super(context, R.style.viewDialog);
		this.context = context;
		this.description = description;
		this.gainNum = gainNum;
		this.rbInfoList = rbInfoList;
		// Cancelable false leaves the close button as the only exit.
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_cardvolume_one);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// Example: a 720 px wide display gives a 576 px wide dialog; the height is left to the
		// layout.
		lp.width = (int) (d.widthPixels * 0.80); // 宽度
		dialogWindow.setAttributes(lp);
		initViewOne();
		setDatas();
	}
	/**
	 * Assigned in initViewOne, which must run before setDatas reads the views.
	 */
	private ImageView 				card_volume_one_close;
	private void initViewOne(){
		listView = (ListView) findViewById(R.id.dialog_cardcoupon_listview);
		card_volume_one_text1 = (TextView) findViewById(R.id.card_volume_one_text1);
		card_volume_one_text2 = (TextView) findViewById(R.id.card_volume_one_text2);
		card_volume_one_close = (ImageView) findViewById(R.id.card_volume_one_close);
		card_volume_one_close.setOnClickListener(this);
	}

	private void setDatas(){
		// The int count is shown as text, e.g. 1 becomes "1".
		StringUtils.setStringText(card_volume_one_text1,gainNum+"");
		StringUtils.setStringText(card_volume_one_text2,description);
		// Without list entries no adapter is set and the list stays empty, but both texts are
		// still shown.
		if(rbInfoList!=null&&rbInfoList.size()>0){
			GetCardcouponDialogAdapter adapter = new GetCardcouponDialogAdapter(context, rbInfoList);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id==R.id.card_volume_one_close){
			dismiss();
		}
	}
}
