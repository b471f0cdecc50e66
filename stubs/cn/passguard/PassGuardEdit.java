/* Stand-in for the PassGuard secure password keyboard (not served by any registry): a plain EditText; no secure keyboard opens and nothing is encrypted. */
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PassGuardEdit extends EditText {

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void useNumberPad(boolean useNumberPad) {
    }

    public void setCipherKey(String cipherKey) {
    }

    public void setPublicKey(String publicKey) {
    }

    public void needScrollView(boolean needScrollView) {
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setWatchOutside(boolean watchOutside) {
    }

    public void initPassGuardKeyBoard() {
    }

    /**
     * Would show the secure keyboard. No keyboard opens here; text comes only from setText.
     */
    public void StartPassGuardKeyBoard() {
    }

    public void clear() {
        setText("");
    }

    /**
     * Would return the entry encrypted with the public and cipher keys. No encryption is done
     * here, so there is no ciphertext: always "".
     */
    public String getRSAAESCiphertext() {
        return "";
    }

    /**
     * MD5 (lower-case hex) of the text entered, so two entries can be compared.
     */
    public String getMD5() {
        String text = getText() == null ? "" : getText().toString();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
