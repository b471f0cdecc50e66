/*
 * Runs a card write for one order as a state machine shared by two transports. startConnectDevice
 * records the active type in runningType. On Bluetooth, the steps alternate between ETCManager
 * messages arriving on bleHandler and server replies arriving in onSuccess; on NFC, the tapped
 * card goes to NfcDepositHelper, whose callbacks come back here. Both paths report only through
 * progress, fail and writeSuccess, which look up the listener each tab registered under that type;
 * a tab that has not registered gets no updates. fail and writeSuccess reset runningType to 0 and
 * release the device, and the pay result is fetched once and cached for the tabs.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.InstructionResps;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.OpServerConfig;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.fragment.BluetoothFragment;
import com.belrero.carclub.unitollrecharge.fragment.NfcFragment;
import com.belrero.carclub.unitollrecharge.fragment.TachographFragment;
import com.belrero.carclub.unitollrecharge.linstener.ConnectDeviceStatusListener;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.PagerSlidingTabStrip;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 写卡: loads a paid recharge order (order_id) onto the ETC card, by a bound Bluetooth recharge
 * device (tab 1, through ETCManager), by the phone's NFC (tab 3, through NfcDepositHelper), or
 * shows the ETC tachograph page. Each tab registers a ConnectDeviceStatusListener under its type
 * and gets the progress of the write. "halfDeposit" resumes an interrupted write.
 */
