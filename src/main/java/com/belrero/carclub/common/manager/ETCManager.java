/*
 * Drives a Bluetooth LE top-up device through one shared singleton: it checks and enables the
 * adapter, scans for the device, binds TopUpBluetoothLeService and listens for its broadcasts.
 * Public command methods send numbered commands through the service. Replies come back as
 * ACTION_RECEIVCE_DATA_COMPLETE broadcasts and are routed by processRecvData, which either sends
 * the next command itself or posts a HANDLER_* message to the caller's Handler. Two command
 * families exist, chosen by isGUOMIDevice. Callers must set the Handler and the device MAC address
 * before connecting, and must not switch deposit state or device kind while a flow is running.
 */
package com.belrero.carclub.common.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import com.belrero.carclub.BLEService.BTScanRecordUtil;
import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.Cmd;
import com.belrero.carclub.BLEService.CmdHelper;
import com.belrero.carclub.BLEService.CmdReceiveData;
import com.belrero.carclub.BLEService.Code;
import com.belrero.carclub.BLEService.DepositErrorMsgBean;
import com.belrero.carclub.BLEService.InstructionResps;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpBluetoothLeService;
import com.belrero.carclub.BLEService.TopUpCardFileInfo;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.BLEService.TopUpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.util.LogUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;

public class ETCManager implements Cmd, Code {

    /**
     * Created eagerly and returned by getInstance, so every screen shares the same adapter,
     * service, card data and deposit state.
     */
    private static ETCManager instance = new ETCManager();
    /**
     * 自定义
     **/
    public final static int HANDLER_SCAN_BLUETOOTH = 0x02;
    /**
     * Sent with arg1 set to 1 when setNotificationWay succeeds and 0 when it fails.
     */
    public final static int HANDLER_GATT_SERVICES_DISCOVERED = 0x03;
    public final static int HANDLER_SERVICE_CONNECT_FAILED = 0x04;
    public final static int HANDLER_TRANSFER_EXCEPTIONS = 0x05;
    /**
     * Posted both for GUOMI devices right after notifications are enabled and for other devices on
     * ACTION_RESP_INIT_SUCCESS.
     */
    public final static int HANDLER_INIT_SUCCESS = 0x06;
    public final static int HANDLER_STATE_DISCONNECTED = 0x07;
    public final static int HANDLER_RECEIVCE_DATA_COMPLETE = 0x08;
    public final static int HANDLER_CONNECT_SUCCESS = 0x09;
    /**
     * Posted by either power check when the byte at index 4 of the reply reads "00"; the check
     * flow then stops there.
     */
    public final static int HANDLER_NO_POWER = 10;
    public final static int HANDLER_GET_BALANCE = 11;
    public final static int HANDLER_CHECK_STEP_ONE = 12;
    public final static int HANDLER_CHECK_STEP_TWO = 13;
    public final static int HANDLER_CHECK_STEP_THREE = 14;
    public final static int HANDLER_INIT_DEPOSIT = 15;
    public final static int HANDLER_WRITE_DEPOSIT = 16;
    public final static int HANDLER_CONFIRM_DEPOSIT = 17;
    public final static int HANDLER_HALF_DEPOSIT_VERIFY = 18;
    public final static int HANDLER_HALF_DEPOSIT_VERIFY_RESULT = 19;
    public final static int HANDLER_HALF_DEPOSIT_VERIFY_INIT = 20;
    /**
     * Posted when the scan window set by SCAN_PERIOD ends, after the scan has been stopped.
     */
    public final static int HANDLER_REQUEST_BLUETOOTH_RESULT = 21;
    /**
     * 国密
     **/
    public final static int HANDLER_CHECK_STEP_GUOMI = 22;
    public final static int HANDLER_INIT_GUOMI = 23;
    public final static int HANDLER_WRITE_GUOMI = 24;
    public final static int HANDLER_CONFIRM_GUOMI = 25;
    public final static int HANDLER_HALF_VERIFY_SEND_RES_GUOMI = 26;
    /**
     * Carries cardFileInfo once all three file reads in the GUOMI chain have completed.
     */
    public final static int HANDLER_GET_FILE_GUOMI = 27;
    /**
     * Card activation and OBU activation replies both use this code, so the receiver cannot tell
     * them apart by what alone.
     */
    public final static int HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI = 28;

    /**
     * Length of one scan window in milliseconds; scanDevice stops scanning after it.
     */
    public static final long SCAN_PERIOD = 1000;
    public static final long TIME_OUT_PERIOD = 1000 * 30;
    /**
     * Request code passed to startActivityForResult when asking the user to enable Bluetooth.
     */
    public static final int REQUEST_ENABLE_BLUETTOOTH = 0x01;
    public final static String TEST_DEVICE_NUMBER = "4402154910000026";

