/*
 * Displays one toll card passed in through an Intent bundle and lets the user unbind it. The card
 * number, bank, image URL and card type fill the header label and icon. The right title action
 * opens a confirmation dialog, and its confirm handler posts the card number and login token to
 * the unbind endpoint. The JSON reply decides the outcome: code 0 shows a success message and
 * closes the screen, and any other code shows the server message as a toast.
 */
package com.belrero.carclub.personal.activity.myuntioll;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.crecorder.manager.DatasManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.UnifiedPromptDialog;

public class MyUnitollDeleteActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {

	/**
	 * 标题处理
	 */
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	@ViewInject(R.id.myunitoll_type_text)
	private TextView myunitoll_type_text;
	@ViewInject(R.id.myunitolldelete_cardname)
	private TextView myunitolldelete_cardname;
	@ViewInject(R.id.myunitolldelete_iconiv)
	private ImageView myunitolldelete_iconiv;
	/**
	 * Created once in initView and reused for every delete tap; its click listener is replaced on
	 * each tap.
	 */
	private UnifiedPromptDialog dialogMessage;
	/**
	 * Set only by getBundle; stays null when the bundle is missing, and is the value the unbind
	 * request sends.
	 */
	private String cardnum;
	private BitmapUtils bitmapUtils;
	private UnBundListener bundListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myunitolldelete);
		isShowTabActionBar(false);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("我的粤通卡");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("删除");
		tab_actiobar_right_texttrue.setTextSize(15);
		tab_actiobar_right_texttrue.setOnClickListener(tabRightListener);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabLeftListener);
		dialogMessage = new UnifiedPromptDialog(this);
		// Shows a default image while loading and logo_bill if the load fails, matching the no-URL
		// case in getBundle.
		bitmapUtils = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.logo_bill);
		// Runs last in initView because it writes into injected views and uses bitmapUtils, both
		// set up above.
		getBundle();
	}

	private void initDatas() {

	}

	private void getBundle(){
		Bundle bundle = getIntent().getBundleExtra("myunitoll_delete_bundle");
		if (bundle != null){
			cardnum = StringUtils.getStringText(bundle.getString("cardnum"));
			String bank = StringUtils.getStringText(bundle.getString("bank"));
			String imageUrl = StringUtils.getStringText(bundle.getString("imageUrl"));
			// Label choice: 2 gives 记账卡 and 4 gives 地标卡, while 1, 3, the default 0 and any other
			// value all give 储值卡. For example, type 4 with bank B reads "粤通卡  B地标卡".
			int cardType = bundle.getInt("cardType", 0);
			StringUtils.setStringText(myunitolldelete_cardname, cardnum);
			if (cardType == 1) {
				myunitoll_type_text.setText("粤通卡  " + bank + "储值卡");
			}else if (cardType ==2) {
				myunitoll_type_text.setText("粤通卡  " + bank + "记账卡");
			}else if (cardType == 3){
				myunitoll_type_text.setText("粤通卡  " + bank + "储值卡");
			}else if (cardType == 4){
				myunitoll_type_text.setText("粤通卡  " + bank + "地标卡");
			}else{
				myunitoll_type_text.setText("粤通卡  " + bank + "储值卡");
			}
			if (!TextUtils.isEmpty(imageUrl)){
				bitmapUtils.display(myunitolldelete_iconiv, imageUrl);
			}else{
				myunitolldelete_iconiv.setImageResource(R.drawable.logo_bill);
			}
		}
	}

	private void initListener() {

	}


	private View.OnClickListener tabLeftListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private View.OnClickListener tabRightListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A fresh listener captures cardnum at tap time, so confirming unbinds the card shown
			// on this screen.
			bundListener = new UnBundListener(cardnum);
			dialogMessage.setClicklistener(bundListener);
			if (dialogMessage != null) {
				dialogMessage.show();
				dialogMessage.setSecondbtnText("确定");
				// The title warns about losing U币 returns only when the remind flag from
				// DatasManager equals 2; any other value gets the plain delete question.
				if (DatasManager.getInstance().getVip_close_remind() == 2) {
					dialogMessage.setTitleText("该卡消费将不再享受U币返还,是否删除");
				}else{
					dialogMessage.setTitleText("是否删除该粤通卡？");
				}
			}
		}
	};

	private class UnBundListener implements UnifiedPromptDialog.ClickListenerInterfaces {
		private String cardNo = "";
		public UnBundListener(String cardNo) {
			this.cardNo = cardNo;
		}
		@Override
		public void doConfirm() {
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}
			unbundCard(cardNo);
		}

		@Override
		public void doCancel() {
			if (dialogMessage != null && dialogMessage.isShowing()) {
				dialogMessage.dismiss();
			}
		}
	}

	private void unbundCard(String cardNo) {
		// The POST body carries the login token and card number; the reply arrives in onSuccess or
		// onFailure.
		String url = "https://m.service.example/unitoll/card/unBindCard";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("cardNo", cardNo);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		showLoading();
		// This activity serves as both the context and the callback; CallbackParams(0) is the only
		// tag used here, and the callbacks don't inspect it.
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
								 HttpRequest.HttpMethod.POST, this, this);

	}
	/**
	 * Only a code of 0 counts as success; any other code shows msg as a toast and leaves the
	 * screen open.
	 */
	private void handlerResult(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			UIUtil.ShowMessage(this, "粤通卡解绑成功");
			finish();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handlerResult (responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure only hides the loading indicator: no message is shown and the screen
		// stays open.
		hideLoading();
	}
}
