/*
 * Runs activation of a Bluetooth OBU unit and the card inserted in it. Once the user confirms
 * Bluetooth is on, it scans nearby devices and asks the server which scanned MAC addresses are
 * known devices. It then connects to the chosen device, reads the card, and runs a handshake whose
 * token is attached to every later step. The server then hands out instructions one step at a
 * time: each goes to the card or OBU through ETCManager, and the device's reply is posted back
 * together with the next step code, until the last card, OBU or reactivation step is reached.
 * Device events arrive on the handler and HTTP replies in onSuccess, both routed by integer codes,
 * while macAddress, senumber, sessionId, currentCmd, nextOrder and listNo carry state between
 * them.
 */
package com.belrero.carclub.obu.debitcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.InstructionResps;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardFileInfo;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.view.MyDeviceListDialog;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 激活蓝牙OBU设备
 */
public class DebitCardActivateActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, MyDeviceListDialog.MyDeviceListDialogListener, EasyPermissions.PermissionCallbacks {



    /**
     * Request type codes travel inside each CallbackMessage, so onSuccess can tell which reply it
     * is handling.
     */
    private static final int GET_CURRENT_DEVICE = 1;  //通过mac获取装置编号
    private static final int REQUEST_INIT_DEVICE = 2; //初始化设备
    private static final int REQUEST_CHECK_SERVER_GUOMI = 3; //握手-国密
    private static final int REQUEST_GET_ACTIVATE_INSTRUCTIONS_GUOMI = 4; //获取操作指令
    private static final int REQUEST_GET_ACTIVATE_CONFIRM = 5; //获取激活确认结果
    private static final int REQUEST_GET_APPLY_INFO = 6; //根据设备编号获取申请单信息

    //卡片激活指令
    private static final int GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_ONE = 101;
    /**
     * Step codes are sent to the server as "code". Card steps run 101 to 103, OBU steps 201 to 207
     * and reactivation steps 301 to 303. Codes between the named bounds come from the server's
     * nextOrder, and comparisons against the THREE and SEVEN constants decide which stage a code
     * belongs to.
     */
    private static final int GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE = 103;
    //OBU激活指令
    private static final int GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_ONE = 201;
    /**
     * Upper bound of the OBU stage: a code at or below it but above 103 counts as an OBU step.
     */
    private static final int GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN = 207;
    //OBU重新激活指令
    private static final int REACTIVATION_INSTRUCT_BLUEBOOTH_OBU_ONE = 301;
    /**
     * Final reactivation step; when its reply arrives, activation is marked successful without
     * sending a status report.
     */
    private static final int REACTIVATION_INSTRUCT_BLUEBOOTH_OBU_THREE = 303;

    /**
     * These views are bound by ButterKnife.bind in initView, so they are null until then.
     */
    @BindView(R.id.check_btn)
    ImageView check_btn;
    @BindView(R.id.check_ll)
    LinearLayout check_ll;
    @BindView(R.id.activate_btn)
    TextView activate_btn;

    /**
     * Set only by checkBtn; it is true once Bluetooth was opened, and activateAction refuses to
     * start while it is false.
     */
    private boolean isCheck = false;

    /**
     * Holds colon-free MAC strings seen during the current scan, without duplicates. It is cleared
     * at each activation start and joined into one string when the scan ends.
     */
    private ArrayList<String> macAddressList = new ArrayList<>();
    /**
     * Filled on HANDLER_GET_BALANCE; its card number goes into the init-device request.
     */
    private TopUpCardInfo topUpCardInfo; //封装获取到的CPU卡基本信息，如卡状态、卡类型、卡号等
    private TopUpCardFileInfo cardFileInfo; //CPU卡文件信息
    /**
     * Set in connectDevice from the selected device record. senumber is also sent as device_serial
     * in the handshake and in each instruction request.
     */
    private String macAddress = ""; //MAC地址
    private String senumber = "";    //SE号
    /**
     * Read from the intent and sent with the init-device, handshake, instruction and status
     * requests, and appended to the success page URL; getStringExtra yields null when the extra is
     * absent.
     */
    private String orderId = "";        //订单id（激活）
    /**
     * Becomes true only when the reply for the last card/OBU or reactivation step arrives;
     * handleGetConfirmGuomi shows success only when it is true.
     */
    private boolean isActivate = false;   //是否激活成功
    /**
     * Step code of the instruction currently requested. It is 0 until authentication succeeds and
     * is then advanced from nextOrder.
     */
    private int currentCmd;      //操作指令
    /**
     * Overwritten by each instruction reply. When it is empty after a device result, no further
     * instruction is requested.
     */
    private String nextOrder;    //下一步操作指令
    private String listNo;       //指令列表号
    private MyDeviceListDialog myDeviceListDialog;
    private UnifiedPromptDialog mDialog;
    private UnifiedPromptDialog mActivateSuccessDialog;

