package com.belrero.carclub.BLEService;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

/**
 * One advertisement seen while scanning: the device and its parsed AD structures (type to data).
 */
public class BTScanResult {
    private BluetoothDevice device;
    private SparseArray<byte[]> scanRecord;

    public BTScanResult(BluetoothDevice device, SparseArray<byte[]> scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public SparseArray<byte[]> getScanRecord() {
        return scanRecord;
    }
}
