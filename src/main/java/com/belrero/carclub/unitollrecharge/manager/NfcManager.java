/*
 * Holds one shared NFC session for card top-ups: the Android NfcAdapter, the connected IsoDep tag
 * and the last card info read. Card traffic passes through three layers. sendCmd sends a single
 * APDU. sendTlvCmd(byte[]) unpacks a batch of APDUs from a packet tagged 0x80, runs them in order
 * and repacks the replies into a packet tagged 0x81. sendTlvCmd(Context, ...) adds secure-element
 * decryption on the way in and encryption on the way out. Each static secure-element helper opens
 * a fresh FuncSESDK and treats a nonzero error code or an SESDKException as failure. Card info,
 * handshake parameters and write-card replies are posted to the default EventBus instead of being
 * returned.
 */
package com.belrero.carclub.unitollrecharge.manager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.InstructionResps;
import com.belrero.carclub.BLEService.TopUpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;
import com.belrero.carclub.unitollrecharge.bean.NfcWriteCardResps;
import com.belrero.carclub.unitollrecharge.bean.PbocCmd;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jni.sesdk.FuncSESDK;
import jni.sesdk.ResultSet;
import jni.sesdk.SESDKException;

import org.greenrobot.eventbus.EventBus;

/**
 * Nfc管理类
 */

public class NfcManager {
    private static final String TAG = "NfcManager";
    /**
     * Eagerly created singleton, so every caller shares the same adapter, tag and card state.
     */
    private static NfcManager instance = new NfcManager();
    /**
     * Last card info read by getNfcCardInfo or set by a caller; checkPin reads its version, card
     * number and type.
     */
    private NfcCardInfo cardInfo;
    /**
     * Must be set by the caller; initNfc and openNfc treat null as a phone without NFC.
     */
    private NfcAdapter nfcAdapter;
    /**
     * Tag for the current card, set by the caller; every send method calls connectNfc on it first,
     * so replacing it moves all traffic to the new tag.
     */
    private IsoDep isoDep;
    /**
     * Held on the singleton for callers; in this class only the accessors read or change this and
     * the three fields below.
     */
    private int depositState = 0;
    private int step = 1;
    private String orderId;
    private boolean newNfcRecharge;

    private NfcManager() {
    }

