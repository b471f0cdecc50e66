package com.belrero.carclub.BLEService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transport of GUOMI devices: the 0x50 frames of CmdHelper go out as they are, cut into BLE
 * writes, and incoming indications are joined back into whole frames for CmdHelper.
 */
public class ProtobufGuomiManager {
    private static final int BLE_PACKET_LEN = 20;
    private static byte[] recvBuffer;

    public static List<byte[]> buildDataFrame(byte[] frame) {
        List<byte[]> packets = new ArrayList<>();
        if (frame == null) {
            return packets;
        }
        for (int i = 0; i < frame.length; i += BLE_PACKET_LEN) {
            packets.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + BLE_PACKET_LEN)));
        }
        return packets;
    }

    /**
     * Frame: 0x50, frame number (2 bytes), length, payload, check byte; so length + 5 bytes.
     */
    public static synchronized void processReqDtata(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        if (recvBuffer == null) {
            recvBuffer = data.clone();
        } else {
            byte[] joined = Arrays.copyOf(recvBuffer, recvBuffer.length + data.length);
            System.arraycopy(data, 0, joined, recvBuffer.length, data.length);
            recvBuffer = joined;
        }
        while (recvBuffer != null) {
            if (recvBuffer[0] != (byte) 0x50) {
                recvBuffer = null;
                return;
            }
            if (recvBuffer.length < 4) {
                return;
            }
            int frameLen = (recvBuffer[3] & 0xff) + 5;
            if (recvBuffer.length < frameLen) {
                return;
            }
            byte[] frame = Arrays.copyOfRange(recvBuffer, 0, frameLen);
            recvBuffer = recvBuffer.length > frameLen ? Arrays.copyOfRange(recvBuffer, frameLen, recvBuffer.length) : null;
            CmdHelper.recvDataWrite(frame);
        }
    }
}
