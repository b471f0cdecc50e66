/*
 * Shows a modal dialog built from an IntegralDialogBean, with a background image, a message, a
 * title, an action button and a close icon. onCreate inflates the layout, then initView finds the
 * views and wires clicks, and only then does setDatas fill them, since it writes into those views.
 * The bean's show type picks the mode: type 3 hides the close icon and uses a fixed button label,
 * and any other type shows the icon and takes the label from getAnniu. Clicks on the icon go to
 * the registered OnCloseFinishedListener, and clicks on the button either dismiss or open the
 * bean's URL.
 */
package com.belrero.carclub.personal.integral.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.integral.bean.IntegralDialogBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class IntegralGetDialog extends Dialog implements
		android.view.View.OnClickListener {

	private ImageView integral_dialog_bg,integral_dialog_close;
	private TextView integral_dialog_text1,integral_dialog_text2,integral_dialog_btn;
	private OnCloseFinishedListener listener;
	private Context context;
	private IntegralDialogBean integralBean;
	public IntegralGetDialog(Context context,IntegralDialogBean integralBean) {
		super(context,R.style.viewDialog);
		this.context = context;
		this.integralBean = integralBean;
		// Touches outside the window leave the dialog open.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.get_integral_dialog_layout);
		
		Window win = getWindow();
		win.setAttributes(win.getAttributes());

		initView();		
		setDatas();
	}

	private void initView() {
		integral_dialog_bg = (ImageView) findViewById(R.id.integral_dialog_bg);
		integral_dialog_text1 = (TextView) findViewById(R.id.integral_dialog_text1);
		integral_dialog_text2 = (TextView) findViewById(R.id.integral_dialog_text2);
		integral_dialog_btn = (TextView) findViewById(R.id.integral_dialog_btn);
		integral_dialog_close = (ImageView) findViewById(R.id.integral_dialog_close);
		integral_dialog_btn.setOnClickListener(this);
		integral_dialog_close.setOnClickListener(this);
	}
	
	private void setDatas(){
		StringUtils.setStringText(integral_dialog_text1, integralBean.getMsg());
		StringUtils.setStringText(integral_dialog_text2, integralBean.getTitle());
		if(integralBean.getShowType()==3){
			integral_dialog_close.setVisibility(View.GONE);
			integral_dialog_btn.setText("我知道了");
		}else{
			integral_dialog_close.setVisibility(View.VISIBLE);
			StringUtils.setStringText(integral_dialog_btn, integralBean.getAnniu());
		}
		ImageLoader.load(context, integral_dialog_bg, integralBean.getImg());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.integral_dialog_close:
			// Without a registered listener the close icon returns early and the dialog stays
			// shown, so setOnCloseFinishedListener must be called first.
			if(null==listener){
				return;
			}
			listener.onCloseFinish(this.context);
			this.dismiss();
			break;
		case R.id.integral_dialog_btn:
			if(null==integralBean){
				return;
			}
			if(integralBean.getShowType()==3){
				this.dismiss();
				return;
			}
			// With a type other than 3, a null or empty URL just dismisses; otherwise the web page
			// opens and the dialog stays on screen.
			if(TextUtils.isEmpty(integralBean.getUrl())){
				this.dismiss();				
				return;
			}
			UIUtil.gotoJpWeb(this.context, StringUtils.getStringText(integralBean.getUrl()), null, null);
			break;
		}
	}
	
	public void setOnCloseFinishedListener(OnCloseFinishedListener listener){
		this.listener = listener; 
	}

}