public class DepositCardActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,
        EasyPermissions.PermissionCallbacks, NfcDepositHelper.Callback {
    private static final String HOST = "https://api-unitoll.example";
    /**
     * TYPE_BLUETOOTH and TYPE_NFC serve both as the value a tab passes to startConnectDevice and
     * as the key its listener is stored under, so the tabs must use these same numbers.
     */
    private static final int TYPE_BLUETOOTH = 1;
    private static final int TYPE_NFC = 3;
    /**
     * DEVICE_TYPE is the first argument of every ETCManager step call in this class.
     */
    private static final String DEVICE_TYPE = "1";

    /**
     * Each request code rides in the CallbackMessage of its request and comes back as
     * message.type, which is how onSuccess tells which step a reply answers.
     */
    private static final int REQUEST_PAY_INFO = 1;
    private static final int REQUEST_DEVICE_LIST = 2;
    private static final int REQUEST_CHECK_ONE = 3;
    private static final int REQUEST_CHECK_TWO = 4;
    private static final int REQUEST_CHECK_THREE = 5;
    private static final int REQUEST_INIT_INS = 6;
    private static final int REQUEST_WRITE_INS = 7;
    private static final int REQUEST_CONFIRM_INS = 8;
    private static final int REQUEST_LOAD_RESULT = 9;
    private static final int REQUEST_HALF_INS = 10;
    private static final int REQUEST_HALF_RESULT = 11;
    private static final int REQUEST_CHECK_GUOMI = 12;
    private static final int REQUEST_INIT_INS_GUOMI = 13;
    private static final int REQUEST_WRITE_INS_GUOMI = 14;
    private static final int REQUEST_CONFIRM_INS_GUOMI = 15;
    private static final int REQUEST_LOAD_RESULT_GUOMI = 16;

    @BindView(R.id.activity_write_card_viewpager)
    ViewPager viewPager;
    @BindView(R.id.activity_write_card_pager_strip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.no_recharge_device)
    TextView no_recharge_device;

    private String orderId;
    private boolean halfDeposit;
    private int backType;
    private int showPayInfo;
    private boolean isUseTachograph;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private BluetoothFragment bluetoothFragment;
    private NfcFragment nfcFragment;
    private TachographFragment tachographFragment;
    private final SparseArray<ConnectDeviceStatusListener> statusListeners = new SparseArray<>();

    private String payLogoUrl, payTime, payAmount;
    /**
     * payInfoRequested blocks a second pay request while the first is pending. It is only ever set
     * to true, so a failed pay request is not made again during this activity.
     */
    private boolean payInfoRequested = false;

    private UnifiedPromptDialog promptDialog;
    /**
     * runningType is 0 while idle and otherwise holds the type of the write in progress. It blocks
     * a second start and makes stale handler messages and server replies get ignored.
     */
    private int runningType = 0;
    /**
     * deviceFound latches on the first bound device seen in a scan, so later scan results in the
     * same run do not connect again.
     */
    private boolean deviceFound = false;
    /**
     * cardInfo is set from the balance read and used again by the authentication and Guomi init
     * steps for the card area, number and balance.
     */
    private TopUpCardInfo cardInfo;

    private NfcAdapter nfcAdapter;
    private NfcDepositHelper nfcDepositHelper;
    /**
     * waitingForCard is true from the start of an NFC run until a usable card is tapped or the run
     * ends; onResume and onNewIntent both depend on it.
     */
    private boolean waitingForCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_searchdevice);
        ButterKnife.bind(this);
        setTabActionBarTitle("写卡");
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        orderId = getIntent().getStringExtra("order_id");
        // DepositManager passes a boolean; the order page's H5 command (orderQuancun) passes its
        // isHalf flag as text.
        Object half = getIntent().getExtras() == null ? null : getIntent().getExtras().get("halfDeposit");
        // Accepts Boolean true or the text "1" or "true". Anything else gives false, including a
        // missing extra, null extras or an Integer 1, because Integer 1 equals neither
        // Boolean.TRUE nor the string "1".
        halfDeposit = Boolean.TRUE.equals(half) || "1".equals(half) || "true".equals(half);
        backType = getIntent().getIntExtra("backType", -1);
        showPayInfo = getIntent().getIntExtra("showPayInfo", 0);
        isUseTachograph = getIntent().getBooleanExtra("isUseTachograph", false);

        promptDialog = new UnifiedPromptDialog(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // NfcAdapter.getDefaultAdapter returns null on a phone without NFC. The value is still
        // handed to NfcManager, and onResume checks for null before enabling dispatch.
        NfcManager.getInstance().setNfcAdapter(nfcAdapter);
        nfcDepositHelper = new NfcDepositHelper(this, this);

        bluetoothFragment = new BluetoothFragment();
        nfcFragment = new NfcFragment();
        fragments.add(bluetoothFragment);
        titles.add("充值设备");
        fragments.add(nfcFragment);
        titles.add("手机NFC");
        // The tachograph tab is built only when the intent asks for it, so otherwise
        // tachographFragment stays null and deliverPayInfo checks for that.
        if (isUseTachograph) {
            tachographFragment = new TachographFragment();
            fragments.add(tachographFragment);
            titles.add("ETC行车记录仪");
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A limit equal to the tab count keeps every tab's fragment alive, so each stays added and
        // can still receive pay info and progress while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerStrip.setViewPager(viewPager);
        if (isUseTachograph) {
            // When the tachograph tab is present the screen opens on it, since it is always the
            // last tab added.
            viewPager.setCurrentItem(fragments.size() - 1);
        }

        no_recharge_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.gotoJpWeb(DepositCardActivity.this, HOST + OpServerConfig.NO_RECHARGE_DEVICE_URL, null, null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dispatch is restored only while an NFC run is still waiting for a card, so coming back
        // to the screen after a run has ended does not start catching tags again.
        if (waitingForCard && nfcAdapter != null) {
            enableNfcDispatch();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turned off on every pause, because tag dispatch to this activity is wanted only while it
        // is in front; onResume turns it back on when a card is still awaited.
        NfcManager.getInstance().disableNfc(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both transports, whichever one was used, so a write cut short by leaving the
        // screen does not keep the helper, the scan or the Bluetooth link going.
        nfcDepositHelper.stop();
        ETCManager.getInstance().stopScanDevice();
        ETCManager.getInstance().disConnectBluetooth(this);
    }

    /**
     * The tabs call this when they come up; the pay result is fetched once and handed to each.
     */
    public void getPayWayIconAndAmount() {
        // Once the result is cached, a later call hands it out at once. It is shown only when
        // showPayInfo is 1 or backType is not 1: backType 1 with showPayInfo 0 shows nothing,
        // while backType -1 (no extra given) always shows.
        if (payAmount != null) {
            if (showPayInfo == 1 || backType != 1) {
                deliverPayInfo();
            }
            return;
        }
        // No request is made while one is pending or already done, when there is no order id, or
        // when resuming a half write.
        if (payInfoRequested || TextUtils.isEmpty(orderId) || halfDeposit) {
            return;
        }
        payInfoRequested = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("order_id", orderId);
        sendRequest(HOST + OpServerConfig.GET_PAY_INFO_URL, params, REQUEST_PAY_INFO);
    }

    private void deliverPayInfo() {
        // Only fragments that are added get the data, since a tab not yet attached would have no
        // views to fill; the same check guards each tab.
        if (bluetoothFragment.isAdded()) {
            bluetoothFragment.setPayInfo(payLogoUrl, payTime, payAmount);
        }
        if (nfcFragment.isAdded()) {
            nfcFragment.setPayInfo(payLogoUrl, payTime, payAmount);
        }
        if (tachographFragment != null && tachographFragment.isAdded()) {
            tachographFragment.setPayInfo(payLogoUrl, payTime, payAmount);
        }
    }

    public void setConnectDeviceStatusListener(ConnectDeviceStatusListener listener, int type) {
        // Registering again under the same type replaces the earlier listener.
        statusListeners.put(type, listener);
    }

    /**
     * type 1: write through the bound Bluetooth device; type 3: through the phone's NFC.
     */
    public void startConnectDevice(int type) {
        // Only one write can run at a time. Calls made while runningType is set are ignored until
        // fail or writeSuccess clears it.
        if (runningType != 0) {
            return;
        }
        runningType = type;
        ConnectDeviceStatusListener listener = statusListeners.get(type);
        if (listener != null) {
            // The tab hears about the start before any device work begins, so its progress view is
            // ready for the first progress call.
            listener.startConnectDevice();
        }
        if (type == TYPE_BLUETOOTH) {
            startBluetooth();
        } else if (type == TYPE_NFC) {
            startNfc();
        }
    }

    private void progress(String status, int percent) {
        // Progress goes only to the listener of the running type; if no run is active or no
        // listener is registered for it, the update is dropped.
        ConnectDeviceStatusListener listener = statusListeners.get(runningType);
        if (listener != null) {
            listener.connectProgress(status, percent);
        }
    }

    private void fail(String msg) {
        ConnectDeviceStatusListener listener = statusListeners.get(runningType);
        // The type is copied before runningType is reset so the cleanup below still knows which
        // transport to release. Resetting before the callback lets the listener's connectFailure
        // start a new run without being blocked.
        int type = runningType;
        runningType = 0;
        if (listener != null) {
            listener.connectFailure();
        }
        if (type == TYPE_BLUETOOTH) {
            ETCManager.getInstance().stopScanDevice();
            ETCManager.getInstance().disConnectBluetooth(this);
        } else if (type == TYPE_NFC) {
            waitingForCard = false;
            NfcManager.getInstance().disableNfc(this);
        }
        // A null or empty message ends the run without a toast, as the setup failures in
        // startBluetooth and startNfc do.
        if (!TextUtils.isEmpty(msg)) {
            UIUtil.showMessage(this, msg);
        }
    }

    private void writeSuccess() {
        ConnectDeviceStatusListener listener = statusListeners.get(runningType);
        int type = runningType;
        runningType = 0;
        if (listener != null) {
            listener.connectSuccess();
        }
        // Any type other than Bluetooth gets the NFC cleanup.
        if (type == TYPE_BLUETOOTH) {
            ETCManager.getInstance().disConnectBluetooth(this);
        } else {
            waitingForCard = false;
            NfcManager.getInstance().disableNfc(this);
        }
        // The success screen receives the transport type and the order id. This activity then
        // finishes, so pressing back does not return to a write that is already done.
        Intent intent = new Intent(this, UnitollWriteCardSuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        finish();
    }

    // ---------------------------------------------------------------- Bluetooth device

    private void startBluetooth() {
        // A failed setup step ends the run through fail with no message. A missing location
        // permission instead leaves runningType set and waits for the permission callbacks.
        if (!ETCManager.getInstance().initBluetooth(this)) {
            fail(null);
            return;
        }
        if (!ETCManager.getInstance().openBluetooth(this, promptDialog)) {
            fail(null);
            return;
        }
        if (!PermissionManager.hasLocationPerm(this)) {
            PermissionManager.requestLocationPerm(this);
            return;
        }
        searchDevice();
    }

    private void searchDevice() {
        deviceFound = false;
        // Tells ETCManager, before any device step starts, whether this run resumes a half write
        // (1) or is a fresh one (0).
        ETCManager.getInstance().setDepositState(halfDeposit ? 1 : 0);
        progress("正在获取已绑定的充值设备", 3);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        // The bound device list comes back as REQUEST_DEVICE_LIST, whose handling passes it to
        // ETCManager together with bleHandler, the handler that receives the scan events.
        sendRequest(HOST + OpServerConfig.GET_DECIVE, params, REQUEST_DEVICE_LIST);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only a Bluetooth run is resumed here, since startBluetooth is the only place that
        // requests the permission.
        if (runningType == TYPE_BLUETOOTH) {
            searchDevice();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial ends whatever run is current, with a message saying location permission is
        // needed to search for nearby devices.
        fail("搜索附近的充值设备需要定位权限");
    }

    /**
     * Receives ETCManager events on the main thread. Messages are ignored unless a Bluetooth run
     * is active, so late events after fail or success change nothing. A fresh write goes through
     * scan, connect, balance read, a three-step check, then init, write and confirm. The
     * half-write and Guomi events follow the same pattern with their own request codes: each
     * device event is posted to the server, and the reply in onSuccess makes the next device call.
     */
    private final Handler bleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (runningType != TYPE_BLUETOOTH) {
                return;
            }
            ETCManager etc = ETCManager.getInstance();
            switch (msg.what) {
                case ETCManager.HANDLER_SCAN_BLUETOOTH:
                    BTScanResult result = (BTScanResult) msg.obj;
                    // The first scan result whose address is a bound device stops the scan and
                    // connects, and deviceFound keeps later results from this scan from connecting
                    // again.
                    if (!deviceFound && result != null && result.getDevice() != null
                            && etc.isBindDevice(result.getDevice().getAddress())) {
                        deviceFound = true;
                        etc.stopScanDevice();
                        progress("已找到充值设备，正在连接", 10);
                        ETCManager.connectDevice(DepositCardActivity.this);
                    }
                    break;
                case ETCManager.HANDLER_REQUEST_BLUETOOTH_RESULT:
                    // Fails the run only if no bound device has been found yet; after a match this
                    // event is ignored.
                    if (!deviceFound) {
                        fail("未搜索到已绑定的充值设备，请确认设备已开启");
                    }
                    break;
                case ETCManager.HANDLER_GATT_SERVICES_DISCOVERED:
                    // arg1 of 0 is treated as failure and any other value as success.
                    if (msg.arg1 == 0) {
                        fail("充值设备服务开启失败，请重新操作");
                    } else {
                        progress("充值设备服务已开启", 15);
                    }
                    break;
                case ETCManager.HANDLER_SERVICE_CONNECT_FAILED:
                    fail("连接充值设备异常，请重新操作");
                    break;
                case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:
                    fail("与充值设备通讯异常，请重新操作");
                    break;
                case ETCManager.HANDLER_INIT_SUCCESS:
                    progress("充值设备响应成功", 18);
                    break;
                case ETCManager.HANDLER_STATE_DISCONNECTED:
                    fail("设备与手机断开了蓝牙连接，请重新操作");
                    break;
                case ETCManager.HANDLER_CONNECT_SUCCESS:
                    progress("连接充值设备成功", 20);
                    etc.getBalance();
                    break;
                case ETCManager.HANDLER_NO_POWER:
                    fail("电量不足，请确保充值设备电量充足并重新操作");
                    break;
                case ETCManager.HANDLER_GET_BALANCE:
                    // The balance just read is also shown on the Bluetooth tab before the check
                    // begins.
                    cardInfo = (TopUpCardInfo) msg.obj;
                    bluetoothFragment.setCardBalance(cardInfo.getCardBalance());
                    progress("读取卡片信息成功", 30);
                    etc.startCheck();
                    break;
                case ETCManager.HANDLER_CHECK_STEP_ONE:
                    progress("设备认证中", 35);
                    HashMap<String, String> one = orderParams();
                    // The device's random for step one is sent as text. The reply carries the
                    // server certificate and random2, which the REQUEST_CHECK_ONE case hands to
                    // startCheckTwo.
                    one.put("random1", String.valueOf(msg.obj));
                    sendRequest(HOST + OpServerConfig.DEPOSIT_CHECK_STEP_ONE, one, REQUEST_CHECK_ONE);
                    break;
                case ETCManager.HANDLER_CHECK_STEP_TWO:
                    CheckAction action = (CheckAction) msg.obj;
                    HashMap<String, String> two = orderParams();
                    two.put("clientCertificate", action.getClientCertificate());
                    two.put("masterkey", action.getMasterkey());
                    two.put("signRandom", action.getSignRandom());
                    sendRequest(HOST + OpServerConfig.DEPOSIT_CHECK_STEP_TWO, two, REQUEST_CHECK_TWO);
                    break;
                case ETCManager.HANDLER_CHECK_STEP_THREE:
                    HashMap<String, String> three = orderParams();
                    three.put("clientHMAC", String.valueOf(msg.obj));
                    sendRequest(HOST + OpServerConfig.DEPOSIT_CHECK_STEP_THREE, three, REQUEST_CHECK_THREE);
                    break;
                case ETCManager.HANDLER_INIT_DEPOSIT:
                    progress("卡片初始化成功", 60);
                    // Each instruction step sends the device's response to the server, and the
                    // request code chosen is that of the next step. The init response asks for
                    // write instructions, the write response for confirm instructions, and the
                    // confirm response for the load result that ends the run.
                    postInstructionResps(OpServerConfig.RES_DEPOSIT_INIT_INS, String.valueOf(msg.obj), REQUEST_WRITE_INS);
                    break;
                case ETCManager.HANDLER_WRITE_DEPOSIT:
                    progress("写卡中", 80);
                    postInstructionResps(OpServerConfig.RES_DEPOSIT_WRITE_INS, String.valueOf(msg.obj), REQUEST_CONFIRM_INS);
                    break;
                case ETCManager.HANDLER_CONFIRM_DEPOSIT:
                    progress("写卡确认中", 95);
                    postInstructionResps(OpServerConfig.RES_DEPOSIT_CONFIRM_INS, String.valueOf(msg.obj), REQUEST_LOAD_RESULT);
                    break;
                case ETCManager.HANDLER_HALF_DEPOSIT_VERIFY:
                    progress("核对上次写卡结果", 60);
                    // The half-write response is posted as REQUEST_HALF_INS, whose returned
                    // instructions go to depositHalf. The device's next event is then posted as
                    // REQUEST_HALF_RESULT, whose reply ends the run.
                    postInstructionResps(OpServerConfig.RES_DEPOSIT_HALF_INS, String.valueOf(msg.obj), REQUEST_HALF_INS);
                    break;
                case ETCManager.HANDLER_HALF_DEPOSIT_VERIFY_RESULT:
                    progress("提交写卡结果", 90);
                    postInstructionResps(OpServerConfig.RES_DEPOSIT_HALF_RESULT_INS, String.valueOf(msg.obj), REQUEST_HALF_RESULT);
                    break;
                case ETCManager.HANDLER_CHECK_STEP_GUOMI:
                    progress("设备认证中", 35);
                    CheckAction guomi = (CheckAction) msg.obj;
                    HashMap<String, String> check = orderParams();
                    // Without device info the serial is sent as empty text rather than failing
                    // here.
                    check.put("device_serial", etc.getDeviceInfo() == null ? "" : StringUtils.getStringText(etc.getDeviceInfo().getSenumber()));
                    check.put("device_random", guomi.getRandom1Guomi());
                    check.put("se_serial", guomi.getDevicenoGuomi());
                    check.put("timestamp", guomi.getTimestampGuomi());
                    sendRequest(HOST + OpServerConfig.GUOMI_SECRET_CONFIRM, check, REQUEST_CHECK_GUOMI);
                    break;
                case ETCManager.HANDLER_INIT_GUOMI:
                    progress("认证成功", 50);
                    HashMap<String, String> init = orderParams();
                    // If no balance was read, the card number and balance are sent as empty text.
                    init.put("cardno", cardInfo == null ? "" : StringUtils.getStringText(cardInfo.getCardNumber()));
                    init.put("balance", cardInfo == null ? "" : StringUtils.multiplyHundred(cardInfo.getCardBalance()));
                    sendRequest(HOST + OpServerConfig.GUOMI_GETINITIALIZEINS, init, REQUEST_INIT_INS_GUOMI);
                    break;
                case ETCManager.HANDLER_WRITE_GUOMI:
                    progress("卡片初始化成功", 70);
                    postGuomiResps(OpServerConfig.GUOMI_GETLOADINS, (InstructionResps) msg.obj, REQUEST_WRITE_INS_GUOMI);
                    break;
                case ETCManager.HANDLER_CONFIRM_GUOMI:
                    progress("写卡确认中", 95);
                    postGuomiResps(OpServerConfig.GUOMI_LOADCONFIRM, (InstructionResps) msg.obj, REQUEST_LOAD_RESULT_GUOMI);
                    break;
                case ETCManager.HANDLER_HALF_VERIFY_SEND_RES_GUOMI:
                    progress("提交写卡结果", 90);
                    // This half result shares REQUEST_LOAD_RESULT_GUOMI with the confirm step, so
                    // onSuccess ends the run the same way for both.
                    postGuomiResps(OpServerConfig.GUOMI_SENDSIGNRESULT, (InstructionResps) msg.obj, REQUEST_LOAD_RESULT_GUOMI);
                    break;
            }
        }
    };

    /**
     * The common body of every step request: the login token and this order's id.
     */
    private HashMap<String, String> orderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("order_id", StringUtils.getStringText(orderId));
        return params;
    }

    private void postInstructionResps(String path, String resps, int type) {
        HashMap<String, String> params = orderParams();
        params.put("instructionResps", resps);
        sendRequest(HOST + path, params, type);
    }

    private void postGuomiResps(String path, InstructionResps resps, int type) {
        HashMap<String, String> params = orderParams();
        // A null response sends both the instruction response and the mac as empty text.
        params.put("instructions_resp", resps == null ? "" : StringUtils.getStringText(resps.getIns()));
        params.put("mac", resps == null ? "" : StringUtils.getStringText(resps.getMac()));
        sendRequest(HOST + path, params, type);
    }

    // ---------------------------------------------------------------- NFC

    private void startNfc() {
        // As on the Bluetooth path, a failed init or a refused open ends the run without a
        // message.
        if (!NfcManager.getInstance().initNfc(this)) {
            fail(null);
            return;
        }
        if (!NfcManager.getInstance().openNfc(this, promptDialog)) {
            fail(null);
            return;
        }
        // Set before dispatch is enabled so that the first tap delivered to onNewIntent is
        // accepted.
        waitingForCard = true;
        enableNfcDispatch();
        progress("请将粤通卡贴近手机背面", 5);
    }

    private void enableNfcDispatch() {
        // SINGLE_TOP makes a tap while this screen is on top return to this same instance through
        // onNewIntent instead of opening another one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Android 12 a PendingIntent must declare its mutability. It has to be mutable here
        // because the system adds the tag extra to it.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        NfcManager.getInstance().enableNfc(this, PendingIntent.getActivity(this, 0, intent, flags));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Taps outside an NFC run, or after a card has already been taken, are ignored.
        if (!waitingForCard || runningType != TYPE_NFC) {
            return;
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        // A tag without IsoDep is rejected with a prompt; waitingForCard stays true, so another
        // tap is still accepted.
        if (isoDep == null) {
            UIUtil.showMessage(this, "未识别到粤通卡，请重新贴卡");
            return;
        }
        // Cleared before the helper starts so that more taps during the write do not start it a
        // second time.
        waitingForCard = false;
        NfcManager.getInstance().setIsoDep(isoDep);
        nfcDepositHelper.start(orderId);
    }

    @Override
    public void onProgress(String status, int percent) {
        // The helper's callbacks go through the same progress, writeSuccess and fail as the
        // Bluetooth path, so the NFC tab gets the same listener calls.
        progress(status, percent);
    }

    @Override
    public void onSuccess() {
        writeSuccess();
    }

    @Override
    public void onFailure(String msg) {
        fail(msg);
    }

    // ---------------------------------------------------------------- server

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Every request is a POST whose CallbackMessage carries the request code back to onSuccess
        // or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // code, msg and data are read before the request code is checked, because the pay reply
        // and every step reply use this same envelope.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        String data = StringUtils.getStringFromJson(json, "data");
        if (message.type == REQUEST_PAY_INFO) {
            // A nonzero code leaves payAmount null, and since payInfoRequested stays true, later
            // tab calls do not ask again.
            if (code == 0) {
                payLogoUrl = StringUtils.getStringFromJson(data, "logo_url");
                payTime = StringUtils.getStringFromJson(data, "pay_time");
                payAmount = StringUtils.getStringText(StringUtils.getStringFromJson(data, "amount"));
                if (showPayInfo == 1 || backType != 1) {
                    deliverPayInfo();
                }
            }
            return;
        }
        // Step replies that arrive after the Bluetooth run has ended, or during an NFC run, are
        // dropped.
        if (runningType != TYPE_BLUETOOTH) {
            return;
        }
        // Any nonzero code ends the run with the server's message.
        if (code != 0) {
            fail(msg);
            return;
        }
        ETCManager etc = ETCManager.getInstance();
        // Read once here for the cases that pass instructions to the device; the other cases
        // ignore it.
        String instructions = StringUtils.getStringFromJson(data, "instructions");
        switch (message.type) {
            case REQUEST_DEVICE_LIST:
                progress("正在搜索充值设备", 5);
                ETCManager.handleDeviceInfo(data, this, bleHandler);
                break;
            case REQUEST_CHECK_ONE:
                etc.startCheckTwo(DEVICE_TYPE, StringUtils.getStringFromJson(data, "serverCertificate"),
                        StringUtils.getStringFromJson(data, "random2"));
                break;
            case REQUEST_CHECK_TWO:
                etc.startCheckThree(DEVICE_TYPE, StringUtils.getStringFromJson(data, "serverHMAC"));
                break;
            case REQUEST_CHECK_THREE:
                // Step three also needs an inner data code of "00"; an outer code of 0 alone is
                // not enough.
                if (!"00".equals(StringUtils.getStringFromJson(data, "code"))) {
                    fail("设备认证失败，请重新操作");
                    return;
                }
                progress("认证成功", 50);
                HashMap<String, String> params = orderParams();
                // These values come from the balance read stored in cardInfo.
                params.put("cardArea", StringUtils.getStringText(cardInfo.getCardArea()));
                params.put("cardno", StringUtils.getStringText(cardInfo.getCardNumber()));
                params.put("balance", StringUtils.multiplyHundred(cardInfo.getCardBalance()));
                params.put("deviceno", etc.getDeviceInfo() == null ? "" : StringUtils.getStringText(etc.getDeviceInfo().getSenumber()));
                sendRequest(HOST + OpServerConfig.GET_DEPOSIT_INIT_INS, params, REQUEST_INIT_INS);
                break;
            case REQUEST_INIT_INS:
                etc.initDeposit(DEVICE_TYPE, instructions);
                break;
            case REQUEST_WRITE_INS:
                etc.writeDeposit(DEVICE_TYPE, instructions);
                break;
            case REQUEST_CONFIRM_INS:
                etc.confirmDeposit(DEVICE_TYPE, instructions);
                break;
            case REQUEST_HALF_INS:
                etc.depositHalf(DEVICE_TYPE, instructions);
                break;
            case REQUEST_CHECK_GUOMI:
                etc.startCheckResultGuomi(DEVICE_TYPE, data,
                        StringUtils.getStringFromJson(data, "zero"),
                        StringUtils.getStringFromJson(data, "eightMac"),
                        StringUtils.getStringFromJson(data, "eight_r1_r2_Enc_Arr"),
                        StringUtils.getStringFromJson(data, "eightObuId"),
                        StringUtils.getStringFromJson(data, "eightCardId"),
                        StringUtils.getStringFromJson(data, "zeroObuIdArr"),
                        StringUtils.getStringFromJson(data, "zeroEnc_Rand_Arr"));
                break;
            case REQUEST_INIT_INS_GUOMI:
                etc.initDepositGuomi(DEVICE_TYPE, instructions, StringUtils.getStringFromJson(data, "mac"));
                break;
            case REQUEST_WRITE_INS_GUOMI:
                etc.writeDepositGuomi(DEVICE_TYPE, instructions, StringUtils.getStringFromJson(data, "mac"));
                break;
            case REQUEST_LOAD_RESULT:
            case REQUEST_HALF_RESULT:
            // The final reply of a fresh write, a half write or the Guomi path finishes the run in
            // the same way.
            case REQUEST_LOAD_RESULT_GUOMI:
                writeSuccess();
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed pay request is ignored and, since payInfoRequested stays true, not made again;
        // a failed step request ends a running Bluetooth write.
        if (message.type != REQUEST_PAY_INFO && runningType == TYPE_BLUETOOTH) {
            fail("网络异常，请重新操作");
        }
    }
}
