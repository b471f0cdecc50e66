/*
 * Shows the details of one order: the order id arrives as the "order_id" intent extra and is
 * posted with the login token and order type "15" to the order-detail endpoint, and the JSON reply
 * fills the injected text views. Control runs onCreate, initView, initDatas,
 * doPostOpenCardByBankSubmit, sendRequest, then back through onSuccess into handleResult, because
 * the activity is its own request callback. A loading indicator is shown before each request and
 * hidden in both onSuccess and onFailure. The reason row is shown only when the status equals
 * '不通过'.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

//银行开通订单
public class BankDetailActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	// 订单编号
	@ViewInject(R.id.bank_pay_order_number_text)
	private TextView bank_pay_order_number_text;
	// 订单日期
	@ViewInject(R.id.bank_open_card_pay_date)
	private TextView bank_open_card_pay_date;
	// 申请人
	@ViewInject(R.id.bank_open_card_pay_name)
	private TextView bank_open_card_pay_name;
	// 状态
	@ViewInject(R.id.bank_open_card_pay_status)
	private TextView bank_open_card_pay_status;
	// 手机号
	@ViewInject(R.id.bank_open_card_pay_phone)
	private TextView bank_open_card_pay_phone;
	// 车牌号码
	@ViewInject(R.id.bank_open_card_pay_car_number)
	private TextView bank_open_card_pay_car_number;
	// 车辆颜色
	@ViewInject(R.id.bank_open_card_pay_car_color)
	private TextView bank_open_card_pay_car_color;
	// 不通过原因
	@ViewInject(R.id.bank_open_card_reason_re)
	private RelativeLayout bankOpenCardReasonRel;
	@ViewInject(R.id.bank_open_card_reason)
	private TextView bankOpenCardReason;

	/**
	 * Closes this screen when the custom action bar's left area is tapped.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_detail_layout);
		isShowTabActionBar(false);
		// Injection must follow setContentView so the @ViewInject ids resolve against this layout,
		// and must come before initView, which uses the injected fields.
		ViewUtils.inject(this);
		initView();
		// Runs after injection because handleResult writes into the injected views.
		initDatas();
	}

	private void initDatas() {
		Intent intent = getIntent();
		if (intent != null) {
			String order_id = intent.getStringExtra("order_id");
			// With no intent or an empty "order_id" extra, nothing is requested and the detail
			// views are never filled.
			if (!TextUtils.isEmpty(order_id)) {
				doPostOpenCardByBankSubmit(order_id, "15");
			}
		}
	}

	private void initView() {
		actiobarTitle.setText("订单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}

	/**
	 * 请求订单详情接口
	 */
	public void doPostOpenCardByBankSubmit(String orderId, String orderType) {
		String url = "https://m.carservice.example/usercenter/order/orderDetail";
		RequestParams params = new RequestParams();
		// The token is read from the static LoginManager.token at request time and sent as a form
		// body field, as are the order id and type.
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("orderType", orderType);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		// Paired with hideLoading in both onSuccess and onFailure, so the indicator clears
		// whichever way the request ends.
		showLoading();
		// The activity is passed both as the context and as the CustomRequestCallback that
		// receives the result.
		HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, BankDetailActivity.this, BankDetailActivity.this);
	}

	private void handleResult(String result) {
		try {
			int code = StringUtils.getIntFromJson(result, "code");
			String msg = StringUtils.getStringFromJson(result, "msg");
			// Any nonzero "code" ends here, with the server's "msg" shown as a toast and no view
			// updated.
			if (code != 0) {
				MyToast.getInstance(BankDetailActivity.this).show(msg, Toast.LENGTH_SHORT);
				return;
			} else {
				String data = StringUtils.getStringFromJson(result, "data");
				// A success reply without "data" still shows "msg" as a toast but leaves every
				// detail field unchanged.
				if (TextUtils.isEmpty(data)) {
					MyToast.getInstance(BankDetailActivity.this).show(msg, Toast.LENGTH_SHORT);
				} else {
					String order_id = StringUtils.getStringFromJson(data, "order_id");
					// The status is kept in its own variable because it is both displayed and
					// compared against the fail text below.
					String order_status = StringUtils.getStringText(StringUtils.getStringFromJson(data, "order_status"));
					String user_name = StringUtils.getStringFromJson(data, "user_name");
					String car_number = StringUtils.getStringFromJson(data, "car_number");
					String create_time = StringUtils.getStringFromJson(data, "create_time");
					String phone = StringUtils.getStringFromJson(data, "phone");
					String reason = StringUtils.getStringFromJson(data, "reason");
					String colorStr = StringUtils.getStringFromJson(data, "car_color");
					bank_pay_order_number_text.setText(StringUtils.getStringText(order_id));
					bank_open_card_pay_date.setText(StringUtils.getStringText(create_time));
					bank_open_card_pay_status.setText(order_status);
					bank_open_card_pay_name.setText(StringUtils.getStringText(user_name));
					bank_open_card_pay_phone.setText(StringUtils.getStringText(phone));
					bank_open_card_pay_car_number.setText(StringUtils.getStringText(car_number));
					bank_open_card_pay_car_color.setText(StringUtils.getStringText(colorStr));
					String jm_xianzhi = "不通过";
					// The reason row is only ever made visible here, never hidden, and its text is
					// set through StringUtils.setStringText.
					if (order_status.equals(jm_xianzhi)) {
						bankOpenCardReasonRel.setVisibility(View.VISIBLE);
						StringUtils.setStringText(bankOpenCardReason, reason);
					}
				}
			}
		} catch (Exception e) {
			// Any exception while parsing or filling the views is printed and otherwise ignored,
			// so fields set before the failing step keep their new values.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handleResult(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Clears the indicator shown by sendRequest; no message is shown here.
		hideLoading();

	}

}
