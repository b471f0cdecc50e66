/*
 * Screen for an ETC top-up order written through the driving-recorder route. It reads the order
 * id, backType and isFinish from the launching intent, injects views with xUtils and configures
 * the action bar from those extras. Building the screen also posts the order to RedBagManager. The
 * right header button records an analytics event and opens UnitollPaySuccessActivity to change the
 * card-writing method. Back goes either straight out or through a dialog that returns to
 * MainActivity. doPostReplaceCard sends a POST through HttpUtil, whose onSuccess callback routes
 * type 1 results to handleReplaceCard.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyUnitollToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

public class DepositETCWriteActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {
	private String orderId = "";
	/**
	 * -1 when the extra is absent; only the value 1 makes back() finish without a dialog.
	 */
	private int backType = -1;
	/**
	 * When true, the header shows a "完成" text button that goes to MainActivity, in place of the
	 * back arrow.
	 */
	private boolean isFinish = false;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	private UnifiedPromptDialog myDialogExit;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left_texttrue)
	private TextView tab_actiobar_left_texttrue;
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_etcdevice);
		isShowTabActionBar(false);
		orderId = getIntent().getStringExtra("order_id");
		backType = getIntent().getIntExtra("backType", -1);
		isFinish = getIntent().getBooleanExtra("isFinish", false);
		// Must run before initView, because it fills the @ViewInject fields that initView uses.
		ViewUtils.inject(this);
		initView();
		initListener();
	}

	private void initListener() {
		tab_actiobar_right_texttrue.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tab_actiobar_right_texttrue:{
				// The same event id is reported both to UnitollManager and to Umeng analytics.
				UnitollManager.getInstance().doPostPvUv(this,"YTKCZ01_182");
				MobclickAgent.onEvent(this,"YTKCZ01_182");
				// Passes on the order id, card_type 1 and this screen's backType.
				Intent intent = new Intent(this, UnitollPaySuccessActivity.class);
				intent.putExtra("order_id", orderId);
				intent.putExtra("card_type", 1);
				intent.putExtra("backType", backType);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	private void initView() {
		actiobarTitle.setText("ETC行车记录仪");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		if( isFinish ){
			tabActionLeft.setVisibility(View.GONE);
			tab_actiobar_left_texttrue.setVisibility(View.VISIBLE);
			tab_actiobar_left_texttrue.setText("完成");
			tab_actiobar_left_texttrue.setOnClickListener(sureLeftClick);
		}else{
			tabActionLeft.setVisibility(View.VISIBLE);
			tab_actiobar_left_texttrue.setVisibility(View.GONE);
			tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
			tabActionLeft.setOnClickListener(tabActionLeftClick);
		}
		tab_actiobar_right_texttrue.setText("换写卡方式");
		tab_actiobar_right_texttrue.setTextSize(15);
		myDialogExit = new UnifiedPromptDialog(this);
		// Runs once each time onCreate runs, so a recreated activity posts again for the same
		// order.
		RedBagManager.getInstance().doPostPaySuccToOrder(this, orderId, "113", "1", false, RedBagManager.GET_TYPE_ALL);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean backing = false;
		// Checking the repeat count means holding the key calls back() only once; returning true
		// consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			backing = true;
		} else {
			backing = super.onKeyDown(keyCode, event);
		}
		return backing;

	}

	private void back() {
		if (backType == 1) {
			finish();
		} else {
			// The listener is set anew on each back press, replacing the previous one on the
			// reused dialog.
			myDialogExit.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
				@Override
				public void doConfirm() {
					MobclickAgent.onEvent(DepositETCWriteActivity.this,"YTKCZ11_182");
					UnitollManager.getInstance().doPostPvUv(DepositETCWriteActivity.this,"YTKCZ11_182");
					myDialogExit.dismiss();
					Intent intent = new Intent(DepositETCWriteActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}

				@Override
				public void doCancel() {
					myDialogExit.dismiss();
				}
			});
			myDialogExit.show();
			myDialogExit.setTitleText("离开将回到首页");
			myDialogExit.setSecondbtnText("确认");
			myDialogExit.setFirstbtnText("取消");
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Sends the login token and the order id; the response returns through onSuccess with type 1.
	 */
	private void doPostReplaceCard(String order_id) {
		String url = "https://api.service.example/recharge/checkUpdateLoadType";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderId", order_id);
		sendRequest(url, params, 1);
	}

	private void handleReplaceCard(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		String data = StringUtils.getStringFromJson(result, "data");
		// A switch is allowed only when code is 0 and data is the string "true". Any other
		// non-empty data shows a refusal toast, and a non-zero code or empty data shows the
		// server's msg.
		if (code == 0 && !TextUtils.isEmpty(data)) {
			if (!data.equals("true")) {
				MyUnitollToast.getInstance(this).show("不能再切换写卡方式");
				return;
			} else {
				// Unlike the header button, this intent carries no backType.
				Intent intent = new Intent(this, UnitollPaySuccessActivity.class);
				intent.putExtra("order_id", orderId);
				intent.putExtra("card_type", 1);
				startActivity(intent);
			}
		} else {
			showAlert(msg);
		}
	}

	private void sendRequest(String url, RequestParams params, int type) {
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		// Only type 1 has a handler; results of any other type are dropped.
		switch (params.type) {
			case 1:
				handleReplaceCard(responseInfo.result);
				break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	private void showAlert(String errorInfo) {
		MyUnitollToast.getInstance(this).show(errorInfo);

	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			back();
		}
	};

	private View.OnClickListener sureLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// "完成" returns to MainActivity without the confirmation dialog used by back().
			Intent intent = new Intent(DepositETCWriteActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
}
