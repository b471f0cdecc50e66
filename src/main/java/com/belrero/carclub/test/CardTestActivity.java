/*
 * Runs a test flow for a card reader over Bluetooth: it fetches the device's settings from a
 * server, scans for and connects to the reader, reads the card balance, then performs a three-step
 * check and a three-step deposit. The deposit alternates between the reader and the server. Each
 * reader result arrives as a message on handler, which posts it to the server through sendRequest.
 * Each server reply is routed by its request type in onSuccess back to the next ETCManager call. A
 * single loading dialog is shown before each step and dismissed when its result arrives.
 */
package com.belrero.carclub.test;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.CmdHelper;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.util.NetworkErrorToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CardTestActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Request types passed to sendRequest; onSuccess switches on the type to decide which
     * ETCManager call the reply feeds, so each constant marks one step of the chain.
     */
    private static final int GET_DEVICE_INFO = 1;
    private static final int CHECK_SERVER_ONE = 2;
    private static final int CHECK_SERVER_TWO = 3;
    private static final int CHECK_SERVER_THREE = 4;
    private static final int GET_SAVE_ORDER = 5;
    private static final int GET_WRITE_ORDER = 6;
    private static final int GET_CONFIRM_ORDER = 7;
    private static final int GET_RESULT_ORDER = 8;

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actionbar_id)
    LinearLayout tab_actionbar_id;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;


    @BindView(R.id.btn_scan)
    Button scanBtn;

    @BindView(R.id.login_username)
    EditText login_username;

    @BindView(R.id.login_password)
    EditText login_password;

    @BindView(R.id.txt_card_balance)
    TextView balanceTextView;

    private MyProgressDialog mLoadingDialog;
    private UnifiedPromptDialog mDialog;
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_card);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);

        // One loading dialog is shared by every step; sendRequest and the button handlers show it,
        // and replies or handler messages dismiss it.
        mLoadingDialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
        actiobarTitle.setText("粤通卡完整流程测试");
        //返回
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        ETCManager.getInstance().initBluetooth(this);

        initDevice();
    }

    /**
     * Fetches settings for a fixed device serial; handleDeviceInfo stores the reply in ETCManager,
     * and connectBtnClick later reads its max packet length, so this must succeed before
     * connecting.
     */
    private void initDevice() {

        HashMap<String,String> params = new HashMap<>();
        params.put("snnumber","4402154910000026");
        sendRequest("https://api.example/m/unitoll/device/fetchDeviceInfoBySNNumbers",params,GET_DEVICE_INFO);
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs on the UI
     * thread and may touch views directly. Cases that carry reader data post it to the server with
     * the request type of the following step.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {

               case ETCManager.HANDLER_SERVICE_CONNECT_FAILED:
                   UIUtil.showMessage(CardTestActivity.this, "Unable to initialize Bluetooth");
                   break;


               case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:

                   UIUtil.showMessage(CardTestActivity.this, "圈存错误，提示退出");
                   break;

               case ETCManager.HANDLER_INIT_SUCCESS:

                   UIUtil.showMessage(CardTestActivity.this, "响应数据初始化成功");
                   break;
               case ETCManager.HANDLER_RECEIVCE_DATA_COMPLETE:
                   UIUtil.showMessage(CardTestActivity.this, "设备发送个手机数据接收完成");
                   break;
               case ETCManager.HANDLER_STATE_DISCONNECTED:
                   UIUtil.showMessage(CardTestActivity.this, "设备与手机断开了蓝牙连接");
                   break;
               case ETCManager.HANDLER_CHECK_STEP_TWO:
                   // The second check step needs three values from the reader (certificate, master
                   // key and signed random), all sent in one request whose reply is handled as
                   // CHECK_SERVER_TWO.
                   CheckAction checkAction = (CheckAction) msg.obj;
                   HashMap<String,String> checkParams = new HashMap<>();
                   checkParams.put("token","111");
                   checkParams.put("clientCertificate", checkAction.getClientCertificate());
                   checkParams.put("masterkey", checkAction.getMasterkey());
                   checkParams.put("signRandom", checkAction.getSignRandom());
                   sendRequest("https://test-server.example/unitoll/load/Secondconfirm", checkParams, CHECK_SERVER_TWO);
                   break;
               case ETCManager.HANDLER_CHECK_STEP_THREE:
                   HashMap<String,String> hmacParams = new HashMap<>();
                   hmacParams.put("token","111");
                   hmacParams.put("clientHMAC", msg.obj.toString());
                   sendRequest("https://test-server.example/unitoll/load/thirdconfirm", hmacParams, CHECK_SERVER_THREE);

                   break;
               // The three deposit cases each post the reader's instruction responses as text.
               // Their tags chain forward: INIT_DEPOSIT replies go to writeDeposit, WRITE_DEPOSIT
               // replies go to confirmDeposit, and CONFIRM_DEPOSIT replies end at
               // GET_RESULT_ORDER.
               case ETCManager.HANDLER_INIT_DEPOSIT:
                   HashMap<String,String> entity = new HashMap<>();
                   entity.put("token","111");
                   entity.put("instructionResps", msg.obj.toString());
                   sendRequest("https://test-server.example/unitoll/load/getinitializeins", entity, GET_WRITE_ORDER);

                   break;
               case ETCManager.HANDLER_WRITE_DEPOSIT:

                   HashMap<String,String> writeParams = new HashMap<>();
                   writeParams.put("token","111");
                   writeParams.put("instructionResps", msg.obj.toString());
                   sendRequest("https://test-server.example/unitoll/load/getloadins", writeParams, GET_CONFIRM_ORDER);

                   break;
               case ETCManager.HANDLER_CONFIRM_DEPOSIT:
                   HashMap<String,String> payIns = new HashMap<>();
                   payIns.put("token","111");
                   payIns.put("instructionResps", msg.obj.toString());
                   sendRequest("https://test-server.example/unitoll/load/loadconfirm", payIns, GET_RESULT_ORDER);

                   break;
               case ETCManager.HANDLER_GET_BALANCE:

                   // Result of getBalanceBtnClick; the balance is shown exactly as TopUpCardInfo
                   // returns it, next to the card number.
                   TopUpCardInfo cardInfo = (TopUpCardInfo) msg.obj;

                   UIUtil.dismissDialog(CardTestActivity.this, mLoadingDialog);
                   String info = "卡号 : " + cardInfo.getCardNumber() + "---卡余额 : " + cardInfo.getCardBalance();
                   balanceTextView.setText(info);

                   break;

               // First message after startCheck; its payload is the reader's random1, and the
               // server's reply starts startCheckTwo.
               case ETCManager.HANDLER_CHECK_STEP_ONE:

                   HashMap<String,String> params = new HashMap<String,String>();
                   params.put("token","111");
                   params.put("random1",msg.obj.toString());
                   sendRequest("https://test-server.example/unitoll/load/firstconfirm", params, CHECK_SERVER_ONE);
                   break;


               // Closes the dialog opened by connectBtnClick once the handshake with the reader
               // completes.
               case ETCManager.HANDLER_CONNECT_SUCCESS:
                   UIUtil.dismissDialog(CardTestActivity.this, mLoadingDialog);
                   UIUtil.showMessage(CardTestActivity.this, "连接设备握手成功");
                   break;

               case ETCManager.HANDLER_SCAN_BLUETOOTH:
                   BTScanResult result = (BTScanResult) msg.obj;
                   BluetoothDevice device = result.getDevice();
                   handleScanResult(device);

                   break;

               case ETCManager.HANDLER_NO_POWER:
                   UIUtil.showMessage(CardTestActivity.this, "电量不足");
                   break;
            }
        }

    };
    /**
     * Every scan result dismisses the dialog, even a non-matching one. Scanning stops only when
     * the address equals the MAC held by ETCManager, compared ignoring case; other devices are
     * reported and scanning goes on.
     */
    private void handleScanResult(BluetoothDevice device) {
        UIUtil.dismissDialog(this,mLoadingDialog);
        String macAddress = ETCManager.getInstance().getMacAddress();
        if(macAddress.equalsIgnoreCase(device.getAddress())) {
            UIUtil.showMessage(this,"已经扫描到了设备，停止扫描");
            ETCManager.getInstance().stopScanDevice();
        } else {
            UIUtil.showMessage(this,"不是正确mac：" + device.getAddress());
        }
    }

    @OnClick(R.id.btn_scan)
    void scanBtnClick(View view) {
        requestLocation();
    }

    /**
     * EasyPermissions calls this method again once request code 102 is granted, so a granted
     * prompt leads straight into the scan without a second tap.
     */
    @AfterPermissionGranted(102)
    private void requestLocation() {
        if(PermissionManager.hasLocationPerm(this)) {
            UIUtil.showDialog(this,mLoadingDialog);
            ETCManager.getInstance().scanDevice(handler);
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }

    /**
     * Left empty because the AfterPermissionGranted annotation already reruns requestLocation
     * after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 102 (location) is handled; the dialog explains that finding nearby
        // devices needs location and offers the settings screen.
        if(requestCode == 102) {
            UIUtil.showPermissionTipsDialog(this,
                    new UnifiedPromptDialog(this),
                    "设置","申请权限","搜索附近的设备需要定位权限",false);
        }
    }

    @OnClick(R.id.btn_connect)
    void connectBtnClick(View view) {

        // Frame length comes from the device info stored by handleDeviceInfo. getMaxpacklen is a
        // string, so a non-numeric value makes parseInt throw NumberFormatException before the
        // connection starts.
        CmdHelper.initFrameLen(Integer.parseInt(ETCManager.getInstance().getDeviceInfo().getMaxpacklen()), this);

        ETCManager.getInstance().bindServiceConnAdress(this);
        UIUtil.showDialog(this,mLoadingDialog);
    }

    @OnClick(R.id.btn_get_balance)
    void getBalanceBtnClick(View view) {
        UIUtil.showDialog(this,mLoadingDialog);
        // The reading comes back as HANDLER_GET_BALANCE, which dismisses the dialog and shows the
        // result.
        ETCManager.getInstance().getBalance();
    }

    @OnClick(R.id.btn_check)
    void checkBtnClick(View view) {
        UIUtil.showDialog(this,mLoadingDialog);
        // Starts the check chain; the first reader result comes back as HANDLER_CHECK_STEP_ONE.
        ETCManager.getInstance().startCheck();
    }

    /**
     * Posts params, and on success hands the reply to the branch chosen by type. The dialog is
     * dismissed before parsing, so a branch that sends another request shows it again itself.
     */
    public void sendRequest(String url, HashMap<String,String> params,final int type) {
        UIUtil.showDialog(CardTestActivity.this, mLoadingDialog);
        OKHttpUtil.post(url, params, new CallbackMessage(0, this, new OKHttpUtil.CustomRequestCallback() {
            @Override
            public void onSuccess(String response, CallbackMessage message) {


                UIUtil.dismissDialog(CardTestActivity.this, mLoadingDialog);
                int statusCode = StringUtils.getIntFromJson(response, "code");
                String msg = StringUtils.getStringFromJson(response, "msg");
                String jsonData = StringUtils.getStringFromJson(response, "data");
                // A nonzero code or a missing data field stops the chain at this step and shows
                // the server's msg, so no further reader call is made.
                if (statusCode != 0 || jsonData == null) {
                    UIUtil.showMessage(CardTestActivity.this, msg);
                    return;
                }
                switch (type) {
                    case GET_DEVICE_INFO:
                        handleDeviceInfo(response);
                        break;
                    case CHECK_SERVER_ONE:
                        String random2 = StringUtils.getStringFromJson(jsonData, "random2");
                        String serverCertificate = StringUtils.getStringFromJson(jsonData, "serverCertificate");

                        ETCManager.getInstance().startCheckTwo("", serverCertificate, random2);

                        break;

                    case CHECK_SERVER_TWO:
                        String serverHMAC = StringUtils.getStringFromJson(jsonData, "serverHMAC");
                        ETCManager.getInstance().startCheckThree("", serverHMAC);
                        break;
                    case CHECK_SERVER_THREE:
                        // The deposit starts only when the nested code equals "00"; any other
                        // value ends the flow silently. Card area, number and balance are read
                        // from the card info ETCManager already holds.
                        String code = StringUtils.getStringFromJson(jsonData, "code");
                        if ("00".equals(code)) {
                            TopUpCardInfo cardInfo = ETCManager.getInstance().getTopUpCardInfo();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("token", "111");
                            params.put("cardArea", cardInfo.getCardArea());
                            params.put("cardno", cardInfo.getCardNumber());
                            // The balance from TopUpCardInfo is passed through
                            // StringUtils.multiplyHundred before sending, so the server receives
                            // the scaled value, not the displayed one.
                            params.put("balance", StringUtils.multiplyHundred(cardInfo.getCardBalance()));
                            params.put("deviceno", "4402154910000026");
                            sendRequest("https://test-server.example/unitoll/load/getIns", params, GET_SAVE_ORDER);
                        }
                        break;
                    case GET_SAVE_ORDER:
                        String instrusions = StringUtils.getStringFromJson(jsonData, "instructions");
                        ETCManager.getInstance().initDeposit("", instrusions);
                        break;
                    case GET_WRITE_ORDER:
                        String writeOrder = StringUtils.getStringFromJson(jsonData, "instructions");
                        ETCManager.getInstance().writeDeposit("",writeOrder);
                        break;
                    case GET_CONFIRM_ORDER:
                        String confireOrder = StringUtils.getStringFromJson(jsonData, "instructions");
                        ETCManager.getInstance().confirmDeposit("",confireOrder);
                        break;
                    case GET_RESULT_ORDER:
                        System.out.println("11111111111111111");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e, CallbackMessage message) {
                UIUtil.dismissDialog(CardTestActivity.this, mLoadingDialog);
                NetworkErrorToast.getInstance().showNetworkErrorToast(CardTestActivity.this);
            }
        }));
    }

    /**
     * 解析设备信息接口返回的数据
     * @param responseStr
     */
    private void handleDeviceInfo(String responseStr) {
        // Reads the data array from the full response, not from jsonData. Only the first entry is
        // kept; a null or empty list, or a null first item, leaves the device info ETCManager
        // already holds untouched.
        List<ScanDeviceInfoMDL> deviceList = StringUtils.getArrayFromJson(responseStr, "data",
                ScanDeviceInfoMDL.class);
        if(deviceList == null || deviceList.size() <= 0)
            return;

        ScanDeviceInfoMDL deviceInfo = deviceList.get(0);
        if (deviceInfo == null)
            return;

        ETCManager.getInstance().setDeviceInfo(deviceInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both dialogs and stops any running scan so scan results are not delivered after
        // the activity is gone.
        UIUtil.cancelDialog(mLoadingDialog);
        UIUtil.cancelDialog(mDialog);
        ETCManager.getInstance().stopScanDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The prompt dialog is created once and reused on every resume, when
        // ETCManager.openBluetooth is called again with it.
        if(null == mDialog) {
            mDialog = new UnifiedPromptDialog(this);
        }

        ETCManager.getInstance().openBluetooth(this,mDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_CANCELED is taken as the user refusing to turn on Bluetooth,
        // and the activity closes because nothing else works without it.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {

            UIUtil.showMessage(getApplicationContext(), "用户取消打开蓝牙");
            finish();
        }
    }

}
