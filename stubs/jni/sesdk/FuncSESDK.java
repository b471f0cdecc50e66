/* Stand-in for the secure-element SDK (not served by any registry): there is no secure element, so every call throws SESDKException. */
package jni.sesdk;

import android.content.Context;

/**
 * The constructor keeps nothing from the context, and each method throws a new exception built by
 * unavailable(), so callers only ever reach their SESDKException handling and never get a
 * ResultSet.
 */
public class FuncSESDK {

    public FuncSESDK(Context context) {
    }

    private static SESDKException unavailable() {
        return new SESDKException("secure element SDK not available");
    }

    public ResultSet isDeviceInit() throws SESDKException {
        throw unavailable();
    }

    public ResultSet deviceRegInit(String appData) throws SESDKException {
        throw unavailable();
    }

    public ResultSet deviceRegConfirm(String deviceInitRsp) throws SESDKException {
        throw unavailable();
    }

    public ResultSet authenReq() throws SESDKException {
        throw unavailable();
    }

    public ResultSet authenAns(String deviceRand1, String ca1, String ca2, String authData, String authRand, String authTac, String errCode) throws SESDKException {
        throw unavailable();
    }

    public ResultSet calcCardPin(String ptype, String cardNo) throws SESDKException {
        throw unavailable();
    }

    public ResultSet generateRandom(int randomLen) throws SESDKException {
        throw unavailable();
    }

    public ResultSet doEncryptWithSK(int keyIndex, byte[] plainText) throws SESDKException {
        throw unavailable();
    }

    public ResultSet doDecryptWithSK(int keyIndex, byte[] cipherText, byte[] cipherMac) throws SESDKException {
        throw unavailable();
    }
}