    public NfcCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(NfcCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public NfcAdapter getNfcAdapter() {
        return nfcAdapter;
    }

    public void setNfcAdapter(NfcAdapter nfcAdapter) {
        this.nfcAdapter = nfcAdapter;
    }

    public IsoDep getIsoDep() {
        return isoDep;
    }

    public void setIsoDep(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    public int getDepositState() {
        return depositState;
    }

    public void setDepositState(int depositState) {
        this.depositState = depositState;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isNewNfcRecharge() {
        return newNfcRecharge;
    }

    public void setNewNfcRecharge(boolean newNfcRecharge) {
        this.newNfcRecharge = newNfcRecharge;
    }

    public static NfcManager getInstance() {
        return instance;
    }

    /**
     * Returns true when an adapter is present. Otherwise it shows a dialog whose button finishes
     * the screen. That button casts the context to Activity, so a non-Activity context fails only
     * when the button is pressed.
     */
    public boolean initNfc(final Context context) {
        if (context == null) {
            return false;
        }
        if (nfcAdapter == null) {
            UIUtil.showDialog(context, "您的手机不支持NFC", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Returns true only when NFC is already on. When NFC is off, it wires the dialog so confirm
     * opens the system NFC settings and cancel just closes it. It then shows the dialog and
     * returns false, so the caller must call again after the user acts.
     */
    public boolean openNfc(final Activity activity, final UnifiedPromptDialog dialog) {
        if (activity == null || dialog == null) {
            return false;
        }
        if (nfcAdapter == null) {
            return false;
        }
        if (!nfcAdapter.isEnabled()) {
            dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(activity, dialog);
                    // 引导用户到设置界面开启NFC功能
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_NFC_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A device without an NFC settings screen throws here; the dialog is already
                    // dismissed and the exception is only logged.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(activity, dialog);
                }
            });
            UIUtil.showDialog(activity, dialog);
            // The texts are set after showing, so they change the dialog already on screen.
            dialog.setTitleText(activity.getResources().getString(R.string.string_write_card_tips_nfc_off));
            dialog.setSecondbtnText(activity.getResources().getString(R.string.set));
            dialog.setSecondBtnTextColor(R.color.my_ff5c2a);
        } else {
            return true;
        }
        return false;
    }

    /**
     * True only for a result with error code 0; a null result or an SESDKException gives false.
     */
    public static boolean isDeviceInit(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).isDeviceInit();
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return true;
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the SDK's device init data on success. Missing input or any failure gives an empty
     * string, never null, so callers should test with isEmpty.
     */
    public static String deviceRegInit(Context mContext, String appData) {
        if (mContext == null || TextUtils.isEmpty(appData)) {
            return "";
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).deviceRegInit(appData);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return rs.getDeviceInitData();
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Hands deviceInitRsp to the SDK's registration confirm. Returns true only on error code 0,
     * and false for empty input, a null result or an SESDKException.
     */
    public static boolean deviceRegConfirm(Context mContext, String deviceInitRsp) {
        if (mContext == null || TextUtils.isEmpty(deviceInitRsp)) {
            return false;
        }

        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).deviceRegConfirm(deviceInitRsp);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return true;
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * False when no tag has been set.
     */
    public boolean isConnectNfc() {
        if (isoDep == null) {
            return false;
        }
        return isoDep.isConnected();
    }

    /**
     * Closes only a connected tag. An IOException on close is logged and ignored, and the IsoDep
     * reference is kept.
     */
    public void disConnectNfc() {
        if (isoDep == null) {
            return;
        }
        if (!isConnectNfc()) {
            return;
        }
        try {
            isoDep.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Turns off foreground dispatch for this activity; does nothing without an adapter.
     */
    public void disableNfc(Activity activity) {
        if (activity == null) {
            return;
        }
        if (nfcAdapter == null) {
            return;
        }
        /* 前台分发系统的NFC事件 */
        nfcAdapter.disableForegroundDispatch(activity);
    }

    public void enableNfc(Activity activity, PendingIntent pi) {
        if (activity == null) {
            return;
        }
        if (pi == null) {
            return;
        }
        // With null intent filters and null tech lists, Android sends every discovered tag to the
        // pending intent while this activity is in front.
        nfcAdapter.enableForegroundDispatch(activity, pi, null, null);
    }

    /**
     * Returns true at once if the tag is already connected. Otherwise it connects and checks
     * isConnected; an IOException becomes false.
     */
    public boolean connectNfc() {
        if (isoDep == null) {
            return false;
        }
        if (isConnectNfc()) {
            return true;
        }
        try {
            isoDep.connect();
            if (isoDep.isConnected()) {
                return true;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Starts secure-element authentication; generateHandshakeParameters requires this to succeed
     * before it asks for a random number.
     */
    public static boolean authenReq(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).authenReq();
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return true;
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean authenAns(Context mContext, String deviceRand1, String ca1, String ca2, String authData, String authRand, String authTac, String errCode) {
        // Every argument, errCode included, must be non-empty, or the SDK is never called and the
        // result is false.
        if (mContext == null || TextUtils.isEmpty(deviceRand1) || TextUtils.isEmpty(ca1) || TextUtils.isEmpty(ca2) ||
                TextUtils.isEmpty(authData) || TextUtils.isEmpty(authRand) || TextUtils.isEmpty(authTac) || TextUtils.isEmpty(errCode)) {
            return false;
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).authenAns(deviceRand1, ca1, ca2, authData, authRand, authTac, errCode);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return true;
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Decrypts the hex ins and mac with the secure-element session key, runs the resulting TLV
     * batch on the card, then encrypts the card's reply. Both parts come back as hex. It returns
     * null when inputs are empty, the tag will not connect or decryption fails. It also returns
     * null when the card reply is null, since doEncryptWithSK rejects null or empty input.
     */
    public InstructionResps sendTlvCmd(Context mContext, String ins, String mac) {
        if (mContext == null || TextUtils.isEmpty(ins) || TextUtils.isEmpty(mac)) {
            return null;
        }

        if (!connectNfc()) {
            return null;
        }
        byte[] dcdIns = doDecryptWithSK(mContext, TopUpUtil.hexString2Bytes(ins), TopUpUtil.hexString2Bytes(mac));
        if (dcdIns != null && dcdIns.length > 0) {
            byte[] cardRsp = sendTlvCmd(dcdIns);
            ResultSet rs = doEncryptWithSK(mContext, cardRsp);
            if (rs != null && rs.getErrCode() == 0) {
                String encryptedIns = TopUpUtil.bytes2HexString(rs.getCipherText());
                String encryptedMac = TopUpUtil.bytes2HexString(rs.getCipherMac());
                InstructionResps resps = new InstructionResps();
                resps.setIns(encryptedIns);
                resps.setMac(encryptedMac);
                return resps;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Hex wrapper around the byte-level batch; empty input or no connection gives an empty string.
     */
    public String sendTlvCmd(String ins) {
        if (TextUtils.isEmpty(ins)) {
            return "";
        }

        if (!connectNfc()) {
            return "";
        }

        return TopUpUtil.bytes2HexString(sendTlvCmd(TopUpUtil.hexString2Bytes(ins)));
    }

    //发送标准TLV指令
    public byte[] sendTlvCmd(byte[] TlvCmd) {
        // Commands run in list order. A reply is kept only when the command's flag asks for it and
        // the reply is non-empty, and createRecTLV later skips commands without one. The loop
        // sends every command whatever the outcome of the previous one; the continue-run flag is
        // only copied into the reply header.
        if (TlvCmd == null || TlvCmd.length <= 0) {
            return null;
        }

        if (!connectNfc()) {
            return null;
        }
        Log.d(TAG, "sendTlvCmdString:" + TopUpUtil.bytes2HexString(TlvCmd));
        List<PbocCmd> cmdList = parseSendTLV(TlvCmd);
        if (cmdList == null || cmdList.size() <= 0) {
            return null;
        }
        for (PbocCmd cmd : cmdList
                ) {
            byte[] send = cmd.getCmd();
            if (send == null || send.length <= 0) {
                continue;
            }
            byte[] respons = sendCmd(send);
            if (cmd.isBack() && (respons != null && respons.length > 0)) {
                cmd.setReply(respons);
            }
        }
        byte[] tlvRec = createRecTLV(cmdList);
        Log.d(TAG, "responseTlvCmdString:" + TopUpUtil.bytes2HexString(tlvRec));
        return tlvRec;
    }

    /**
     * Empty input gives an empty string, while a tag that will not connect gives null.
     */
    public String sendCmd(String ins) {
        if (TextUtils.isEmpty(ins)) {
            return "";
        }

        if (!connectNfc()) {
            return null;
        }

        return TopUpUtil.bytes2HexString(sendCmd(TopUpUtil.hexString2Bytes(ins)));
    }

    //直接发送
    public byte[] sendCmd(byte[] cmd) {
        // Sends one raw APDU through IsoDep.transceive and returns the card's bytes unchanged. An
        // IOException, including a tag that has left the field, gives null.
        if (cmd == null || cmd.length <= 0 || isoDep == null) {
            return null;
        }

        if (!connectNfc()) {
            return null;
        }

        try {
            Log.d(TAG, "send:" + TopUpUtil.bytes2HexString(cmd));
            byte[] response = isoDep.transceive(cmd);
            Log.d(TAG, "response:" + TopUpUtil.bytes2HexString(response));
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 校验卡片PIN
     */
    public boolean checkPin(Context mContext) {
        // Needs cardInfo from an earlier read. The version field is read as hex: 0x40 or higher
        // sends a fixed batch, while lower versions build the packet from a PIN computed by the
        // secure element. Success means only that the card returned a non-empty reply packet; its
        // status bytes are not inspected.
        if (mContext == null || cardInfo == null) {
            return false;
        }
        String tac = cardInfo.getVersion();
        String cardNo = cardInfo.getCardNum();
        String ptype = cardInfo.getType();
        if (TextUtils.isEmpty(tac) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(ptype)) {
            return false;
        } else {
            // parseInt throws NumberFormatException if the version string is not hex.
            if (Integer.parseInt(tac, 16) >= 0x40) {
                String readBalance = "8011C10700A400000210010206313233343536";
                String response = sendTlvCmd(readBalance);
                if (TextUtils.isEmpty(response)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // The SDK derives the PIN from card type and number; TopUpUtil.verityPIN turns it
                // into the hex sent to the card.
                String oldpinPlain = calcCardPin(mContext, ptype, cardNo);
                String oldpinEncrypted = TopUpUtil.verityPIN(oldpinPlain);
                if (TextUtils.isEmpty(oldpinEncrypted)) {
                    return false;
                } else {
                    // Element header: tag 0x02 (index 2, reply wanted because bit 7 is clear),
                    // then the PIN length in bytes.
                    byte[] pinLen = new byte[]{0x02, (byte) (oldpinEncrypted.length() / 2 & 0xff)};
                    // Packet header: 0x80 plus the total length. The fixed hex fragment is 8
                    // bytes, "01" is 1 and the element header is 2, hence +11. A 16-character PIN
                    // hex is 8 bytes, giving element header 02 08 and packet header 80 13 (19).
                    byte[] tlvpinLen = new byte[]{(byte) 0x80, (byte) ((oldpinEncrypted.length() / 2 + 11) & 0xff)};
                    String pinSelect = TopUpUtil.bytes2HexString(tlvpinLen) + "C10700A400000210" + "01" + TopUpUtil.bytes2HexString(pinLen) + oldpinEncrypted;
                    String response = sendTlvCmd(pinSelect);
                    if (TextUtils.isEmpty(response)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Returns the SDK's PIN, or an empty string when input is missing or the SDK fails.
     */
    public static String calcCardPin(Context mContext, String ptype, String cardNo) {
        if (mContext == null || TextUtils.isEmpty(ptype) || TextUtils.isEmpty(cardNo)) {
            return "";
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).calcCardPin(ptype, cardNo);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return rs.getPin();
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Replaces the stored card info on every read and posts it to the default EventBus.
     */
    public void getNfcCardInfo() {
        cardInfo = readCardInfo();
        EventBus.getDefault().post(cardInfo);
    }

    /**
     * Sends three fixed TLV batches in turn, and TopUpUtil parses each reply into the card fields,
     * type and balance. Each batch goes through connectNfc, so the tag must be present.
     */
    public NfcCardInfo readCardInfo() {
        String nfcCardInfoCmd = "8010810700A40000021001020500B095002B";
        String nfcPinTypeCmd = "8010C10700A40000023F00020500B0951801";
        String nfcCardBalanceCmd = "8020810700A40000023F00820500B0950000830700A400000210010405805C000204";
        NfcCardInfo cardinfo135 = TopUpUtil.getNfcCardInfo(sendTlvCmd(nfcCardInfoCmd));
        cardinfo135.setType(TopUpUtil.getNfcPinType(sendTlvCmd(nfcPinTypeCmd)));
        cardinfo135.setBalance(TopUpUtil.getNfcCardBalance(sendTlvCmd(nfcCardBalanceCmd)));
        Log.d(TAG, "NfcCardInfo:" + cardinfo135.toString());
        return cardinfo135;
    }

    /**
     * Always posts exactly one CheckAction. It is an empty one when inputs are missing or
     * generation fails, and otherwise the generated one with requestUrl attached, so subscribers
     * tell the cases apart by its contents.
     */
    public void startCheck(Context mContext, String checkInfo, String requestUrl) {
        CheckAction handshakeParam = new CheckAction();
        if (mContext == null || TextUtils.isEmpty(checkInfo)) {
            EventBus.getDefault().post(handshakeParam);
            return;
        }
        handshakeParam = generateHandshakeParameters(mContext, checkInfo);
        if (handshakeParam != null) {
            handshakeParam.setRequestUrl(requestUrl);
        } else {
            handshakeParam = new CheckAction();
        }
        EventBus.getDefault().post(handshakeParam);
    }

    /**
     * Order matters: authenReq must succeed before the SDK random is requested, and any failure
     * gives null. The result carries the 16-byte random as hex, the given device number and the
     * current Unix time in seconds.
     */
    public CheckAction generateHandshakeParameters(Context mContext, String deviceno) {
        if (mContext == null || TextUtils.isEmpty(deviceno)) {
            return null;
        }
        boolean authreq = NfcManager.authenReq(mContext);
        if (!authreq) {
            return null;
        }
        String RANDOM1GUOMI = NfcManager.generateRandom(mContext, 16);
        if (TextUtils.isEmpty(RANDOM1GUOMI)) {
            return null;
        }
        CheckAction handshakeParam = new CheckAction();
        handshakeParam.setRandom1Guomi(RANDOM1GUOMI);
        handshakeParam.setDevicenoGuomi(deviceno);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        handshakeParam.setTimestampGuomi(timestamp);
        return handshakeParam;
    }

    /**
     * Random bytes from the SDK as hex, or an empty string on failure.
     */
    public static String generateRandom(Context mContext, int randomLen) {
        if (mContext == null) {
            return "";
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).generateRandom(randomLen);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return TopUpUtil.bytes2HexString(rs.getRandomData());
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Always posts one NfcWriteCardResps carrying type as its step and the requestUrl. ins and mac
     * are filled only when the encrypted card exchange succeeds, so empty values mark a failure
     * for subscribers.
     */
    public void writeCmd(Context mContext, String ins, String mac, int type, String requestUrl) {
        NfcWriteCardResps param = new NfcWriteCardResps();
        param.setStep(type);
        param.setRequestUrl(requestUrl);

        if (mContext == null || TextUtils.isEmpty(ins) || TextUtils.isEmpty(mac)) {
            EventBus.getDefault().post(param);
            return;
        }
        InstructionResps instructionResps = sendTlvCmd(mContext, ins, mac);
        if (instructionResps == null) {
            EventBus.getDefault().post(param);
            return;
        }
        param.setIns(instructionResps.getIns());

        param.setMac(instructionResps.getMac());
        EventBus.getDefault().post(param);

    }

    /**
     * Encrypts with selector 1, the same selector doDecryptWithSK passes. Returns the whole
     * ResultSet so the caller can read both ciphertext and MAC; any failure gives null.
     */
    public static ResultSet doEncryptWithSK(Context mContext, byte[] plainText) {
        if (mContext == null || plainText == null || plainText.length <= 0) {
            return null;
        }
        ResultSet rs = null;
        try {
            rs = new FuncSESDK(mContext).doEncryptWithSK(1, plainText);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return rs;
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the plaintext when the SDK call reports error code 0; a missing ciphertext or MAC,
     * or any failure, gives null.
     */
    public static byte[] doDecryptWithSK(Context mContext, byte[] ciphertext, byte[] cipherMac) {
        if (mContext == null || ciphertext == null || ciphertext.length <= 0
                || cipherMac == null || cipherMac.length <= 0) {
            return null;
        }
        ResultSet rs;
        try {
            rs = new FuncSESDK(mContext).doDecryptWithSK(1, ciphertext, cipherMac);
            if (rs != null) {
                if (rs.getErrCode() == 0) {
                    return rs.getPlaintext();
                }
            }
        } catch (SESDKException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects byte 0x80, an overall length field, then elements, each made of a tag byte, a length
     * field and that many command bytes. In the tag, the low nibble is the element index, a clear
     * bit 7 means a reply is wanted, and a set bit 6 means continue after an error. Example:
     * element bytes 01 05 plus five bytes yield one PbocCmd holding those five bytes with a reply
     * wanted, and the next element starts seven bytes later.
     */
    public static List<PbocCmd> parseSendTLV(byte[] tlvCmd) {
        if (tlvCmd == null || tlvCmd.length <= 0) {
            return null;
        }
        if (tlvCmd[0] != (byte) 0x80) {
            return null;
        }
        List<PbocCmd> cmdList = new ArrayList<>();
        // The overall length field is skipped, not checked against the real data size.
        byte[] data = removeTLVLen(Arrays.copyOfRange(tlvCmd, 1, tlvCmd.length));

        if (data == null || data.length <= 0) {
            return null;
        }

        int start = 0;
        //按顺序解析一串tlv的指令
        while (true) {
            if (start < data.length) {
                int pbocParam = data[start] & 0x0f;
                // A tag whose low nibble is 0 ends parsing, so index 0 acts as a terminator.
                if (pbocParam == 0) {
                    break;
                }

                int len = getTLVLen(Arrays.copyOfRange(data, start + 1, data.length));
                int lenLen = getTLVIndex(Arrays.copyOfRange(data, start + 1, data.length));

                // 长度无法解析时结束，避免死循环
                if (len < 0 || lenLen < 0) {
                    break;
                }

                // A length field longer than the content it announces counts as a protocol error
                // and stops parsing. This also stops at zero-length elements, whose one-byte field
                // exceeds length 0.
                if (lenLen > len) {
                    Log.d("OldBoxCommandUtil", "ble device protocol error");
                    break;
                } else {
                    PbocCmd param = new PbocCmd();
                    param.setBack(getReturnInfo(data[start]));
                    param.setContinueRun(getContinueRun(data[start]));
                    // copyOfRange pads with zeros when the stated length runs past the end of the
                    // data.
                    byte[] dataContent = Arrays.copyOfRange(data, start + 1 + lenLen, start + 1 + lenLen + len);

                    //将解析出来的pboc指令放在数据中，并组合成pboc指令组
                    param.setCmd(dataContent);
                    cmdList.add(param);
                }
                // Steps past the tag byte, the length field and the content.
                start += len + lenLen + 1;
            } else {
                //解析结束
                break;
            }
        }

        return cmdList;
    }

    /**
     * A first byte up to 128 (unsigned) is the length itself. Above that, its low nibble gives how
     * many following bytes hold the length, read high byte first. Example: 82 01 2C means 2 bytes,
     * 0x012C = 300.
     */
    private static int getTLVLen(byte[] data) {
        if (data == null || data.length <= 0) {
            return -1;
        }
        int result = 0;
        //对tlv length的解析
        int len;
        if (byteToInt(data[0]) <= 128) {
            len = byteToInt(data[0]);
        } else {
            len = data[0] & 0x0f;
            for (int i = len; i > 0; --i) {
                result <<= 8;
                result += byteToInt(data[len - i + 1]);
            }
            len = result;
        }
        return len;
    }

    /**
     * Size of the length field as the parser counts it: 1 in short form (first byte up to 128
     * unsigned), otherwise the count byte plus the first byte's low nibble.
     */
    private static int getTLVIndex(byte[] data) {
        if (data == null || data.length <= 0) {
            return -1;
        }
        //对tlv length的解析
        if (byteToInt(data[0]) <= 128) {
            return 1;
        } else {
            // For 82 01 2C this gives 3.
            return (data[0] & 0x0f) + 1;
        }
    }

    /**
     * Drops the leading length field by the same short and long form rule as getTLVLen and returns
     * the bytes after it.
     */
    private static byte[] removeTLVLen(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        //截去tlv中的length信息
        if (byteToInt(data[0]) <= 128) {
            return Arrays.copyOfRange(data, 1, data.length);
        } else {
            return Arrays.copyOfRange(data, (data[0] & 0x0f) + 1, data.length);
        }
    }

    /**
     * Builds the reply packet in two passes. The first pass sums each kept reply's size plus one
     * tag byte, and the second writes the bytes, so both passes must skip the same items. Each
     * kept reply becomes an index tag, a length field and the reply bytes, and the whole is
     * wrapped with a length field and the 0x81 tag. Example: reply AA BB from the first command
     * gives 81 04 01 02 AA BB.
     */
    public static byte[] createRecTLV(List<PbocCmd> responseList) {
        if (responseList == null || responseList.size() <= 0) {
            return null;
        }
        //整合一串pboc指令的响应，并拼凑成完整tlv包
        int len = 0;
        byte[] data;
        for (int i = 0; i < responseList.size(); i++) {
            if (!responseList.get(i).isBack()) {
                continue;
            }
            data = addTLVLen(responseList.get(i).getReply());
            if (data == null || data.length <= 0) {
                continue;
            }
            len += data.length + 1;
        }
        byte[] tlvArray = new byte[len];
        int start = 0;
        for (int i = 0; i < responseList.size(); i++) {
            if (!responseList.get(i).isBack()) {
                continue;
            }
            data = addTLVLen(responseList.get(i).getReply());
            // The index is the 1-based position in the full command list, so skipped commands
            // leave gaps; only its low nibble fits in the tag.
            byte[] ins = addIndex(responseList.get(i), i + 1, data);

            if (ins == null || ins.length <= 0) {
                continue;
            }
            System.arraycopy(ins, 0, tlvArray, start, ins.length);
            start += ins.length;
        }

        // An empty buffer, when no command kept a reply, makes this null, and the method returns
        // null.
        tlvArray = addTLVLen(tlvArray);
        if (tlvArray != null && tlvArray.length > 0) {
            byte[] rspByte = new byte[tlvArray.length + 1];

            //整包指令以0x81开头
            rspByte[0] = (byte) 0x81;
            System.arraycopy(tlvArray, 0, rspByte, 1, tlvArray.length);
            tlvArray = rspByte;
        }
        return tlvArray;
    }

    /**
     * Data up to 128 bytes gets one length byte. Longer data gets 0x80 ORed with the byte count,
     * then the length bytes lowest first, so 300 bytes gives 82 2C 01.
     */
    private static byte[] addTLVLen(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        //给tlv指令内容增加length信息
        byte[] lenArray;
        if (data.length <= 128) {
            lenArray = new byte[data.length + 1];
            System.arraycopy(data, 0, lenArray, 1, data.length);
            lenArray[0] = (byte) (data.length & 0xff);
        } else {
            byte len = 0;
            int dataLen = data.length;
            // Counts the bytes needed to hold the length; 300 needs 2.
            while (dataLen > 0) {
                len++;
                dataLen >>= 8;
            }

            dataLen = data.length;
            byte[] rspByte = new byte[1 + len];

            rspByte[0] = (byte) ((0x80 | len) & 0xff);

            for (int i = 0; i < len; ++i) {
                rspByte[i + 1] = (byte) (dataLen & 0xff);
                dataLen >>= 8;
            }

            lenArray = new byte[data.length + rspByte.length];
            System.arraycopy(rspByte, 0, lenArray, 0, rspByte.length);
            System.arraycopy(data, 0, lenArray, rspByte.length, data.length);
        }
        return lenArray;
    }

    /**
     * Prefixes the element tag: the index in the low nibble, 0x80 when no reply was wanted and
     * 0x40 for continue-run, the same flags parseSendTLV reads.
     */
    private static byte[] addIndex(PbocCmd item, int i, byte[] data) {
        if (item == null || data == null || data.length <= 0) {
            return null;
        }
        byte[] rspByte = new byte[data.length + 1];
        rspByte[0] = (byte) (i & 0x0f);
        if (!item.isBack()) {
            //置入指令执行成功，不返回结果
            rspByte[0] |= 0x80;
        }
        if (item.isContinueRun()) {
            //置入指令执行出错，仍然继续执行后续指令
            rspByte[0] |= 0x40;
        }
        System.arraycopy(data, 0, rspByte, 1, data.length);

        return rspByte;
    }

    /**
     * Maps a signed byte to 0–255, so 0x80 reads as 128 rather than -128.
     */
    private static int byteToInt(byte data) {
        return data < 0 ? data + 256 : data;
    }

    private static boolean getContinueRun(byte b) {
        // Bit 6 of the tag marks continue-run.
        return (b & (0x01 << 6)) != 0;
    }

    private static boolean getReturnInfo(byte b) {
        // True when bit 7 of the tag is clear, meaning the command's reply should be returned.
        return (b & (0x01 << 7)) == 0;
    }
}
