/*
 * Shows the signed-in user's list of recharge devices and drives the flow for adding one. Three
 * POST requests share sendRequest, each tagged with a CallbackParams type: 0 fetches the device
 * list, 1 fetches device types and 2 fetches the ETC card list. onSuccess routes each response by
 * that tag. Adding a device goes from a click, to the type request, to either a choice dialog or
 * the first type, and then to one of three actions picked by the type's "forward" value. The type
 * response and the chosen type leave mobile, noBindingCarNoString, myDeviceTypeIdStr and
 * bindInUnitollStr in fields. The later navigation steps read these fields, so they depend on a
 * type response having arrived first. The list is fetched on create and again when a new intent
 * carries the "MyDeciveOrnaments" bundle.
 */
package com.belrero.carclub.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.adapter.MyDeviceAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.device.bean.MyDeciveData;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.device.bean.MyDeviceTypeBean;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.activity.mydevice.view.MyDeviceChoiceDialog;
import com.belrero.carclub.personal.activity.mydevice.view.MyDeviceWarmthTipsDialog;
import com.belrero.carclub.personal.activity.mydevice.view.MyDeviceWarmthTipsTwoDialog;
import com.belrero.carclub.unitollrecharge.activity.DepositQcActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDeciveActivity extends BaseActivity implements HttpUtil.CustomRequestCallback,MyDeviceChoiceDialog.MyDeviceChoiceListener{
	
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.mydevice_refreshs)
	private PullToRefreshListView mydevice_refresh;
	@ViewInject(R.id.addbtn_device)
	private Button addbtn_device;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.no_data_jsp)
	private RelativeLayout no_data_jsp;
	
	/**
	 * Looked up with findViewById in init rather than injected, so it is only usable after init
	 * runs.
	 */
	private LinearLayout tabActionLeft;
	
	/**
	 * Replaced by the list from each successful list response, which may be null or empty.
	 */
	private List<MyDeciveData.MyDeciveDataInfo> devicelist;
	private MyDeviceAdapter myDeviceAdapter;

	private  String noBindingCarNoString = "";
	
	/**
	 * These three constants are the recognised values of a device type's "forward" field. Each one
	 * selects a different add flow in myDeviceTypeItemEvent.
	 */
	public static final String BIND_DEVICE = "bind_device";
	public static final String BIND_VERIFY = "mobile_verify";
	public static final String BIND_CARD = "bind_card";
	/**
	 * Set when a type is chosen and read when the next screen is opened.
	 */
	private String myDeviceTypeIdStr = "";
	private String mobile = "";
	private String bindInUnitollStr = "";
	
	/**
	 * Kept as a field so onItemClick can dismiss the same dialog it was shown from.
	 */
	private MyDeviceChoiceDialog choiceDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydevice);
		isShowTabActionBar(false);
		init();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this bundle a new intent changes nothing. With it, the list is always reloaded,
		// and a "reward" of "1" also shows the tip dialog first.
		Bundle bundle = intent.getBundleExtra("MyDeciveOrnaments");
		if(bundle!=null){
			String reward = StringUtils.getStringText(bundle.getString("reward"));
			if(reward.equals("1")){
				MyDeviceWarmthTipsDialog warmthTipsDialog = new MyDeviceWarmthTipsDialog(MyDeciveActivity.this);
				warmthTipsDialog.show();
			}
			getDeciveMessage();
		}
	}

	private void init() {
		ViewUtils.inject(this);
		tabActionLeft=(LinearLayout)findViewById(R.id.tab_actiobar_left);
		actiobarTitle.setText("我的充值易");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("添加");
		tab_actiobar_right_texttrue.setTextSize(15);
		initRefreshList();
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		devicelist = new ArrayList<MyDeciveData.MyDeciveDataInfo>();
		getDeciveMessage();
	}
	
	@OnClick(value={R.id.tab_actiobar_right_texttrue})
	private void jiaClick(View v){
		addDevice();
	}
	
	@OnClick(value={R.id.addbtn_device})
	private void addDeviceClick(View v){
		addDevice();
	}

	private void initRefreshList() {
		// Pull-to-refresh is turned off, so the list only reloads through getDeciveMessage.
		mydevice_refresh.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	
	// 获取我的充值易
	public void getDeciveMessage() {
		Log.i("AAA", "111");
		String url = "https://m.carservice.example/unitoll/device/fetchDeviceInfoList";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		sendRequest(url, params, 0);
	}
	
	
	/**
	 * 获取我的充值易类型列表
	 */
	public void getDeviceType(){
		String url = "https://m.carservice.example/unitoll/device/fetchDeviceType";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		sendRequest(url, params, 1);
	}
	
	/******************获取联合计费ETC列表接口****************/
	private void getUnitollBillListMessage(int page,int page_size){
		String url = "https://m.carservice.example/unitoll/card/getCardListLoad";
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("userid", LoginManager.userID);
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("page_size", String.valueOf(page_size));
		
		sendRequest(url, params, 2);
	}
	
	/**
	 * The type given here comes back in params.type in onSuccess and picks the handler.
	 */
	private void sendRequest(String url, RequestParams params,  int type) {
		showLoading();
		HttpUtil.sendRequest(url, params,new CallbackParams(type), HttpRequest.HttpMethod.POST, this,this);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		if(params.type == 0){
			handleResult(responseInfo.result);
		}else if(params.type == 1){
			handleMyDeviceType(responseInfo.result);
		}else if(params.type == 2){
			// A tag other than 0, 1 or 2 is ignored after the indicator is hidden.
			handleUnitollList(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failures of all three requests only hide the loading indicator.
		hideLoading();
	}

	/*******
	 * 
	 * 处理数据 0为成功
	 * 
	 * 
	 *************/
	private void handleResult(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code == 0) {
			MyDeciveData jsonDatas = StringUtils.getObjFromJsonString(result,
					MyDeciveData.class);
			if (jsonDatas != null) {
				MyDeciveData.MyDeciveBean bean = jsonDatas.getData();
				if (bean != null) {
					devicelist = bean.getInfo();
					// A non-empty list shows the rows and the "add" action-bar text. An empty list
					// shows the no-data view and hides that text. If an adapter already exists, it
					// is handed an empty list so old rows do not stay on screen.
					if (devicelist != null && devicelist.size() > 0) {
						tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
						no_data_jsp.setVisibility(View.GONE);
						showData();
					}else{
						no_data_jsp.setVisibility(View.VISIBLE);
						tab_actiobar_right_texttrue.setVisibility(View.GONE);
						if (myDeviceAdapter != null) {
							myDeviceAdapter.changeStatue(new ArrayList<MyDeciveData.MyDeciveDataInfo>());
						}
					}
				}
			}
		} else {
			UIUtil.ShowMessage(this, msg);
		}
	}
	
	public void showData(){
		// The adapter is built on the first non-empty list and reused after that. Later lists go
		// through changeStatue, so setAdapter runs only once.
		if (myDeviceAdapter == null) {
			myDeviceAdapter = new MyDeviceAdapter(this, devicelist);
			mydevice_refresh.setAdapter(myDeviceAdapter);
		} else {
			myDeviceAdapter.changeStatue(devicelist);
		}
	}
	
	/**
	 * 处理获取到的我的设备类型数据
	 * @param result
	 */
	private void handleMyDeviceType(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			UIUtil.ShowMessage(MyDeciveActivity.this, msg);
		}else{
			// Unlike handleResult, only the "data" part is parsed, as a separate JSON string.
			String dataStr = StringUtils.getStringFromJson(result, "data");
			MyDeviceTypeBean deviceTypeBean = StringUtils.getObjFromJsonString(dataStr, MyDeviceTypeBean.class);
			if(deviceTypeBean != null){
				mobile = StringUtils.getStringText(deviceTypeBean.getMobile());
				noBindingCarNoString = StringUtils.getStringText(deviceTypeBean.getCard_no());
				List<DeviceTypeInfoBean> list = deviceTypeBean.getDevice_type_list();
				// An empty type list, or a show_device_type other than "1" or "0", leaves the user
				// on this screen with no feedback.
				if(list != null && list.size()!=0){
					String typeStatus = StringUtils.getStringText(deviceTypeBean.getShow_device_type());
					if(typeStatus.equals("1")){
						// The listener is attached after show(). A pick comes back through
						// onItemClick, which dismisses the dialog and continues with the chosen
						// type.
						choiceDialog = new MyDeviceChoiceDialog(MyDeciveActivity.this, list);
						choiceDialog.show();
						choiceDialog.setListener(MyDeciveActivity.this);
					}else if(typeStatus.equals("0")){
						// With "0" the user is not asked, and the first type in the list is used.
						myDeviceTypeItemEvent(list.get(0));
					}
				}
			}
		}
	}
	
	/**
	 * 处理联合计费高速列表信息
	 * @param result
	 */
	private void handleUnitollList(String result){
		BillCardListBean billCardListBean = StringUtils.getObjFromJsonString(result, BillCardListBean.class);
		String msg = StringUtils.getStringFromJson(result, "msg");
		// The whole response is parsed into BillCardListBean, and its code decides success. If
		// parsing fails or the code is non-zero, the server's "msg" is shown as a long toast.
		if (billCardListBean != null && billCardListBean.getCode()==0) {
			BillCardListBean.CardData cardInfoBean = billCardListBean.getData();
			if (cardInfoBean !=null) {
				List<BillCardListBean.CardInfo> info = cardInfoBean.getInfo();
				// Both targets get the same bundle with entranceType "0". If at least one card
				// comes back, the user goes to the deposit screen. If none do, the user goes to
				// the card-binding screen.
				if (info != null && info.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putString("entranceType", "0");
					bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
					bundle.putString("bindInUnitoll", bindInUnitollStr);
					UIUtil.skipToNextActivity(MyDeciveActivity.this, DepositQcActivity.class,
							bundle, "depositQcBundle", false);
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("entranceType", "0");
					bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);
					bundle.putString("bindInUnitoll", bindInUnitollStr);
					UIUtil.skipToNextActivity(MyDeciveActivity.this,
							BindUnitollActivity.class, bundle, "BindUntiollBundle", false);
				}
			}
		}else {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
		}
	}
	
	private void addDevice(){
		// Records a Umeng analytics event before requesting device types.
		MobclickAgent.onEvent(MyDeciveActivity.this, "MineClick_14");
		getDeviceType();
	}
	
	@Override
	public void onItemClick(int position, DeviceTypeInfoBean typeBean) {
		if(choiceDialog != null){
			choiceDialog.dismiss();
		}
		myDeviceTypeItemEvent(typeBean);
	}
	
	/**
	 * 我的充值易，设备类型点击事件
	 * @param typeBean
	 */
	private void myDeviceTypeItemEvent(DeviceTypeInfoBean typeBean){
		if(typeBean != null){
			// The id is stored before branching so any of the three next screens can read it. An
			// unrecognised forward value still overwrites the id but opens nothing.
			myDeviceTypeIdStr = StringUtils.getStringText(typeBean.getId());
			String action = StringUtils.getStringText(typeBean.getForward());
			if (action.equals(BIND_CARD)) {//绑卡
				// bind_in_unitoll is only updated for the card flow, the only flow whose screens
				// receive it.
				bindInUnitollStr = StringUtils.getStringText(typeBean.getBind_in_unitoll());
				bindCardEvent();
			}else if(action.equals(BIND_DEVICE)){//设置设备
				bindDeviceEvnet();
			}else if(action.equals(BIND_VERIFY)){//手机验证
				bindVerifyEvent();
			}
		}
	}
	
	/**
	 * 手机验证方式跳转
	 */
	private void bindVerifyEvent(){
		// The phone number from the last type response goes into the Constant singleton rather
		// than the intent. The card number is passed under "bound_editTextString".
		Constant.getInstance().setTelPhones(mobile);
		Intent intent = new Intent(MyDeciveActivity.this,UnitollVerifyAccountActivity.class);
		intent.putExtra("bound_editTextString", noBindingCarNoString);
		intent.putExtra("unitollVerifyEntranceType", "0");
		intent.putExtra("myDeviceTypeID", myDeviceTypeIdStr);//设备绑定类型ID
		startActivity(intent);
	}
	
	/**
	 * 绑定Etc
	 */
	private void bindCardEvent(){
		// Declared final so the anonymous listener can dismiss this same dialog.
		final MyDeviceWarmthTipsTwoDialog deviceWarmthTipsTwoDialog = new MyDeviceWarmthTipsTwoDialog(MyDeciveActivity.this);
		deviceWarmthTipsTwoDialog.setListener(new MyDeviceWarmthTipsTwoDialog.MyDeviceWarmthTipsTwoListener() {
			@Override
			public void onSure() {
				//获取联合计费ETC列表
				getUnitollBillListMessage(1, 5);
				deviceWarmthTipsTwoDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				deviceWarmthTipsTwoDialog.dismiss();
			}
		});
		deviceWarmthTipsTwoDialog.show();
	}
	
	/**
	 * 设置设备
	 */
	private void bindDeviceEvnet(){
		Bundle bundle = new Bundle();
		// This flow passes entranceType "1", while the card-list screens receive "0".
		bundle.putString("entranceType", "1");
		bundle.putString("myDeviceTypeID", myDeviceTypeIdStr);//设备绑定类型ID
		UIUtil.skipToNextActivity(MyDeciveActivity.this, DeviceBindingActivity.class,
				bundle, "DeviceBindingBundle", false);
	}
	

	// 点击返回
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
}
