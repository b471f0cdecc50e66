/*
 * The static state is shared by all callers. init stores the service used for error broadcasts and
 * clears the receive buffer. processReqDtata appends each indication to that buffer until a full
 * packet is present. A complete packet is split by its header, its protobuf body is read with a
 * small hand-written decoder, and the reply is encoded with matching writers and cut into 20-byte
 * writes. Because the buffer outlives a connection, init needs to run before the first indication
 * of a new link, or leftover bytes from the old link are put in front of the new data.
 */
package com.belrero.carclub.BLEService;

import android.content.Intent;

import com.belrero.carclub.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Transport of the older devices, which speak the WeChat AirSync protocol: every packet is a
 * fixed header (magic 0xFE, version, total length, command id, sequence) and a protobuf body. The
 * phone answers the device's auth, init and send-data requests, and pushes CmdHelper's 0x33 frames
 * to the device in RecvDataPush packets. The 0x33 frames the device sends arrive in send-data
 * requests and go to CmdHelper.
 */
public class ProtobufManager implements Protobuf {
    /**
     * 20 bytes is the payload of one write at the default BLE ATT MTU of 23.
     */
    private static final int BLE_PACKET_LEN = 20;
    private static TopUpBluetoothLeService mService;
    private static byte[] recvBuffer;

    public static void init(TopUpBluetoothLeService service) {
        mService = service;
        recvBuffer = null;
    }

