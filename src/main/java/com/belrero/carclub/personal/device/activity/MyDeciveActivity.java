/*
 * Shows the user's devices and runs the flow for adding one. Every request goes through
 * sendRequest, and onSuccess routes each reply by the integer carried in CallbackParams: 0 for the
 * device list, 1 for the device types and 2 for the card list. The device-type reply either opens
 * a choice dialog or acts on its first entry. That entry's forward value then leads to card
 * binding, device binding or phone verification. Fields filled from the type reply or the chosen
 * type are read later, when the next screen is started.
 */
package com.belrero.carclub.personal.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.device.adapter.MyDeviceAdapter;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.personal.device.bean.MyDeciveData;
import com.belrero.carclub.personal.device.bean.MyDeviceTypeBean;
import com.belrero.carclub.personal.device.view.MyDeviceChoiceDialog;
import com.belrero.carclub.personal.device.view.MyDeviceWarmthTipsDialog;
import com.belrero.carclub.personal.device.view.MyDeviceWarmthTipsTwoDialog;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CardInfoListBean;
import com.belrero.carclub.unitollrecharge.activity.DepositQcActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for all three HTTP requests and as the listener for picks in the
 * device-type choice dialog.
 */
public class MyDeciveActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback, MyDeviceChoiceDialog.MyDeviceChoiceListener {

	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.mydevice_refreshs)
	private PullToRefreshListView mydevice_refresh;
	private LinearLayout tabActionLeft;
	// 无数据
	@ViewInject(R.id.no_data_jsp)
	private RelativeLayout no_data_jsp;
	@ViewInject(R.id.addbtn_device)
	private Button addbtn_device;

	/**
	 * Replaced by each successful list reply. When the adapter is first created it receives this
	 * same reference.
	 */
	private List<MyDeciveData.MyDeciveDataInfo> devicelist;
	private MyDeviceAdapter myDeviceAdapter;

	/**
	 * These three forward values are compared in myDeviceTypeItemEvent. Any other value leads
	 * nowhere.
	 */
	public static final String BIND_DEVICE = "bind_device";
	public static final String BIND_VERIFY = "mobile_verify";
	public static final String BIND_CARD = "bind_card";

	/**
	 * Each starts as an empty string and keeps its last value until a later type reply or type
	 * choice overwrites it.
	 */
	private String noBindingCarNoString = "";
	private String myDeviceTypeIdStr = "";
	private String mobile = "";
	private String bindInUnitollStr = "";

	/**
	 * Set only when the type reply asks for list form, so onItemClick has to check it for null.
	 */
	private MyDeviceChoiceDialog choiceDialog;

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydevice);
		init();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an intent carrying this bundle reloads the list. A reward value of 1 also shows the
		// tips dialog first.
		Bundle mb = intent.getBundleExtra("MyDeciveOrnaments");
		if(mb != null) {
			
			if(StringUtils.stringToInt(mb.getString("reward")) == 1) {
				MyDeviceWarmthTipsDialog dialog = new MyDeviceWarmthTipsDialog(this);
				dialog.show();
			}
			
			getDeciveMessage();
		}
	}
	

	private void init() {
		// Must run before any injected field is touched, because those fields stay null until this
		// call.
		ViewUtils.inject(this);
		tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
		actiobarTitle.setText("我的充值易");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("添加");
		tab_actiobar_right_texttrue.setTextSize(15);
		// The list cannot be refreshed by pulling. It is reloaded only through getDeciveMessage.
		initRefreshList();
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// An empty list stands in until the first reply arrives.
		devicelist = new ArrayList<MyDeciveData.MyDeciveDataInfo>();
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		no_data_jsp.setVisibility(View.GONE);

		getDeciveMessage();
	}

	// 添加设备
	@OnClick(R.id.tab_actiobar_right_texttrue)
	private void jiaClick(View v) {
		addDevice();
	}

	@OnClick(R.id.addbtn_device)
	private void addDeviceClick(View v) {
		addDevice();
	}

	private void initRefreshList() {
		// DISABLED turns off both pull directions.
		mydevice_refresh.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	/** 我的设备 */
	public void getDeciveMessage() {
		String url = "https://m.app.example/unitoll/device/fetchDeviceInfoList";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		// Request type 0 is routed to handleResult.
		sendRequest(url, params, 0);
	}

	/** 我的充值易类型*/
	public void getDeviceType() {
		String url = "https://m.app.example/unitoll/device/fetchDeviceType";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		// Request type 1 is routed to handleMyDeviceType, which may open a dialog or start the
		// next screen.
		sendRequest(url, params, 1);
	}

	/** 我的银联卡账单列表 */
	private void getUnitollBillListMessage(int page, int page_size) {
		String url = "https://m.app.example/unitoll/card/getCardListLoad";
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", LoginManager.userID);
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("page_size", String.valueOf(page_size));
		sendRequest(url, params, 2);
	}

	private void sendRequest(String url, RequestParams params, int type) {
		// The loading view shown here is hidden in both onSuccess and onFailure.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),HttpRequest.HttpMethod.POST, this, this);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// After hideLoading, any type other than 0, 1 or 2 is ignored.
		if (params.type == 0) {
			// 我的充值易
			handleResult(responseInfo.result);
		} else if (params.type == 1) {
			// 我的充值易类型
			handleMyDeviceType(responseInfo.result);
		} else if (params.type == 2) {
			// 我的银联卡账单列表
			handleUnitollList(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure only hides the loading view. No message is shown and no field changes.
		hideLoading();
	}

	/** 我的充值易数据处理 */
	private void handleResult(String result) {

		// A code of 0 means success. Any other code shows the returned msg.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code == 0) {
			MyDeciveData jsonDatas = StringUtils.getObjFromJsonString(result,
					MyDeciveData.class);
			// If parsing fails or data is missing, the method returns silently and the list shown
			// before stays on screen.
			if (jsonDatas == null)
				return;
			MyDeciveData.MyDeciveBean bean = jsonDatas.getData();

			if (bean == null)
				return;

			devicelist = bean.getInfo();
			// An empty or missing list shows the no-data view, hides the header add text and
			// empties the adapter's rows, then returns before showData.
			if (devicelist == null || devicelist.size() <= 0) {
				no_data_jsp.setVisibility(View.VISIBLE);
				tab_actiobar_right_texttrue.setVisibility(View.GONE);
				if (myDeviceAdapter != null) {
					myDeviceAdapter.changeStatue(new ArrayList<MyDeciveData.MyDeciveDataInfo>());
				}
				return;
			}
			no_data_jsp.setVisibility(View.GONE);
			tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
			showData();

		} else {
			UIUtil.showMessage(this, msg);
		}
	}

	public void showData() {
		// The first call creates the adapter and returns. Later calls pass the new list to
		// changeStatue, so a first reply with 3 devices builds the adapter and a later reply with
		// 2 updates it.
		if (myDeviceAdapter == null) {
			myDeviceAdapter = new MyDeviceAdapter(this, devicelist);
			mydevice_refresh.setAdapter(myDeviceAdapter);
			return;
		}
		myDeviceAdapter.changeStatue(devicelist);
	}

	/** 我的充值易类型数据处理 */
	private void handleMyDeviceType(String result) {

		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");

		if (code != 0) {
			UIUtil.showMessage(this, msg);
		} else {

			// The data field is taken out as a string and then parsed a second time, into the
			// bean.
			String data = StringUtils.getStringFromJson(result, "data");
			MyDeviceTypeBean bean = StringUtils.getObjFromJsonString(data,
					MyDeviceTypeBean.class);

			if (bean != null) {
				// Saved here for bindVerifyEvent, together with the card number below.
				mobile = StringUtils.getStringText(bean.getMobile());

				noBindingCarNoString = StringUtils.getStringText(bean
						.getCard_no());

				List<DeviceTypeInfoBean> device_type_list = bean
						.getDevice_type_list();

				// With no types, mobile and the card number are still saved, but no dialog or
				// screen follows.
				if (device_type_list == null || device_type_list.size() == 0)
					return;
				// A fallback of -1 is passed, so only the values 0 and 1 lead anywhere.
				int show_device_type = StringUtils.stringToInt(bean.getShow_device_type(),-1);
				/** 0直接跳转，1列表形式 */
				if (show_device_type == 1) {
					choiceDialog = new MyDeviceChoiceDialog(this,device_type_list);
					choiceDialog.show();
					// The listener is set after show. A pick arrives through onItemClick, which
					// dismisses the dialog.
					choiceDialog.setListener(this);
					
				} else if (show_device_type == 0) {
					// With value 0, only the first type in the list is used.
					myDeviceTypeItemEvent(device_type_list.get(0));
				}
			}

		}
	}

	/** 银联卡账单列表数据处理 */
	private void handleUnitollList(String result) {

		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");

		if (code != 0) {
			UIUtil.showMessage(this, msg);
		} else {

			String data = StringUtils.getStringFromJson(result, "data");
			CardInfoListBean cardData = StringUtils.getObjFromJsonString(data,
					CardInfoListBean.class);

			if (cardData != null) {
				List<CardInfoBean> list = cardData.getInfo();

				// With at least one card, the deposit screen opens. With none, the bind screen
				// opens. Both receive the same three values, with entranceType "0".
				if (list != null && list.size() > 0) {

					Bundle bundle = new Bundle();
					bundle.putString("entranceType", "0");
					bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
					bundle.putString("bindInUnitoll", bindInUnitollStr);
					UIUtil.skipToNextActivity(this, DepositQcActivity.class,
							bundle, "depositQcBundle", false);

				} else {
					Bundle bundle = new Bundle();
					bundle.putString("entranceType", "0");
					bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
					bundle.putString("bindInUnitoll", bindInUnitollStr);
					UIUtil.skipToNextActivity(this, BindUnitollActivity.class,
							bundle, "BindUntiollBundle", false);
				}
			}
		}
	}

	/** 添加充值易 */
	private void addDevice() {
		// The analytics event is recorded before the type request is sent.
		MobclickAgent.onEvent(this, "MineClick_14");
		getDeviceType();
	}

	@Override
	public void onItemClick(int position, DeviceTypeInfoBean bean) {
		// A null check is needed because the dialog exists only when the list form was shown.
		if(choiceDialog != null){
			choiceDialog.dismiss();
		}
		myDeviceTypeItemEvent(bean);
		
	}

	/** 我的充值易类型事件 */
	private void myDeviceTypeItemEvent(DeviceTypeInfoBean bean) {

		if (bean != null) {
			String type = "";
			// The id is saved before forward is checked, so it is updated even when forward
			// matches none of the three values.
			myDeviceTypeIdStr = StringUtils.getStringText(bean.getId());
			type = StringUtils.getStringText(bean.getForward());

			if (type.equals(BIND_CARD)) {
				// bindInUnitollStr changes only on this path. The card-list handler later reads
				// it.
				bindInUnitollStr = StringUtils.getStringText(bean
						.getBind_in_unitoll());
				bindCardEvent();

			} else if (type.equals(BIND_DEVICE)) {
				bindDeviceEvnet();

			} else if (type.equals(BIND_VERIFY)) {
				bindVerifyEvent();

			}
		}
	}

	/** 手机号验证 */
	private void bindVerifyEvent() {
		// Places the mobile number from the last type reply in the Constant singleton before
		// starting the verify screen.
		Constant.getInstance().setTelPhones(mobile);
		Intent intent = new Intent(this, UnitollVerifyAccountActivity.class);
		intent.putExtra("bound_editTextString", noBindingCarNoString);
		intent.putExtra("unitollVerifyEntranceType", "0");
		intent.putExtra("myDeviceTypeID", myDeviceTypeIdStr);
		startActivity(intent);
	}

	/** 绑定银联卡 */
	private void bindCardEvent() {
		final MyDeviceWarmthTipsTwoDialog dialog = new MyDeviceWarmthTipsTwoDialog(this);
		dialog.setListener(new MyDeviceWarmthTipsTwoDialog.MyDeviceWarmthTipsTwoListener() {

			@Override
			public void onSure() {
				// A confirm sends the card-list request of type 2. Cancel only closes the dialog.
				getUnitollBillListMessage(1, 5);
				dialog.dismiss();
			}

			@Override
			public void onCancel() {
				dialog.dismiss();
			}

		});

		dialog.show();
	}

	/** 绑定充值易 */
	private void bindDeviceEvnet() {
		Bundle bundle = new Bundle();
		// Device binding passes entranceType "1", while the card and verify paths pass "0".
		bundle.putString("entranceType", "1");
		bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
		UIUtil.skipToNextActivity(this, DeviceBindingActivity.class, bundle,
				"DeviceBindingBundle", false);
	}

}
