/*
 * Shows the card details after a card read and the user's wallet balance, which it fetches from
 * the server when the screen opens. init sends a GET request carrying the login token, and
 * onSuccess routes the reply by callback type 1 to handPostWallet. On code 0, updateInfo fills the
 * views from ETCManager's card and device info plus the returned wallet value. A loading indicator
 * is shown before the request and hidden in both callbacks. The button jumps back to MainActivity.
 */
package com.belrero.carclub.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.ETCManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class ReadCardSuccessActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.deviceno_textView)
	private TextView deviceNoTextView;// 设备编号
	@ViewInject(R.id.cardno_textView)
	private TextView cardNoTextView;// 卡片编号
	@ViewInject(R.id.balance_textView)
	private TextView balanceTextView;// 卡片余额
	@ViewInject(R.id.wallet_textView)
	private TextView walletTextView;// 钱包

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.read_card_success);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("圈存写卡");
		tabActionLeft.setVisibility(View.GONE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		doPostWallet();
	}

	/**
	 * Closes the screen; it is attached to the left action-bar area, which init hides.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/***************************** 查询钱包余额 ********************************/
	public void doPostWallet() {
		String url = "https://m.wallet.example/unitoll/recharge/getBalance";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		sendRequest(url, params, 1);
	}

	/**
	 * The type is wrapped in CallbackParams and handed back in onSuccess, which is how the reply
	 * finds its handler.
	 */
	private void sendRequest(String url, RequestParams params, int type) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.GET, this, this);
	}

	/**
	 * A non-zero code shows the server's own msg text. Code 0 reads the wallet value from the data
	 * object.
	 */
	private void handPostWallet(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			UIUtil.ShowMessage(this, msg);
		} else {
			String wallet = StringUtils.getStringFromJson(
					StringUtils.getJSONObjFromJson(result, "data"), "wallet");
			updateInfo(wallet);
		}
	}

	// 更新信息
	private void updateInfo(String wallet) {
		// Card and device info are read from the ETCManager singleton only when the reply arrives,
		// not when the screen is created.
		TopUpCardInfo cardInfo = ETCManager.getInstance().getTopUpCardInfo();
		ScanDeviceInfoMDL deviceInfo = ETCManager.getInstance()
				.getDeviceInfo();
		deviceNoTextView.setText(deviceInfo.getSenumber());
		cardNoTextView.setText(cardInfo.getCardNumber());
		// The balance is concatenated as-is, so a card balance of 50 shows as 50 followed by the
		// currency suffix.
		balanceTextView.setText("" + cardInfo.getCardBalance() + "元");
		walletTextView.setText("" + wallet + "U币");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		// Only type 1 is handled; any other type just hides the loading indicator.
		switch (params.type) {
		case 1:
			handPostWallet(responseInfo.result);
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
	}

	@OnClick({ R.id.btn })
	private void btnBackHome(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	};
}
