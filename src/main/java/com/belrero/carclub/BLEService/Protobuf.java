package com.belrero.carclub.BLEService;

/**
 * AirSync packet constants shared by ProtobufManager and the BLE service: fixed header
 * (magic, version, length, command id, sequence) and the command ids of each direction.
 */
public interface Protobuf {
    int FIX_HEAD_LEN = 8;
    byte MAGIC_NUMBER = (byte) 0xFE;
    byte PROTO_VERSION = 0x01;

    int ECI_REQ_AUTH = 10001;
    int ECI_REQ_SEND_DATA = 10002;
    int ECI_REQ_INIT = 10003;
    int ECI_RESP_AUTH = 20001;
    int ECI_RESP_SEND_DATA = 20002;
    int ECI_RESP_INIT = 20003;
    int ECI_PUSH_RECV_DATA = 30001;
}
