/*
 * Success screen shown after a card load. It injects its views, wires the two bottom buttons and
 * at once requests the account balance with the login token through an HttpUtil GET, with a
 * loading indicator shown until either callback runs. When the response code is 0 it fills in the
 * device number, card number and card balance from ETCManager's device and card info; otherwise it
 * shows the server message. Both bottom buttons open MainActivity with pos 3 and close this
 * screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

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
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class DepositSuccessActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.deposit_qcxc_device_num)
	private TextView deposit_qcxc_device_num;
	@ViewInject(R.id.deposit_qcxc_unitoll_num)
	private TextView deposit_qcxc_unitoll_num;
	@ViewInject(R.id.deposit_qcxc_card_balance)
	private TextView deposit_qcxc_card_balance;
	@ViewInject(R.id.deposit_qcxc_status)
	private TextView deposit_qcxc_status;
	@ViewInject(R.id.deposit_qcxc_back)
	private TextView deposit_qcxc_back;
	@ViewInject(R.id.deposit_qcxc_success_continue)
	private TextView deposit_qcxc_continue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_qcxc_success);
		// initView both injects the views and starts the balance request, so it must follow
		// setContentView.
		initView();
		ScanDeviceInfoMDL deviceInfo = ETCManager.getInstance().getDeviceInfo();
		deviceInfo.getSenumber();

	}

	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("圈存成功");
		// The back arrow is hidden, so the user leaves through the two bottom buttons.
		tabActionLeft.setVisibility(View.GONE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(this);
		deposit_qcxc_back.setOnClickListener(this);
		deposit_qcxc_continue.setOnClickListener(this);
		doPostWallet();
	}

	public void doPostWallet() {
		String url = "https://m.service.example/unitoll/recharge/getBalance";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		sendRequest(url, params, 1);
	}

	private void sendRequest(String url, RequestParams params, int type) {
		// Each showLoading is matched by a hideLoading in onSuccess and in onFailure.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.GET, this, this);
	}

	private void handPostWallet(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		String wallet = "";
		if (code != 0) {
			UIUtil.showMessage(this, msg);
		} else {
			// The wallet value is read from the "data" object of the response.
			wallet = StringUtils.getStringFromJson(StringUtils.getJSONObjFromJson(result, "data"), "wallet");
			updateInfo(wallet);

		}

	}

	private void updateInfo(String wallet) {

		// The displayed numbers come from ETCManager's device and card state, not from the balance
		// response; the balance gets a "¥" prefix.
		TopUpCardInfo cardinfo = ETCManager.getInstance().getTopUpCardInfo();
		ScanDeviceInfoMDL deviceInfo = ETCManager.getInstance().getDeviceInfo();
		deposit_qcxc_device_num.setText(deviceInfo.getSenumber());
		deposit_qcxc_unitoll_num.setText(cardinfo.getCardNumber());
		deposit_qcxc_card_balance.setText("¥" + cardinfo.getCardBalance());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.deposit_qcxc_back:
				Intent intent = new Intent(DepositSuccessActivity.this, MainActivity.class);
				// Both buttons send the same pos 3 extra to MainActivity.
				intent.putExtra("pos", 3);// 添加跳转的
				startActivity(intent);
				finish();
				break;
			case R.id.deposit_qcxc_success_continue:
				Intent intent1 = new Intent(DepositSuccessActivity.this, MainActivity.class);
				intent1.putExtra("pos", 3);// 添加跳转的
				startActivity(intent1);
				finish();
				break;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handPostWallet(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		hideLoading();
		// Shows the message string passed to onFailure.
		UIUtil.showMessage(this, msg);
	}
}
