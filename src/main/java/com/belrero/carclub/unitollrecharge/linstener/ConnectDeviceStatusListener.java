/*
 * Callback interface reporting a device connection's start, progress text with an int status,
 * success and failure.
 */
package com.belrero.carclub.unitollrecharge.linstener;

/**
 * 连接设备状态回调接口
 */

public interface ConnectDeviceStatusListener {

    void startConnectDevice();

    void connectProgress(String progress, int status);

    void connectSuccess();

    void connectFailure();

}
