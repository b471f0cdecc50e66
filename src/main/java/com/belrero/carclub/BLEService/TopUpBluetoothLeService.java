/*
 * Bound Android service that acts as a BLE GATT client: it connects to a device by address, picks
 * the GUOMI or the standard service, enables indications, then sends commands frame by frame and
 * hands incoming indications to the protobuf managers. Callers must go in order: initializeBle,
 * then connect, then wait for the ACTION_GATT_SERVICES_DISCOVERED broadcast, then
 * setNotificationWay, and only then the send methods. Sending runs as a loop of broadcasts the
 * service sends to itself. A send method fills batchDatas, ACTION_BATCH_SEND turns its first
 * command into frames in dataList, ACTION_WRITE_CHAR writes one frame, and each acknowledged write
 * in onCharacteristicWrite asks for the next frame or the next command. batchDatas, dataList,
 * mWriteCharacteristic and the GUOMI flag in ETCManager are shared by the GATT callbacks, the
 * receiver and the public methods.
 */
package com.belrero.carclub.BLEService;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 蓝牙服务
 */

public class TopUpBluetoothLeService extends Service implements
        GattAttributes, Protobuf, Cmd {

    /**
     * Every ACTION_ constant here is both broadcast with sendBroadcast and registered in
     * mReceiver, so the service drives its own send loop by broadcasting to itself; this one
     * writes the frame at index 0 of dataList.
     */
    public final static String ACTION_WRITE_CHAR = "ACTION_SERVICE_WRITE_CHAR"; // 写特征值
    /**
     * This class only receives this action and never broadcasts it; receiving it only moves
     * STATE_ECI from ECI_RESP_AUTH to ECI_RESP_INIT.
     */
    public final static String ACTION_SEND_SUCCESSS = "ACTION_SERVICE_SEND_SUCCESSS"; // 命令发送成功
    /**
     * Turns the next pending command in batchDatas into frames.
     */
    public final static String ACTION_BATCH_SEND = "ACTION_SERVICE_BATCH_SEND"; // 批量发送

    /**
     * Returned from onBind so that bound clients in the same process can reach this instance
     * through getService.
     */
    private final IBinder mBinder = new TopUpBluetoothLeService.LocalBinder();
    /**
     * connect sets it to STATE_CONNECTING and onConnectionStateChange sets the other two values;
     * the send methods refuse only STATE_DISCONNECTED, so they also run while a connection is
     * still pending.
     */
    private int mConnectionState = STATE_DISCONNECTED;
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * Starts at ECI_RESP_AUTH. The first successful write on a non-GUOMI device that leaves no
     * frames queued moves it on, so the init-success broadcast fires once per service instance.
     * If ACTION_SEND_SUCCESSS arrives first, it moves the value to ECI_RESP_INIT and that
     * broadcast never fires.
     */
    private int STATE_ECI = ECI_RESP_AUTH;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Pending commands, one entry per command, each taken from index 0 and removed once framed;
     * every send method replaces the whole list, dropping any commands still waiting.
     */
    private List<byte[]> batchDatas; // 发送数据
    /**
     * Frames of the command being sent: index 0 is written next and removed only once
     * writeCharacteristic accepts it; onCharacteristicChanged can replace the list with reply
     * frames, which discards any unsent frames.
     */
    List<byte[]> dataList = new ArrayList<>();

    // gatt客户端回调
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // Service discovery starts only on a connect, and its result comes back in
        // onServicesDiscovered; status is not checked, and on a disconnect the client stays open,
        // so connect with the same address can reuse it.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            LogUtils.i("onConnectionStateChange");
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = STATE_CONNECTED;
                // Attempts to discover services after successful connection.
                LogUtils.i("onConnectionStateChange --> Attempting to start service discovery:"
                        + mBluetoothGatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = STATE_DISCONNECTED;
                broadcastUpdate("ACTION_ACTIVITY_STATE_DISCONNECTED");
            }
        }

        // mWriteCharacteristic stays null until setNotificationWay runs, so nothing can be sent
        // before this success broadcast has been handled.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate("ACTION_GATT_SERVICES_DISCOVERED");
            } else {
                LogUtils.w("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.i("onCharacteristicRead");
        }

        // Each write acknowledged with GATT_SUCCESS moves the loop on, and any other status sends
        // nothing further. Example with a batch [A, B] where A has two frames: frame 1 is
        // acknowledged while one frame is left, so ACTION_WRITE_CHAR writes frame 2; that
        // acknowledgement finds dataList empty, so ACTION_BATCH_SEND frames B.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (dataList != null && dataList.size() > 0) { // 发写特征值的广播
                    broadcastUpdate(ACTION_WRITE_CHAR);
                } else {
                    // Reached once the current command's frames are exhausted; with batchDatas
                    // also empty, nothing more is sent.
                    if (batchDatas != null && batchDatas.size() > 0) {
                        broadcastUpdate(ACTION_BATCH_SEND);
                    }

                    // STATE_ECI only leaves ECI_RESP_AUTH here, so this runs once; later
                    // completions fall through the empty branches.
                    if(!ETCManager.getInstance().isGUOMIDevice()){
                        if (STATE_ECI == ECI_RESP_AUTH) {
                            STATE_ECI = ECI_RESP_INIT;
                            broadcastUpdate("ACTION_ACTIVITY_RESP_INIT_SUCCESS");
                            STATE_ECI = ECI_RESP_SEND_DATA;

                        } else if (STATE_ECI == ECI_RESP_INIT) {

                        } else if (STATE_ECI == ECI_RESP_SEND_DATA) {

                        }
                    }
                }

            }
        }

        // GUOMI data goes to ProtobufGuomiManager and nothing is written from here, while
        // non-GUOMI data can return reply frames that replace dataList and are written at once.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            LogUtils.i("onCharacteristicChanged");
            byte[] data = characteristic.getValue();
            LogUtils.i("onCharacteristicChanged data:" + TopUpUtil.bytes2HexString(data));
            if(ETCManager.getInstance().isGUOMIDevice()){
                ProtobufGuomiManager.processReqDtata(data);
            }else {
                dataList = ProtobufManager.processReqDtata(data);
                if (dataList != null && dataList.size() > 0) {
                    broadcastUpdate(ACTION_WRITE_CHAR);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("TopUpBluetoothLeService onCreate");
        // Registering with a permission means only senders holding it reach mReceiver; the
        // registration is undone in onDestroy.
        registerReceiver(mReceiver, getIntentFilter(),
                "android.permission.SEND_BROADCAST_TO_CHEBAO", null);

        ProtobufManager.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i("TopUpBluetoothLeService onBind");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing sets mBluetoothGatt to null, so the next connect, even to the same address,
        // builds a new client instead of reusing the old one.
        LogUtils.i("TopUpBluetoothLeService onUnbind");
        close();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
        LogUtils.i("TopUpBluetoothLeService onDestroy");
    }

    /**
     * Needs mBluetoothGatt after discovery has finished. It prefers the GUOMI service and falls
     * back to UUID_SERVICE, and it stores the choice in ETCManager, which every later framing and
     * parsing step checks. It returns false if the service, either characteristic or the config
     * descriptor is missing. A true result only means the descriptor write was queued.
     */
    public boolean setNotificationWay() {
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID_SERVICE_GUOMI);
        if(gattService == null){
            gattService = mBluetoothGatt.getService(UUID_SERVICE);
            if (gattService == null) {
                return false;
            }
            ETCManager.getInstance().setGUOMIDevice(false);
        }else {
            ETCManager.getInstance().setGUOMIDevice(true);
        }

        BluetoothGattCharacteristic gattCharacteristic= null;

        gattCharacteristic = gattService.getCharacteristic(ETCManager.getInstance().isGUOMIDevice()?UUID_INDICATE_CHARACTERISTICS_GUOMI:UUID_INDICATE_CHARACTERISTICS);

        // Assigned before the null checks below, so a false return can still leave a new write
        // characteristic in place.
        mWriteCharacteristic = gattService.getCharacteristic(ETCManager.getInstance().isGUOMIDevice()?UUID_WRITE_CHARACTERISTICS_GUOMI:UUID_WRITE_CHARACTERISTICS);

        if (gattCharacteristic == null) {
            return false;
        }

        if (mWriteCharacteristic == null) {
            return false;
        }

        // Both steps are needed: the local flag routes incoming values to onCharacteristicChanged,
        // and the descriptor write with ENABLE_INDICATION_VALUE tells the peripheral to start
        // sending indications.
        mBluetoothGatt.setCharacteristicNotification(gattCharacteristic, true);

        BluetoothGattDescriptor clientConfig = gattCharacteristic
                .getDescriptor(UUID_CLIENT_CHARACTERISTIC_CONFIG);
        if (clientConfig == null) {
            return false;
        }
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        return mBluetoothGatt.writeDescriptor(clientConfig);
    }

    private void broadcastUpdate(final String action) {
        // The intent carries only the action, with no extras and no target, so every receiver
        // registered for it gets it, including mReceiver.
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * 初始化
     */
    public boolean initializeBle() {

        // The manager is cached across calls, but the adapter is read again on each call; connect
        // returns false until this has returned true.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                LogUtils.e("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            LogUtils.e("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * 连接
     */
    public boolean connect(final String address) {
        if (mBluetoothAdapter == null || address == null) {
            LogUtils.w("BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // The existing client is reused only for the same address; any other address closes it and
        // gets a new client with a direct connection (autoConnect false). A true result means the
        // attempt started; the outcome arrives in onConnectionStateChange.
        if (mBluetoothDeviceAddress != null
                && address.equals(mBluetoothDeviceAddress)
                && mBluetoothGatt != null) {
            LogUtils.i("Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect()) {
                mConnectionState = STATE_CONNECTING;
                return true;
            } else {
                return false;
            }
        }

        // Gets the device for a different address, or for the same address once the old client has
        // been closed.
        final BluetoothDevice device = mBluetoothAdapter
                .getRemoteDevice(address);
        if (device == null) {
            LogUtils.w("Device not found.  Unable to connect.");
            return false;
        }
        // Releases the previous client before connectGatt, so only one client stays open; the
        // callback object is shared with the new one.
        close();
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        mConnectionState = STATE_CONNECTING;

        return true;
    }

    /**
     * Leaves mBluetoothDeviceAddress in place, but reuse in connect also needs a non-null
     * mBluetoothGatt, so the next connect creates a new client.
     */
    public void close() {
        if (mBluetoothGatt == null) {
            return;
        }

        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * Returns null without a client; the list is filled only after discovery has finished.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (mBluetoothGatt == null)
            return null;

        return mBluetoothGatt.getServices();
    }

    /**
     * Set by setNotificationWay. Java keeps field and method names apart, so this field and the
     * method below can share a name.
     */
    BluetoothGattCharacteristic mWriteCharacteristic;

    /**
     * Queues one write, so true means accepted for sending, not delivered; delivery is reported in
     * onCharacteristicWrite, and the result of setValue is only logged.
     */
    private synchronized boolean mWriteCharacteristic(byte[] bytes) {
        LogUtils.i("mWriteCharacteristic.setValue(bytes):"+mWriteCharacteristic.setValue(bytes));
        return mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
    }

    /**
     * Checks the connection, replaces batchDatas with the CmdHelper list for the code, and starts
     * the loop; for a code not listed, data stays null, so batchDatas becomes null and the
     * broadcast sends nothing.
     */
    public synchronized void sendCmd(int cmdType) {

        if (mConnectionState == STATE_DISCONNECTED) {
            LogUtils.e("蓝牙未连接，无法发送");
            return;
        }
        List<byte[]> data = null;
        switch (cmdType) {

            case 1048579:
                data = CmdHelper.getCmdA2();
                break;

            case 1048580:
                data = CmdHelper.getCmdC2();
                break;

            case 1048581:
                data = CmdHelper.getCmdC3();
                break;

            case 1048582:
                data = CmdHelper.getVerify1C0();
                break;
            case 1048611:
                data = CmdHelper.getHandshakeGuomi();
                break;
            case 1048612:
                data = CmdHelper.getCmdC2Guomi();
                break;
            case 1048613:
                data = CmdHelper.getCmdC3Guomi();
                break;
            case 1048614:
                data = CmdHelper.getVerify1C0Guomi();
                break;
        }
        batchDatas = data;
        broadcastUpdate(ACTION_BATCH_SEND);
    }

    /**
     * Follows the same steps as sendCmd for its own set of codes, and a code not listed also
     * clears batchDatas.
     */
    public synchronized void sendDirectCmd(int cmdType) {
        if (mConnectionState == STATE_DISCONNECTED) {
            LogUtils.e("蓝牙未连接，无法发送");
            return;
        }
        List<byte[]> data = null;
        switch (cmdType) {
            case 1048577:
                data = CmdHelper.getCardBalanceFrame();
                break;

            case 1048578:
                data = CmdHelper.getCardNumber();
                break;

            case 1048597:
                data = CmdHelper.getEF01();
                break;

            case 1048598:
                data = CmdHelper.getEF1D();
                break;
            case 1048609:
                data = CmdHelper.getCardBalanceFrameGuomi();
                break;
            case 1048610:
                data = CmdHelper.getCardNumberGuomi();
                break;
            case 1048596:
                data = CmdHelper.getCardInfoGuomi();
                break;
        }

        batchDatas = data;
        broadcastUpdate(ACTION_BATCH_SEND);
    }

    /**
     * The arguments are read by position: the code calling getVerify2Guomi needs nine strings,
     * checkPINTypeGuomi needs none, and the others need one to three. Unlike the other send
     * methods, a code not listed leaves batchDatas as it was, so the broadcast resumes whatever
     * commands remain.
     */
    public synchronized void sendVerifyCmd(int cmdType, String... objects) {

        if (mConnectionState == STATE_DISCONNECTED) {
            LogUtils.e("蓝牙未连接，无法发送");
            return;
        }
        switch (cmdType) {

            case 1048583:
                batchDatas = CmdHelper.getVerify2(objects[0], objects[1], objects[2]);
                break;

            case 1048584:
                batchDatas = CmdHelper.getVerify3(objects[0], objects[1]);
                break;

            case 1048585:
                batchDatas = CmdHelper.doDepositInit(objects[0], objects[1]);
                break;

            case 1048592:
                batchDatas = CmdHelper.doDepositGetFifteen(objects[0], objects[1]);
                break;

            case 1048593:
                batchDatas = CmdHelper.doDepositWrite(objects[0], objects[1]);
                break;

            case 1048594:
                batchDatas = CmdHelper.doDepositWrite2(objects[0], objects[1]);
                break;

            case 1048595:
                batchDatas = CmdHelper.doDepositHalf(objects[0], objects[1]);
                break;

            case 1048599:
                //卡片激活
                batchDatas = CmdHelper.activateCardGuomi(objects[0]);
                break;

            case 1048600:
                batchDatas = CmdHelper.activateObuGuomi(objects[0]);
                break;

            case 1048615:
                batchDatas = CmdHelper.getVerify2Guomi(objects[0], objects[1], objects[2],objects[3], objects[4], objects[5],objects[6], objects[7], objects[8]);
                break;
            case 1048616:
                batchDatas = CmdHelper.checkPINTypeGuomi();
                break;
            case 1048617:
                batchDatas = CmdHelper.checkSE1Guomi(objects[0]);
                break;
            case 1048624:
                batchDatas = CmdHelper.checkSE2Guomi(objects[0]);
                break;

            case 1048625: // 发送卡证验证PIN
                batchDatas = CmdHelper.checkPINGuomi(objects[0]);
                break;
            case 1048626:
                //圈存初始化
                batchDatas = CmdHelper.doDepositInitGuomi(objects[0],objects[1],objects[2]);
                break;
            case 1048627:
                //圈存写卡
                batchDatas = CmdHelper.doDepositWriteGuomi(objects[0], objects[1],objects[2]);
                break;
        }
        broadcastUpdate(ACTION_BATCH_SEND);
    }

    /**
     * 自定义 IntentFilter
     */
    private final IntentFilter getIntentFilter() {
        // The filter holds the three actions that make up the self-broadcast send loop.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WRITE_CHAR);
        intentFilter.addAction(ACTION_SEND_SUCCESSS);
        intentFilter.addAction(ACTION_BATCH_SEND);
        return intentFilter;
    }

    /**
     * Registered without a Handler, so it runs on the main thread, while the GATT callbacks that
     * also change dataList and batchDatas come from the Bluetooth stack.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            // A write that is refused leaves the frame at index 0, and no broadcast is sent from
            // here, so that frame is sent only when something broadcasts ACTION_WRITE_CHAR again.
            if (ACTION_WRITE_CHAR.equals(action)) {
                if (dataList != null && dataList.size() > 0) {
                    // 写入成功后移除已发送的数据帧
                    if (mWriteCharacteristic(dataList.get(0))) {
                        dataList.remove(0);
                    }
                }
            } else if (ACTION_SEND_SUCCESSS.equals(action)) {

                if (STATE_ECI == ECI_RESP_AUTH) {
                    STATE_ECI = ECI_RESP_INIT;
                } else if (STATE_ECI == ECI_RESP_INIT) {

                } else if (STATE_ECI == ECI_RESP_SEND_DATA) {

                }

            } else if (ACTION_BATCH_SEND.equals(action)) {

                // Frames the first pending command into a new dataList, removes that command, and
                // starts writing; for example, [A, B] becomes [B] with A's frames queued.
                if (batchDatas != null && batchDatas.size() > 0) {

                    if(ETCManager.getInstance().isGUOMIDevice()){
                        dataList = ProtobufGuomiManager.buildDataFrame(batchDatas.get(0));
                    }else {
                        dataList = ProtobufManager.buildDataFrame(batchDatas.get(0));
                    }

                    batchDatas.remove(0);
                    broadcastUpdate(ACTION_WRITE_CHAR);
                }
            }
        }
    };

    private static final int MSG_BATCH_SEND = 1;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Does the same step as the ACTION_BATCH_SEND branch of mReceiver: it frames the
                // first pending command and starts writing it.
                case MSG_BATCH_SEND:
                    if (batchDatas != null && batchDatas.size() > 0) {
                        if(ETCManager.getInstance().isGUOMIDevice()){
                            dataList = ProtobufGuomiManager.buildDataFrame(batchDatas.get(0));
                        }else {
                            dataList = ProtobufManager.buildDataFrame(batchDatas.get(0));
                        }

                        batchDatas.remove(0);
                        broadcastUpdate(ACTION_WRITE_CHAR);
                    }
                    break;
            }
        }
    };

    /**
     * Returns the service object itself, so bound clients in the same process call its public
     * methods directly.
     */
    public class LocalBinder extends Binder {
        public TopUpBluetoothLeService getService() {
            return TopUpBluetoothLeService.this;
        }
    }
}
