/*
 * Reads a toll card's balance over Bluetooth through a card-reading device, then shows the card
 * number, balance, plate and validity date. Each onResume checks location permission and starts a
 * scan in scanDevice. The handler collects de-duplicated MAC addresses and, when the scan ends,
 * sends them comma-joined in one lookup request. The reply's "info" array decides between a
 * chooser dialog (more than one device) and a direct connect. On connect success the handler asks
 * for the balance, and setUnitollInfo either fills the views or warns that the card differs from
 * the "cardNumber" extra. showBluetoothErrorToast closes out every outcome, success included.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.unitollrecharge.view.MyDeviceListDialog;
import com.belrero.carclub.util.MyToast;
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
 * description: 余额查询
 */
public class CheckBalanceActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,
        MyDeviceListDialog.MyDeviceListDialogListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.card_num_textView)
    TextView cardNoTextView;
    @BindView(R.id.balance_textView)
    TextView balanceTextView;
    @BindView(R.id.plate_textView)
    TextView plateTextView;
    @BindView(R.id.date_textView)
    TextView dateTextView;

    /**
     * Request type carried in CallbackMessage so onSuccess can route the device lookup reply.
     */
    private static final int GET_CURRENT_DEVICE = 0x01;
    /**
     * Card number the caller expects; if it is empty or absent, any card that is read is accepted.
     */
    private String cardNumber = "";

    private MyDeviceListDialog myDeviceListDialog;
    /**
     * MACs seen in the current scan, stored without colons and without duplicates.
     */
    private ArrayList<String> macAddressList = new ArrayList<>();
    /**
     * Permission tips dialog; while it is showing, onResume does not start a new permission check
     * or scan.
     */
    private UnifiedPromptDialog dialogCamera;
    private UnifiedPromptDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_balance_layout);
        findViewById(R.id.check_balance_tab_actionbar).setVisibility(View.GONE);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialogCamera != null && dialogCamera.isShowing()) {
            return;
        }
        // Every resume repeats the permission check and, when it is granted, starts a fresh scan.
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(myDeviceListDialog);
        UIUtil.cancelDialog(mDialog);
        UIUtil.cancelDialog(dialogCamera);

        // Drops the Bluetooth link kept by the shared ETCManager when this screen closes.
        ETCManager.getInstance().disConnectBluetooth(this);
    }

    // 102: 定位权限请求码
    @AfterPermissionGranted(102)
    private void requestLocation() {
        if (PermissionManager.hasLocationPerm(this)) {
            scanDevice();
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the location request gets a tips dialog; the dialog is created once and reused on
        // later denials.
        if (requestCode == 102) {
            if (dialogCamera == null) {
                dialogCamera = new UnifiedPromptDialog(this);
            }
            UIUtil.showPermissionTipsDialog(this, dialogCamera,
                    "设置", "申请权限",
                    "搜索附近的设备需要定位权限",
                    false);
        }

    }

    private void initData() {
        // May be null when the extra is missing; setUnitollInfo checks it with TextUtils.isEmpty,
        // so null acts like empty.
        cardNumber = getIntent().getStringExtra("cardNumber");
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("余额查询");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void scanDevice() {
        // Clears MACs from any earlier scan so the lookup sends only devices found this time.
        macAddressList.clear();
        if (!ETCManager.getInstance().initBluetooth(this)) {
            showBluetoothErrorToast("蓝牙初始化失败，请返回重新操作");
            return;
        }
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        // If openBluetooth returns false, no scan starts and no loading indicator is shown.
        if (!ETCManager.getInstance().openBluetooth(this, mDialog)) {
            return;
        }
        setLoadingText("卡片信息读取中...");
        showLoading();
        // Scan hits and the end-of-scan signal come back through handler.
        ETCManager.getInstance().scanDevice(handler);
    }

    /**
     * Common end of every path: it disconnects if connected and hides loading, and it toasts only
     * a non-empty message, so passing "" ends quietly.
     */
    private void showBluetoothErrorToast(String errorMsg) {
        if (ETCManager.getInstance().isBluetoothConnected()) {
            ETCManager.getInstance().disConnectBluetooth(this);
        }
        hideLoading();
        if (!TextUtils.isEmpty(errorMsg)) {
            MyToast.showBottom(this, errorMsg, Toast.LENGTH_LONG);
        }
    }

    private void addMacAddress(BTScanResult result) {
        if (result == null || result.getDevice() == null) {
            return;
        }
        String mac = result.getDevice().getAddress();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", the form that is compared and
        // sent to the server.
        mac = mac.replace(":", "");
        // A device reported several times during one scan is added only once.
        for (int i = 0; i < macAddressList.size(); i++) {
            if (macAddressList.get(i) != null && mac.equals(macAddressList.get(i))) {
                return;
            }
        }

        macAddressList.add(mac);
    }

    private void doPostMacGetDevice(String macAddress) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", macAddress);
        doPostMacGetDevice("https://api.example/device/fetchDevicenoByMac", params,
                GET_CURRENT_DEVICE);
    }

    /**
     * Sends the params as a GET; the CallbackMessage routes both the success and failure callbacks
     * back to this activity with the given type.
     */
    private void doPostMacGetDevice(String url, HashMap<String, String> reqParam, final int type) {
        CallbackMessage callbackMessage = new CallbackMessage(type, this, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, reqParam,  callbackMessage);
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        int status = StringUtils.getIntFromJson(response, "code");
        String errorMsg = StringUtils.getStringFromJson(response, "msg");
        String data = StringUtils.getStringFromJson(response, "data");
        // Success needs code 0 and a data field; any other reply ends the session with the
        // server's msg, and no toast appears when that msg is empty.
        if (status == 0 && data != null) {
            if (callbackMessage == null) {
                return;
            }
            if (callbackMessage.type == GET_CURRENT_DEVICE) {
                handleMacGetDevice(data);
            }
        } else {
            showBluetoothErrorToast(errorMsg);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        showBluetoothErrorToast("获取设备信息失败，请检查网络后重新操作");
    }

    private void handleMacGetDevice(String json) {
        ArrayList<ScanDeviceInfoMDL> scanDeviceInfoMDLList = StringUtils.getArrayFromJson(json, "info", ScanDeviceInfoMDL.class);
        if (scanDeviceInfoMDLList != null && scanDeviceInfoMDLList.size() > 0) {
            // Several matches let the user choose, and onItemClick continues from there; exactly
            // one connects at once; a null or empty list ends with an error.
            if (scanDeviceInfoMDLList.size() > 1) {
                myDeviceListDialog = new MyDeviceListDialog(this, scanDeviceInfoMDLList);
                myDeviceListDialog.show();
                myDeviceListDialog.setListener(this);
            } else {
                connectDevice(scanDeviceInfoMDLList.get(0));
            }
        } else {
            showBluetoothErrorToast("请确保蓝牙连接上充值设备或检查设备指示灯是否亮");
        }
    }

    @Override
    public void onItemClick(int position, ScanDeviceInfoMDL device) {
        if (myDeviceListDialog != null) {
            myDeviceListDialog.dismiss();
        }
        connectDevice(device);
    }

    private void connectDevice(ScanDeviceInfoMDL scanDeviceInfoMDL) {
        // The packet length, MAC and serial number are all required; if any is missing, the flow
        // ends with an error instead of connecting.
        if (scanDeviceInfoMDL == null
                || TextUtils.isEmpty(scanDeviceInfoMDL.getMaxpacklen())
                || TextUtils.isEmpty(scanDeviceInfoMDL.getMacaddress())
                || TextUtils.isEmpty(scanDeviceInfoMDL.getSenumber())) {
            showBluetoothErrorToast("连接设备错误，请返回重新操作");
            return;
        }
        // Stores the chosen device on the ETCManager instance before the static connect call; the
        // handler's HANDLER_CONNECT_SUCCESS case then starts the balance read.
        ETCManager.getInstance().setDeviceInfo(scanDeviceInfoMDL);
        ETCManager.connectDevice(this);
    }

    private void setUnitollInfo(TopUpCardInfo topUpCardInfo) {
        if (topUpCardInfo == null || TextUtils.isEmpty(topUpCardInfo.getCardNumber())) {
            showBluetoothErrorToast("读取卡片信息异常，请返回重新操作");
        } else {
            // A mismatch counts only when an expected number was given; with none, any card's data
            // is shown.
            if (!TextUtils.isEmpty(cardNumber) && !topUpCardInfo.getCardNumber().equals(cardNumber)) {
                // Ends the Bluetooth session and loading silently before the mismatch dialog
                // appears.
                showBluetoothErrorToast("");
                final UnifiedPromptDialog dialog = new UnifiedPromptDialog(this, 3);
                dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        // Confirm closes both the dialog and the screen; cancel closes only the
                        // dialog and leaves the fields unfilled.
                        finish();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setTitle("提示");
                dialog.setTitleText("查询的卡片与插入的卡片不一致");
                dialog.setTitleTextColor(0xff999999);
                dialog.setSecondbtnText("确认");
                dialog.setSecondBtnTextColor(R.color.my_ff5c2a);
            } else {
                cardNoTextView.setText(topUpCardInfo.getCardNumber());
                // The balance text is shown as returned, after a yuan sign, with no number
                // formatting here.
                balanceTextView.setText("¥" + topUpCardInfo.getCardBalance());
                plateTextView.setText(topUpCardInfo.getPlateNum());
                // Converts the validity from yyyyMMdd to yyyy-MM-dd for display.
                String time = StringUtils.parseTimeByPattern(topUpCardInfo.getValidity(), "yyyyMMdd", "yyyy-MM-dd");
                dateTextView.setText(time);
                // Success also goes through the common end with "" so the link closes and loading
                // hides without a toast.
                showBluetoothErrorToast("");
            }
        }
    }

    // 处理ETCManager回调的蓝牙扫描、连接及读卡消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ETCManager.HANDLER_SCAN_BLUETOOTH: {
                    BTScanResult result = (BTScanResult) msg.obj;
                    addMacAddress(result);
                    break;
                }
                case ETCManager.HANDLER_REQUEST_BLUETOOTH_RESULT: {
                    // Joins the MACs without a trailing comma: ["A1","B2","C3"] gives "A1,B2,C3".
                    // An empty list gives "", and the lookup is still sent.
                    StringBuilder macBuilder = new StringBuilder();
                    for (int i = 0; i < macAddressList.size(); i++) {
                        if (i == macAddressList.size() - 1) {
                            macBuilder.append(macAddressList.get(i));
                        } else {
                            macBuilder.append(macAddressList.get(i) + ",");
                        }
                    }

                    doPostMacGetDevice(macBuilder.toString());
                    break;
                }
                case ETCManager.HANDLER_SERVICE_CONNECT_FAILED:
                    showBluetoothErrorToast("连接充值设备异常，请返回重新操作");
                    break;
                case ETCManager.HANDLER_STATE_DISCONNECTED:
                    showBluetoothErrorToast("设备与手机断开了蓝牙连接，请返回重新操作");
                    break;
                case ETCManager.HANDLER_NO_POWER:
                    showBluetoothErrorToast("电量不足，请确保充值设备电量充足并返回重新操作");
                    break;
                case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:
                    showBluetoothErrorToast("读取卡片信息异常，请返回重新操作");
                    break;
                case ETCManager.HANDLER_GET_BALANCE: {
                    TopUpCardInfo topUpCardInfo = (TopUpCardInfo) msg.obj;
                    setUnitollInfo(topUpCardInfo);
                    break;
                }
                case ETCManager.HANDLER_CONNECT_SUCCESS:
                    // The balance read starts only after the connection succeeds; its result
                    // returns as HANDLER_GET_BALANCE.
                    ETCManager.getInstance().getBalance();
                    break;
            }
        }
    };


    /**
     * Back button in the tab action bar closes the screen.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
