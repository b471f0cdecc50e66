package com.belrero.carclub.BLEService;

import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Hex conversions and the parsing of card replies.
 * <p>
 * A device reply is: header byte, status byte, payload length (two bytes, low first), one echo
 * byte, then the TLV response frame that NfcManager.createRecTLV also builds for NFC:
 * 0x81, a length field, then one entry per answered command (header byte, length field, reply
 * ending in the two status-word bytes).
 */
public class TopUpUtil {
    /**
     * Offset of the TLV response frame in a device reply.
     */
    private static final int DEVICE_TLV_OFFSET = 5;
    /**
     * Length of the MAC that follows the encrypted reply of a GUOMI device.
     */
    private static final int GUOMI_MAC_LEN = 4;

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return byte2Hex(bytes, 0, bytes.length);
    }

    public static String byte2Hex(byte[] bytes, int offset, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + len; i++) {
            sb.append(String.format(Locale.US, "%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        hex = hex.replace(" ", "");
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * "313233" gives "123".
     */
    public static String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /**
     * "123" gives "313233".
     */
    public static String convertStringToHex(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            sb.append(String.format(Locale.US, "%02X", (int) c & 0xff));
        }
        return sb.toString();
    }

    /**
     * VERIFY command (00 20 00 00 Lc PIN) for a PIN of decimal digits, packed two digits a byte:
     * "123456" gives "0020000003123456".
     */
    public static String verityPIN(String pin) {
        if (pin == null || pin.length() == 0) {
            return "";
        }
        if (pin.length() % 2 != 0) {
            pin = pin + "F";
        }
        return "00200000" + String.format(Locale.US, "%02X", pin.length() / 2) + pin;
    }

    public static String getCardBalance(byte[] data) {
        return balanceOf(lastReply(data, DEVICE_TLV_OFFSET));
    }

    public static TopUpCardInfo getCardNumber(byte[] data) {
        return cardInfoOf(lastReply(data, DEVICE_TLV_OFFSET));
    }

    /**
     * The TLV response frame of a device reply, as the server expects it back.
     */
    public static String getInstructionResp(byte[] data) {
        if (data == null || data.length <= DEVICE_TLV_OFFSET) {
            return "";
        }
        return byte2Hex(data, DEVICE_TLV_OFFSET, data.length - DEVICE_TLV_OFFSET);
    }

    /**
     * A GUOMI device returns the encrypted response frame followed by its MAC.
     */
    public static InstructionResps getInstructionRespGuomi(byte[] data) {
        InstructionResps resps = new InstructionResps();
        if (data == null || data.length < DEVICE_TLV_OFFSET + GUOMI_MAC_LEN) {
            return resps;
        }
        int macStart = data.length - GUOMI_MAC_LEN;
        resps.setIns(byte2Hex(data, DEVICE_TLV_OFFSET, macStart - DEVICE_TLV_OFFSET));
        resps.setMac(byte2Hex(data, macStart, GUOMI_MAC_LEN));
        return resps;
    }

    public static NfcCardInfo getNfcCardInfo(String tlvResponse) {
        TopUpCardInfo info = cardInfoOf(lastReply(hexString2Bytes(tlvResponse), 0));
        NfcCardInfo cardInfo = new NfcCardInfo();
        cardInfo.setCardNum(info.getCardNumber());
        cardInfo.setVersion(info.getCardVer());
        return cardInfo;
    }

    public static String getNfcCardBalance(String tlvResponse) {
        return balanceOf(lastReply(hexString2Bytes(tlvResponse), 0));
    }

    /**
     * The one byte read from file 0015 at the PIN-type offset, as hex.
     */
    public static String getNfcPinType(String tlvResponse) {
        byte[] reply = lastReply(hexString2Bytes(tlvResponse), 0);
        if (reply == null || reply.length < 3) {
            return "";
        }
        return byte2Hex(reply, 0, 1);
    }

    /**
     * Reply bytes (status word included) of the last entry of the TLV response frame starting at
     * offset, or null when there is none.
     */
    private static byte[] lastReply(byte[] data, int offset) {
        if (data == null || data.length <= offset + 1 || data[offset] != (byte) 0x81) {
            return null;
        }
        int[] frameLen = readLength(data, offset + 1);
        int pos = offset + 1 + frameLen[1];
        int end = Math.min(data.length, pos + frameLen[0]);
        byte[] last = null;
        while (pos + 1 < end) {
            int[] len = readLength(data, pos + 1);
            int start = pos + 1 + len[1];
            if (start + len[0] > end) {
                break;
            }
            last = Arrays.copyOfRange(data, start, start + len[0]);
            pos = start + len[0];
        }
        return last;
    }

    /**
     * {length, size of the length field}; long form is 0x80 | n followed by n bytes, low first.
     */
    private static int[] readLength(byte[] data, int pos) {
        int first = data[pos] & 0xff;
        if (first <= 0x80) {
            return new int[]{first, 1};
        }
        int n = first & 0x0f;
        int len = 0;
        for (int i = n; i > 0; i--) {
            len = (len << 8) | (data[pos + i] & 0xff);
        }
        return new int[]{len, n + 1};
    }

    /**
     * GET BALANCE answers four bytes in fen, then the status word.
     */
    private static String balanceOf(byte[] reply) {
        if (reply == null || reply.length < 6) {
            return "";
        }
        long fen = 0;
        for (int i = 0; i < 4; i++) {
            fen = (fen << 8) | (reply[i] & 0xff);
        }
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    /**
     * File 0015: network number at 10-11, card number at 12-19, card version at 9, expiry date at
     * 24-27 (yyyyMMdd) and plate number (GBK) at 28-39.
     */
    private static TopUpCardInfo cardInfoOf(byte[] file) {
        TopUpCardInfo info = new TopUpCardInfo();
        if (file == null || file.length < 28) {
            return info;
        }
        info.setCardVer(byte2Hex(file, 9, 1));
        info.setCardArea(byte2Hex(file, 10, 2));
        info.setCardNumber(byte2Hex(file, 12, 8));
        info.setValidity(byte2Hex(file, 24, 4));
        if (file.length >= 40) {
            int end = 40;
            while (end > 28 && (file[end - 1] == 0 || file[end - 1] == (byte) 0xff)) {
                end--;
            }
            try {
                info.setPlateNum(new String(file, 28, end - 28, "GBK").trim());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return info;
    }
}
