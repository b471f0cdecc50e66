/* Stand-in for the secure-element SDK (not served by any registry): a result with no data. */
package jni.sesdk;

public class ResultSet {
    private int errCode = -1;

    public int getErrCode() {
        return errCode;
    }

    public String getDeviceInitData() {
        return null;
    }

    public byte[] getCipherText() {
        return null;
    }

    public byte[] getCipherMac() {
        return null;
    }

    public String getPin() {
        return null;
    }

    public byte[] getRandomData() {
        return null;
    }

    public byte[] getPlaintext() {
        return null;
    }
}
