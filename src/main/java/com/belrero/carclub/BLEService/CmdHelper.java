/*
 * Builds the byte frames sent to an on-board unit over Bluetooth and reassembles the frames it
 * sends back, in two framings: one with a 0x33 header, and one with a 0x50 header used when
 * ETCManager reports a Guomi device. Each public command method clears frameData, records a code
 * in currCmd and puts its payload behind a type byte and a length field. It then hands the buffer
 * to buildFrame or buildFrameGuomi, which cut it into checksummed frames of at most MAX_FRAME_LEN
 * payload bytes. Incoming notifications go to recvDataWrite, which checks each frame, keeps its
 * payload, appends that to frameData and, on the last frame, broadcasts the reply tagged with
 * currCmd. All state is static and shared, so a reply is tagged with whichever command was built
 * last. initFrameLen must set the Context before any reply completes.
 */
package com.belrero.carclub.BLEService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙指令调用帮助类
 */
public class CmdHelper {
    /**
     * Package sequence number shared by both framings. Each framer call increments it before use
     * and wraps after 15, so starting from 0 packages carry 1, 2, ..., 15, 0, 1, and so on.
     */
    private static int mPackageSn = 0;

    /**
     * Reply payload gathered so far. Every command builder sets it to null so a new reply is not
     * appended to the previous one; recvDataWrite grows it one frame payload at a time and
     * broadcasts it whole.
     */
    public static byte[] frameData;
    /**
     * Total frame count announced by the first Guomi reply frame. isLastFrameGuomi compares later
     * frame numbers against it and resets it to 0 on any frame it rejects.
     */
    private static int packNum = 0;
    /**
     * Size of every staging buffer the builders allocate, and the largest sndLen the framers
     * accept. A larger sndLen makes them return null, and a payload that does not fit after its
     * header makes the copy into the buffer throw.
     */
    private static int MAX_PACKAGE_LEN = 1200;
    //每帧最长数据
    private static int MAX_FRAME_LEN = 92;
    
    /**
     * Read only by broadcastUpdate; it stays null until one of the initFrameLen overloads runs.
     */
    static Context mContext;
    /**
     * Code of the command most recently built; recvDataWrite reads it only when the last reply
     * frame arrives, so the reply is tagged with whichever builder ran last.
     */
    private static int currCmd;

    /**
     * Leaves MAX_FRAME_LEN as it is (92 unless the other overload changed it) and only stores the
     * Context used for broadcasts.
     */
    public static void initFrameLen(Context mContext){
        CmdHelper.mContext = mContext;
        LogUtils.i("MAX_FRAME_LEN:"+MAX_FRAME_LEN);
    }

    /**
     * Sets the per-frame payload limit for every command built afterwards in both framings. The
     * value must be positive, since it divides the package length. It must also be no more than
     * 255, because each frame carries its length in a single byte.
     */
    public static void initFrameLen(int maxFrameLen,Context mContext){
        MAX_FRAME_LEN = maxFrameLen;
        CmdHelper.mContext = mContext;
        LogUtils.i("MAX_FRAME_LEN:"+MAX_FRAME_LEN);
    }

    /**
     * Sends the bare 0xA2 byte: with sndLen 1 it becomes one six-byte frame of header, sequence,
     * flags 0x80, length 1, 0xA2 and checksum.
     */
    public static final List<byte[]> getCmdA2() {
        frameData = null;
        currCmd = 1048579;
        //send command A2
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        buf[0] = (byte) 0xA2;
        return buildFrame(buf, 1);
    }

    /**
     * A fixed command string goes through the 0xA3/0x00 wrapper of doIccCommand; only the string
     * and the currCmd code distinguish this from getCardNumber.
     */
    public static final List<byte[]> getCardBalanceFrame() {
        frameData = null;
        currCmd = 1048577;
        byte[] buf = TopUpUtil.hexString2Bytes("8020810700A40000023F00820500B0950000830700A400000210010405805C000204");
        return doIccCommand(buf);
    }

    public static final List<byte[]> getCardNumber() {
        frameData = null;
        currCmd = 1048578;
        byte[] buf = TopUpUtil.hexString2Bytes("8010810700A40000021001020500B095002B");
        return doIccCommand(buf);
    }

    /**
     * Wraps the single byte 0xC2 as the three-byte package A5 01 C2, which fits in one frame.
     */
    public static List<byte[]> getCmdC2() {
        frameData = null;
        currCmd = 1048580;
        byte[] by = {(byte) 0xc2};
        return doObuCommand(by);
    }

    /**
     * Same as getCmdC2 with 0xC3 and its own currCmd code.
     */
    public static List<byte[]> getCmdC3() {
        frameData = null;
        currCmd = 1048581;
        byte[] by = {(byte) 0xc3};
        return doObuCommand(by);
    }

    /**
     * First authentication step: doAuthenticate builds A6 01 00 C0, a little-endian size of 1
     * followed by the byte.
     */
    public static List<byte[]> getVerify1C0() {
        frameData = null;
        currCmd = 1048582;
        byte[] by = {(byte) 0xc0};
        return doAuthenticate(1, by);
    }