    /**
     * These actions are the ones registered in makeGattUpdateIntentFilter and dispatched in
     * mGattUpdateReceiver.
     */
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_TRANSFER_EXCEPTIONS = "ACTION_ACTIVITY_TRANSFER_EXCEPTIONS";
    public final static String ACTION_STATE_DISCONNECTED = "ACTION_ACTIVITY_STATE_DISCONNECTED";
    public final static String ACTION_RECEIVCE_DATA_COMPLETE = "ACTION_ACTIVITY_RECEIVCE_DATA_COMPLETE";
    /**
     * Extras key under which the reply arrives as a Serializable CmdReceiveData.
     */
    public final static String EXTRA_CMD_RECEIVCE_DATA = "EXTRA_CMD_RECEIVCE_DATA";
    public final static String ACTION_RESP_INIT_SUCCESS = "ACTION_ACTIVITY_RESP_INIT_SUCCESS";
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every command method returns
     * silently while it is null.
     */
    private TopUpBluetoothLeService mBluetoothLeService;
    /**
     * Target of every sendMessage overload and of the delayed runnables; it must be set through
     * setHandler or scanDevice before any reply arrives.
     */
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private long timeOut = 0;
    private boolean mScanning = false;
    /**
     * Holds the bindService result, so it reports whether the service is bound, not whether the
     * BLE link is up.
     */
    private boolean isBind = false;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private ScanDeviceInfoMDL deviceInfo;
    private String macAddress;
    private String cardBalance;//卡余额
    /**
     * Replaced by the parsed card-number reply; the GUOMI PIN step later reads its card version
     * and card number.
     */
    private TopUpCardInfo cardInfo=new TopUpCardInfo();//卡信息
    private TopUpCardFileInfo cardFileInfo=new TopUpCardFileInfo();//Guo密充值
    private ArrayList<ScanDeviceInfoMDL> deviceList;
    /**
     * 标记是什么充值，0=充值，1=半额，2=确认
     **/
    private int depositState = 0;
    /**
     * true=国密
     **/
    private boolean isGUOMIDevice = false;

    /**
     * Private so getInstance is the only way to reach the shared state.
     */
    private ETCManager() {
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Returns the binding flag, which becomes true as soon as bindService accepts, before the
     * device has connected.
     */
    public boolean isBluetoothConnected() {
        return isBind;
    }

    public ArrayList<ScanDeviceInfoMDL> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<ScanDeviceInfoMDL> deviceList) {
        this.deviceList = deviceList;
    }

    public int getDepositState() {
        return depositState;
    }

    public void setDepositState(int depositState) {
        this.depositState = depositState;
    }

    public void setGUOMIDevice(boolean GUOMIDevice) {
        isGUOMIDevice = GUOMIDevice;
    }

    public boolean isGUOMIDevice() {
        return isGUOMIDevice;
    }

    public TopUpCardInfo getTopUpCardInfo() {
        return cardInfo;
    }

