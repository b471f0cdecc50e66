package com.belrero.carclub.BLEService;

import android.util.SparseArray;

import java.util.Arrays;

public class BTScanRecordUtil {

    /**
     * Splits raw advertisement bytes into AD structures: length, type, data. Stops at a zero
     * length or a structure running past the end.
     */
    public static SparseArray<byte[]> parseScanRecord(byte[] scanRecord) {
        SparseArray<byte[]> result = new SparseArray<>();
        if (scanRecord == null) {
            return result;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xff;
            result.put(type, Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length));
            index += length + 1;
        }
        return result;
    }
}
