/*
 * Shows a dialog with an image and a scrollable HTML description, plus cancel and confirm buttons.
 * The constructor only stores its inputs. Views are found and filled in onCreate, when the dialog
 * is first created. Confirm opens WebViewActivity for the jump url if one is given, and both
 * buttons dismiss the dialog.
 */
package com.belrero.carclub.homepage.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.util.StringUtils;

public class BetaDataDialog extends Dialog implements View.OnClickListener {

	/**
	 * These empty-string defaults are overwritten by the constructor arguments.
	 */
	private String title = "", desc = "", imageUrl = "", jumpUrl = "";
	private BitmapUtils bitmapUtils;
	private Context context;
	private ImageView dialog_betadata_iv;
	private TextView dialog_betadata_tv;
	private TextView cancelBtn;
	private TextView ensureBtn;

	public BetaDataDialog(Context context, BitmapUtils bitmapUtils, String title, String desc, String imageUrl,
			String jumpUrl) {
		super(context, R.style.viewDialog);
		this.context = context;
		this.bitmapUtils = bitmapUtils;
		this.title = title;
		this.desc = desc;
		this.imageUrl = imageUrl;
		this.jumpUrl = jumpUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_beta_data);
		dialog_betadata_iv = (ImageView) findViewById(R.id.dialog_betadata_iv);
		dialog_betadata_tv = (TextView) findViewById(R.id.dialog_betadata_tv);
		cancelBtn = (TextView) findViewById(R.id.dialog_betadata_cancel);
		ensureBtn = (TextView) findViewById(R.id.dialog_betadata_ensure);
		cancelBtn.setOnClickListener(this);
		ensureBtn.setOnClickListener(this);
		bitmapUtils.display(dialog_betadata_iv, imageUrl);
		// The description is parsed as HTML, and ScrollingMovementMethod lets long text scroll
		// inside the TextView.
		dialog_betadata_tv.setText(Html.fromHtml(StringUtils.getStringText(desc)));
		dialog_betadata_tv.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_betadata_cancel:
			this.dismiss();
			break;
		case R.id.dialog_betadata_ensure:
			// The web page is launched first and then the dialog closes. With an empty url, only
			// the dismiss happens.
			clickAction(title, jumpUrl);
			this.dismiss();
			break;
		default:
			break;
		}

	}

	private void clickAction(String title, String url) {
		// The url and title are sent as the "url" and "title" intent extras.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			context.startActivity(intent);
		}
	}
}
