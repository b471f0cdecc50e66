/*
 * Walks the user through linking a Bluetooth OBU device. The tick box turns Bluetooth on, and the
 * activate button, once location permission is held, scans for devices and shows progress as a
 * percentage on the button. The handler receives ETCManager events one after another: scan results
 * are collected, the joined MAC list is posted to the server, the returned device is connected,
 * and then balance and card files are read in turn. The card file data goes to a second server
 * call, and when no earlier application exists an H5 page is opened with the device and card
 * values. macAddress, senumber and cardFileInfo are filled along this path and read again when
 * that page URL is built. Handler errors and server errors both go through showErrorToast, which
 * disconnects Bluetooth and resets the button.
 */
package com.belrero.carclub.obu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.BLEService.BTScanResult;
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
 * 扫描附近设备
 */
public class ReadCardInfoActivity extends BaseActivity implements
        OKHttpUtil.CustomRequestCallback,
        View.OnClickListener,
        MyDeviceListDialog.MyDeviceListDialogListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Request type tags carried in each CallbackMessage so that onSuccess can route the response
     * to the matching handler.
     */
    private static final int GET_CURRENT_DEVICE = 1;
    private static final int GET_HAS_AUDIT_HISTORY = 2;

    /**
     * Single prompt dialog shared by checkBtn and activateAction for ETCManager.openBluetooth; it
     * is created lazily and cancelled in onDestroy.
     */
    private UnifiedPromptDialog mDialog;

    @BindView(R.id.check_ll)
    LinearLayout check_ll;
    @BindView(R.id.check_btn)
    ImageView check_btn;
    /**
     * Set only by checkBtn from the result of openBluetooth; activateAction refuses to start while
     * it is false.
     */
    private boolean isCheck = false;//是否确认

    @BindView(R.id.activate_btn)
    TextView activate_btn;

    /**
     * Created only when the server returns more than one device for the scanned MACs; this
     * activity receives its item clicks.
     */
    private MyDeviceListDialog myDeviceListDialog;
    /**
     * Colon-free, de-duplicated MAC addresses from the current scan; cleared before each scan and
     * joined with commas when the scan ends.
     */
    private ArrayList<String> macAddressList = new ArrayList<>();

    /**
     * Device MAC and surface number copied from ETCManager in connectDevice; later sent in the
     * used-check request and appended to the H5 page URL.
     */
    private String macAddress = "";
    private String senumber = "";

    /**
     * Filled by the HANDLER_GET_FILE_GUOMI event and read again in handlePostAuditHistory, which
     * relies on it having been set first.
     */
    private TopUpCardFileInfo cardFileInfo;//OBU充值信息
    private String orderId = "";//服务申请编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_obu);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are cancelled so they do not outlive the window, and an open Bluetooth link is
        // dropped when the screen goes away.
        UIUtil.cancelDialog(mDialog);
        UIUtil.cancelDialog(myDeviceListDialog);
        if (ETCManager.getInstance().isBluetoothConnected()) {
            ETCManager.getInstance().disConnectBluetooth(this);
        }
    }

    private void initData() {
        // getStringExtra yields null when the caller passed no orderId; the value is only
        // forwarded as the card_order_id URL parameter.
        orderId = getIntent().getStringExtra("orderId");
    }

    private void initView() {
        // Binding must come after setContentView in onCreate, because the generated binding
        // searches the window's decor view.
        ButterKnife.bind(this);
        setTabActionBarTitle("连接设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on, true);

        // Start in the grey idle style, which also sets the default label.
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
            default:
                break;
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once request code 102 is
     * granted, so activation resumes by itself and onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(102)
    private void requestLocation() {
        if (PermissionManager.hasLocationPerm(this)) {
            activateAction();
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 102) {
            // Only the location request code 102 is handled; the dialog explains that searching
            // for nearby devices needs location permission.
            UIUtil.showPermissionTipsDialog(this, new UnifiedPromptDialog(this), "设置", "申请权限", "搜索附近的设备需要定位权限", false);
        }
    }

    /**
     * 返回点击
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

    /**
     * 导航右边按钮点击事件
     */
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            toServer();
        }
    };

    /**
     * 咨询客服
     */
    private void toServer() {
        // The analytics event is recorded even when the user is not logged in; the service page
        // opens only after the login check passes.
        MobclickAgent.onEvent(this, "WD16_174");
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        QiYuServiceManager.getInstance().openServiceActivity(this, null, "客服咨询", 23002L);
    }

    /**
     * 蓝牙
     */
    private void checkBtn() {
        // Bluetooth is initialised and asked to turn on each time the box is tapped; the icon and
        // isCheck follow the result, so a refused request leaves the box unticked.
        ETCManager.getInstance().initBluetooth(this);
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
     * 激活OBU
     */
    private void activateAction() {
        // The tick box must have succeeded first, yet Bluetooth is still initialised and opened
        // again below rather than trusting the earlier tick.
        if (!isCheck) {
            showErrorToast("请打开蓝牙以及OBU设备并插入粤通卡后勾选确认按钮");
            return;
        }
        //初始化蓝牙
        if (!ETCManager.getInstance().initBluetooth(this)) {
            showErrorToast("蓝牙初始化失败");
            return;
        }
        //开启蓝牙
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        if (!ETCManager.getInstance().openBluetooth(this, mDialog)) {
            return;
        }
        // From here on the button shows progress; any later failure goes through showErrorToast,
        // which hides loading and restores the button.
        showLoading();
        setActivateBtnStyle(true);
        setActivateProgress("蓝牙已开启，开始扫描设备", 1);

        // Clearing first keeps addresses from an earlier scan out of the server lookup.
        macAddressList.clear();
        //扫描设备Mac地址
        ETCManager.getInstance().scanDevice(handler);
    }

    /**
     * 设置按钮样式
     */
    private void setActivateBtnStyle(boolean isEnable) {
        // The enabled style keeps whatever text is set, so the percentage written by
        // setActivateProgress stays visible; only the idle style restores the label.
        if (isEnable) {
            activate_btn.setBackgroundResource(R.drawable.border_d1a86a_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_d1a86a));
        } else {
            activate_btn.setBackgroundResource(R.drawable.border_cccccc_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_999999));
            activate_btn.setText("连接设备");
        }
    }

    /**
     * 设置进度（只显示百分比）
     */
    private void setActivateProgress(String message, int progress) {
        // The message argument is not displayed; only the percentage replaces the button text, so
        // 20 gives "20%".
        activate_btn.setText(progress + "%");
    }

    /**
     * Created with the no-argument constructor while the activity is built, so ETCManager messages
     * arrive on the main thread and may touch views. The percentages follow event order: 1 scan
     * start, 3 scan end, 5 connecting, 7 services, 9 init, 20 handshake, 30 balance, 35 files.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ETCManager.HANDLER_SCAN_BLUETOOTH://扫描到设备
                    BTScanResult btScanResult = (BTScanResult) msg.obj;
                    addMacAddress(btScanResult);
                    break;
                case ETCManager.HANDLER_SERVICE_CONNECT_FAILED://连接设备异常
                    showErrorToast("连接OBU设备异常，请重新操作");
                    break;
                case ETCManager.HANDLER_TRANSFER_EXCEPTIONS://连接设备异常
                    showErrorToast("连接OBU设备异常，请重新操作");
                    break;
                case ETCManager.HANDLER_CONNECT_SUCCESS://连接设备握手成功
                    setActivateProgress("连接OBU设备握手成功", 20);
                    // A successful handshake starts the read chain: balance first, and the balance
                    // event then asks for the card info.
                    ETCManager.getInstance().getBalance();
                    break;
                case ETCManager.HANDLER_GATT_SERVICES_DISCOVERED://设备服务已开启，仅支持国密设备
                    // A device that is not GUOMI stops the flow, and showErrorToast also
                    // disconnects it.
                    if (!ETCManager.getInstance().isGUOMIDevice()) {
                        showErrorToast("暂不支持当前设备");
                        break;
                    }
                    setActivateProgress("OBU设备服务被正常开启", 7);
                    break;
                case ETCManager.HANDLER_NO_POWER://电量不足
                    showErrorToast("电量不足，请确保充值设备电量充足并重新操作");
                    break;
                case ETCManager.HANDLER_GET_BALANCE://获取OBU余额成功
                    setActivateProgress("获取卡片信息成功", 30);
                    TopUpCardInfo topUpCardInfo = (TopUpCardInfo) msg.obj;
                    // The balance result is not stored; its arrival only triggers the card file
                    // read.
                    ETCManager.getInstance().getCardInfo();
                    break;
                case ETCManager.HANDLER_INIT_SUCCESS://设备响应成功
                    setActivateProgress("OBU设备响应成功", 9);
                    break;
                case ETCManager.HANDLER_STATE_DISCONNECTED://蓝牙连接断开
                    showErrorToast("设备与手机断开了蓝牙连接，请重新操作");
                    break;
                case ETCManager.HANDLER_GET_FILE_GUOMI://获取文件信息
                    setActivateProgress("获取文件信息成功", 35);
                    cardFileInfo = (TopUpCardFileInfo) msg.obj;
                    // Uses the MAC and surface number saved earlier in connectDevice.
                    toBluetoothObuInput(macAddress, senumber, cardFileInfo);
                    break;
                case ETCManager.HANDLER_REQUEST_BLUETOOTH_RESULT://扫描结束，按逗号拼接MAC地址
                    // Joins without a trailing comma, so [A, B, C] gives "A,B,C"; an empty list
                    // gives an empty string, which is still posted.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < macAddressList.size(); i++) {
                        if (i == macAddressList.size() - 1) {
                            sb.append(macAddressList.get(i));
                        } else {
                            sb.append(macAddressList.get(i) + ",");
                        }
                    }
                    setActivateProgress("开始解析扫描结果", 3);
                    doPostMacGetDevice(sb.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 添加MAC地址到数组
     *
     * @param btScanResult
     */
    private void addMacAddress(BTScanResult btScanResult) {
        if (btScanResult == null || btScanResult.getDevice() == null) {
            return;
        }
        String address = btScanResult.getDevice().getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Colons are removed before comparing, so "AA:BB:CC:DD:EE:FF" is stored as "AABBCCDDEEFF"
        // and a repeat report of the same device is ignored.
        String newAddress = address.replace(":", "");
        for (int i = 0; i < macAddressList.size(); i++) {
            if (TextUtils.isEmpty(macAddressList.get(i))) {
                continue;
            }
            if (macAddressList.get(i).equals(newAddress)) {
                return;
            }
        }
        macAddressList.add(newAddress);
    }

    /**
     * 根据蓝牙MAC地址获取设备编号
     *
     * @param macAddress
     */
    private void doPostMacGetDevice(String macAddress) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mac", macAddress);
        // The comma-joined MAC string goes in the mac field, and the reply is routed through
        // GET_CURRENT_DEVICE.
        sendRequest("https://api-toll.example/device/fetchDevicenoByMac", OKHttpUtil.HttpMethod.POST, map, GET_CURRENT_DEVICE);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> map, int type) {
        // The CallbackMessage carries the type tag and this activity as callback, so both
        // onSuccess and onFailure come back here.
        OKHttpUtil.sendRequest(url, method, map, new CallbackMessage(type, ReadCardInfoActivity.this, this));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        String dataStr = StringUtils.getStringFromJson(response, "data");
        // A response without code 0 or without data shows the server msg; showErrorToast skips the
        // toast when msg is empty but still resets the page.
        if (code == 0 && dataStr != null) {
            int recordType = message.type;
            switch (recordType) {
                case GET_CURRENT_DEVICE://根据MAC地址获取设备编号
                    handleMacGetDevice(dataStr);
                    break;
                case GET_HAS_AUDIT_HISTORY://是否存在审核记录
                    handlePostAuditHistory(dataStr);
                    break;
                default:
                    break;
            }
        } else {
            showErrorToast(msg);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // OKHttpUtil has already shown the network error; this only resets the page.
        showErrorToast(null);
    }

    private void showErrorToast(String message) {
        if (ETCManager.getInstance().isBluetoothConnected()) {
            ETCManager.getInstance().disConnectBluetooth(this);
        }
        hideLoading();
        setActivateBtnStyle(false);
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(this, message, Toast.LENGTH_LONG);
        }
    }

    /**
     * 根据蓝牙MAC地址获取设备编号
     *
     * @param info
     */
    private void handleMacGetDevice(String info) {
        ArrayList<ScanDeviceInfoMDL> deviceInfoMDLList = StringUtils.getArrayFromJson(info, "info", ScanDeviceInfoMDL.class);
        if (deviceInfoMDLList != null && deviceInfoMDLList.size() > 0) {
            // Several matches let the user pick one in a dialog, a single match connects at once,
            // and no match ends the flow with a hint to check the device.
            if (deviceInfoMDLList.size() > 1) {
                myDeviceListDialog = new MyDeviceListDialog(this, deviceInfoMDLList);
                myDeviceListDialog.show();
                myDeviceListDialog.setListener(this);
            } else {
                ScanDeviceInfoMDL infoMDL = deviceInfoMDLList.get(0);
                connectDevice(infoMDL);
            }
        } else {
            showErrorToast("请确保蓝牙连接上OBU设备或检查设备指示灯是否亮");
        }
    }

    /**
     * 点击设备
     *
     * @param position
     * @param deviceInfo
     */
    @Override
    public void onItemClick(int position, ScanDeviceInfoMDL deviceInfo) {
        if (myDeviceListDialog != null) {
            myDeviceListDialog.dismiss();
        }
        connectDevice(deviceInfo);
    }

    /**
     * 连接设备
     *
     * @param infoMDL
     */
    private void connectDevice(ScanDeviceInfoMDL infoMDL) {
        // All three server fields are required before the device is handed to ETCManager.
        if (infoMDL == null || TextUtils.isEmpty(infoMDL.getMaxpacklen())
                || TextUtils.isEmpty(infoMDL.getMacaddress())
                || TextUtils.isEmpty(infoMDL.getSenumber())) {
            showErrorToast("连接设备错误，请重新操作");
            return;
        }
        ETCManager.getInstance().setDeviceInfo(infoMDL);
        setActivateProgress("已经发现蓝牙OBU设备，开始连接", 5);
        // The values are read back from ETCManager after storing and kept for the used-check and
        // the H5 URL.
        macAddress = ETCManager.getInstance().getDeviceInfo().getMacaddress();
        senumber = ETCManager.getInstance().getDeviceInfo().getSenumber();
        ETCManager.connectDevice(this);
    }

    /**
     * 跳转到蓝牙obu内部流程
     *
     * @param macAddress
     * @param deviceNo
     * @param cardFileInfo
     */
    private void toBluetoothObuInput(String macAddress, String deviceNo, TopUpCardFileInfo cardFileInfo) {
        // Missing data returns without a toast or reset, so the button keeps its progress state.
        if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(deviceNo)
                || cardFileInfo == null) {
            return;
        }

        // Leading characters are cut at fixed offsets: 18 from file 0015, 74 from EF01 and 76 from
        // EF1D. handlePostAuditHistory cuts the same offsets again, so both places must change
        // together.
        String file0015 = cardFileInfo.getFile0015();
        file0015 = file0015.substring(18);

        String fileEf01 = cardFileInfo.getFileEf01();
        fileEf01 = fileEf01.substring(74);

        String fileEF1D = cardFileInfo.getFileEf1d();
        fileEF1D = fileEF1D.substring(76);

        // Only non-empty remainders are sent on to the server.
        if (TextUtils.isEmpty(file0015) || TextUtils.isEmpty(fileEf01)
                || TextUtils.isEmpty(fileEF1D)) {
            return;
        }
        doPostHasAuditHistory(deviceNo, macAddress, file0015, fileEf01, fileEF1D);
    }

    /**
     * 检查是否已经申请记录
     *
     * @param deviceNo
     * @param macAddress
     * @param file0015
     * @param fileEf01
     * @param fileEF1D
     */
    private void doPostHasAuditHistory(String deviceNo, String macAddress, String file0015, String fileEf01, String fileEF1D) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("device_no", deviceNo);
        map.put("obuMac", macAddress);
        map.put("cardInfo", file0015);
        map.put("obuInfo1", fileEf01);
        map.put("obuInfo2", fileEF1D);
        // Sent as GET with the file remainders as parameters, and the reply is routed through
        // GET_HAS_AUDIT_HISTORY.
        sendRequest("https://api-mall.example/bluetooth-obu/is-used", OKHttpUtil.HttpMethod.GET, map, GET_HAS_AUDIT_HISTORY);
    }

    /**
     * 是否存在此设备申请记录
     *
     * @param info
     */
    private void handlePostAuditHistory(String info) {
        // A data value of "0" means no earlier application for this device; any other value is
        // treated as already applied.
        if ("0".equals(info)) {
            String url = "https://user.example/buletooth_obu/iobu_inputs.html";
            // Parameters are appended one at a time; cardInfo and the two obuInfo values repeat
            // the cuts from toBluetoothObuInput on the stored cardFileInfo.
            url = StringUtils.urlAppendParam(url, "backBtn", "2");
            url = StringUtils.urlAppendParam(url, "card_order_id", orderId);
            url = StringUtils.urlAppendParam(url, "obuMac", macAddress);
            url = StringUtils.urlAppendParam(url, "obuSurfaceNo", senumber);
            url = StringUtils.urlAppendParam(url, "cardInfo", cardFileInfo.getFile0015().substring(18));
            url = StringUtils.urlAppendParam(url, "obuInfo1", cardFileInfo.getFileEf01().substring(74));
            url = StringUtils.urlAppendParam(url, "obuInfo2", cardFileInfo.getFileEf1d().substring(76));
            UIUtil.handlePageJump(this, "H5", url, "", "jumpCmd", "");
        } else {
            showErrorToast("该设备已进行申请，请检查申请记录");
        }
    }
}
