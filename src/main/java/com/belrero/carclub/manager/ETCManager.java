/*
 * Keeps one shared manager that scans for the user's bound card-reader devices over Bluetooth LE,
 * binds TopUpBluetoothLeService, and turns the service's broadcasts and replies into Handler
 * messages for the current screen. A typical run is initBluetooth, then handleDeviceInfo or
 * scanDevice, with the caller matching scan results through isBindDevice, then conncetDevice,
 * which binds the service and registers the receiver. Replies then arrive through
 * mGattUpdateReceiver and processRecvData, and each reply either sends the next command itself or
 * posts a HANDLER_* message so the screen can call the next step. All state lives in the one
 * instance returned by getInstance.
 */
package com.belrero.carclub.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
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
import android.view.View.OnClickListener;

import com.lidroid.xutils.util.LogUtils;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.Cmd;
import com.belrero.carclub.BLEService.CmdHelper;
import com.belrero.carclub.BLEService.CmdReceiveData;
import com.belrero.carclub.BLEService.Code;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpBluetoothLeService;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.BLEService.TopUpUtil;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;

/**
 * Every screen that calls getInstance shares the same adapter, bound service, selected device,
 * card data and deposit state, so one screen's changes are visible to the next.
 */
@SuppressLint("NewApi")
public class ETCManager implements Cmd, Code {
    /**
     * Receives every message this class posts; it is replaced by setHandler and by scanDevice, and
     * must be non-null before a scan result, service callback or broadcast arrives, because
     * sendMessage uses it without a check.
     */
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private LeScanCallback mLeScanCallback;
    /**
     * Request code for the enable-Bluetooth dialog, returned to the calling activity's
     * onActivityResult.
     */
    public static final int REQUEST_ENABLE_BLUETTOOTH = 1;
    /**
     * Values for Message.what sent to mHandler; HANDLER_TRANSFER_EXCEPTIONS (5) is declared
     * further down but belongs to the same set.
     */
    public static final int HANDLER_SCAN_BLUETOOTH = 2;

    public static final int HANDLER_GATT_SERVICES_DISCOVERED = 3;
    public static final int HANDLER_SERVICE_CONNECT_FAILED = 4;

    public static final int HANDLER_INIT_SUCCESS = 6;
    public static final int HANDLER_STATE_DISCONNECTED = 7;
    public static final int HANDLER_RECEIVCE_DATA_COMPLETE = 8;
    public static final int HANDLER_CONNECT_SUCCESS = 9;
    public static final int HANDLER_NO_POWER = 10;
    public static final int HANDLER_GET_BALANCE = 11;
    public static final int HANDLER_CHECK_STEP_ONE = 12;//第一步
    public static final int HANDLER_CHECK_STEP_TWO = 13;//第二步
    public static final int HANDLER_CHECK_STEP_THREE = 14;//第三步
    public static final int HANDLER_INIT_DEPOSIT = 15;//开始充值
    public static final int HANDLER_WRITE_DEPOSIT = 16;//写入充值
    public static final int HANDLER_CONFIRM_DEPOSIT = 17;//确认充值
    public static final int HANDLER_HALF_DEPOSIT_VERIFY = 18;//拔卡验证（未拔卡）
    public static final int HANDLER_HALF_DEPOSIT_VERIFY_RESULT = 19;//验证结果
    public static final int HANDLER_HALF_DEPOSIT_VERIFY_INIT = 20; //开通

    public static final int HANDLER_TRANSFER_EXCEPTIONS = 5;
    /**
     * The scan watchdog fires once every SCAN_PERIOD, so with 5 s and 30 s the scan is abandoned
     * on the sixth tick.
     */
    public static final long SCAN_PERIOD = 5 * 1000;
    public static final long TIME_OUT_PERIOD = 30 * 1000;
    /**
     * Milliseconds of scanning counted so far by the watchdog; reset to 0 each time a scan starts.
     */
    private long timeOut = 0;
    private boolean mScanning = false;//是否在搜索蓝牙设备

    public static final String TEST_DEVICE_NUMBER = "4402154910000026";

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Normalized address, produced by StringUtils.Str2Mac when a device is chosen;
     * onServiceConnected connects to this value.
     */
    private String macAddress;
    private static ETCManager instance;
    private TopUpBluetoothLeService mBluetoothLeService;
    /**
     * Holds what bindService returned, not whether the BLE link is up; cleared on service
     * disconnect and in disConnectDevice.
     */
    private boolean isBind = false;