    /**
     * Second authentication step. If either hex string is empty, it reports a DepositErrorMsgBean
     * through ETCManager and returns null. Otherwise the payload is 0xC1, the decoded certificate,
     * then the decoded random value. Example: a 2-byte certificate and a 4-byte random value give
     * a 7-byte payload and a 10-byte package.
     */
    public static List<byte[]> getVerify2(String deviceType,String serverCertificate, String random2) {
        if (TextUtils.isEmpty(serverCertificate) || TextUtils.isEmpty(random2)) {
            String errorMsg = "进行第二步认证失败。接口返回的参数为空，serverCertificate=" + serverCertificate + ";random2=" + random2;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048583;
        byte[] serverCert = TopUpUtil.hexString2Bytes(serverCertificate);
        byte[] random2Bytes = TopUpUtil.hexString2Bytes(random2);

        byte[] encrypt = new byte[serverCert.length + 1 + random2Bytes.length];

        encrypt[0] = (byte) 0xc1;
        System.arraycopy(serverCert, 0, encrypt, 1, serverCert.length);
        System.arraycopy(random2Bytes, 0, encrypt, serverCert.length + 1, random2Bytes.length);
        // Equals encrypt.length; doAuthenticate copies exactly this many bytes.
        int writeLength = serverCert.length + 1 + random2Bytes.length;
        return doAuthenticate(writeLength, encrypt);
    }

    //左右手模式验证
    public static List<byte[]> getVerify2(byte leftRightModel, String authenticationCode1) {
        // Unlike the other steps, an empty code returns null without reporting an error. The
        // decoded code must hold at least 32 bytes, since exactly 32 are copied after 0xC3 and the
        // mode byte, and anything past the 32nd is dropped.
        if (TextUtils.isEmpty(authenticationCode1)) {
            return null;
        }
        frameData = null;
        currCmd = 1048583;
        byte[] file1 = TopUpUtil.hexString2Bytes(authenticationCode1);
        byte[] sendByte = new byte[1 + 1 + 32];
        sendByte[0] = (byte) 0xc3;
        sendByte[1] = leftRightModel;
        System.arraycopy(file1, 0, sendByte, 2, 32);
        return doAuthenticate(1 + 1 + 32, sendByte);
    }

    public static List<byte[]> getVerify3(String deviceType, String serverHMAC) {

        // Third step: the payload is 0xC2 followed by the decoded HMAC, so a 32-byte HMAC gives 33
        // payload bytes and a 36-byte package.
        if (TextUtils.isEmpty(serverHMAC)) {
            String errorMsg = "进行第三步认证失败。接口返回的参数为空，serverHMAC" + serverHMAC;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }

        frameData = null;
        currCmd = 1048584;

        byte[] serverHmac = TopUpUtil.hexString2Bytes(serverHMAC);
        byte[] sendByte = new byte[1 + serverHmac.length];
        sendByte[0] = (byte) 0xc2;
        System.arraycopy(serverHmac, 0, sendByte, 1, serverHmac.length);
        return doAuthenticate(1 + serverHmac.length, sendByte);
    }

    /**
     * The five deposit steps share one shape. An empty instruction string is reported through
     * ETCManager and yields null. Otherwise the decoded bytes go unchanged through
     * doIccCommandEnc, and only the currCmd code and error text differ.
     */
    public static List<byte[]> doDepositInit(String deviceType, String instructions) {

        if (TextUtils.isEmpty(instructions)) {
            String errorMsg = "圈存 初始化失败。接口返回的参数为空，instructions" + instructions;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048585;
        byte[] instructionsBytes = TopUpUtil.hexString2Bytes(instructions);
        return doIccCommandEnc(instructionsBytes);
    }

    /**
     * Same shape as doDepositInit, with its own currCmd code.
     */
    public static List<byte[]> doDepositGetFifteen(String deviceType, String instructions) {

        if (TextUtils.isEmpty(instructions)) {
            String errorMsg = "圈存 处理0015上下线指令集。接口返回的参数为空，instructions" + instructions;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048592;
        byte[] instructionsBytes = TopUpUtil.hexString2Bytes(instructions);
        return doIccCommandEnc(instructionsBytes);
    }

    public static List<byte[]> doDepositWrite(String deviceType, String instructions) {

        if (TextUtils.isEmpty(instructions)) {
            String errorMsg = "圈存 获取圈存指令集 写卡。接口返回的参数为空，instructions" + instructions;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048593;
        byte[] instructionsBytes = TopUpUtil.hexString2Bytes(instructions);
        return doIccCommandEnc(instructionsBytes);
    }

    public static List<byte[]> doDepositWrite2(String deviceType, String instructions) {

        if (TextUtils.isEmpty(instructions)) {
            String errorMsg = "圈存 获取圈存指令集 确认。接口返回的参数为空，instructions" + instructions;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048594;
        byte[] instructionsBytes = TopUpUtil.hexString2Bytes(instructions);
        return doIccCommandEnc(instructionsBytes);
    }

    public static List<byte[]> doDepositHalf(String deviceType, String instructions) {

        if (TextUtils.isEmpty(instructions)) {
            String errorMsg = "圈存 处理半条流水指令。接口返回的参数为空，instructions" + instructions;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048595;
        byte[] instructionsBytes = TopUpUtil.hexString2Bytes(instructions);
        return doIccCommandEnc(instructionsBytes);
    }

    /**
     * 与doIccCommand的区别：本方法第二字节为01，doIccCommand为00
     */
    public static List<byte[]> doIccCommandEnc(byte bytes[]) {
        // A null array returns null here, while the wrappers without this check would throw on
        // bytes.length.
        if(bytes==null)
            return null;
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        // The length travels little-endian in two bytes: a 300-byte payload gives 0x2C then 0x01,
        // so the package reads A3 01 2C 01 followed by the data.
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0xa3;
        buf[1] = (byte) (0x01);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        // sndLen counts the four header bytes plus the payload.
        return buildFrame(buf, bytes.length + 4);
    }

    /**
     * Same layout as doIccCommandEnc, with 0x00 as the second byte and no null check.
     */
    public static List<byte[]> doIccCommand(byte bytes[]) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0xa3;
        buf[1] = (byte) (0x00);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrame(buf, bytes.length + 4);
    }

    /**
     * Short form with one length byte, so only the low eight bits of the payload length are
     * recorded.
     */
    public static List<byte[]> doObuCommand(byte[] bytes) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        buf[0] = (byte) 0xa5;
        buf[1] = (byte) (bytes.length & 0xff);
        System.arraycopy(bytes, 0, buf, 2, bytes.length);
        return buildFrame(buf, bytes.length + 2);
    }

    /**
     * Unlike the other wrappers, the length is the caller's size rather than bytes.length, and
     * exactly size bytes are copied from the start of bytes, so size must not exceed bytes.length.
     */
    public static List<byte[]> doAuthenticate(int size, byte[] bytes) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (size & 0xff);
        numBytes[1] = (byte) ((size >> 8) & 0xff);

        buf[0] = (byte) 0xa6;
        buf[1] = numBytes[0];
        buf[2] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 3, size);
        return buildFrame(buf, size + 3);
    }
    /**
     * Guomi handshake: a single 0x80 byte framed by buildFrameGuomi.
     */
    public static final List<byte[]> getHandshakeGuomi() {
        frameData = null;
        currCmd = 1048611;
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        buf[0] = (byte) 0x80;
        return buildFrameGuomi(buf, 1);
    }

    /**
     * Same fixed command string as getCardBalanceFrame, but wrapped as 82 10 plus length and
     * framed with the 0x50 header.
     */
    public static final List<byte[]> getCardBalanceFrameGuomi() {
        frameData = null;
        currCmd = 1048609;
        byte[] buf = TopUpUtil.hexString2Bytes("8020810700A40000023F00820500B0950000830700A400000210010405805C000204");
        return doIccCommandGuomi(buf);
    }

    public static final List<byte[]> getCardNumberGuomi() {
        frameData = null;
        currCmd = 1048610;
        byte[] buf = TopUpUtil.hexString2Bytes("8010810700A40000021001020500B095002B");
        return doIccCommandGuomi(buf);
    }
    /**
     * Same path as getCardNumberGuomi, with a different fixed string and currCmd code.
     */
    public static final List<byte[]> getCardInfoGuomi() {
        frameData = null;
        currCmd = 1048596;
        byte[] buf = TopUpUtil.hexString2Bytes("8010810700A40000021001020500B0950000");
        return doIccCommandGuomi(buf);
    }
    //获取卡序号
    public static final List<byte[]> getEF01() {
        // Fixed string sent on sub-type 0x20 through doEsamCommandGuomi.
        frameData = null;
        currCmd = 1048597;
        byte[] buf = TopUpUtil.hexString2Bytes("8010010700A40000023F00020500B0810063");
        return doEsamCommandGuomi(buf);
    }
    //获取km
    public static final List<byte[]> getEF1D() {
        frameData = null;
        currCmd = 1048598;
        byte[] buf = TopUpUtil.hexString2Bytes("8010010700A40000023F00020500B09D0080");
        return doEsamCommandGuomi(buf);
    }
    //激活卡
    public static final List<byte[]> activateCardGuomi(String activateCardGuomi) {
        // The caller supplies the whole hex command. It is decoded and sent on sub-type 0x11, and
        // a null decoding result makes the wrapper return null.
        frameData = null;
        currCmd = 1048599;
        byte[] buf = TopUpUtil.hexString2Bytes(activateCardGuomi);
        return doIccCommandEncGuomi(buf);
    }
    //激活OBU
    public static final List<byte[]> activateObuGuomi(String activateCardGuomi) {
        // As activateCardGuomi, but sent on sub-type 0x21 through doEsamCommandEncGuomi.
        frameData = null;
        currCmd = 1048600;
        byte[] buf = TopUpUtil.hexString2Bytes(activateCardGuomi);
        return doEsamCommandEncGuomi(buf);
    }
    ///验证读取PIN类型
    public static final List<byte[]> checkPINTypeGuomi() {
        // Fixed string sent on sub-type 0x10.
        frameData = null;
        currCmd = 1048616;
        byte[] buf = TopUpUtil.hexString2Bytes("8010C10700A40000023F00020500B0951801");
        return doIccCommandGuomi(buf);
    }
    //读取1扇区
    public static final List<byte[]> checkSE1Guomi(String serector) {
        // The caller's hex string is sent on sub-type 0x30 through doSeCommandGuomi, which has no
        // null check.
        frameData = null;
        currCmd = 1048617;
        byte[] buf = TopUpUtil.hexString2Bytes(serector);
        return doSeCommandGuomi(buf);
    }
    //读取2扇区
    public static final List<byte[]> checkSE2Guomi(String serector) {
        // Same path as checkSE1Guomi, differing only in the currCmd code.
        frameData = null;
        currCmd = 1048624;
        byte[] buf = TopUpUtil.hexString2Bytes(serector);
        return doSeCommandGuomi(buf);
    }
    //验证PIN
    public static final List<byte[]> checkPINGuomi(String serector) {
        // The caller's hex string is sent on sub-type 0x10, like the fixed reads.
        frameData = null;
        currCmd = 1048625;
        byte[] buf = TopUpUtil.hexString2Bytes(serector);
        return doIccCommandGuomi(buf);
    }
    /**
     * Guomi counterpart of getCmdC2, sent through doObuCommandGuomi.
     */
    public static List<byte[]> getCmdC2Guomi() {
        frameData = null;
        currCmd = 1048612;
        byte[] by = {(byte) 0xc2};
        return doObuCommandGuomi(by);
    }

    public static List<byte[]> getCmdC3Guomi() {
        frameData = null;
        currCmd = 1048613;
        byte[] by = {(byte) 0xc3};
        return doObuCommandGuomi(by);
    }

    /**
     * Five fixed bytes are sent with an explicit size of 5, so the package is 84 05 00 followed by
     * them.
     */
    public static List<byte[]> getVerify1C0Guomi() {
        frameData = null;
        currCmd = 1048614;
        byte[] by = {(byte) 0xc0, 0x15, 0x08, 0x37, (byte) 0x89};
        return doAuthenticateGuomi(5, by);
    }

    /**
     * Final Guomi authentication step. Every argument except data must be non-empty; data appears
     * only in the error text. After a leading 0xC1, the decoded fields are laid out in the order
     * zero, eightMac, eight_r1_r2_Enc_Arr, eightObuId, eightCardId, zeroObuIdArr,
     * zeroEnc_Rand_Arr, each at the running sum of the lengths before it.
     */
    public static List<byte[]> getVerify2Guomi(String deviceType,String data,
                                               String zero,

                                               String eightMac ,
                                               String eight_r1_r2_Enc_Arr ,
                                               String eightObuId ,
                                               String eightCardId ,
                                               String zeroObuIdArr ,
                                               String zeroEnc_Rand_Arr ) {
        if (TextUtils.isEmpty(eightMac) || TextUtils.isEmpty(eight_r1_r2_Enc_Arr) ||
                TextUtils.isEmpty(eightObuId) || TextUtils.isEmpty(eightCardId) ||
                TextUtils.isEmpty(zeroObuIdArr) || TextUtils.isEmpty(zeroEnc_Rand_Arr) ||
                TextUtils.isEmpty(zero) ) {
            String errorMsg = "圈存 处理国密认证结果。接口返回的参数为空，data" + data;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048615;
        byte[] encZero = TopUpUtil.hexString2Bytes(zero);
        byte[] encEightMac = TopUpUtil.hexString2Bytes(eightMac);
        byte[] encEight_r1_r2_Enc_Arr = TopUpUtil.hexString2Bytes(eight_r1_r2_Enc_Arr);
        byte[] encEightObuId = TopUpUtil.hexString2Bytes(eightObuId);
        byte[] encEightCardId = TopUpUtil.hexString2Bytes(eightCardId);
        byte[] encZeroObuIdArr = TopUpUtil.hexString2Bytes(zeroObuIdArr);
        byte[] encZeroEnc_Rand_Arr = TopUpUtil.hexString2Bytes(zeroEnc_Rand_Arr);

        byte[] encrypt = new byte[encZero.length + 1 + encEightMac.length + encEight_r1_r2_Enc_Arr.length + encEightObuId.length + encEightCardId.length + encZeroObuIdArr.length + encZeroEnc_Rand_Arr.length];
        encrypt[0] = (byte) 0xc1;
        System.arraycopy(encZero, 0, encrypt, 1, encZero.length);
        System.arraycopy(encEightMac, 0, encrypt, 1+encZero.length, encEightMac.length);
        System.arraycopy(encEight_r1_r2_Enc_Arr, 0, encrypt, 1+encZero.length+encEightMac.length, encEight_r1_r2_Enc_Arr.length);
        System.arraycopy(encEightObuId, 0, encrypt, 1+encZero.length+encEightMac.length+encEight_r1_r2_Enc_Arr.length, encEightObuId.length);
        System.arraycopy(encEightCardId, 0, encrypt, 1+encZero.length+encEightMac.length+encEight_r1_r2_Enc_Arr.length+encEightObuId.length, encEightCardId.length);
        System.arraycopy(encZeroObuIdArr, 0, encrypt, 1+encZero.length+encEightMac.length+encEight_r1_r2_Enc_Arr.length+encEightObuId.length+encEightCardId.length, encZeroObuIdArr.length);
        System.arraycopy(encZeroEnc_Rand_Arr, 0, encrypt, 1+encZero.length+encEightMac.length+encEight_r1_r2_Enc_Arr.length+encEightObuId.length+encEightCardId.length+encZeroObuIdArr.length, encZeroEnc_Rand_Arr.length);
        // Same sum as the array length; doAuthenticateGuomi copies exactly this many bytes.
        int writeLength = encZero.length + 1 + encEightMac.length + encEight_r1_r2_Enc_Arr.length + encEightObuId.length + encEightCardId.length + encZeroObuIdArr.length + encZeroEnc_Rand_Arr.length;
        return doAuthenticateGuomi(writeLength, encrypt);
    }

    /**
     * The instruction bytes followed directly by the MAC bytes form one payload for sub-type 0x11,
     * and an empty value for either is reported and returns null. Example: 20 instruction bytes
     * and 4 MAC bytes give a 24-byte payload and the package 82 11 18 00 plus the data.
     */
    public static List<byte[]> doDepositInitGuomi(String deviceType, String instructions,String instructionsMac) {

        if (TextUtils.isEmpty(instructions) || TextUtils.isEmpty(instructionsMac)) {
            String errorMsg = "圈存 初始化（国密）。接口返回的参数为空，instructions=" + instructions+";instructionsMac="+instructionsMac;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048626;
        byte[] encInstructions = TopUpUtil.hexString2Bytes(instructions);
        byte[] encInstructionsMac = TopUpUtil.hexString2Bytes(instructionsMac);
        byte[] encrypt = new byte[encInstructions.length + encInstructionsMac.length];
        System.arraycopy(encInstructions, 0, encrypt, 0, encInstructions.length);
        System.arraycopy(encInstructionsMac, 0, encrypt, encInstructions.length, encInstructionsMac.length);
        return doIccCommandEncGuomi(encrypt);
    }

    /**
     * Same concatenation as doDepositInitGuomi, tagged with a different currCmd code.
     */
    public static List<byte[]> doDepositWriteGuomi(String deviceType, String instructions,String instructionsMac) {

        if (TextUtils.isEmpty(instructions) || TextUtils.isEmpty(instructionsMac)) {
            String errorMsg = "圈存 写卡（国密）。接口返回的参数为空，instructions=" + instructions+";instructionsMac="+instructionsMac;
            ETCManager.getInstance().sendMessage(ETCManager.HANDLER_TRANSFER_EXCEPTIONS, new DepositErrorMsgBean(deviceType, errorMsg));
            return null;
        }
        frameData = null;
        currCmd = 1048627;
        byte[] encInstructions = TopUpUtil.hexString2Bytes(instructions);
        byte[] encInstructionsMac = TopUpUtil.hexString2Bytes(instructionsMac);
        byte[] encrypt = new byte[encInstructions.length + encInstructionsMac.length];
        System.arraycopy(encInstructions, 0, encrypt, 0, encInstructions.length);
        System.arraycopy(encInstructionsMac, 0, encrypt, encInstructions.length, encInstructionsMac.length);
        return doIccCommandEncGuomi(encrypt);
    }
    /**
     * Every Guomi ICC, ESAM and SE wrapper starts with 0x82, a sub-type byte and a little-endian
     * two-byte length; this one uses sub-type 0x11 and returns null for a null array.
     */
    public static List<byte[]> doIccCommandEncGuomi(byte bytes[]) {
        if(bytes==null)
            return null;
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0x82;
        buf[1] = (byte) (0x11);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 4);
    }

    /**
     * Sub-type 0x21, with the same null check as doIccCommandEncGuomi.
     */
    public static List<byte[]> doEsamCommandEncGuomi(byte bytes[]) {
        if(bytes==null)
            return null;
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0x82;
        buf[1] = (byte) (0x21);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 4);
    }

    /**
     * Sub-type 0x30, without a null check.
     */
    public static List<byte[]> doSeCommandGuomi(byte bytes[]) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0x82;
        buf[1] = (byte) (0x30);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 4);
    }

