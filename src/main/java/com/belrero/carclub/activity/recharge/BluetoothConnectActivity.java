/*
 * Runs a card top-up session between a bound Bluetooth device and a remote service, with the
 * device and the server taking turns. init asks the server for the user's devices. ETCManager then
 * reports its progress as messages to handler, such as scan hits, the connection, the balance and
 * handshake data. Each step that needs the server sends a GET request tagged with a type number,
 * and onSuccess uses that number to call the next ETCManager step. The deposit state held by the
 * ETCManager singleton, together with deviceID and isHalfDeposit, decides whether a balance read
 * starts a new round or opens the success screen.
 */
package com.belrero.carclub.activity.recharge;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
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
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.DepositManager;
import com.belrero.carclub.manager.ETCManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.GifView;

/**
 * Suppresses the lint warning for the anonymous Handler declared below.
 */
@SuppressLint("HandlerLeak")
public class BluetoothConnectActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.deviceno_textview)
	private TextView deviceNoTextView;
	@ViewInject(R.id.cardno_textview)
	private TextView cardNoTextView;
	@ViewInject(R.id.balance_textview)
	private TextView balanceTextView;
	@ViewInject(R.id.status_textView)
	private TextView statusTextView;
	@ViewInject(R.id.loading_gifView)
	private GifView gifView;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	/**
	 * Stays empty until handleScanResult matches a bound device; it is then shown with the balance
	 * and sent as deviceno when requesting instructions.
	 */
	String deviceID = "";
	/**
	 * When true, the pay-order request is skipped and the handshake starts right after the first
	 * balance read.
	 */
	boolean isHalfDeposit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.con_lanya);
		isShowTabActionBar(false);
		// Read before init so the value is ready when the first balance result arrives.
		isHalfDeposit = getIntent().getBooleanExtra("halfDeposit", false);
		// Bluetooth is set up before init, whose device-list request leads into scanning and
		// connecting.
		ETCManager.getInstance().initBluetooth(this);
		init();
	}

	private void init() {
		// The injected view fields stay null until this call, so it must run before any of them is
		// touched.
		ViewUtils.inject(this);
		actiobarTitle.setText("粤通卡空充圈存");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		gifView.setMovieResource(R.raw.gif_going);
		scanDevice();
		// Resets the shared deposit state to 0 so that processGetBalance treats the first balance
		// read as a new deposit rather than a finished one.
		ETCManager.getInstance().setDepositState(0);
	}

	private void scanDevice() {
		// Asks for the first page of up to ten devices; the reply comes back as type 1 and goes
		// with handler to ETCManager.handleDeviceInfo.
		String url = "https://m.recharge.example/unitoll/device/fetchDeviceInfoList";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("page", "1");
		params.addQueryStringParameter("pageSize", "10");
		sendRequest(url, params, 1);
	}

	/**
	 * Created with the no-argument constructor, so it binds to the looper of the thread that
	 * builds the activity. Cases that only update text advance nothing; the rest either call
	 * ETCManager or send a request whose reply type continues the flow in onSuccess.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ETCManager.HANDLER_SCAN_BLUETOOTH: {
				BluetoothDevice device = (BluetoothDevice) msg.obj;
				handleScanResult(device);
				break;
			}
			case ETCManager.HANDLER_GATT_SERVICES_DISCOVERED: {
				statusTextView.setText("充值易设备服务被正常开启");
				break;
			}
			case ETCManager.HANDLER_SERVICE_CONNECT_FAILED: {
				showAlert("连接充值易设备异常，请返回重新操作");
				break;
			}
			case ETCManager.HANDLER_TRANSFER_EXCEPTIONS: {
				showAlert("圈存错误，请重新操作");
				break;
			}
			case ETCManager.HANDLER_INIT_SUCCESS: {
				statusTextView.setText("充值易设备响应成功");
				break;
			}
			case ETCManager.HANDLER_STATE_DISCONNECTED: {
				showAlert("设备与手机断开了蓝牙连接，请重新操作");
				break;
			}
			case 8: {
				statusTextView.setText("连接充值易设备成功");
				break;
			}
			case ETCManager.HANDLER_CONNECT_SUCCESS: {
				statusTextView.setText("连接充值易设备握手成功");
				// A successful handshake triggers a balance read, and its HANDLER_GET_BALANCE
				// result decides what happens next.
				ETCManager.getInstance().getBalance();
				break;
			}
			case ETCManager.HANDLER_NO_POWER:
				showAlert("电量不足，请确保充值设备电量充足并重新操作");
				break;
			case ETCManager.HANDLER_GET_BALANCE: {
				TopUpCardInfo cardInfo = (TopUpCardInfo) msg.obj;
				processGetBalance(cardInfo);
				break;
			}
			// Sends the device's first random value to the server; the type 2 reply goes to
			// verifyStep2.
			case ETCManager.HANDLER_CHECK_STEP_ONE: {
				statusTextView.setText("开始圈存握手认证");
				String url = "https://m.recharge.example/unitoll/load/firstconfirm";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("random1",
						msg.obj.toString());
				sendRequest(url, params, 2);
				break;
			}
			case ETCManager.HANDLER_CHECK_STEP_TWO: {
				// Passes the device's certificate, key and signed random to the server; the type 3
				// reply goes to verifyStep3.
				CheckAction action = (CheckAction) msg.obj;
				String url = "https://m.recharge.example/unitoll/load/Secondconfirm";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("clientCertificate",
						action.getClientCertificate());
				params.addQueryStringParameter("masterkey",
						action.getMasterkey());
				params.addQueryStringParameter("signRandom",
						action.getSignRandom());
				sendRequest(url, params, 3);
				break;
			}
			// The type 4 reply goes to handleVerify3Result, which only continues on code "00".
			case ETCManager.HANDLER_CHECK_STEP_THREE: {
				String url = "https://m.recharge.example/unitoll/load/thirdconfirm";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("clientHMAC",
						msg.obj.toString());
				sendRequest(url, params, 4);
				break;
			}
			// The type 6 reply goes to getWriteInstructions, which hands the returned instructions
			// to writeDeposit.
			case ETCManager.HANDLER_INIT_DEPOSIT: {
				statusTextView.setText("圈存初始化成功，开始圈存写卡");
				String url = "https://m.recharge.example/unitoll/load/getinitializeins";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("instructionResps",
						msg.obj.toString());
				sendRequest(url, params, 6);
				break;
			}
			// The type 7 reply goes to getConfirmInstructions, which hands the returned
			// instructions to confirmDeposit.
			case ETCManager.HANDLER_WRITE_DEPOSIT: {
				statusTextView.setText("圈存写卡成功，开始圈存确认");
				String url = "https://m.recharge.example/unitoll/load/getloadins";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("instructionResps",
						msg.obj.toString());
				sendRequest(url, params, 7);
				break;
			}
			// The type 8 reply sets deposit state 3 and reads the balance again, which ends on the
			// success screen.
			case ETCManager.HANDLER_CONFIRM_DEPOSIT: {
				statusTextView.setText("圈存确认成功，更新粤通卡信息");
				String url = "https://m.recharge.example/unitoll/load/loadconfirm";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("instructionResps",
						msg.obj.toString());
				sendRequest(url, params, 8);
				break;
			}
			// The half-transaction path: the type 10 reply goes to depositHalf, and the device's
			// result is then uploaded here as type 11.
			case ETCManager.HANDLER_HALF_DEPOSIT_VERIFY: {// 半条流水校验
				statusTextView.setText("圈存初始化成功，开始处理半条流水校验");
				String url = "https://m.recharge.example/unitoll/load/getinstructions";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("instructionResps",
						msg.obj.toString());
				sendRequest(url, params, 10);
				break;
			}
			case ETCManager.HANDLER_HALF_DEPOSIT_VERIFY_RESULT: {
				statusTextView.setText("圈存初始化成功，上传半条流水校验结果");
				String url = "https://m.recharge.example/unitoll/load/sendsignresult";
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("token", LoginManager.token);
				params.addQueryStringParameter("instructionResps",
						msg.obj.toString());
				sendRequest(url, params, 11);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Runs on every balance read. Only onSuccess type 8 sets state 3. In a normal run, the first
	 * read has state 0 and sends the pay order, and the read after confirmation has state 3 and
	 * opens ReadCardSuccessActivity.
	 */
	private void processGetBalance(TopUpCardInfo cardInfo) {
		statusTextView.setText("读取粤通卡信息成功");
		deviceNoTextView.setText("设备号:　" + deviceID);
		cardNoTextView.setText("卡号　:　" + cardInfo.getCardNumber());
		balanceTextView.setText("余额　:　" + cardInfo.getCardBalance());
		if (ETCManager.getInstance().getDepositState() != 3) {
			if (isHalfDeposit) {
				ETCManager.getInstance().startCheck();
			} else {
				sendPayDeposit(cardInfo.getCardNumber());
			}
		} else {
			Intent intent = new Intent(BluetoothConnectActivity.this,
					ReadCardSuccessActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * The amount and password come from DepositManager, which PayMoneyRechargeActivity fills
	 * before opening this screen; the type 9 reply is handled from the full response body.
	 */
	public void sendPayDeposit(String cardNum) {
		int money = DepositManager.getInstance().getMoney();
		String url = "https://m.recharge.example/unitoll/v1/load/loadPay";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("money", money + "");
		params.addQueryStringParameter("cardNum", cardNum);
		params.addQueryStringParameter("password", DepositManager.getInstance()
				.getPassword());
		sendRequest(url, params, 9);
	}

	/**
	 * Hands the server's random2 and certificate back to the device for the second handshake step.
	 */
	private void verifyStep2(String data) {
		statusTextView.setText("第一步握手认证成功");
		String random2 = StringUtils.getStringFromJson(data, "random2");
		String serverCertificate = StringUtils.getStringFromJson(data,
				"serverCertificate");
		ETCManager.getInstance().startCheckTwo(serverCertificate, random2);
	}

	/**
	 * Hands the server's HMAC to the device for the third handshake step.
	 */
	private void verifyStep3(String data) {
		statusTextView.setText("第二步握手认证成功");
		String serverHMAC = StringUtils.getStringFromJson(data, "serverHMAC");
		ETCManager.getInstance().startCheckThree(serverHMAC);
	}

	/**
	 * A code of "51" sets deposit state 1; initDeposit is called with the instructions whatever
	 * the code is.
	 */
	private void getInitInstructions(String data) {
		String instructions = StringUtils.getStringFromJson(data, "instructions");
		String resultCode=StringUtils.getStringFromJson(data, "code");
		if(resultCode.equals("51")){
			ETCManager.getInstance().setDepositState(1);
		}
		ETCManager.getInstance().initDeposit(instructions);
	}

	private void getWriteInstructions(String data) {
		String instructions = StringUtils.getStringFromJson(data, "instructions");
		ETCManager.getInstance().writeDeposit(instructions);
	}
	private void getHalfInstructions(String data) {
		String instructions = StringUtils.getStringFromJson(data, "instructions");
		ETCManager.getInstance().depositHalf(instructions);
	}
	/**
	 * Code "00" needs no action here. Code "61" restarts from the instruction request and resets
	 * the state to 0, and any other code ends the flow with an alert.
	 */
	private void getHalfResultInstructions(String data) {
		statusTextView.setText("处理半条流水圈存成功");
		String resultCode=StringUtils.getStringFromJson(data, "code");
		if(!resultCode.equals("00")){
			if(resultCode.equals("61")){
				//重新发起流程
				reqInitInstructions();
				ETCManager.getInstance().setDepositState(0);
			}else{
				showAlert("圈存失败，请返回重新操作");
			}
		}
	}

	private void getConfirmInstructions(String data) {
		String instructions = StringUtils.getStringFromJson(data, "instructions");
		ETCManager.getInstance().confirmDeposit(instructions);
	}

	/**
	 * Builds the request from the card info held by ETCManager, with the balance passed through
	 * StringUtils.multiplyHundred; the type 5 reply goes to getInitInstructions.
	 */
	private void reqInitInstructions() {
		String url = "https://m.recharge.example/unitoll/load/getIns";
		TopUpCardInfo cardInfo=ETCManager.getInstance().getTopUpCardInfo();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("cardArea", cardInfo.getCardArea());
		params.addQueryStringParameter("cardno", cardInfo.getCardNumber());
		params.addQueryStringParameter("balance", StringUtils.multiplyHundred(cardInfo.getCardBalance()));
		params.addQueryStringParameter("deviceno", deviceID);
		sendRequest(url, params, 5);
	}

	/**
	 * Every request is a GET. This activity is both the context and the callback, so each reply
	 * comes back to onSuccess or onFailure carrying its type.
	 */
	private void sendRequest(String url, RequestParams params, int type) {
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.GET, this, this);
	}

	/**
	 * Devices that are not bound are ignored. On a match, scanning stops before connecting, and
	 * deviceID is taken from ETCManager's device info.
	 */
	private void handleScanResult(BluetoothDevice device) {
		if (ETCManager.getInstance().isBindDevice(device.getAddress())) {
			statusTextView.setText("已经发现充值易设备，开始连接");
			ETCManager.getInstance().stopScanDevice();
			deviceID = ETCManager.getInstance().getDeviceInfo().getSenumber();
			ETCManager.conncetDevice(this);

		}
	}

	private void handleVerify3Result(String data) {
		statusTextView.setText("第三步握手认证成功,开始圈存");
		String resultCode = StringUtils.getStringFromJson(data, "code");
		if (resultCode.equals("00"))
			reqInitInstructions();
		else
			showAlert("圈存失败，请返回重新操作");
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Reads data as an int from the whole response body; only a value of 1 starts the handshake.
	 */
	private void handPostPay(String result) {
		int data = StringUtils.getIntFromJson(result, "data");
		if (data == 1) {
			ETCManager.getInstance().startCheck();
		} else {
			showAlert("生成订单号失败，请返回重新操作");
		}
	}

	/**
	 * Every error path ends here; the dialog's button opens MainActivity and closes this screen,
	 * so a session is never retried in place.
	 */
	private void showAlert(String errorInfo) {
		UIUtil.showDialog(this, errorInfo, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BluetoothConnectActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		// A non-zero code or a missing data field shows the server's msg; otherwise the request
		// type picks the next step.
		int code = StringUtils.getIntFromJson(responseInfo.result, "code");
		String msg = StringUtils.getStringFromJson(responseInfo.result, "msg");
		String data = StringUtils.getStringFromJson(responseInfo.result, "data");
		if (code == 0 && data != null) {
			switch (params.type) {
			case 1:
				ETCManager.handleDeviceInfo(data, this, handler);
				break;
			case 2:
				verifyStep2(data);
				break;
			case 3:
				verifyStep3(data);
				break;
			case 4:
				handleVerify3Result(data);
				break;
			case 5:
				getInitInstructions(data);
				break;
			case 6:
				getWriteInstructions(data);
				break;
			case 7:
				getConfirmInstructions(data);
				break;
			case 8:
				statusTextView.setText("充值圈存成功");
				// State 3 must be set before getBalance so that processGetBalance opens the
				// success screen instead of starting another deposit.
				ETCManager.getInstance().setDepositState(3);
				ETCManager.getInstance().getBalance();
				break;
			case 9:
				handPostPay(responseInfo.result);
				break;
			case 10:
				getHalfInstructions(data);
				break;
			case 11:
				getHalfResultInstructions(data);
				break;
			}
		} else {
			showAlert(msg);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Any network failure on any request ends the session the same way.
		showAlert("网络异常，请返回重新操作");
	}
}
