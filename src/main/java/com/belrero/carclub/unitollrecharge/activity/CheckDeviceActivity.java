/*
 * Runs the screen that checks a top-up card through a bound Bluetooth reader. A tap on the connect
 * button asks the server for the user's device list. ETCManager then reports scan, connect and
 * balance events back through the handler. Once card data arrives, two server checks run in a
 * chain: whether the card is bound, then whether it is in an exception state. The chain ends on
 * DepositCheckResultActivity, on UnitollVerifyAccountActivity, or on an alert. The fields cardInfo
 * and deviceID are filled by handler events and must be set before the later requests read them.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.activity.unitoll.bean.UnitollBean;
import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.ETCManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.view.DepositAdDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.Date;

/**
 * Serves as its own click listener and as the HttpUtil callback, so every server reply for this
 * screen arrives in onSuccess or onFailure.
 */
public class CheckDeviceActivity extends BaseActivity implements View.OnClickListener,HttpUtil.CustomRequestCallback  {

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.deposit_check_device_loading_iv)
	private ImageView depositCheckDeviceLoadingIv;
	@ViewInject(R.id.deposit_check_device_connect)
	private LinearLayout depositCheckDeviceConnect;
	@ViewInject(R.id.deposit_check_device_connectmsg)
	private TextView depositCheckDeviceConnectmsg;
	@ViewInject(R.id.deposit_check_device_promptmsg)
	private TextView depositCheckDevicePromptmsg;

	private boolean isFirstUse; // 判断是否第一次使用
	private RotateAnimation rotateAn;
	/**
	 * Starts empty and is set only when a scanned device is found to be bound; handleCheckCard and
	 * the result screen send whatever value it holds then.
	 */
	private String deviceID="";
	/**
	 * Tags carried in CallbackParams so that onSuccess can tell which of the three requests a
	 * reply belongs to.
	 */
	private static final int GET_DEVICE_INFO=0x01;
	private static final int REQ_CHECK_CARD_EXCEPTION=0x02;
	private static final int REQ_CHECK_CARD_UNTIOLL=0x03;
	private DepositAdDialog adDialog;
	private String telPhones;
	private static final String connectMsgLoading="正在连接设备...";
	private static final String promptMsgLoading="如果超时请尝试拔出卡再插入，然后点击连接设备";
	/**
	 * Set only by the HANDLER_GET_BALANCE message; the bind check, the expiry check and the
	 * exception check all read it afterwards.
	 */
	TopUpCardInfo cardInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_check_device);
		isShowTabActionBar(false);
		ViewUtils.inject(this);
		//初始化蓝牙
		ETCManager.getInstance().initBluetooth(this);
		initView();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ETCManager.getInstance().openBluetooth(this);
	}

	private void initView() {
		actiobarTitle.setText("检测设备");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		adDialog=new DepositAdDialog(this, R.layout.deposit_qc_one, R.layout.deposit_qc_two,R.layout.deposit_qc_three);
		setVisableAd();
	}

	private void initListener() {
		depositCheckDeviceConnect.setOnClickListener(this);
	}
	/**
	 * Reads the flag with a default of true, so the guide dialog appears on the first visit only;
	 * the flag is then written as false on every call, so later visits dismiss it.
	 */
	private void setVisableAd() {
		SharedPreferences preferences = getSharedPreferences("isFirstCheckDevice",
				Context.MODE_PRIVATE);
		isFirstUse = preferences.getBoolean("isFirstCheckDevice", true);
		if (isFirstUse) {
			// 第一次使用
			adDialog.show();
		}else{
			adDialog.dismiss();
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirstCheckDevice", false);
		editor.commit();
		
	}
	
	/**
	 * Deposit state 0 is set before the device-list request, so ETCManager is already in reader
	 * mode when the reply starts the scan.
	 */
	private void queryCardInfo(){
		ETCManager.getInstance().setDepositState(0);//扫描设备进入蓝牙读写器状态
		scanDevice();//扫描设备
		MobclickAgent.onEvent(this, "YuetongRechargeLinkDeviceClick");
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			back();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press is handled, and returning true consumes it, so a
		// held key does not call back() more than once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Drops the Bluetooth link before closing, so a connection is not left open once the screen is
	 * gone.
	 */
	private void back() {
		ETCManager.getInstance().disConnectDevice();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.deposit_check_device_connect:
				queryCardInfo();
				break;
		}
	}
	private void startRotateAnimation(){
		depositCheckDeviceLoadingIv.setVisibility(View.VISIBLE);
		// Spins the loading image a full turn around its own centre (pivot 0.5, 0.5), taking 3000
		// ms per turn at constant speed, with repeat count -1 so it keeps turning until
		// stopAnimation clears it.
		rotateAn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
		rotateAn.setInterpolator(lin); // 设置插入器
		rotateAn.setDuration(3000); // 设置动画持续周期
		rotateAn.setFillAfter(true); // 动画执行完后是否停留在执行完的状态
		rotateAn.setRepeatCount(-1); // 重复周期 -1代表一直转动
		depositCheckDeviceLoadingIv.startAnimation(rotateAn);
	}
	
	private void stopAnimation(){
		// Re-enables the connect button and hides the spinner.
		depositCheckDeviceConnect.setEnabled(true);
		depositCheckDeviceLoadingIv.clearAnimation(); // 清除动画
		depositCheckDeviceLoadingIv.setVisibility(View.GONE);
	}
	/**
	 * 扫描设备
	 */
	private void scanDevice(){
		// Requests page 1 with up to 10 entries of the user's device list; the reply is routed to
		// ETCManager.handleDeviceInfo in onSuccess.
		String url="https://m.service.example/unitoll/device/fetchDeviceInfoList";
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("page", "1");
		params.addQueryStringParameter("pageSize", "10");
		sendRequest(url, params, GET_DEVICE_INFO);
	}
	/**
	 * 发送请求
	 */
	private void sendRequest(String url,RequestParams params,int type){
		// Every request starts the spinner. It stops in onFailure, in the error branch of onSuccess
		// or when card info arrives in case 11.
		startRotateAnimation();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),HttpRequest.HttpMethod.GET, this,this);
	}
	/**
	 * 弹框错误信息
	 */
	private void showAlert(String errorInfo){
		// Whichever message is shown, the dialog's button disconnects the device and closes the
		// screen, so every alert ends this check.
		UIUtil.showDialog(this, errorInfo, 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ETCManager.getInstance().disConnectDevice();
						finish();
					}
				});
	}
	
	public void doPostUnitoll(String cardNo){
		String url="https://m.service.example/unitoll/v1/card/isBindCard";
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("cardNo", cardNo);
		sendRequest(url, params, REQ_CHECK_CARD_UNTIOLL);
	}

	/**
	 * Receives the whole response body and parses code and data again itself. Type 1 goes on to
	 * the expiry check. Types 2 and 9 save the phone number in Constant and open the verify screen
	 * with the card number; type 9 also adds dummy_account = 9. Any other type does nothing here.
	 */
	private void handPostUnitoll(String result){
		int code=StringUtils.getIntFromJson(result, "code");
		String msg=StringUtils.getStringFromJson(result, "msg");
		if(code!=0){
			UIUtil.ShowMessage(this, msg);
		}else {
			String data=StringUtils.getStringFromJson(result, "data");
			UnitollBean unitollBean=StringUtils.getObjFromJsonString(data, UnitollBean.class);
			if(unitollBean!=null){
				if(unitollBean.getType()==1){ // 继续检测卡片
					processCheckCard();
				}else if(unitollBean.getType()==2){
					telPhones = unitollBean.getPhone();
					Constant.getInstance().setTelPhones(telPhones);
					Intent intent=new Intent(this, UnitollVerifyAccountActivity.class); // 跳转到认证页面
					finish();
					intent.putExtra("bound_editTextString",cardInfo.getCardNumber());
					startActivity(intent);
				}else if(unitollBean.getType()==9){
					telPhones=unitollBean.getPhone();
					Constant.getInstance().setTelPhones(telPhones);
					Intent intent=new Intent(this, UnitollVerifyAccountActivity.class);
					intent.putExtra("bound_editTextString",cardInfo.getCardNumber());
					intent.putExtra("dummy_account",9);
					finish();
					startActivity(intent);
				}
			}
		}
	}
	/**
	 * 检测卡片是否过期
	 */
	private void processCheckCard(){
		// A card judged expired is stopped here with an alert, and no exception request is sent
		// for it.
		boolean isExpire=isExpireCard(cardInfo.getValidity());
		if(isExpire){
			showAlert("该卡片已经过期，如有疑问请致电96533咨询。");
		}else{
			handleCheckCard();
		}
	}
	/**
	 * 向服务器查询卡片是否异常
	 */
	private void handleCheckCard(){
		String url="https://m.service.example/unitoll/v1/card/cardIsException";
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);		
		params.addQueryStringParameter("cardArea",cardInfo.getCardArea());
		params.addQueryStringParameter("cardNum", cardInfo.getCardNumber());
		// The balance read from the card goes through StringUtils.multiplyHundred before it is
		// sent, and it is sent together with the device number taken during the scan.
		params.addQueryStringParameter("balance", StringUtils.multiplyHundred(cardInfo.getCardBalance())); // 余额
		params.addQueryStringParameter("deviceNum", deviceID); // 设备号
		sendRequest(url, params, REQ_CHECK_CARD_EXCEPTION);
	}

	/**
	 * is_exception 0 opens the result screen with the balance, card number and device ID; any
	 * other value shows err_msg in an alert, which closes the screen.
	 */
	private void handleCheckCardResult(String data){
		int is_exception=StringUtils.getIntFromJson(data, "is_exception");
		String err_msg=StringUtils.getStringFromJson(data, "err_msg");
		if(is_exception==0){
			Intent intent=new Intent(this, DepositCheckResultActivity.class);
			intent.putExtra("Card_Balance", cardInfo.getCardBalance());
			intent.putExtra("Card_Number", cardInfo.getCardNumber());
			intent.putExtra("Card_deviceID", deviceID);
			startActivity(intent);
			finish();

		}else{
			showAlert(err_msg);
		}
	}
	
	private void handleScanResult(BluetoothDevice device){
		// A scanned device that is not bound is ignored. For a bound one, scanning stops and
		// deviceID is read from ETCManager's stored device info, not from the BluetoothDevice,
		// before the connect starts.
		if(ETCManager.getInstance().isBindDevice(device.getAddress())){
			ETCManager.getInstance().stopScanDevice();
			deviceID=ETCManager.getInstance().getDeviceInfo().getSenumber();
			ETCManager.conncetDevice(MyApplication.getContext());//连接设备
		}
	}
	
	/**
	 * 判断卡片是否过期
	 */
	private boolean isExpireCard(String dateStr){
		// Starts as expired, so a null validity string counts as expired. For example, "20991231"
		// is parsed as yyyyMMdd, falls after now, and gives false.
		boolean isExpire=true;
		if(dateStr!=null){
			Date cardDate=StringUtils.stringToDate(dateStr, "yyyyMMdd");
			Date nowDate=new Date();
			if(cardDate.after(nowDate)){ //卡未过期
				isExpire=false;
			}
		}
		return isExpire;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		stopAnimation();
		UIUtil.ShowMessage(this, msg);
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,CallbackParams params) {
		//解析获取到的返回字符串
		int code=StringUtils.getIntFromJson(responseInfo.result, "code");
		String msg=StringUtils.getStringFromJson(responseInfo.result, "msg");
		String data=StringUtils.getStringFromJson(responseInfo.result, "data");
		// A reply counts as success only when code is 0 and data is present. Anything else stops
		// the spinner and shows msg in an alert that closes the screen.
		if(code==0&&data!=null){
			switch (params.type) {
				case GET_DEVICE_INFO:
					// The handler is passed on, so the scan and connect results that follow arrive
					// as the messages handled below.
					ETCManager.handleDeviceInfo(data, this, handler);
					break;
				case REQ_CHECK_CARD_EXCEPTION:
					handleCheckCardResult(data);
					break;
				case REQ_CHECK_CARD_UNTIOLL:
					handPostUnitoll(responseInfo.result);
					break;
			}
		}else{
			stopAnimation();
			showAlert(msg);
		}

	}
	
	//更新UI
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// A bound device's scan result triggers the connect, and the labels switch to the
				// connecting text and the hint to re-insert the card.
				case ETCManager.HANDLER_SCAN_BLUETOOTH: {

					BluetoothDevice device=(BluetoothDevice)msg.obj;
					handleScanResult(device);
					depositCheckDeviceConnectmsg.setText(connectMsgLoading);
					depositCheckDevicePromptmsg.setText(promptMsgLoading);
					break;
				}
				case ETCManager.HANDLER_SERVICE_CONNECT_FAILED:
					showAlert("连接充值易设备异常，请返回重新操作");
					break;
				case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:
					showAlert("读取卡片信息异常，请重新操作");
					break;
				case ETCManager.HANDLER_STATE_DISCONNECTED:
					showAlert("设备与手机断开了蓝牙连接，请重新操作");
					break;
				// The balance is read only after the connect has succeeded, and the reader's
				// answer comes back as HANDLER_GET_BALANCE.
				case ETCManager.HANDLER_CONNECT_SUCCESS:
					ETCManager.getInstance().getBalance();
					break;
				case ETCManager.HANDLER_NO_POWER:
					showAlert("电量不足，请确保充值设备电量充足并重新操作");
					break;
				case ETCManager.HANDLER_GET_BALANCE:
					stopAnimation();
					// The card info is stored before the bind check is sent, because
					// handPostUnitoll and the later steps read the card number, validity, area and
					// balance from this field.
					cardInfo=(TopUpCardInfo)msg.obj;
					//查询卡片是否已经绑定
					doPostUnitoll(cardInfo.getCardNumber());
					break;
			}
		}
	};
}