    /**
     * Read from the intent, default false; it picks the 301-303 step chain and skips card file
     * reading and init-device.
     */
    private boolean isReactivation; //是否是重新绑定

    /**
     * Set from the handshake reply and sent as token_code in every instruction request, so the
     * handshake must finish before HANDLER_INIT_GUOMI starts the steps.
     */
    private String sessionId = "";       //握手返回的tokenCode

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debitcard_activate_obu);
        // Intent extras are read before the view setup; initView does not depend on them.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and drops the Bluetooth link, so the device is not left
        // connected after the screen closes.
        UIUtil.cancelDialog(mDialog);
        UIUtil.cancelDialog(mActivateSuccessDialog);
        UIUtil.cancelDialog(myDeviceListDialog);
        if (ETCManager.getInstance().isBluetoothConnected()) {
            ETCManager.getInstance().disConnectBluetooth(this);
        }
    }

    /**
     * The back button only finishes the activity; the disconnect happens in onDestroy.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The right action bar button opens the customer service screen.
     */
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toServer();
        }
    };

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        isReactivation = getIntent().getBooleanExtra("isReactivation", false);
    }

    private void initView() {
        // Binding must come before check_ll and activate_btn are used below.
        ButterKnife.bind(this);
        setTabActionBarTitle("激活设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on, true);
        // The button starts grey and turns orange only while an activation runs.
        setActivateBtnStyle(false);
        check_ll.setOnClickListener(this);
        activate_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_ll:
                checkBtn();
                break;
            case R.id.activate_btn:
                requestLocation();
                break;

        }
    }


    /**
     * EasyPermissions calls this method again once the request with code 102 is granted, so
     * activation continues without a second tap.
     */
    @AfterPermissionGranted(102)
    private void requestLocation() {
        if (PermissionManager.hasLocationPerm(this)) {
            // Location permission is needed to search nearby devices, as the denial dialog says.
            activateAction();
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of request 102 is handled, by a dialog that leads the user to settings.
        if (requestCode == 102) {
            UIUtil.showPermissionTipsDialog(this, new UnifiedPromptDialog(this), "设置", "申请权限",
                    "搜索附近的设备需要定位权限", false);
        }
    }


    //在线客服的跳转
    private void toServer() {
        // The analytics event is recorded before the login check, so it counts every tap,
        // including those by logged-out users.
        MobclickAgent.onEvent(DebitCardActivateActivity.this, "WD16_174");
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        QiYuServiceManager.getInstance().openServiceActivity(DebitCardActivateActivity.this, null, "客服咨询", 23002);
    }

    private void checkBtn() {
        // Each tap initializes Bluetooth again and tries to open it. The check image and isCheck
        // reflect whether opening succeeded.
        ETCManager.getInstance().initBluetooth(this);
        // Created lazily and shared with activateAction, which passes it to openBluetooth too.
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        if (ETCManager.getInstance().openBluetooth(this, mDialog)) {
            check_btn.setImageResource(R.drawable.pay_icon_s);
            isCheck = true;
        } else {
            check_btn.setImageResource(R.drawable.pay_icon_n);
            isCheck = false;
        }
    }

    /**
     * 激活设备
     */
    private void activateAction() {
        // Checks run in order: the confirmation tick, Bluetooth initialization, then Bluetooth
        // being open. A failing check stops before the scan; the first two also reset the button
        // through showErrorToast.
        if (!isCheck) {
            showErrorToast("请打开蓝牙以及OBU设备并插入粤通卡后勾选确认按钮");
            return;
        }
        if (!ETCManager.getInstance().initBluetooth(this)) {
            showErrorToast("蓝牙初始化失败");
            return;
        }
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        if (!ETCManager.getInstance().openBluetooth(this, mDialog)) {
            return;
        }
        // The list is cleared before scanning so a retry does not resend addresses from an earlier
        // scan. Results come back as HANDLER_SCAN_BLUETOOTH messages and end with
        // HANDLER_REQUEST_BLUETOOTH_RESULT.
        showLoading();
        setActivateBtnStyle(true);
        setActivateProgress("蓝牙已开启，开始扫描设备", 1, false);
        macAddressList.clear();
        ETCManager.getInstance().scanDevice(handler);
    }

    /**
     * 设置激活按钮样式，可点击情况下为橘黄色，不可点击为灰色
     */
    private void setActivateBtnStyle(boolean canClick) {
        if (canClick) {
            activate_btn.setBackgroundResource(R.drawable.border_d1a86a_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_d1a86a));
        } else {
            activate_btn.setBackgroundResource(R.drawable.border_cccccc_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_999999));
        }
    }

    /**
     * 设置激活进度
     */
    private void setActivateProgress(String log, int percent, boolean showLog) {
        // Zero gets no percent sign: 30 becomes "30%", 0 becomes "0". With showLog true the fixed
        // in-progress text is shown instead of the percent.
        String percentStr = percent + (percent == 0 ? "" : "%");
        activate_btn.setText(showLog ? "设备激活中......" : "" + percentStr);
    }


    private void addMacAddress(final BTScanResult result) {
        // Results without a device or address are ignored.
        if (result == null || result.getDevice() == null)
            return;
        String macAddress = result.getDevice().getAddress();
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        // Colons are removed so stored entries take the form sent to the lookup; for example
        // "0A:1B" is stored as "0A1B".
        String contentStr = macAddress.replace(":", "");
        // Linear search; an address already in the list is not added twice.
        for (int i = 0; i < macAddressList.size(); i++) {
            if (!TextUtils.isEmpty(macAddressList.get(i)) && macAddressList.get(i).equals(contentStr))
                return;
        }
        macAddressList.add(contentStr);
    }


    /**
     * 连接设备，通过mac获取设备编号
     */
    private void doPostMacGetDevice(String mac) {
        // mac holds every scanned address, comma-joined by the handler.
        HashMap<String, String> rule = new HashMap<>();
        rule.put("mac", mac);
        sendRequest("https://api-toll.carservice.example/device/fetchDevicenoByMac", rule, GET_CURRENT_DEVICE);
    }

    //握手-国密
    private void requestCheckServerGuomi(String deviceSerial, String deviceRandom, String seSerial, String timestamp) {
        // The handshake sends the order together with the device serial, random, SE serial and
        // timestamp read from the device check.
        HashMap<String, String> rule = new HashMap<>();
        rule.put("order_id", orderId);
        rule.put("device_serial", deviceSerial);
        rule.put("device_random", deviceRandom);
        rule.put("se_serial", seSerial);
        rule.put("timestamp", timestamp);
        sendRequest("https://api-toll.carservice.example/new-bluetooth-obu/handshake", rule, REQUEST_CHECK_SERVER_GUOMI);
    }

    //获取操作指令
    private void requestGetInstructionsGuomi(int code, String token_code, String device_serial,
                                             String instructions_resp, String mac, String listNo) {
        // The first request of each stage sends empty instructions_resp and mac. Later ones carry
        // the device's output from the previous step and the listNo from the previous reply.
        HashMap<String, String> rule = new HashMap<>();
        rule.put("order_id", orderId);
        rule.put("code", String.valueOf(code));
        rule.put("token_code", token_code);
        rule.put("device_serial", device_serial);
        rule.put("instructions_resp", instructions_resp);
        rule.put("mac", mac);
        rule.put("list_no", listNo);
        sendRequest("https://api-toll.carservice.example/new-bluetooth-obu/instruct",
                rule, REQUEST_GET_ACTIVATE_INSTRUCTIONS_GUOMI);
    }

    //重新激活，返回操作指令
    private void requestObuReactivation(int code, String token_code, String device_serial,
                                        String instructions_resp, String mac, String listNo) {
        // Reactivation uses the same endpoint and request type; only its 301-303 codes differ.
        requestGetInstructionsGuomi(code, token_code, device_serial, instructions_resp, mac, listNo);
    }

    //激活成功确认
    private void requestActivateStatusGuomi(String card_status, String obu_status) {
        // The statuses sent are "1","1" after OBU step 207, "0","0" when a card-step request
        // fails, and "1","0" when an OBU-step request fails.
        HashMap<String, String> rule = new HashMap<>();
        rule.put("order_id", orderId);
        rule.put("card_status", card_status);
        rule.put("obu_status", obu_status);
        sendRequest("https://api-toll.carservice.example/new-bluetooth-obu/instruct-status",
                rule, REQUEST_GET_ACTIVATE_CONFIRM);
    }

    //根据设备编号获取申请单信息
    private void requestApplyInfo(String device_serial) {
        HashMap<String, String> rule = new HashMap<>();
        rule.put("device_serial", device_serial);
        sendRequest("https://api-toll.carservice.example/bluetooth-obu/get-apply-info-by-device-serial", rule, REQUEST_GET_APPLY_INFO);
    }

    /**
     * Every request is a POST. The CallbackMessage carries the type code and routes the reply back
     * to this activity's onSuccess or onFailure.
     */
    private void sendRequest(String url, HashMap<String, String> rule, int resultCode) {
        OKHttpUtil.sendRequest(url,
                OKHttpUtil.HttpMethod.POST, rule, new CallbackMessage(resultCode, this, this));
    }

    @Override
    public void onSuccess(String information, CallbackMessage message) {
        // The reply is parsed as JSON with code, msg and data fields.
        int code = StringUtils.getIntFromJson(information, "code");
        String msg = StringUtils.getStringFromJson(information, "msg");
        String data = StringUtils.getStringFromJson(information, "data");
        // A reply counts as success only when code is 0 and data is present. Otherwise it takes
        // the error branch, whatever its type.
        if (code == 0 && data != null) {
            switch (message.type) {
                case GET_CURRENT_DEVICE:
                    handleMacGetDevice(data);
                    break;
                case REQUEST_INIT_DEVICE:
                    MyToast.show(this, "连接设备成功", Toast.LENGTH_LONG);
                    handleInitDevice(data);
                    Log.i("Guomi---", "初始化设备: " + information);
                    break;
                case REQUEST_CHECK_SERVER_GUOMI:
                    handleCheckServerGuomi(data);
                    //握手结果含密钥，不写入日志
                    Log.i("Guomi---", "握手");
                    break;

                case REQUEST_GET_ACTIVATE_INSTRUCTIONS_GUOMI:
                    handleGetInitGuomi(data);
                    Log.i("Guomi---", "激活: " + information);
                    break;

                case REQUEST_GET_ACTIVATE_CONFIRM:
                    handleGetConfirmGuomi();
                    Log.i("Guomi---", "激活确认: " + information);
                    break;

                case REQUEST_GET_APPLY_INFO:
                    handleGetApplyInfo(data);
                    break;
            }
        } else {
            // When an instruction request fails, the stage is reported to the server. For example,
            // currentCmd 102 is a card step and sends "0","0"; 205 is an OBU step and sends
            // "1","0"; a reactivation code such as 302 exceeds both bounds, so only the toast
            // follows. The status reply then reaches handleGetConfirmGuomi with isActivate false.
            if (message.type == REQUEST_GET_ACTIVATE_INSTRUCTIONS_GUOMI) { //激活请求出错
                isActivate = false;
                if (currentCmd <= GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE) { //卡片失败
                    requestActivateStatusGuomi("0", "0");
                } else if (currentCmd <= GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN) { //OBU失败
                    requestActivateStatusGuomi("1", "0");
                }
            }
            // Runs after the status request is sent, and also disconnects Bluetooth and resets the
            // button.
            showErrorToast(msg);
        }
    }

    private void showErrorToast(String msg) {
        // Common reset for every error: drops the Bluetooth link, hides loading and turns the
        // button grey. An empty msg skips the toast.
        if (ETCManager.getInstance().isBluetoothConnected()) {
            ETCManager.getInstance().disConnectBluetooth(this);
        }
        hideLoading();
        setActivateBtnStyle(false);
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleMacGetDevice(String date) {
        // The "info" array holds one device record per scanned address the server recognised.
        ArrayList<ScanDeviceInfoMDL> bleDeviceList = StringUtils.getArrayFromJson(date, "info", ScanDeviceInfoMDL.class);
        if (bleDeviceList != null && bleDeviceList.size() > 0) {
            // With more than one match the user picks in a dialog, and the choice comes back
            // through onItemClick. A single match connects directly, and no match shows an error.
            if (bleDeviceList.size() > 1) {
                myDeviceListDialog = new MyDeviceListDialog(this, bleDeviceList);
                UIUtil.showDialog(this, myDeviceListDialog);
                myDeviceListDialog.setListener(this);
            } else {
                connectDevice(bleDeviceList.get(0));

            }
        } else {
            showErrorToast("请确保蓝牙连接上OBU设备或检查设备指示灯是否亮");
        }
    }

    @Override
    public void onItemClick(int position, ScanDeviceInfoMDL infoMDL) {
        if (myDeviceListDialog != null) {
            myDeviceListDialog.dismiss();
        }
        connectDevice(infoMDL);
    }

    private void connectDevice(ScanDeviceInfoMDL infoMDL) { //连接设备
        // The record needs a max packet length, a MAC and an SE number; without any of them the
        // flow stops with an error.
        if (infoMDL == null || TextUtils.isEmpty(infoMDL.getMaxpacklen())
                || TextUtils.isEmpty(infoMDL.getMacaddress()) || TextUtils.isEmpty(infoMDL.getSenumber())) {
            showErrorToast("连接设备错误，请重新操作");
            return;
        }
        // The record is stored in ETCManager before connecting. macAddress and senumber are read
        // back from it, and connection events arrive on the handler.
        ETCManager.getInstance().setDeviceInfo(infoMDL);
        setActivateProgress("已经发现蓝牙OBU设备，开始连接", 5, false);
        macAddress = ETCManager.getInstance().getDeviceInfo().getMacaddress(); //取出MAC地址
        senumber = ETCManager.getInstance().getDeviceInfo().getSenumber();//取出SE号
        ETCManager.connectDevice(this);
    }

    private void toBluetoothObuInput(String mac, String senumber, TopUpCardFileInfo cardFileInfo) {
        // With any input missing it returns without sending the init-device request.
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(senumber) || cardFileInfo == null) {
            return;
        }
        // Each file string must be at least as long as its offset, or substring throws
        // StringIndexOutOfBoundsException. A file0015 exactly 18 characters long gives an empty
        // card_info and stops at the check below.
        String card_info = cardFileInfo.getFile0015().substring(18);
        String obu_info1 = cardFileInfo.getFileEf01().substring(74);
        String obu_info2 = cardFileInfo.getFileEf1d().substring(76);
        if (TextUtils.isEmpty(card_info) || TextUtils.isEmpty(obu_info1) || TextUtils.isEmpty(obu_info2))
            return;
        doPostInitDevice(senumber, mac, card_info, obu_info1, obu_info2);
    }

    private void doPostInitDevice(String obu_no, String obu_mac, String card_info, String obu_info1, String obu_info2) { //初始化设备
        HashMap<String, String> rule = new HashMap<>();
        rule.put("order_id", orderId);
        // Card number from the earlier balance read; empty when no card info was received.
        rule.put("card_no", topUpCardInfo != null ? topUpCardInfo.getCardNumber() : "");
        rule.put("obu_no", obu_no);
        rule.put("obu_mac", obu_mac);
        rule.put("card_info", card_info);
        rule.put("obu_info1", obu_info1);
        rule.put("obu_info2", obu_info2);
        sendRequest("https://api-toll.carservice.example/new-bluetooth-obu/init-device", rule, REQUEST_INIT_DEVICE);
    }

    private void handleInitDevice(String date) { //初始化设备完成后，开始检测
        // Percent 0 with showLog true shows the in-progress text. The device check then starts and
        // reports back as HANDLER_CHECK_STEP_GUOMI.
        setActivateProgress("", 0, true);
        ETCManager.getInstance().startCheck();
    }


    //握手
    private void handleCheckServerGuomi(String date) {
        // All handshake fields go to ETCManager together with the raw data. sessionId is kept for
        // the instruction requests, and completion comes back as HANDLER_INIT_GUOMI.
        String workKey = StringUtils.getStringFromJson(date, "workKey");
        String workKeyMac = StringUtils.getStringFromJson(date, "workKeyMac");
        String macKey = StringUtils.getStringFromJson(date, "macKey");
        String macKeyMac = StringUtils.getStringFromJson(date, "macKeyMac");
        String serverRandom = StringUtils.getStringFromJson(date, "serverRandom");
        sessionId = StringUtils.getStringFromJson(date, "tokenCode");
        String signData = StringUtils.getStringFromJson(date, "signData");
        ETCManager.getInstance().startCheckResultGuomi("", date, workKey, workKeyMac, macKey, macKeyMac, serverRandom, sessionId, signData);
    }

    private void handleGetInitGuomi(String data) {
        // nextOrder and listNo are stored for the device result that follows. instructions and mac
        // are joined into one string for the device.
        nextOrder = StringUtils.getStringFromJson(data, "nextOrder");
        String instructions = StringUtils.getStringFromJson(data, "instructions");
        String mac = StringUtils.getStringFromJson(data, "mac");
        listNo = StringUtils.getStringFromJson(data, "listNo");

        // The reactivation branch returns early, so its 30x codes never reach the card/OBU
        // comparisons below. 301 and 302 send instructions to the OBU; at 303 activation is marked
        // successful and the success screen shows without a status request.
        if (isReactivation) { //重新激活流程
            if (currentCmd < REACTIVATION_INSTRUCT_BLUEBOOTH_OBU_THREE) {
                ETCManager.getInstance().activateObuGuomi(instructions + mac);
            } else if (currentCmd == REACTIVATION_INSTRUCT_BLUEBOOTH_OBU_THREE) { //重新激活指令全部完成
                isActivate = true;
                setActivateProgress(currentCmd + "步骤激活成功", 95, true);
                handleGetConfirmGuomi();
            }
            return;
        }

        // Worked through: at 101 and 102 the instructions go to the card. At 103 that reply's
        // instructions are not sent; instead step 201 is requested with the same listNo. At 201 to
        // 206 they go to the OBU. At 207 activation is marked successful and "1","1" is reported,
        // whose reply calls handleGetConfirmGuomi.
        if (currentCmd < GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE) { //1-3 激活卡
            Log.i("Guomi---", "Guomi---handleGetInitGuomi: " + currentCmd + "---" + nextOrder);
            ETCManager.getInstance().activateCardGuomi(instructions + mac);
        } else if (currentCmd == GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE) { //卡片激活完成，激活OBU
            setActivateProgress(currentCmd + "步骤激活成功", 60, true);
            currentCmd = GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_ONE;
            requestGetInstructionsGuomi(currentCmd, sessionId, senumber, "", "", listNo);
        } else if (currentCmd < GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN) { //1-7
            ETCManager.getInstance().activateObuGuomi(instructions + mac);
        } else if (currentCmd == GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN) { //OBU激活完成，手机发送确认激活接口
            isActivate = true;
            setActivateProgress(currentCmd + "步骤激活成功", 95, true);

            requestActivateStatusGuomi("1", "1");
        }


    }

    /**
     * Shared end of both flows: it is reached from the status reply or directly after reactivation
     * step 303.
     */
    private void handleGetConfirmGuomi() {
        hideLoading();
        if (!isActivate) {
            showErrorToast("激活失败");
            return;
        }
        setActivateProgress("激活成功", 100, true);
        if (mActivateSuccessDialog == null) {
            // The dialog is created once in style 3 and reused; its listener is set again on each
            // call.
            mActivateSuccessDialog = new UnifiedPromptDialog(this, 3);
        }
        mActivateSuccessDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(DebitCardActivateActivity.this, mActivateSuccessDialog);
                // Confirm opens a web page chosen by isReactivation, with order_id appended.
                String url = isReactivation ? "https://api-toll.carservice.example/new-bluetooth-obu/re-active-success" : "https://user.carservice.example/account_card_obu/aco_rebind.html";
                url = StringUtils.urlAppendParam(url, "order_id", orderId);
                UIUtil.gotoJpWeb(DebitCardActivateActivity.this, url, null, null);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(DebitCardActivateActivity.this, mActivateSuccessDialog);
            }
        });
        UIUtil.showDialog(this, mActivateSuccessDialog);
        mActivateSuccessDialog.setTitle("提示");
        mActivateSuccessDialog.setTitleText("设备激活成功");
        mActivateSuccessDialog.setTitleTextColor(0xff666666);
        mActivateSuccessDialog.setTitleTextSize(14);
        mActivateSuccessDialog.setSecondbtnText("确定");
        mActivateSuccessDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private void handleGetApplyInfo(String data) {
        // apply_no and edit=1 are appended to the page URL. The page opens and this activity
        // finishes.
        String applyNo = StringUtils.getStringFromJson(data, "apply_no");
        String url = StringUtils.urlAppendParam("https://user.carservice.example/buletooth_obu/iobu_rebind.html", "apply_no", applyNo);
        url = StringUtils.urlAppendParam(url, "edit", "1");
        UIUtil.handlePageJump(this, "H5", url, "", "", "");
        finish();
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {
        // Any network failure, whatever the request type, ends the flow through the common reset.
        showErrorToast("网络异常，请重新操作");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. This field is set
     * while the activity is constructed, so ETCManager messages are handled on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ETCManager.HANDLER_SCAN_BLUETOOTH: //扫描结果
                    // Each scan result adds at most one new address.
                    BTScanResult scanResult = (BTScanResult) msg.obj;
                    addMacAddress(scanResult);
                    break;
                case ETCManager.HANDLER_GATT_SERVICES_DISCOVERED: //OBU设备服务开启
                    // Only devices ETCManager reports as Guomi devices may continue; any other
                    // device ends the flow.
                    if (!ETCManager.getInstance().isGUOMIDevice()) {
                        showErrorToast("暂不支持当前设备");
                        break;
                    }
                    setActivateProgress("OBU设备服务被正常开启", 7, false);
                    break;
                case ETCManager.HANDLER_INIT_SUCCESS: //OBU设备响应
                    setActivateProgress("OBU设备响应成功", 9, false);
                    break;
                case ETCManager.HANDLER_REQUEST_BLUETOOTH_RESULT: //扫描结束
                    // Joins the list with commas and no trailing comma, e.g. ["A1","B2"] becomes
                    // "A1,B2"; an empty list sends an empty string.
                    StringBuilder macBuilder = new StringBuilder();
                    for (int i = 0; i < macAddressList.size(); i++) {
                        if (i == macAddressList.size() - 1) {
                            macBuilder.append(macAddressList.get(i));
                        } else {
                            macBuilder.append(macAddressList.get(i) + ",");
                        }
                    }
                    setActivateProgress("开始解析扫描结果", 3, false);
                    doPostMacGetDevice(macBuilder.toString());
                    break;
                case ETCManager.HANDLER_CONNECT_SUCCESS: //连接握手成功
                    setActivateProgress("连接OBU设备握手成功", 20, false);
                    // The card read result arrives as HANDLER_GET_BALANCE.
                    ETCManager.getInstance().getBalance();
                    break;
                case ETCManager.HANDLER_GET_BALANCE: //获取卡片信息
                    topUpCardInfo = (TopUpCardInfo) msg.obj;
                    setActivateProgress("获取卡片信息成功", 30, false);
                    // Reactivation skips reading card files and the init-device request and goes
                    // straight to the check. A first binding reads the files first
                    // (HANDLER_GET_FILE_GUOMI), then sends init-device, and handleInitDevice starts
                    // the check.
                    if (isReactivation) { //重新绑定
                        ETCManager.getInstance().startCheck();  //开始国密验证
                    } else {  //第一次绑定
                        ETCManager.getInstance().getCardInfo();
                    }
                    break;
                case ETCManager.HANDLER_GET_FILE_GUOMI: //获取文件信息
                    setActivateProgress("获取文件信息成功", 35, false);
                    // The file info is stored and then goes, with the MAC and SE number, into the
                    // init-device request.
                    cardFileInfo = (TopUpCardFileInfo) msg.obj;
                    toBluetoothObuInput(macAddress, senumber, cardFileInfo);
                    break;
                case ETCManager.HANDLER_CHECK_STEP_GUOMI: //第一步认证
                    setActivateProgress("第一步认证成功", 40, true);
                    CheckAction checkAction = (CheckAction) msg.obj;
                    // senumber is the device serial, and the device number from the check goes in
                    // as se_serial, beside its random and timestamp.
                    requestCheckServerGuomi(senumber, checkAction.getRandom1Guomi(), checkAction.getDevicenoGuomi(), checkAction.getTimestampGuomi());
                    break;

                case ETCManager.HANDLER_INIT_GUOMI: //认证成功
                    setActivateProgress("认证成功", 45, true);
                    // The first step is 301 or 101, sent with empty response fields and listNo.
                    if (isReactivation) {
                        currentCmd = REACTIVATION_INSTRUCT_BLUEBOOTH_OBU_ONE;
                        requestObuReactivation(currentCmd, sessionId, senumber, "", "", "");
                    } else {
                        currentCmd = GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_ONE;
                        requestGetInstructionsGuomi(currentCmd, sessionId, senumber, "", "", "");
                    }
                    break;
                case ETCManager.HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI: //收到指令执行结果
                    InstructionResps instructionResps = (InstructionResps) msg.obj;
                    // A null result leaves handleMessage without advancing the steps.
                    if (instructionResps == null)
                        return;
                    // Progress uses the code before it advances: card 102 gives 2*5+45 = 55, OBU
                    // 203 gives 3*5+60 = 75, and reactivation 302 gives 2*5+60 = 70.
                    if (currentCmd <= GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE) { //卡片指令101-103
                        setActivateProgress(currentCmd + "步骤激活成功", currentCmd % 100 * 5 + 45, true);
                    } else if (currentCmd <= GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN) { //OBU指令201-207
                        setActivateProgress(currentCmd + "步骤激活成功", currentCmd % 200 * 5 + 60, true);
                    } else {
                        setActivateProgress(currentCmd + "步骤激活成功", currentCmd % 300 * 5 + 60, true);
                    }
                    // Advances to the code the last reply named and sends the device's ins and mac
                    // output with listNo. The reply comes back to handleGetInitGuomi.
                    if (!TextUtils.isEmpty(nextOrder)) {
                        currentCmd = StringUtils.stringToInt(nextOrder);
                        requestGetInstructionsGuomi(currentCmd, sessionId, senumber, instructionResps.getIns(), instructionResps.getMac(), listNo);
                    }
                    break;
                case ETCManager.HANDLER_NO_POWER: //电量不足
                    // Low battery, a dropped link, a failed connection and a transfer error all
                    // end in the common reset with their own message.
                    showErrorToast("电量不足，请确保充值设备电量充足并重新操作");
                    break;

                case ETCManager.HANDLER_STATE_DISCONNECTED: //蓝牙断开
                    showErrorToast("设备与手机断开了蓝牙连接，请重新操作");
                    break;

                case ETCManager.HANDLER_SERVICE_CONNECT_FAILED://检测失败
                    showErrorToast("连接OBU设备异常，请重新操作");
                    break;
                case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:
                    showErrorToast("连接OBU设备异常，请重新操作");
                    break;
            }
        }
    };
}
