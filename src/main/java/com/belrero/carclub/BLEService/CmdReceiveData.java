package com.belrero.carclub.BLEService;

import java.io.Serializable;

/**
 * A complete device reply and the command type it answers; travels in a broadcast extra.
 */
public class CmdReceiveData implements Serializable {
    private int cmdType;
    private byte[] data;

    public CmdReceiveData(int cmdType, byte[] data) {
        this.cmdType = cmdType;
        this.data = data;
    }

    public int getCmdType() {
        return cmdType;
    }

    public byte[] getData() {
        return data;
    }
}