    public ScanDeviceInfoMDL getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Also sets macAddress from the device record through StringUtils.str2Mac, so
     * onServiceConnected connects to this device. deviceInfo must be non-null.
     */
    public void setDeviceInfo(ScanDeviceInfoMDL deviceInfo) {
        this.deviceInfo = deviceInfo;
        macAddress = StringUtils.str2Mac(deviceInfo.getMacaddress());
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public static ETCManager getInstance() {
        return instance;
    }

    /**
     * Must succeed before openBluetooth or scanDevice, because both read mBluetoothAdapter. It
     * returns false when the context is null, when the phone lacks BLE, or when no adapter is
     * available; in the last two cases it shows a dialog first.
     */
    public boolean initBluetooth(final Context context) {
        if (context == null)
            return false;
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // The click handler casts the context to Activity, so callers must pass an Activity
            // here.
            UIUtil.showDialog(context, "您的手机不支持此设备的蓝牙连接", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
            return false;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Kept in a field for reuse by openBluetooth, scanDevice and stopScanDevice.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            UIUtil.showDialog(context, "您的手机不支持此设备的蓝牙连接", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Returns true only if the adapter is already enabled. Otherwise it shows the prompt and
     * returns false at once, so the caller has to wait for the activity result or retry later.
     */
    public boolean openBluetooth(final Activity activity,
                                 final UnifiedPromptDialog dialog) {
        if (activity == null || dialog == null)
            return false;
        if (mBluetoothAdapter == null)
            return false;
        if (!mBluetoothAdapter.isEnabled()) {
            dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(activity, dialog);
                    // Confirm asks the system to enable Bluetooth with REQUEST_ENABLE_BLUETTOOTH,
                    // then also opens the Bluetooth settings screen. A failure to open settings is
                    // printed and ignored.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETTOOTH);
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(activity, dialog);
                }
            });
            // The texts are set after the dialog is shown, so they apply to the visible dialog.
            UIUtil.showDialog(activity, dialog);
            dialog.setTitleText("打开蓝牙连接充值设备");
            dialog.setSecondbtnText("设置");
            dialog.setSecondBtnTextColor(R.color.my_ff5c2a);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A second call while a scan is running returns before touching the handler. Each
     * advertisement is parsed into a BTScanResult and posted as HANDLER_SCAN_BLUETOOTH; after
     * SCAN_PERIOD the scan stops and HANDLER_REQUEST_BLUETOOTH_RESULT is posted.
     */
    public void scanDevice(Handler handler) {
        if (mScanning) {
            return;
        }
        mHandler = handler;
        // The timeout is scheduled before the adapter check, so the result message is still posted
        // when no adapter exists.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScanDevice();
                Message message = new Message();
                message.what = HANDLER_REQUEST_BLUETOOTH_RESULT;
                mHandler.sendMessage(message);
            }
        }, SCAN_PERIOD);
        // Without an adapter mScanning stays false, and the later stopScanDevice call returns at
        // once.
        if (mBluetoothAdapter == null)
            return;

        mScanning = true;
        // onLeScan is called by the Bluetooth stack; sending a Message moves each result onto the
        // handler's looper.
        mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(final BluetoothDevice device, int rssi, final byte[] scanRecord) {

                BTScanResult btScanRsult = new BTScanResult(device,
                        BTScanRecordUtil.parseScanRecord(scanRecord));

                Message message = new Message();
                message.what = HANDLER_SCAN_BLUETOOTH;
                message.obj = btScanRsult;
                mHandler.sendMessage(message);
            }
        };
        mBluetoothAdapter.startLeScan(mLeScanCallback);

    }

    /**
     * Only acts while mScanning is true, which keeps it from calling stopLeScan without an adapter
     * or a callback.
     */
    public void stopScanDevice() {
        if (!mScanning) {
            return;
        }
        mScanning = false;

        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    /**
     * Compares the scanned address, ignoring case, with each listed device's address after
     * str2Mac. The first match becomes the current device and its MAC address. It returns false
     * for a null or empty list; with a non-empty list, macAddress must be non-null.
     */
    public boolean isBindDevice(String macAddress) {
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                ScanDeviceInfoMDL deviceInfo = deviceList.get(i);
                if (macAddress.equalsIgnoreCase(StringUtils.str2Mac(deviceInfo.getMacaddress()))) {
                    this.setDeviceInfo(deviceInfo);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取余额,发送完成后会自动获取卡号
     */
    public void getBalance() {
        // Starts a two-step chain: the balance reply is cached and the card-number request follows
        // automatically, and the two are posted together as HANDLER_GET_BALANCE.
        if (mBluetoothLeService == null)
            return;
        if (isGUOMIDevice()) {
            mBluetoothLeService.sendDirectCmd(0x100021);
        } else {
            mBluetoothLeService.sendDirectCmd(0x100001);
        }
    }
    /**
     * 获取卡文件
     * 国密：依次获取0015、EF01、EF1D文件
     * */

    public void getCardInfo() {
        // Only GUOMI devices send anything; other devices get no request and no reply.
        if (mBluetoothLeService == null) {
            return;
        }
        if (isGUOMIDevice()) {
            mBluetoothLeService.sendDirectCmd(0x100014);
        }

    }

    /**
     * Starts the authentication chain with a power check; replies continue in processRecvData
     * until a CHECK_STEP message reaches the handler.
     */
    public void startCheck() {
        if (mBluetoothLeService == null)
            return;
        if (isGUOMIDevice()) {
            mBluetoothLeService.sendCmd(0x100024);
        } else {
            mBluetoothLeService.sendCmd(0x100004);
        }
    }

    /**
     * Sends the caller's three values; the reply is split into a CheckAction and posted as
     * HANDLER_CHECK_STEP_TWO.
     */
    public void startCheckTwo(String recorderA0, String vtel,
                              String random) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100007, recorderA0, vtel, random);
    }

    /**
     * The reply is posted as HANDLER_CHECK_STEP_THREE without a header check.
     */
    public void startCheckThree(String userID, String timeIvert) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100008, userID, timeIvert);
    }

    /**
     * The reply goes to HANDLER_INIT_DEPOSIT when depositState is 0 and to
     * HANDLER_HALF_DEPOSIT_VERIFY when it is 1 or 2.
     */
    public void initDeposit(String random, String num) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100009, random, num);
    }

    /**
     * Uses command 0x100010. Its reply goes to HANDLER_HALF_DEPOSIT_VERIFY_INIT when depositState
     * is 1 and to HANDLER_INIT_DEPOSIT when it is 0 or 2.
     */
    public void execFifteenIns(String date, String tac) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100010, date, tac);
    }

    /**
     * The reply is posted as HANDLER_HALF_DEPOSIT_VERIFY_RESULT.
     */
    public void depositHalf(String amount, String orderNo) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100013, amount, orderNo);
    }

    /**
     * The reply is posted as HANDLER_WRITE_DEPOSIT.
     */
    public void writeDeposit(String date, String tac) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100011, date, tac);
    }

    /**
     * The reply is posted as HANDLER_CONFIRM_DEPOSIT.
     */
    public void confirmDeposit(String date, String tacNo) {
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100012, date, tacNo);
    }

    //国密
    public void startCheckResultGuomi(String content1, String content2, String content3, String content4, String content5, String content6, String content7, String content8, String content9) {
        // The nine values from HANDLER_CHECK_STEP_GUOMI's follow-up go out as one command. Its
        // reply starts the PIN-type and PIN-check chain that ends in HANDLER_INIT_GUOMI.
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100027, content1, content2, content3, content4, content5, content6, content7, content8, content9);
    }

    //国密
    public void activateCardGuomi(String content) {
        // Non-GUOMI devices are ignored; the reply is posted as
        // HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI.
        if (mBluetoothLeService == null)
            return;
        if (isGUOMIDevice()) {
            mBluetoothLeService.sendVerifyCmd(0x100017, content);
        }
    }

    //激活obu
    public void activateObuGuomi(String content) {
        // Same routing as activateCardGuomi, under the same message code.
        if (mBluetoothLeService == null)
            return;
        if (isGUOMIDevice()) {
            mBluetoothLeService.sendVerifyCmd(0x100018, content);
        }
    }

    //国密
    public void initDepositGuomi(String content1, String content2, String content3) {
        // The reply goes to HANDLER_WRITE_GUOMI when depositState is 0 or 2 and to
        // HANDLER_HALF_VERIFY_SEND_RES_GUOMI when it is 1.
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100032, content1, content2, content3);
    }

    //国密
    public void writeDepositGuomi(String content1, String content2, String content3) {
        // The reply is posted as HANDLER_CONFIRM_GUOMI.
        if (mBluetoothLeService == null)
            return;
        mBluetoothLeService.sendVerifyCmd(0x100033, content1, content2, content3);
    }

    /**
     * Covers the five service broadcasts handled by mGattUpdateReceiver.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(ACTION_RESP_INIT_SUCCESS);
        intentFilter.addAction(ACTION_RECEIVCE_DATA_COMPLETE);
        intentFilter.addAction(ACTION_STATE_DISCONNECTED);
        intentFilter.addAction(ACTION_TRANSFER_EXCEPTIONS);
        return intentFilter;
    }

    /**
     * Binding starts the service connection, and the receiver is registered in the same call. Both
     * are undone together in disConnectBluetooth, but only while isBind is true.
     */
    public void bindServiceConnAdress(Context context) {
        Intent gattServiceIntent = new Intent(context, TopUpBluetoothLeService.class);
        isBind = context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Only broadcasters holding the named permission can deliver these actions.
        context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), "android.permission.SEND_BROADCAST_TO_CHEBAO", null);
    }

    /**
     * Runs on the main thread. It assumes mBluetoothLeService is already set, since the service
     * only broadcasts after onServiceConnected.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            boolean res = false;
            if (ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                // Notifications must be enabled before any reply can arrive, so the init step is
                // sent only when this returns true.
                res = mBluetoothLeService.setNotificationWay();
                sendMessage(HANDLER_GATT_SERVICES_DISCOVERED, res ? 1 : 0);
                if (isGUOMIDevice() && res) {
                    //国密发送初始化请求
                    sendMessage(HANDLER_INIT_SUCCESS);
                    // The GUOMI init command is delayed by one second after notifications are
                    // enabled; its reply leads to HANDLER_CONNECT_SUCCESS.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.sendCmd(0x100023);
                        }
                    }, 1000);
                }
            } else if (ACTION_TRANSFER_EXCEPTIONS.equals(action)) {
                // Tears down the binding before reporting, so the caller has to reconnect after a
                // transfer error.
                disConnectBluetooth(context);
                String errorMsg = intent.getStringExtra("errorMsg");
                sendMessage(HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean("", errorMsg));
            } else if (ACTION_RESP_INIT_SUCCESS.equals(action)) {
                // Non-GUOMI devices send their connect command only after the service reports init
                // success.
                sendMessage(HANDLER_INIT_SUCCESS);
                mBluetoothLeService.sendCmd(0x100003);
            } else if (ACTION_STATE_DISCONNECTED.equals(action)) {
                disConnectBluetooth(context);
                sendMessage(HANDLER_STATE_DISCONNECTED);
            } else if (ACTION_RECEIVCE_DATA_COMPLETE.equals(action)) {
                // A reply must carry EXTRA_CMD_RECEIVCE_DATA; getExtras is used directly with no
                // null check.
                CmdReceiveData data = (CmdReceiveData) intent
                        .getExtras().getSerializable(EXTRA_CMD_RECEIVCE_DATA);
                processRecvData(data);
            }
        }
    };


    /**
     * Connects to the MAC address stored on the singleton, so setDeviceInfo, setMacAddress or
     * isBindDevice must run before binding.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mBluetoothLeService = ((TopUpBluetoothLeService.LocalBinder) iBinder).getService();

            // If BLE init fails, only HANDLER_SERVICE_CONNECT_FAILED is posted; the service stays
            // bound.
            if (!mBluetoothLeService.initializeBle()) {
				sendMessage(HANDLER_SERVICE_CONNECT_FAILED);
                return;
            }
            mBluetoothLeService.connect(ETCManager.getInstance().getMacAddress());
        }

        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing both fields makes the command methods no-ops and isBluetoothConnected false
            // until the next bind.
            isBind = false;
            mBluetoothLeService = null;
		}
	};

    /**
     * All three overloads build a fresh Message and need mHandler to be set.
     */
    public void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        mHandler.sendMessage(message);
    }

    public void sendMessage(int what, int value) {
        Message message = new Message();
        message.what = what;
        message.arg1 = value;
        mHandler.sendMessage(message);
    }

    public void sendMessage(int what, Object value) {
        Message message = new Message();
        message.what = what;
        message.obj = value;
        mHandler.sendMessage(message);
    }

    /**
     * 处理设备返回的数据，按命令类型分发结果或发送下一条命令
     **/

    private void processRecvData(CmdReceiveData data) {
        // The reply's first byte is checked per command below; the second byte is a status flag
        // that must be zero.
        int cmdType = data.getCmdType();
        byte[] dataByte = data.getData();
        // Any non-zero value at index 1 aborts with HANDLER_TRANSFER_EXCEPTIONS, carrying the
        // command type and a hex dump of the whole reply.
        int flag = dataByte[1];
        if (flag != 0) {
            String errorMsg = "设备发送给手机返回的数据错误,cmdType=" + cmdType + ";data=" + TopUpUtil.bytes2HexString(dataByte);
            sendMessage(HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean("", errorMsg));
            return;
        }
		// Within each case, a reply whose first byte differs from the value that case expects is
		// logged and dropped, and the handler is not told. The flow then stalls until the caller
		// times out or retries.
		switch (cmdType) {
            case 0x100001://获取蓝牙设备返回卡余额信息
                // The balance is only cached here; it reaches the caller when the card-number
                // reply arrives.
                if (dataByte[0] != (byte) 0xB3) {
                    LogUtils.e("!=179");
                    return;
                }
                cardBalance = TopUpUtil.getCardBalance(dataByte);
                mBluetoothLeService.sendDirectCmd(0x100002);
                break;
            case 0x100002://获取卡基本信息;
                if (dataByte[0] != (byte) 0xB3) {
                    LogUtils.e("!=179");
                    return;
                }
                // 返回卡号、卡余额等信息
                cardInfo = TopUpUtil.getCardNumber(dataByte);
                // Combines the cached balance with the newly parsed card info, so the two replies
                // must come in this order.
                cardInfo.setCardBalance(cardBalance);
                sendMessage(HANDLER_GET_BALANCE, cardInfo);
                break;
            case 0x100003:
                if (dataByte[0] != (byte) 0xB2) {
                    LogUtils.e("!=178");
                    return;
                }
                sendMessage(HANDLER_CONNECT_SUCCESS);
                break;
            case 0x100004://检查电量
                if (dataByte[0] != (byte) 0xB5) {
                    LogUtils.e("!=181");
                    return;
                }
                // Reads one byte from index 4. "00" stops with HANDLER_NO_POWER; any other value
                // moves on to command 0x100006.
                String noPower = TopUpUtil.byte2Hex(dataByte, 4, 1);
                if ("00".equals(noPower)) {
                    sendMessage(HANDLER_NO_POWER);
                } else {
                    LogUtils.i("电量充足");
                    mBluetoothLeService.sendCmd(0x100006);
                }
                break;
            case 0x100006://摘要随机数
                if (dataByte[0] != (byte) 0xB6) {
                    LogUtils.e("!=182");
                    return;
                }
                String str = TopUpUtil.bytes2HexString(dataByte);
                LogUtils.e("CMD_C0---" + str);
                // Takes 33 bytes from index 5 and drops the last two hex characters, so
                // HANDLER_CHECK_STEP_ONE carries the first 32 bytes.
                String recorder = TopUpUtil.byte2Hex(dataByte, 5, 33);
                LogUtils.e("CMD_C0---" + recorder);
                sendMessage(HANDLER_CHECK_STEP_ONE, recorder.substring(0, recorder.length() - 2));
                break;
            case 0x100007://认证2 C1+渠道证书号+渠道证书+Rnd2
                LogUtils.i("验证2 C1+渠道证书号+渠道证书+Rnd2");
                if (dataByte[0] != (byte) 0xB6) {
                    LogUtils.e("!=182");
                    return;
                }
                String c1Data = TopUpUtil.bytes2HexString(dataByte);
                LogUtils.i("c1Data:" + c1Data);
                // Three fields lie back to back: 128 bytes at index 5, 128 bytes at 5 + 128 = 133,
                // and the certificate at 133 + 128 = 261.
                String rndSign = TopUpUtil.byte2Hex(dataByte, 5, 128);
                String kmc = TopUpUtil.byte2Hex(dataByte, 133, 128);
                // The length comes from bytes 2 and 3 of the reply (hex characters 4-5 and 6-7) as
                // byte3 * 256 + byte2. For example, 0x05 and 0x02 give 2 * 256 + 5 = 517. When
                // byte 3 is zero, byte 2 alone is used, which gives the same value.
                int length = 0;
                if (Integer.parseInt(c1Data.substring(6, 8), 16) != 0) {
                    length = Integer.parseInt(c1Data.substring(6, 8), 16) * 256
                            + Integer.parseInt(c1Data.substring(4, 6), 16);
                } else {
                    length = Integer.parseInt(c1Data.substring(4, 6), 16);
                }
                // The certificate takes length - 257 bytes; with the 517 example, that is 260
                // bytes starting at index 261.
                String clientCert = TopUpUtil.byte2Hex(dataByte, 261, length - 257);
                CheckAction checkAction = new CheckAction();
                checkAction.setClientCertificate(clientCert);
                checkAction.setMasterkey(kmc);
                checkAction.setSignRandom(rndSign);
                sendMessage(HANDLER_CHECK_STEP_TWO, checkAction);
                break;
            case 0x100008:
                // Posts 20 bytes starting at index 5.
                sendMessage(HANDLER_CHECK_STEP_THREE, TopUpUtil.byte2Hex(dataByte, 5, 20));
                break;
            case 0x100009: //初始化充值
                // Any depositState other than 0, 1 or 2 posts nothing, and the flow stops.
                String init = TopUpUtil.getInstructionResp(dataByte);
                if (depositState == 0) {
                    sendMessage(HANDLER_INIT_DEPOSIT, init);
                } else if (depositState == 1
                        || depositState == 2) {
                    sendMessage(HANDLER_HALF_DEPOSIT_VERIFY, init);
                }
                break;
            case 0x100011: //充值写入
                sendMessage(HANDLER_WRITE_DEPOSIT, TopUpUtil.getInstructionResp(dataByte));
                break;
            case 0x100012: //充值确认
                sendMessage(HANDLER_CONFIRM_DEPOSIT, TopUpUtil.getInstructionResp(dataByte));
                break;
            case 0x100010: //半额1初始化
                // The routing here is the reverse of 0x100009: state 1 goes to the half-deposit
                // path, and states 0 and 2 go to HANDLER_INIT_DEPOSIT.
                String existence = TopUpUtil.getInstructionResp(dataByte);
                if (depositState == 1) {
                    sendMessage(HANDLER_HALF_DEPOSIT_VERIFY_INIT, existence);
                } else if (depositState == 0
                        || depositState == 2) {
                    sendMessage(HANDLER_INIT_DEPOSIT, existence);
                }
                break;
            case 0x100013: //半额2初始化
                sendMessage(HANDLER_HALF_DEPOSIT_VERIFY_RESULT, TopUpUtil.getInstructionResp(dataByte));
                break;
            case 0x100014://获取0015文件 国密
                // The three file reads chain automatically; each stores its reply's hex in
                // cardFileInfo before asking for the next file.
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                String result = TopUpUtil.bytes2HexString(dataByte);
                cardFileInfo.setFile0015(result);
                //获取EF01文件
                mBluetoothLeService.sendDirectCmd(0x100015);
                break;
            case 0x100015://获取EF01文件 国密
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                String fileEf01 = TopUpUtil.bytes2HexString(dataByte);
                cardFileInfo.setFileEf01(fileEf01);
                //获取EF1D文件文件
                mBluetoothLeService.sendDirectCmd(0x100016);
                break;
            case 0x100016://获取EF1D文件 国密
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                String fileEf1d = TopUpUtil.bytes2HexString(dataByte);
                cardFileInfo.setFileEf1d(fileEf1d);
                // Posts the same cardFileInfo object every time, so its fields are overwritten by
                // later reads.
                sendMessage(HANDLER_GET_FILE_GUOMI, cardFileInfo);
                break;
            case 0x100017://激活CPU卡
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                LogUtils.i("Guomi---CMD_ACTIVATE_CARD_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                InstructionResps res = TopUpUtil.getInstructionRespGuomi(dataByte);
                // Card activation and OBU activation replies are both parsed into InstructionResps
                // and posted under one code.
                sendMessage(HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI,res  );
                break;
            case 0x100018://激活OBU
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                LogUtils.i("Guomi---CMD_ACTIVATE_OBU_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                InstructionResps res2= TopUpUtil.getInstructionRespGuomi(dataByte);
                sendMessage(HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI, res2 );
                break;
            case 0x100021://获取余额信息
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                // The GUOMI balance chain mirrors 0x100001/0x100002, using its own commands and
                // its own expected first byte.
                cardBalance = TopUpUtil.getCardBalance(dataByte);
                mBluetoothLeService.sendDirectCmd(0x100022);
                break;
            case 0x100022://获取卡号
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                cardInfo = TopUpUtil.getCardNumber(dataByte);
                cardInfo.setCardBalance(cardBalance);
                sendMessage(HANDLER_GET_BALANCE, cardInfo);
                break;
            case 0x100023:
                // Reply to the delayed GUOMI init command sent from the receiver.
                if (dataByte[0] != (byte) 0x90) {
                     LogUtils.e("!=144");
                      return;
                }
                sendMessage(HANDLER_CONNECT_SUCCESS);
                break;
            case 0x100024://获取芯片状态
                // Same power check as 0x100004; a non-"00" byte at index 4 moves on to command
                // 0x100026.
                if (dataByte[0] != (byte) -111) {
                   LogUtils.e("!=-111");
                    return;
                }
                String noPowerGuomi = TopUpUtil.byte2Hex(dataByte, 4, 1);
                if ("00".equals(noPowerGuomi)) {
                    sendMessage(HANDLER_NO_POWER);
                } else {
                    LogUtils.i("电量充足");
                    mBluetoothLeService.sendCmd(0x100026);
                }
                break;
            case 0x100026://获取芯片状态返回结果 国密
                LogUtils.i("Guomi---CMD_AUTHENTICATE_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                if (dataByte[0] != (byte) -108) {
                    LogUtils.e("!=-108");
                    return;
                }
                // Splits the reply into 8 bytes at index 5, 16 bytes at index 13 and 4 bytes at
                // index 30; index 29 is skipped.
                String deviceNo = TopUpUtil.byte2Hex(dataByte, 5, 8);
                String random1 = TopUpUtil.byte2Hex(dataByte, 13, 16);
                String timestamp = TopUpUtil.byte2Hex(dataByte, 30, 4);
                CheckAction checkAction2 = new CheckAction();
                checkAction2.setDevicenoGuomi(deviceNo);
                checkAction2.setRandom1Guomi(random1);
                checkAction2.setTimestampGuomi(timestamp);
                sendMessage(HANDLER_CHECK_STEP_GUOMI, checkAction2);
                break;
            case 0x100027://获取认证结果 国密
                LogUtils.i("Guomi---CMD_AUTHENTICATE_RESULT_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                if (dataByte[0] != (byte) -108) {
                    LogUtils.e("!=-108");
                    return;
                }
                // Sent with no arguments; the reply, 0x100028, starts the PIN handling.
                mBluetoothLeService.sendVerifyCmd(0x100028);
                break;
            case 0x100028://获取密码类型
                String dataStr = TopUpUtil.bytes2HexString(dataByte);
                LogUtils.i("Guomi---CMD_CHECK_PIN_TYPE_GUOMI---" + dataStr);
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                // Needs cardInfo filled by an earlier balance chain, since the card version is
                // parsed as hex. For example, "3F" is 63, which is below 0x40 and takes the first
                // branch.
                int cardVersion = Integer.parseInt(cardInfo.getCardVer(), 16);
                if (cardVersion < 0x40) {//卡片版本号小于0x40
                    String pinType = TopUpUtil.convertStringToHex(dataStr.substring(18, 20));
                    LogUtils.i("Guomi---密码类型" + pinType);
                    LogUtils.i("Guomi---卡片版本号: " + cardVersion);
                    // 80 D3 00 00 12 01 06 313233343536
                    String start = "80D3000012" + pinType + TopUpUtil.convertStringToHex(cardInfo.getCardNumber());
                    // Two length prefixes are built from the byte count of start. If start is 20
                    // hex characters (10 bytes), startLen is 01 0A and len2 is 80 0C, because len2
                    // adds the two bytes of startLen.
                    byte[] startLen = new byte[]{(byte) 0x01, (byte) (start.length() / 2 & 0xff)};
                    byte[] len2 = new byte[]{(byte) 0x80, (byte) (start.length() / 2 + 2 & 0xff)};
                    String sendCmd = TopUpUtil.bytes2HexString(len2) + TopUpUtil.bytes2HexString(startLen) + start;
                    mBluetoothLeService.sendVerifyCmd(0x100029, sendCmd);
                } else {
                    // Cards with version 0x40 or above skip the PIN-type command and send this
                    // fixed command directly as 0x100031.
                    String cmd= "8011C10700A400000210010206313233343536";
                    mBluetoothLeService.sendVerifyCmd(0x100031, cmd);
                }
                break;
            case 0x100029:
                String resultRetCode = TopUpUtil.bytes2HexString(dataByte);
                LogUtils.i("Guomi---CMD_CHECK_SE_ONE_GUOMI---" + resultRetCode);
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                // Drops the first 5 bytes (10 hex characters); the last 4 hex characters of what
                // is left are the status word.
                String pinAuth = resultRetCode.substring(10, resultRetCode.length());
                LogUtils.i("Guomi---pinAuth---" + pinAuth);
                // A status starting with "61" means more data is waiting, so it is fetched with
                // 0x100030, which builds the PIN command in the same way.
                if (pinAuth.substring(pinAuth.length() - 4, pinAuth.length()).startsWith("61")) {//状态字61xx，还有响应数据
                    //取回剩余响应数据
                    mBluetoothLeService.sendVerifyCmd(0x100030, "8007010500C0000006");
                } else {
                    // Takes the 6 bytes just before the 2-byte status and converts them to text
                    // for verityPIN.
                    String pinAuth1 = pinAuth.substring(pinAuth.length() - 16, pinAuth.length() - 4);
                    String pin = TopUpUtil.convertHexToString(pinAuth1);
                    LogUtils.i("Guomi---pinAuth---" + pin);
                    String newPin = TopUpUtil.verityPIN(pin);
                    byte[] pinlen = new byte[]{(byte) 0x02, (byte) (newPin.length() / 2 & 0xff)};
                    // The 11 added to the PIN's byte count is the 9 bytes of the fixed
                    // "C10700a40000021001" part plus the 2 bytes of pinlen. For example, an 8-byte
                    // PIN gives 80 13.
                    byte[] len2 = new byte[]{(byte) 0x80, (byte) (newPin.length() / 2 + 11 & 0xff)};
                    String sendCmd = TopUpUtil.bytes2HexString(len2) + "C10700a40000021001" + TopUpUtil.bytes2HexString(pinlen) + newPin;
                    mBluetoothLeService.sendVerifyCmd(0x100031, sendCmd);
                }

                break;
            case 0x100030://取回剩余响应数据后校验密码
                String seTwoResult = TopUpUtil.bytes2HexString(dataByte);
                LogUtils.i("Guomi---CMD_CHECK_SE_TWO_GUOMI---" + seTwoResult);
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                // Uses the same 6-bytes-before-status slice and the same +11 length rule as the
                // direct branch of 0x100029.
                String pin2 = TopUpUtil.convertHexToString(seTwoResult.substring(seTwoResult.length() - 16, seTwoResult.length() - 4));
                LogUtils.i("Guomi---pinAuth---" + pin2);
                String newPin2 = TopUpUtil.verityPIN(pin2);
                byte[] pinlen2 = new byte[]{(byte) 0x02, (byte) (newPin2.length() / 2 & 0xff)};
                byte[] len3 = new byte[]{(byte) 0x80, (byte) (newPin2.length() / 2 + 11 & 0xff)};
                String sendCmd2 = TopUpUtil.bytes2HexString(len3) + "C10700a40000021001" + TopUpUtil.bytes2HexString(pinlen2) + newPin2;
                mBluetoothLeService.sendVerifyCmd(0x100031, sendCmd2);
                break;
            case 0x100031:
                LogUtils.i("Guomi---CMD_CHECK_PIN_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                // Both the short path and the long path end here; only a reply with the expected
                // first byte posts HANDLER_INIT_GUOMI.
                if (dataByte[0] != (byte) 0x92) {
                    LogUtils.e("!=146");
                    return;
                }
                //鉴权成功,进入下一步
                sendMessage(HANDLER_INIT_GUOMI);
                break;
            case 0x100032://国密充值初始化
                LogUtils.i("Guomi---CMD_DEPOSIT_INIT_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                // Routed like the non-GUOMI write step: states 0 and 2 continue to the write,
                // state 1 goes to the half-deposit result.
                InstructionResps init_res = TopUpUtil.getInstructionRespGuomi(dataByte);
                if (depositState == 0
                        || depositState == 2) {
                    sendMessage(HANDLER_WRITE_GUOMI, init_res);
                } else if (depositState == 1) {
                    sendMessage(HANDLER_HALF_VERIFY_SEND_RES_GUOMI, init_res);
                }
                break;
            case 0x100033://国密充值写入
                LogUtils.i("Guomi---CMD_DEPOSIT_WRITE_GUOMI---" + TopUpUtil.bytes2HexString(dataByte));
                // The reply is posted without a first-byte check.
                sendMessage(HANDLER_CONFIRM_GUOMI, TopUpUtil.getInstructionRespGuomi(dataByte));
                break;
            default:

                break;
        }
    }

    /**
     * Parses the "info" array from the JSON. If it holds at least one device, it stores the list
     * and starts a scan with the given handler; if it is null or empty, it prompts the user to
     * bind a device and closes the activity.
     */
    public static void handleDeviceInfo(String json, final Activity activity, Handler mHandler) {
        ArrayList<ScanDeviceInfoMDL> datas = StringUtils.getArrayFromJson(json, "info", ScanDeviceInfoMDL.class);
        if (datas != null && datas.size() > 0) {
            getInstance().setDeviceList(datas);
            getInstance().scanDevice(mHandler);
        } else {
            UIUtil.showDialog(activity, "请先绑定蓝牙设备", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, DeviceBindingActivity.class));
                    activity.finish();
                }
            });
        }
    }

    //断开连接
    public void disConnectBluetooth(Context context) {
        // Sends the device's disconnect command while the service is still referenced, then
        // unbinds and unregisters. Any exception, such as unregistering a receiver that is not
        // registered, is printed and swallowed.
        try {
            if(mBluetoothLeService!=null) {
                mBluetoothLeService.sendCmd(isGUOMIDevice() ? 0x100025 : 0x100005);
            }
            // isBind guards the pair so a second call does not unbind again; it is cleared only
            // after both calls succeed.
            if (isBind) {
                context.unbindService(mServiceConnection);
                context.unregisterReceiver(mGattUpdateReceiver);
                isBind = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the frame length before binding so the service uses it for the first command. It uses
     * the stored device's maxpacklen when a device is set, otherwise CmdHelper's default;
     * maxpacklen must be a decimal integer string.
     */
    public static void connectDevice(Context context){
        ScanDeviceInfoMDL info = ETCManager.getInstance().getDeviceInfo();
        if(info != null){
            CmdHelper.initFrameLen(Integer.parseInt(info.getMaxpacklen()),context);
        }else{
            CmdHelper.initFrameLen(context);
        }
        ETCManager.getInstance().bindServiceConnAdress(context);
    }
}
