/*
 * Shows the balance, card number, plate and validity date of a card read through a paired
 * Bluetooth top-up device. onCreate starts a chain: it fetches the user's bound device list over
 * HTTP, and onSuccess passes that data together with handler to ETCManager. Messages then come
 * back through handler. A scan hit for a bound address stops the scan and connects. A connect
 * success asks for the balance, and a balance message fills the views. Every failure message goes
 * through showAlert, which closes the screen, and onDestroy drops the device connection.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.ETCManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

/**
 * Suppresses the lint warning raised by the anonymous Handler subclass assigned to handler below.
 */
@SuppressLint("HandlerLeak")
public class CheckBalanceActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.insert_card_num_textView)
	private TextView insertCardNoTextView;
	@ViewInject(R.id.card_num_textView)
	private TextView cardNoTextView;
	@ViewInject(R.id.plate_textView)
	private TextView plateTextView;
	@ViewInject(R.id.date_textView)
	private TextView dateTextView;
	@ViewInject(R.id.balance_textView)
	private TextView balanceTextView;
	/**
	 * Taken from the launching intent's "cardNo" extra and shown in insertCardNoTextView by
	 * initView.
	 */
	String cardNo;
	/**
	 * Filled in by handleScanResult with the matched device's serial number once a bound device is
	 * found.
	 */
	String deviceID = "";
	/**
	 * Request tag carried in CallbackParams so onSuccess can tell which request a response belongs
	 * to.
	 */
	private final static int GET_DEVICE_INFO = 1;
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView, which displays it.
		cardNo = getIntent().getStringExtra("cardNo");
		setLoadingText("卡片信息读取中...");
		setContentView(R.layout.activity_check_balance_layout);
		isShowTabActionBar(false);
		// Injection must follow setContentView and precede initView; otherwise the annotated view
		// fields are still null when initView uses them.
		ViewUtils.inject(CheckBalanceActivity.this);
		initView();
		// Bluetooth is prepared before queryCardInfo begins the device lookup that leads to
		// scanning and connecting.
		ETCManager.getInstance().initBluetooth(CheckBalanceActivity.this);
		queryCardInfo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the device connection so it does not outlive this screen.
		ETCManager.getInstance().disConnectDevice();
	}
	
	private void initView(){
		actiobarTitle.setText("余额查询");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		insertCardNoTextView.setText(cardNo);
	}
	
	private void queryCardInfo(){
		showLoading();
		// Marks the coming scan as a balance read rather than a top-up.
		ETCManager.getInstance().setDepositState(0); // 设置扫描不是充值操作
		scanDevice();
	}
	
	private void scanDevice(){
		// 先获取绑定充值设备列表
        final String url = "https://m.service.example/unitoll/device/fetchDeviceInfoList";
        RequestParams params = new RequestParams();
        // Requests only the first page of up to 10 bound devices for the logged-in token.
        params.addQueryStringParameter("token", LoginManager.token); 
        params.addQueryStringParameter("page", "1");
        params.addQueryStringParameter("pageSize", "10");

        sendRequest(url, params, GET_DEVICE_INFO);
	}
	
	private void sendRequest(String url, RequestParams params, int type){
	    // The activity serves as both the context and the CustomRequestCallback, so the response
	    // returns to onSuccess or onFailure below.
	    HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.GET, this, this);
	}
	
	/**
	 * Single exit for all failures: it clears the loading indicator and shows a dialog whose
	 * button finishes the activity.
	 */
	private void showAlert(String errorInfo){
	    hideLoading();
	    UIUtil.showDialog(CheckBalanceActivity.this, errorInfo, new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            finish();
	        }
	    });
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
	    // A response counts as usable only when code is 0 and data is present; anything else shows
	    // msg and ends the screen. If code is 0 but params is null, nothing happens and the
	    // loading indicator stays up.
	    int code = StringUtils.getIntFromJson(responseInfo.result, "code");
	    String msg = StringUtils.getStringFromJson(responseInfo.result, "msg");
	    String data = StringUtils.getStringFromJson(responseInfo.result, "data");
	    if(code == 0 && data != null){
	        if(params != null){
	            switch (params.type) {
	            case GET_DEVICE_INFO:
	                ETCManager.handleDeviceInfo(data, CheckBalanceActivity.this, handler);
	                break;
	            }
	        }
	    }else{
	        showAlert(msg);
	    }
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	    // Any transport failure of the device-list request is treated as a network problem and
	    // closes the screen.
	    showAlert("获取设备列表失败，请检查网络后重新操作");
	    
	}
	
	private void handleScanResult(BluetoothDevice dev){
        // Devices whose address is not bound are ignored, so the scan continues until a bound one
        // appears.
        if(ETCManager.getInstance().isBindDevice(dev.getAddress())){
            ETCManager.getInstance().stopScanDevice();
            deviceID = ETCManager.getInstance().getDeviceInfo().getSenumber();  //得到设备id
            // The connection is made with the application context; its result returns as
            // HANDLER_CONNECT_SUCCESS or HANDLER_SERVICE_CONNECT_FAILED.
            ETCManager.conncetDevice(ETCApplicationLike.getInstance());
        }
    }
	
	private void updateCardInfo(TopUpCardInfo info){
	    hideLoading();
	    cardNoTextView.setText(info.getCardNumber());
	    // The balance is shown as returned, with "元" appended.
	    balanceTextView.setText(info.getCardBalance()+"元");
	    plateTextView.setText(info.getPlateNum());
	    // Converts the validity from the compact yyyyMMdd form to dashed yyyy-MM-dd.
	    String dateStr = StringUtils.parseTimeByPattern(info.getValidity(), "yyyyMMdd", "yyyy-MM-dd");
	    dateTextView.setText(dateStr);
	}
	
	/**
	 * Created with the no-argument constructor while the activity is being built, so it runs on
	 * the main thread and may touch views directly.
	 */
	Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
            case ETCManager.HANDLER_SCAN_BLUETOOTH: // 扫描到设备
                BluetoothDevice dev = (BluetoothDevice)msg.obj;
                handleScanResult(dev);
                break;
            case ETCManager.HANDLER_SERVICE_CONNECT_FAILED: // 连接设备失败
                showAlert("连接充值易设备异常，请返回重新操作");
                break;
            case ETCManager.HANDLER_STATE_DISCONNECTED: // 设备断开连接
                showAlert("设备与手机断开了蓝牙连接，请重新操作");
                break;
            case ETCManager.HANDLER_GET_BALANCE: // 读取卡片信息成功
                TopUpCardInfo info = (TopUpCardInfo)msg.obj;
                updateCardInfo(info);
                break;
            case ETCManager.HANDLER_TRANSFER_EXCEPTIONS: // 读取卡片信息失败
                showAlert("读取卡片信息异常，请重新操作");
                break;
            case ETCManager.HANDLER_NO_POWER: // 设备电量不足
                showAlert("电量不足，请确保充值设备电量充足并重新操作");
                break;
            // Issues the balance read; its outcome is expected back as HANDLER_GET_BALANCE
            // (success) or HANDLER_TRANSFER_EXCEPTIONS (failure).
            case ETCManager.HANDLER_CONNECT_SUCCESS:
                // 读取卡片信息
                ETCManager.getInstance().getBalance();
                break;
            }
        }
    };
}
