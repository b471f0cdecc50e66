package com.belrero.carclub.BLEService;

/**
 * Marker for the classes that send or route the device command types (0x100001 and up; see
 * TopUpBluetoothLeService.sendCmd / sendDirectCmd / sendVerifyCmd and CmdHelper's currCmd).
 */
public interface Cmd {
}