    /**
     * RecvDataPush { 1: BasePush, 2: data }.
     */
    public static List<byte[]> buildDataFrame(byte[] data) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // An empty BasePush still takes two bytes: key 0x0A and length 0.
        writeBytesField(body, 1, new byte[0]);
        writeBytesField(body, 2, data);
        // Pushes are not replies, so sequence 0 is used.
        return split(packet(ECI_PUSH_RECV_DATA, 0, body.toByteArray()));
    }

    /**
     * Takes one indication; once a whole packet is in, returns the packets to write back (or null).
     */
    public static synchronized List<byte[]> processReqDtata(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        if (recvBuffer == null) {
            recvBuffer = data.clone();
        } else {
            byte[] joined = Arrays.copyOf(recvBuffer, recvBuffer.length + data.length);
            System.arraycopy(data, 0, joined, recvBuffer.length, data.length);
            recvBuffer = joined;
        }
        // The magic byte is checked as soon as one byte is buffered; a mismatch drops everything
        // buffered and broadcasts an error.
        if (recvBuffer[0] != MAGIC_NUMBER) {
            recvBuffer = null;
            sendError("设备返回的数据包头错误");
            return null;
        }
        if (recvBuffer.length < FIX_HEAD_LEN) {
            return null;
        }
        // Big-endian total length, including the 8-byte header. For example, bytes 0x00 0x1A mean
        // 26 bytes, 18 of them body.
        int total = readShort(recvBuffer, 2);
        if (total < FIX_HEAD_LEN) {
            recvBuffer = null;
            sendError("设备返回的数据包长度错误");
            return null;
        }
        if (recvBuffer.length < total) {
            return null;
        }
        byte[] packet = Arrays.copyOfRange(recvBuffer, 0, total);
        // Only the first complete packet is handled per call; any extra bytes stay buffered as the
        // start of the next packet.
        recvBuffer = recvBuffer.length > total ? Arrays.copyOfRange(recvBuffer, total, recvBuffer.length) : null;

        int cmdId = readShort(packet, 4);
        // The sequence is echoed in each reply so the device can match the reply to its request.
        int seq = readShort(packet, 6);
        byte[] body = Arrays.copyOfRange(packet, FIX_HEAD_LEN, packet.length);
        LogUtils.i("ProtobufManager cmdId:" + cmdId + " seq:" + seq);

        ByteArrayOutputStream resp = new ByteArrayOutputStream();
        switch (cmdId) {
            case ECI_REQ_AUTH:
                // AuthResponse { 1: BaseResponse, 2: aes_session_key }
                writeBytesField(resp, 1, baseResponse());
                writeBytesField(resp, 2, new byte[0]);
                return split(packet(ECI_RESP_AUTH, seq, resp.toByteArray()));
            case ECI_REQ_INIT:
                // InitResponse { 1: BaseResponse, 2: user_id_high, 3: user_id_low, 4: challenge answer }
                writeBytesField(resp, 1, baseResponse());
                writeVarintField(resp, 2, 0);
                writeVarintField(resp, 3, 0);
                // Field 3 of the init request is read as bytes. When present, its CRC32 goes back
                // as field 4, a varint of up to five bytes because the checksum fits in 32 bits.
                byte[] challenge = readBytesField(body, 3);
                if (challenge != null) {
                    CRC32 crc32 = new CRC32();
                    crc32.update(challenge);
                    writeVarintField(resp, 4, crc32.getValue());
                }
                return split(packet(ECI_RESP_INIT, seq, resp.toByteArray()));
            case ECI_REQ_SEND_DATA:
                // SendDataRequest { 1: BaseRequest, 2: data }; SendDataResponse { 1: BaseResponse }
                byte[] frame = readBytesField(body, 2);
                if (frame != null) {
                    // The embedded frame reaches CmdHelper before the acknowledgement is built.
                    CmdHelper.recvDataWrite(frame);
                }
                writeBytesField(resp, 1, baseResponse());
                return split(packet(ECI_RESP_SEND_DATA, seq, resp.toByteArray()));
            default:
                // Unknown command ids get no reply, though the packet has already been taken out
                // of the buffer.
                return null;
        }
    }

    private static void sendError(String errorMsg) {
        if (mService == null) {
            return;
        }
        // The broadcast carries only the message text, in the errorMsg extra.
        Intent intent = new Intent("ACTION_ACTIVITY_TRANSFER_EXCEPTIONS");
        intent.putExtra("errorMsg", errorMsg);
        mService.sendBroadcast(intent);
    }

    /**
     * BaseResponse { 1: err_code = 0 }.
     */
    private static byte[] baseResponse() {
        // Encodes to the two bytes 0x08 0x00.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarintField(out, 1, 0);
        return out.toByteArray();
    }

    private static byte[] packet(int cmdId, int seq, byte[] body) {
        // total has to fit in 16 bits; the header keeps only its low 16 bits.
        int total = FIX_HEAD_LEN + body.length;
        byte[] packet = new byte[total];
        packet[0] = MAGIC_NUMBER;
        packet[1] = PROTO_VERSION;
        packet[2] = (byte) (total >> 8);
        packet[3] = (byte) total;
        // For example, cmdId 20001 is 0x4E21, stored as 0x4E then 0x21.
        packet[4] = (byte) (cmdId >> 8);
        packet[5] = (byte) cmdId;
        packet[6] = (byte) (seq >> 8);
        packet[7] = (byte) seq;
        System.arraycopy(body, 0, packet, FIX_HEAD_LEN, body.length);
        return packet;
    }

    private static List<byte[]> split(byte[] packet) {
        List<byte[]> packets = new ArrayList<>();
        // For example, a 45-byte packet becomes writes of 20, 20 and 5 bytes.
        for (int i = 0; i < packet.length; i += BLE_PACKET_LEN) {
            packets.add(Arrays.copyOfRange(packet, i, Math.min(packet.length, i + BLE_PACKET_LEN)));
        }
        return packets;
    }

    private static int readShort(byte[] data, int pos) {
        // Unsigned big-endian 16-bit read; masking with 0xff stops bytes above 0x7F from
        // sign-extending.
        return ((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes seven bits at a time, low bits first, with the high bit set on every byte but the
        // last; for example, 300 becomes 0xAC 0x02. The unsigned shift makes negative values end
        // after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeVarintField(ByteArrayOutputStream out, int field, long value) {
        // Wire type 0, so the key is just field << 3, for example 0x10 for field 2.
        writeVarint(out, field << 3);
        writeVarint(out, value);
    }

    private static void writeBytesField(ByteArrayOutputStream out, int field, byte[] value) {
        // Wire type 2: for example, field 2 gives key 0x12, then the length, then the bytes.
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    /**
     * Value of the first length-delimited field with this number, or null.
     */
    private static byte[] readBytesField(byte[] body, int field) {
        // Walks the body field by field, skipping varints and 8-byte and 4-byte values to reach
        // the wanted field. Group wire types 3 and 4, any unknown type, or a length running past
        // the body end the search with null.
        int pos = 0;
        while (pos < body.length) {
            long[] key = readVarint(body, pos);
            pos = (int) key[1];
            int wireType = (int) (key[0] & 0x07);
            int number = (int) (key[0] >>> 3);
            switch (wireType) {
                case 0:
                    pos = (int) readVarint(body, pos)[1];
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    long[] len = readVarint(body, pos);
                    int start = (int) len[1];
                    int end = start + (int) len[0];
                    if (end > body.length) {
                        return null;
                    }
                    // The first matching field wins; a later repeat of the same number is never
                    // reached.
                    if (number == field) {
                        return Arrays.copyOfRange(body, start, end);
                    }
                    pos = end;
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * {value, position after it}.
     */
    private static long[] readVarint(byte[] data, int pos) {
        // If the data ends in the middle of a varint, the bits read so far are returned with the
        // position at the end of the array, and the caller's loop then stops.
        long value = 0;
        int shift = 0;
        while (pos < data.length) {
            byte b = data[pos++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        return new long[]{value, pos};
    }
}