    public boolean isConnected() {
        return isBind;
    }

    /**
     * Bound devices of the user, filled by handleDeviceInfo and searched by isBindDevice.
     */
    ArrayList<ScanDeviceInfoMDL> deviceList;


    public ArrayList<ScanDeviceInfoMDL> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<ScanDeviceInfoMDL> deviceList) {
        this.deviceList = deviceList;
    }

    //充值的状态
    private int depositState = 0;
    public int getDepositState() {
        return depositState;
    }

    /**
     * Set this before sending deposit commands: processRecvData reads it to route 0x100004 and
     * 0x100015 replies (0 for a normal deposit, 1 or 2 for the half-deposit paths).
     */
    public void setDepositState(int depositState) {
        this.depositState = depositState;
    }

    /**
     * Replaced by a new object on every 0x100002 reply, so a reference obtained earlier from
     * getTopUpCardInfo can go stale.
     */
    TopUpCardInfo cardInfo=new TopUpCardInfo();

    public TopUpCardInfo getTopUpCardInfo() {
        return cardInfo;
    }


    ScanDeviceInfoMDL deviceInfo;

    public ScanDeviceInfoMDL getDeviceInfo() {
        return deviceInfo;
    }


    /**
     * deviceInfo must be non-null; the MAC address is recomputed from it so macAddress always
     * matches the chosen device.
     */
    public void setDeviceInfo(ScanDeviceInfoMDL deviceInfo) {
        this.deviceInfo = deviceInfo;
        this.macAddress = StringUtils.Str2Mac(deviceInfo.getMacaddress());
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Created on first call and reused for the rest of the process.
     */
    public static ETCManager getInstance() {
        if (instance == null) {
            instance = new ETCManager();
        }
        return instance;
    }

    /**
     * Fails in two ways, no BLE feature or no adapter, and both show a dialog whose button
     * finishes the context, so the context must be an Activity; only on success is
     * mBluetoothAdapter set for later calls.
     */
    public void initBluetooth(final Context context) {
        boolean isOpenBluetooth = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!isOpenBluetooth) {
            UIUtil.showDialog(context, "您的手机不支持充值易设备的蓝牙连接", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        } else {
            final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                UIUtil.showDialog(context, "您的手机不支持充值易设备的蓝牙连接", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
        }
    }

    /**
     * Does nothing when the adapter is missing or already on; otherwise the user's answer comes
     * back with REQUEST_ENABLE_BLUETTOOTH.
     */
    public void openBluetooth(Activity activity) {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
            // fire an intent to display a dialog asking the user to grant permission to enable it.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETTOOTH);
        }
    }

    /**
     * The mScanning guard stops a second call from starting a second scan or a second watchdog
     * while one is running.
     */
    public void scanDevice(final Handler handler, final Context context) {
        if (!mScanning) {
            this.mHandler = handler;
            timeOut = 0;
            // The watchdog is posted before the scan starts so a timeout is handled even if no
            // device is ever seen; it reposts itself only while mScanning is true, so
            // stopScanDevice also ends it. If the adapter is null, mScanning stays false and the
            // first run simply exits.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mScanning) {
                        mHandler.postDelayed(this, SCAN_PERIOD);
                        timeOut += SCAN_PERIOD;
                        if (timeOut >= TIME_OUT_PERIOD) {
                            stopScanDevice();
                            UIUtil.showDialog(context, "找不到您已绑定的可用设备，请检查是否打开设备开关并插入卡片", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Activity) context).finish();
                                }
                            });
                        }
                    }
                }
            }, SCAN_PERIOD);//提前放在带执行对的消息列表中，目的是为了超时后的处理
            // Without an adapter no scan starts and no results arrive.
            if (mBluetoothAdapter != null) {
                mScanning = true;
                mLeScanCallback = new LeScanCallback() {
                    @Override
                    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                        // Each advertisement is forwarded, repeats included, with only the
                        // BluetoothDevice attached; rssi and scanRecord are dropped, and the
                        // handler decides which device to use, for example with isBindDevice.
                        Message message = new Message();
                        message.what = HANDLER_SCAN_BLUETOOTH;
                        message.obj = device;
                        mHandler.sendMessage(message);
                    }
                };
                mBluetoothAdapter.startLeScan(mLeScanCallback);
            }

        }
    }

    /**
     * Also ends the watchdog chain, because the runnable checks mScanning before reposting.
     */
    public void stopScanDevice() {
        if (mScanning) {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Compares the given address case-insensitively with each stored device's normalized address;
     * the first match becomes the selected device and MAC. An empty or null list gives false, and
     * macAddress must not be null when the list is non-empty.
     */
    public boolean isBindDevice(String macAddress) {
        boolean result = false;
        if (deviceList != null && deviceList.size() > 0) {
            for (int i=0;i<deviceList.size();i++){
                ScanDeviceInfoMDL device = deviceList.get(i);
                String tempAddress = StringUtils.Str2Mac(device.getMacaddress());
                if (macAddress.equalsIgnoreCase(tempAddress)) {
                    setDeviceInfo(device);
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Starts a two-reply chain: the 0x100001 reply stores the balance and sends 0x100002, whose
     * reply carries the card number and ends in HANDLER_GET_BALANCE.
     */
    public void getBalance() {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendDirectCmd(0x100001);
        }
    }

    /**
     * The 0xC2 reply is checked for power; if power is present, 0xC0 is sent automatically and its
     * reply gives HANDLER_CHECK_STEP_ONE.
     */
    public void startCheck() {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendCmd(0xC2);
        }
    }

    /**
     * Second check step, run after HANDLER_CHECK_STEP_ONE; its reply yields HANDLER_CHECK_STEP_TWO
     * with a CheckAction.
     */
    public void startCheckTwo(String serverCertificate, String random2) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0xC1, serverCertificate, random2);
        }
    }

    /**
     * Third check step; the reply's 20 bytes from offset 5 come back as HANDLER_CHECK_STEP_THREE.
     */
    public void startCheckThree(String serverHMAC) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100003, serverHMAC);
        }
    }

    /**
     * The reply goes to HANDLER_INIT_DEPOSIT when depositState is 0, or to
     * HANDLER_HALF_DEPOSIT_VERIFY when it is 1 or 2.
     */
    public void initDeposit(String instructions) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100004, instructions);
        }
    }

    /**
     * 开通14
     */
    public void execFifteenIns(String instructions) {
        // The reply goes to HANDLER_HALF_DEPOSIT_VERIFY_INIT when depositState is 1, or to
        // HANDLER_INIT_DEPOSIT when it is 0 or 2.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100015, instructions);
        }
    }

    /**
     * 半开通15
     */
    public void depositHalf(String instructions) {
        // Its reply is always posted as HANDLER_HALF_DEPOSIT_VERIFY_RESULT.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100007, instructions);
        }
    }

    /**
     * Its reply is posted as HANDLER_WRITE_DEPOSIT.
     */
    public void writeDeposit(String instructions) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100005, instructions);
        }
    }

    /**
     * Its reply is posted as HANDLER_CONFIRM_DEPOSIT.
     */
    public void confirmDeposit(String instructions) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.sendVerifyCmd(0x100006, instructions);
        }
    }

    /**
     * Lists exactly the five actions that mGattUpdateReceiver handles.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ETCManager.ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(ETCManager.ACTION_RESP_INIT_SUCCESS);
        intentFilter.addAction(ETCManager.ACTION_RECEIVCE_DATA_COMPLETE);
        intentFilter.addAction(ETCManager.ACTION_STATE_DISCONNECTED);
        intentFilter.addAction(ETCManager.ACTION_TRANSFER_EXCEPTIONS);
        return intentFilter;
    }

    /**
     * The receiver is registered right after binding so service broadcasts that follow the connect
     * attempt in onServiceConnected are caught.
     */
    public void bindServiceConnAdress(Context context) {
        Intent gattServiceIntent = new Intent(context, TopUpBluetoothLeService.class);
        isBind = context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
    }

    /**
     * Manages the connection to {TopUpBluetoothLeService}; once bound, initializes BLE
     * and connects to the device's MAC address.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // If BLE init fails, the screen gets HANDLER_SERVICE_CONNECT_FAILED and no connection
            // is attempted.
            mBluetoothLeService = ((TopUpBluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initializeBle()) {
                Message message = new Message();
                message.what = HANDLER_SERVICE_CONNECT_FAILED;
                mHandler.sendMessage(message);
            } else {
                // Uses the MAC set earlier by setDeviceInfo or setMacAddress; the result is only
                // logged, and the outcome arrives later as a broadcast.
                boolean b = mBluetoothLeService.connect(ETCManager.getInstance().getMacAddress());
                LogUtils.i("mServiceConnection:"+b);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After this every command method becomes a no-op until the service is bound again.
            isBind = false;
            mBluetoothLeService = null;
        }
    };


    /**
     * Handles events broadcast by the service: services discovered, transfer exceptions,
     * init success, disconnection and completely received data.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                // arg1 is 1 when notifications were enabled and 0 otherwise.
                boolean connectSuccess = mBluetoothLeService.setNotificationWay();
                sendMessage(HANDLER_GATT_SERVICES_DISCOVERED, (connectSuccess ? 1 : 0));
            } else if (ACTION_TRANSFER_EXCEPTIONS.equals(action)) {
                // Disconnects first, then tells the screen.
                disConnectDevice();
                sendMessage(HANDLER_TRANSFER_EXCEPTIONS);
            } else if (ACTION_RESP_INIT_SUCCESS.equals(action)) {
                sendMessage(HANDLER_INIT_SUCCESS);
                // Asks the device to confirm the link; a matching 0xA2 reply leads to
                // HANDLER_CONNECT_SUCCESS.
                mBluetoothLeService.sendCmd(0xA2);
            } else if (ACTION_STATE_DISCONNECTED.equals(action)) {
                disConnectDevice();
                sendMessage(HANDLER_STATE_DISCONNECTED);
            } else if (ACTION_RECEIVCE_DATA_COMPLETE.equals(action)) {
                // Every complete reply from the service arrives here as a serialized
                // CmdReceiveData.
                CmdReceiveData data = (CmdReceiveData) intent.getExtras().getSerializable(EXTRA_CMD_RECEIVCE_DATA);
                processRecvData(data);
            }
        }
    };

    /**
     * The three overloads post a new Message with what alone, with arg1, or with obj, all to
     * mHandler.
     */
    public void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        mHandler.sendMessage(message);
    }

    public void sendMessage(int what, int arg1) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        mHandler.sendMessage(message);
    }

    public void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        mHandler.sendMessage(message);
    }

    /**
     * Holds the balance from the 0x100001 reply until the 0x100002 reply is merged into cardInfo.
     */
    String cardBalance;

    /**
     * 接受到蓝牙返回的数据后的处理
     */
    private void processRecvData(CmdReceiveData data) {
        // Dispatches on the command that produced the reply. Most cases first check the first byte
        // of the reply and just log and return on a mismatch. The reply must have at least two
        // bytes.
        int id = data.getCmdType();
        byte[] recvData = data.getData();
        // Any non-zero status aborts every command with HANDLER_TRANSFER_EXCEPTIONS.
        if (recvData[1] != 0x00) {
            sendMessage(HANDLER_TRANSFER_EXCEPTIONS);
            return;
        }
        switch (id) {//第2个字节为错误码
            case 0xA2:
                // A wrong header is only logged, so the screen receives no message.
                if (recvData[0] != (byte)0xB2) {
                    LogUtils.e("!=" + 0xB2);
                    return;
                }
                sendMessage(HANDLER_CONNECT_SUCCESS);
                break;
            case 0xC2:
                if (recvData[0] != (byte)0xB5) {
                    LogUtils.e("!=" + 0xB5);
                    return;
                }
                // Byte 4 of the reply, read as hex, is "00" when there is no power.
                String powerSituation = TopUpUtil.byte2Hex(recvData, 4, 1);
                if ("00".equals(powerSituation)) {
                    sendMessage(HANDLER_NO_POWER);
                    return;
                }
                LogUtils.i("电量充足");
                // Moves straight on to fetch the random value for step one.
                mBluetoothLeService.sendCmd(0xC0);
                break;
            case 0x100001:
                if (recvData[0] != (byte)0xB3) {
                    LogUtils.e("!=" + 0xB3);
                    return;
                }
                // The balance is held back, not posted yet; it is attached to cardInfo when the
                // card-number reply arrives.
                cardBalance = TopUpUtil.getCardBalance(recvData);
                mBluetoothLeService.sendDirectCmd(0x100002);
                break;
            case 0x100002:
                if (recvData[0] != (byte)0xB3) {
                    LogUtils.e("!=" + 0xB3);
                    return;
                }
                // The 0x100002 reply must come right after 0x100001, or cardBalance holds a stale
                // or null value.
                cardInfo = TopUpUtil.getCardNumber(recvData);
                cardInfo.setCardBalance(cardBalance);
                sendMessage(HANDLER_GET_BALANCE, cardInfo);
                break;
            //开始校验，取得rnd1
            case 0xC0:
                if (recvData[0] != (byte)0xB6) {
                    LogUtils.e("!=" + 0xB6);
                    return;
                }
                String c0Data = TopUpUtil.bytes2HexString(recvData);
                LogUtils.e("CMD_C0---" + c0Data);
                // Takes 33 bytes from offset 5, then drops the last two hex characters before
                // posting the string.
                c0Data = TopUpUtil.byte2Hex(recvData, 5, 33);
                LogUtils.e("CMD_C0---" + c0Data);
                c0Data = c0Data.substring(0, c0Data.length() - 2);
                sendMessage(HANDLER_CHECK_STEP_ONE, c0Data);
                break;
            //获取签名信息
            case 0xC1:
                LogUtils.i("验证2 C1+渠道证书号+渠道证书+Rnd2");
                if (recvData[0] != (byte)0xB6) {
                    LogUtils.e("!=" + 0xB6);
                    return;
                }
                // 261 is 5 header bytes plus two 128-byte blocks, the minimum before the
                // certificate starts.
                if (recvData.length < 261) {
                    sendMessage(HANDLER_TRANSFER_EXCEPTIONS);
                    return;
                }
                String c1Data = TopUpUtil.bytes2HexString(recvData);
                LogUtils.i("c1Data:" +  c1Data);
                int lengths;
                // Characters 4–5 and 6–7 of the hex dump form a little-endian length; for example
                // "2D" and "01" give 0x01*256+0x2D = 301.
                if (Integer.parseInt(c1Data.substring(6, 8), 16) != 0x00) {
                    lengths = Integer.parseInt(c1Data.substring(6, 8), 16) * 256
                            + Integer.parseInt(c1Data.substring(4, 6), 16);
                } else {
                    lengths = Integer.parseInt(c1Data.substring(4, 6), 16);
                }
                // Byte ranges 5–132 and 133–260 give the two 128-byte hex fields.
                String signRandom = TopUpUtil.byte2Hex(recvData, 5, 128);

                String masterkey = TopUpUtil.byte2Hex(recvData, 133, 128);

                // The length less 256 less 1 is the certificate size; for 301 that is 44, so the
                // reply needs at least 261+44 = 305 bytes or the next check rejects it.
                int certificateLength = lengths - 0x10 * 16 - 1;
                if (certificateLength < 0 || certificateLength > recvData.length - 261) {
                    sendMessage(HANDLER_TRANSFER_EXCEPTIONS);
                    return;
                }
                String clientCertificate = TopUpUtil.byte2Hex(recvData, 261, certificateLength);
                CheckAction checkAction=new CheckAction();
                checkAction.setClientCertificate(clientCertificate);
                checkAction.setMasterkey(masterkey);
                checkAction.setSignRandom(signRandom);

                sendMessage(HANDLER_CHECK_STEP_TWO, checkAction);
                break;
            //发送签发信息后，得到client的hmac
            case 0x100003:
                // No header check here, unlike the earlier cases.
                String clientHMAC = TopUpUtil.byte2Hex(recvData, 5, 20);
                sendMessage(HANDLER_CHECK_STEP_THREE, clientHMAC);
                break;
            case 0x100004://要求初始化铁电充值 返回充值数据
                String instructionRespInit = TopUpUtil.getInstructionResp(recvData);
                // A depositState other than 0, 1 or 2 posts nothing.
                if(depositState==0){
                    sendMessage(HANDLER_INIT_DEPOSIT, instructionRespInit);
                }else if (depositState==1||depositState==2){
                    sendMessage(HANDLER_HALF_DEPOSIT_VERIFY,instructionRespInit);
                }
                break;
            case 0x100015://开通14-----0E
                String instructionFifteen = TopUpUtil.getInstructionResp(recvData);
                // Again, values outside 0–2 drop the reply without a message.
                if(depositState==1){
                    sendMessage(HANDLER_HALF_DEPOSIT_VERIFY_INIT, instructionFifteen);
                }else if(depositState==0||depositState==2){//充值
                    sendMessage(HANDLER_INIT_DEPOSIT, instructionFifteen);
                }
                break;
            case 0x100007://半充15 -- 0F
                String instructionRespHalf = TopUpUtil.getInstructionResp(recvData);
                sendMessage(HANDLER_HALF_DEPOSIT_VERIFY_RESULT, instructionRespHalf);
                break;
            case 0x100005://写充值 返回写充值Res
                String instructionsRespWrite = TopUpUtil.getInstructionResp(recvData);
                sendMessage(HANDLER_WRITE_DEPOSIT, instructionsRespWrite);
                break;
            case 0x100006://确认充值 返回确认充值Res
                String instructionsRespWriteNull = TopUpUtil.getInstructionResp(recvData);
                sendMessage(HANDLER_CONFIRM_DEPOSIT, instructionsRespWriteNull);
                break;

        }
    }

    /**
     * Parses the "info" array from the JSON result; a non-empty list is stored and scanning starts
     * at once, while an empty or unparsable list sends the user to DeviceBindingActivity and
     * closes this activity.
     */
    public static void handleDeviceInfo(String result, final Activity activity, Handler handler) {
        ArrayList<ScanDeviceInfoMDL> deviceList = StringUtils.getArrayFromJson(result, "info", ScanDeviceInfoMDL.class);
        if (deviceList != null && deviceList.size() > 0) {
            getInstance().setDeviceList(deviceList);
            getInstance().scanDevice(handler, activity);
        } else {
            UIUtil.showDialog(activity, "请先绑定充值易设备", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, DeviceBindingActivity.class));
                    activity.finish();
                }
            });
        }
    }

    /**
     * Every step runs inside one try block, so a failure, such as unregistering a receiver that is
     * not registered, is only printed, and the steps after the failing one are skipped.
     */
    public void disConnectDevice() {
        try {
            if(mBluetoothLeService!=null){
                // Sends 0xC3 to the device before unbinding, while the service is still reachable.
                mBluetoothLeService.sendCmd(0xC3);
            }
            if(isBind) {
                ETCApplicationLike.getInstance().unbindService(mServiceConnection);
                isBind = false;
            }
            ETCApplicationLike.getInstance().unregisterReceiver(mGattUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setDeviceInfo must have been called first, and maxpacklen must be a decimal number, or this
     * throws before binding. The frame length is set before binding so CmdHelper is ready before
     * any command is sent.
     */
    public static void conncetDevice(Context context) {
        ScanDeviceInfoMDL mData = ETCManager.getInstance().getDeviceInfo();
        int packLen = Integer.parseInt(mData.getMaxpacklen());//最大包长
        CmdHelper.initFrameLen(packLen, context);//MaxPackLen当前最大帧长，用来初始化CmdFrame,在进入充值页面时一次性确定
        ETCManager.getInstance().bindServiceConnAdress(context);
    }

    /**
     * Broadcast actions sent by the service and the extra key that carries the received
     * CmdReceiveData.
     */
    public static final String ACTION_TRANSFER_EXCEPTIONS = "ACTION_ACTIVITY_TRANSFER_EXCEPTIONS";//与蓝牙服务器传输失败
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED"; //发现了某个Service Gatt
    public static final String ACTION_RESP_INIT_SUCCESS = "ACTION_ACTIVITY_RESP_INIT_SUCCESS";//初始化成功
    public final static String ACTION_STATE_DISCONNECTED = "ACTION_ACTIVITY_STATE_DISCONNECTED"; //蓝牙断开了
    public final static String ACTION_RECEIVCE_DATA_COMPLETE = "ACTION_ACTIVITY_RECEIVCE_DATA_COMPLETE";//接收到一条完整的数据
    public static final String EXTRA_CMD_RECEIVCE_DATA = "EXTRA_CMD_RECEIVCE_DATA";
}
