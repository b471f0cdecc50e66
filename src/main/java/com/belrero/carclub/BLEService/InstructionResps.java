package com.belrero.carclub.BLEService;

import java.io.Serializable;

/**
 * Encrypted reply to a server instruction set and its MAC, both as hex strings.
 */
public class InstructionResps implements Serializable {
    private String ins;
    private String mac;

    public String getIns() {
        return ins;
    }

    public void setIns(String ins) {
        this.ins = ins;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
