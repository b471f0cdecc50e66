package com.belrero.carclub.BLEService;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belrero.carclub.common.manager.ETCManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A BLE recharge box / OBU in place of the radio: the app binds this service as it binds
 * TopUpBluetoothLeService; commands are recorded and answered with the replies a test scripted,
 * delivered the way the service delivers a complete device reply (ACTION_ACTIVITY_RECEIVCE_DATA_COMPLETE).
 */
public class FakeRechargeBox extends TopUpBluetoothLeService {

    public static final String MAC = "A0:B1:C2:D3:E4:F5";
    /** Replies by command type; a command without one goes unanswered. */
    public static final Map<Integer, byte[]> replies = new HashMap<>();
    /** The commands the app sent: "0x100009 arg1 arg2 ...". */
    public static final List<String> sent = new ArrayList<>();
    public static boolean guomi;
    public static String connectedTo;

    /** Bluetooth on, location granted, and this box bound when the app binds the recharge service. */
    public static BluetoothAdapter install() {
        replies.clear();
        sent.clear();
        guomi = false;
        connectedTo = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.SEND_BROADCAST_TO_CHEBAO");
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        FakeRechargeBox box = Robolectric.buildService(FakeRechargeBox.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TopUpBluetoothLeService.class), box.onBind(null));
        ETCManager.getInstance().setGUOMIDevice(false);
        ETCManager.getInstance().setDepositState(0);
        return adapter;
    }

    /**
     * The box advertises while the app scans: checked every 10 ms of the app's clock (which its
     * animations run), for at most 3 s.
     */
    public static void advertiseWhileScanning(BluetoothAdapter adapter) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            private int left = 300;

            @Override
            public void run() {
                if (!shadowOf(adapter).getLeScanCallbacks().isEmpty()) {
                    shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(MAC), -40, new byte[0]);
                } else if (--left > 0) {
                    main.postDelayed(this, 10);
                }
            }
        });
    }

    /** A device reply: header byte, status 00, length (low first), the byte at offset 4, then the payload. */
    public static byte[] reply(int header, int fourth, byte[] payload) {
        int len = payload.length + 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        out.write(0);
        out.write(len & 0xff);
        out.write(len >> 8);
        out.write(fourth);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /** The TLV response frame of the card's answer to one command: 81 len, index len answer. */
    public static byte[] tlv(int index, byte[] answer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x81);
        out.write(answer.length + 2);
        out.write(index);
        out.write(answer.length);
        out.write(answer, 0, answer.length);
        return out.toByteArray();
    }

    public static byte[] hex(String hex) {
        return TopUpUtil.hexString2Bytes(hex);
    }

    @Override
    public boolean initializeBle() {
        return true;
    }

    @Override
    public boolean connect(String address) {
        connectedTo = address;
        deliver(new Intent(ETCManager.ACTION_GATT_SERVICES_DISCOVERED));
        return true;
    }

    @Override
    public boolean setNotificationWay() {
        ETCManager.getInstance().setGUOMIDevice(guomi);
        if (!guomi) {
            deliver(new Intent(ETCManager.ACTION_RESP_INIT_SUCCESS));
        }
        return true;
    }

    @Override
    public synchronized void sendCmd(int cmdType) {
        answer(cmdType);
    }

    @Override
    public synchronized void sendDirectCmd(int cmdType) {
        answer(cmdType);
    }

    @Override
    public synchronized void sendVerifyCmd(int cmdType, String... objects) {
        answer(cmdType, objects);
    }

    private void answer(int cmdType, String... args) {
        sent.add("0x" + Integer.toHexString(cmdType) + (args.length == 0 ? "" : " " + String.join(" ", args)));
        byte[] data = replies.get(cmdType);
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ETCManager.EXTRA_CMD_RECEIVCE_DATA, new CmdReceiveData(cmdType, data));
            deliver(new Intent(ETCManager.ACTION_RECEIVCE_DATA_COMPLETE).putExtras(bundle));
        }
    }

    private void deliver(Intent intent) {
        sendBroadcast(intent);
    }
}
