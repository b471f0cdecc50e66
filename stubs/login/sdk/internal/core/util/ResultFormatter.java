/* Stand-in for the carrier all-net login SDK core (login.sdk.internal, not served by any registry): grants no login. */
package login.sdk.internal.core.util;

import android.text.TextUtils;

/**
 * The text a helper hands its callback: the message, then the detail after ": " when there is
 * one. The success flag travels beside it in the callback.
 */
public class ResultFormatter {
    public static String format(boolean success, String msg, String detail) {
        if (TextUtils.isEmpty(detail)) {
            return msg;
        }
        return msg + ": " + detail;
    }
}
