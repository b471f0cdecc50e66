/*
 * Immutable pair of a device type and an error message; being Serializable, it can be passed whole
 * in an Intent extra.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

public class DepositErrorMsgBean implements Serializable {
    private String deviceType;
    private String errorMsg;

    public DepositErrorMsgBean(String deviceType, String errorMsg) {
        this.deviceType = deviceType;
        this.errorMsg = errorMsg;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
