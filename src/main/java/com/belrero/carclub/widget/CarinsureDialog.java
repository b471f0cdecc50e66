/*
 * Shows one of three fixed insurance notices in the submit dialog layout, chosen by the flag
 * passed to the constructor.
 */
package com.belrero.carclub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.belrero.carclub.R;

public class CarinsureDialog extends AlertDialog {
	private TextView tv;
	private int flag=0;
	private String[] datas = { 
			"亲，您的投保核价已经提交后台，我们将尽快为您提供最精确的报价，请稍后，谢谢！",// 0
			"亲，补全爱车信息后就可以任性地购买车险了！",// 1
			"亲，您的行驶证已经提交后台！", // 2
	};

	public CarinsureDialog(Context context, int flag) {
		super(context);
		this.flag=flag;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_submit_dialog);
		initView();
	}

	private void initView() {
		tv = (TextView)findViewById(R.id.submit_content_text);
		// The index check means flag 1 shows the second notice, while flag 3 or more leaves the
		// layout's own text in place.
		if(flag<datas.length) tv.setText(datas[flag]);
	}
}
