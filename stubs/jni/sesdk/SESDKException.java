/* Stand-in for the secure-element SDK (not served by any registry): its checked exception. */
package jni.sesdk;

public class SESDKException extends Exception {

    public SESDKException(String message) {
        super(message);
    }
}