    /**
     * Sub-type 0x10.
     */
    public static List<byte[]> doIccCommandGuomi(byte bytes[]) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0x82;
        buf[1] = (byte) (0x10);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 4);
    }
    /**
     * Sub-type 0x20.
     */
    public static List<byte[]> doEsamCommandGuomi(byte bytes[]) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (bytes.length & 0xff);
        numBytes[1] = (byte) ((bytes.length >> 8) & 0xff);

        buf[0] = (byte) 0x82;
        buf[1] = (byte) (0x20);
        buf[2] = numBytes[0];
        buf[3] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 4, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 4);
    }

    /**
     * Guomi authentication header 0x84 followed by the caller's size in little-endian order; as in
     * doAuthenticate, exactly size bytes are copied.
     */
    public static List<byte[]> doAuthenticateGuomi(int size, byte[] bytes) {
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        byte[] numBytes = new byte[2];
        numBytes[0] = (byte) (size & 0xff);
        numBytes[1] = (byte) ((size >> 8) & 0xff);

        buf[0] = (byte) 0x84;
        buf[1] = numBytes[0];
        buf[2] = numBytes[1];
        System.arraycopy(bytes, 0, buf, 3, size);
        return buildFrameGuomi(buf, size + 3);
    }
    /**
     * 组帧算法
     */
    public static List<byte[]> buildFrame(byte[] sndStreamBuf, int sndLen) {
        // Splits sndLen bytes of sndStreamBuf into frames: 0x33, package number, flags byte,
        // payload length, payload, XOR checksum. A length of 0 or above MAX_PACKAGE_LEN returns
        // null. Example with MAX_FRAME_LEN 92 and sndLen 200: payloads of 92, 92 and 16 bytes in
        // frames 97, 97 and 21 bytes long.
        LogUtils.e("buildFrame data:" + TopUpUtil.bytes2HexString(sndStreamBuf));
        LogUtils.e("buildFrame len:" + sndLen);
        List<byte[]> lstFrameBuf = new ArrayList<byte[]>();
        byte[] sndBuf;
        byte[] sndBufBCC;
        int j;
        int curFrameLen;
        int curPackageSn, total, cur;
        int frameCont = 0;
        int total_len = sndLen;

        if ((0 != sndLen) && (sndLen <= MAX_PACKAGE_LEN))
        {
            // Ceiling division: 200 / 92 is 2 with remainder 16, so frameCont becomes 3.
            frameCont = total_len / MAX_FRAME_LEN;
            if (0 != total_len % MAX_FRAME_LEN)
            {
                frameCont++;
            }
            // Advanced once per package, so all frames of this package share one number.
            mPackageSn ++;
            if(mPackageSn > 0xF)
            {
                mPackageSn = 0;
            }
            curPackageSn = mPackageSn;
            total = frameCont;
            for (j=0, cur = 1; cur <= total; cur++)
            {
                // Only the last frame can be short; when the length divides evenly it stays full,
                // so 184 bytes give two 92-byte frames.
                if(cur < total)
                {
                    curFrameLen = MAX_FRAME_LEN;
                }
                else // last frame
                {
                    curFrameLen = MAX_FRAME_LEN;
                    if(0 != total_len % curFrameLen)
                    {
                        curFrameLen = total_len % curFrameLen;
                    }
                }
                sndBuf = new byte[curFrameLen + 5];
                sndBuf[0] = (byte)0x33;		        // 0x33
                sndBuf[1] = (byte)(curPackageSn);
                if (cur == 1)
                {
                    // The low seven bits count the frames still to come, and the first frame also
                    // sets 0x80, so three frames carry 0x82, 0x01 and 0x00. isLastFrame treats a
                    // low part of 0 as the end.
                    sndBuf[2] = (byte)(0x80 | (total - cur) & 0x7f);
                }
                else
                {
                    sndBuf[2] = (byte)((total - cur) & 0x7f);
                }
                sndBuf[3] = (byte)(curFrameLen & 0xFF);

                // j is the read offset into sndStreamBuf, advanced by each frame's length.
                System.arraycopy(sndStreamBuf, j, sndBuf, 4, curFrameLen);
                j += curFrameLen;

                // The checksum covers everything after the 0x33 byte. The copy also takes the
                // still-zero checksum slot, which does not change an XOR.
                sndBufBCC = new byte[sndBuf.length-1];
                System.arraycopy(sndBuf, 1, sndBufBCC, 0, sndBuf.length-1);
                sndBuf[curFrameLen + 4] = GetBcc(sndBufBCC, sndBufBCC.length);

                lstFrameBuf.add(sndBuf);
            }
            for (byte[] aSLstSnd : lstFrameBuf) {
                 LogUtils.i("s---" + TopUpUtil.bytes2HexString(aSLstSnd));
            }
            return lstFrameBuf;
        }
        return null;
    }
    /**
     * 国密组帧算法
     */
    public static List<byte[]> buildFrameGuomi(byte[] sndStreamBuf, int sndLen) {
        // Same splitting as buildFrame, but with a 0x50 header, a two-byte big-endian sequence
        // field and a checksum over the whole frame including the header. An sndLen of 0 or above
        // MAX_PACKAGE_LEN returns null.
        LogUtils.e("buildFrameGuomi data:" + TopUpUtil.bytes2HexString(sndStreamBuf));
        LogUtils.e("buildFrameGuomi len:" + sndLen);
        List<byte[]> lstFrameBuf = new ArrayList<byte[]>();
        byte[] sndBuf;
        int j, cur;
        int curFrameLen;
        int total_len = sndLen;
        if ((0 != sndLen) && (sndLen <= MAX_PACKAGE_LEN))
        {
            int frameCont = total_len / MAX_FRAME_LEN;
            if (0 != total_len % MAX_FRAME_LEN) {
                frameCont++;
            }
            mPackageSn++;
            if (mPackageSn > 0xF) {
                mPackageSn = 0;
            }
            int total = frameCont;
            for (j = 0, cur = 1; cur <= total; cur++) {
                if (cur < total) {
                    curFrameLen = MAX_FRAME_LEN;
                } else // last frame
                {
                    curFrameLen = MAX_FRAME_LEN;
                    if (0 != total_len % curFrameLen) {
                        curFrameLen = total_len % curFrameLen;
                    }
                }

                sndBuf = new byte[curFrameLen + 5];
                sndBuf[0] = (byte) 0x50;        // 0x50
                // 首帧带0x8000标志和总帧数，其余帧为帧序号
                int sendSn;
                if(cur == 1){
                    // Three frames carry 0x8003, 0x0002 and 0x0003 in bytes 1 and 2;
                    // isLastFrameGuomi reads 0x8003 as the total and ends when it sees frame 3.
                    sendSn = 0x8000 + total;
                }else{
                    sendSn = cur&0x7FFF;
                }
                byte byte2 = (byte) (sendSn&0xFF);
                sndBuf[1] = (byte) (sendSn >> 8);
                sndBuf[2] = byte2;
                sndBuf[3] = (byte) (curFrameLen & 0xFF);

                System.arraycopy(sndStreamBuf, j, sndBuf, 4, curFrameLen);
                j += curFrameLen;
                // Unlike buildFrame, the checksum starts at byte 0, so the 0x50 header is included
                // and only the checksum slot itself is left out.
                sndBuf[curFrameLen + 4] = GetBcc(sndBuf, sndBuf.length-1);
                lstFrameBuf.add(sndBuf);
            }
            for (byte[] aSLstSnd : lstFrameBuf) {
                LogUtils.i("s---" + TopUpUtil.bytes2HexString(aSLstSnd));
            }
            return lstFrameBuf;
        }
        return null;
    }

    /**
     * 获取异或校验
     */
    private static byte GetBcc(byte[] srcBuf, int size) {
        // XOR of the first size bytes; a size of 0 gives 0x00.
        int i;
        byte bcc = 0x00;

        for (i = 0; i < size; i++) {
            bcc ^= srcBuf[i];
        }

        return bcc;
    }

    /**
     * Bytes received but not yet taken as a frame. After a frame is accepted it briefly holds that
     * frame's payload instead. It is set back to null once the payload moves to frameData or the
     * bytes are dropped.
     */
    public static byte recvData[];
    /**
     * Assembles one reply from incoming frames. The bytes held so far are checked as exactly one frame. A valid
     * frame leaves only its payload in recvData, and that payload is appended to frameData. When
     * the last frame arrives, the whole of frameData is broadcast tagged with currCmd. All of this
     * state is static, so frames are assembled strictly in call order.
     */
    public static void recvDataWrite(byte[] data) {
        byte[] tmpData;
        if (null == data) {
            return;
        }
        LogUtils.i("ringWrite  data = " + TopUpUtil.bytes2HexString(data));
        // Notifications are concatenated, so a frame split across two writes is checked once both
        // halves are in.
        if (null == recvData) {
            recvData = new byte[data.length];
            System.arraycopy(data, 0, recvData, 0, data.length);
        } else {
            int len = recvData.length;
            tmpData = new byte[len];
            System.arraycopy(recvData, 0, tmpData, 0, recvData.length);
            recvData = new byte[len + data.length];
            System.arraycopy(tmpData, 0, recvData, 0, len);
            System.arraycopy(data, 0, recvData, len, data.length);
        }

        // The validators replace recvData with a new payload array only when the held bytes form
        // exactly one good frame, so comparing against this reference tells acceptance from
        // rejection.
        byte[] pending = recvData;
        boolean isLastFrame ;
        // The framing is chosen on each call from ETCManager, not from the command that was built.
        if(ETCManager.getInstance().isGUOMIDevice()){
            isLastFrame =  isLastFrameGuomi(recvData);
        }else{
            isLastFrame = isLastFrame(recvData);
        }

        if (null == recvData)
        {
            return;
        }
        if (recvData == pending)
        {
            // Not taken as a frame: keep an incomplete frame for the next notification, drop anything else.
            if (pending.length >= 4 && byte2Integer255(pending[3]) + 5 <= pending.length)
            {
                // Example in the 0x33 framing: a frame whose length byte is 10 needs 15 bytes.
                // With 9 bytes held, the data are kept. With 15 or more bytes that still failed
                // the checks (wrong header, checksum or extra bytes), everything is dropped.
                recvData = null;
            }
            return;
        }
        // Accepted payloads are appended in arrival order.
        if (null == frameData)
        {
            frameData = new byte[recvData.length];
            System.arraycopy(recvData, 0, frameData, 0, recvData.length);
        }
        else
        {
            int len = frameData.length;
            tmpData = new byte[len];
            System.arraycopy(frameData, 0, tmpData, 0, frameData.length);
            frameData = new byte[len + recvData.length];
            System.arraycopy(tmpData, 0, frameData, 0, len);
            System.arraycopy(recvData, 0, frameData, len, recvData.length);
        }
        LogUtils.i("framData:" + TopUpUtil.bytes2HexString(frameData));
        recvData = null;

        // Only the last frame triggers the broadcast; frameData stays set afterwards until the
        // next command builder clears it.
        if (isLastFrame) {
            LogUtils.i("收到完整数据，通知接收  data = " + TopUpUtil.bytes2HexString(frameData));
            // The broadcast carries the currCmd set by the latest builder with the whole
            // reassembled payload, under the key EXTRA_CMD_RECEIVCE_DATA.
            CmdReceiveData cmdData = new CmdReceiveData(currCmd, frameData);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_CMD_RECEIVCE_DATA", cmdData);
            broadcastUpdate("ACTION_ACTIVITY_RECEIVCE_DATA_COMPLETE", bundle);
		} else {
			LogUtils.i("非最后帧数据");
		}
    }
    /**
     * Checks sndStreamBuf as exactly one 0x33 frame: the header byte, a declared length plus 5
     * equal to the array length, and an XOR of bytes 1 through length-2 matching the final byte. A
     * failure returns false and leaves recvData untouched. Success stores the payload in recvData
     * and returns whether the remaining-frame count is 0.
     */
    private static boolean isLastFrame(byte[] sndStreamBuf) {
        System.out.println("待处理帧数据 data = " + TopUpUtil.bytes2HexString(sndStreamBuf));
        byte[] sndBuf;
        byte[] sndBufBCC;

        if (byte2Integer255(sndStreamBuf[0]) != 0x33) {
            return false;
        }

        if (byte2Integer255(sndStreamBuf[3]) + 5 != sndStreamBuf.length) {
            return false;
        }
        // Skips the header and the checksum, the same range buildFrame checksums.
        sndBufBCC = new byte[sndStreamBuf.length - 2];
        System.arraycopy(sndStreamBuf, 1, sndBufBCC, 0, sndStreamBuf.length - 2);

        int bcc = byte2Integer255(sndStreamBuf[sndStreamBuf.length - 1]);
        if (bcc != byte2Integer255(GetBcc(sndBufBCC, sndBufBCC.length))) {
            return false;
        }

        sndBuf = new byte[sndStreamBuf.length - 5];
        System.arraycopy(sndStreamBuf, 4, sndBuf, 0, sndStreamBuf.length - 5);

        // byte2Integer127 drops the 0x80 first-frame flag, so a single-frame reply (0x80) and the
        // final frame of a longer one (0x00) both end the reply.
        if (byte2Integer127(sndStreamBuf[2]) == 0) {
            // 此帧数据已经完成
            recvData = sndBuf;
            return true;
        }

        recvData = sndBuf;
        return false;
    }

    /**
     * Guomi check: header 0x50, a declared length plus 5 equal to the array length, and a checksum
     * over all bytes before the last. Any rejection also resets packNum to 0.
     */
    private static boolean isLastFrameGuomi(byte[] sndStreamBuf) {
        System.out.println("待处理帧数据 data = " + TopUpUtil.bytes2HexString(sndStreamBuf));
        byte[] sndBuf;
        if (byte2Integer255(sndStreamBuf[0]) != 0x50) {
            packNum = 0;
            return false;
        }
        if (byte2Integer255(sndStreamBuf[3]) + 5 != sndStreamBuf.length) {
            packNum = 0;
            return false;
        }

        if (byte2Integer255(sndStreamBuf[sndStreamBuf.length - 1]) != byte2Integer255(GetBcc(sndStreamBuf, sndStreamBuf.length - 1))) {
            packNum = 0;
            return false;
        }

        sndBuf = new byte[sndStreamBuf.length - 5];
        System.arraycopy(sndStreamBuf, 4, sndBuf, 0, sndStreamBuf.length - 5);
        // The two sequence bytes form a 16-bit value: 0x80 and 0x03 give 0x8003, the first of
        // three frames.
        int second16 = (sndStreamBuf[1] << 8) + sndStreamBuf[2];
        int sn = getUnsignedShort((short) second16);
        boolean isLastFrame = false;

        // A value above 0x8000 marks a first frame and stores the total in packNum, ending at once
        // when the total is 1. Any other value ends the reply when it equals packNum, so frame 3
        // of 3 is last and frame 2 is not.
        if (sn > 0x8000) {
            packNum = sn - 0x8000;
            if(packNum == 1){
                isLastFrame = true;
            }
        }else{
            isLastFrame = packNum == sn;
        }
        recvData = sndBuf;
        return isLastFrame;
    }

    /**
     * Unsigned value of a byte, 0 to 255; for example (byte) 0xF0 gives 240.
     */
    public static int byte2Integer255(byte b){
        return Integer.parseInt(""+(b & 0xff),10);
    }

    /**
     * The byte is sign-extended before masking, so 0x00 to 0x7F give 0 to 127 and negative bytes
     * give 0xFF80 to 0xFFFF; for example (byte) 0x80 gives 65408.
     */
    public static int byte2Integerffff(byte b){
        return Integer.parseInt(""+(b & 0xffff),10);
    }
    /**
     * Requires mContext from initFrameLen; the intent carries only the given bundle as extras.
     */
    private static void broadcastUpdate(final String action, Bundle bundle) {
        final Intent intent = new Intent(action);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    /**
     * Keeps the low seven bits, dropping the first-frame flag of the 0x33 framing.
     */
    private static int byte2Integer127(byte b){
        return b & 0x7F;
    }

    /**
     * Also sign-extends first, so negative bytes give 0x7F80 to 0x7FFF; for example -1 gives
     * 32767.
     */
    private static int byte2Integer32767(byte b){
        return b & 0x7FFF;
    }
    /**
     * Reads a short as unsigned; for example (short) 0x8003 gives 32771.
     */
    private static  int getUnsignedShort(short s) {
        return (s&0xffff);
    }
    /**
     * Guomi form of doObuCommand: 0x81, one length byte, then the payload (replies start with 0x91).
     */
    public static List<byte[]> doObuCommandGuomi(byte[] bytes) {
        // As in doObuCommand, only the low eight bits of the length are kept, so a one-byte
        // command gives the three-byte package 81 01 followed by that byte.
        byte[] buf = new byte[MAX_PACKAGE_LEN];
        buf[0] = (byte) 0x81;
        buf[1] = (byte) (bytes.length & 0xff);
        System.arraycopy(bytes, 0, buf, 2, bytes.length);
        return buildFrameGuomi(buf, bytes.length + 2);
    }
}
