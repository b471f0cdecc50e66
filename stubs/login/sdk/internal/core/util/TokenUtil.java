/* Stand-in for the carrier all-net login SDK core (login.sdk.internal, not served by any registry): grants no login. */
package login.sdk.internal.core.util;

import android.content.Context;

/**
 * The SDK's token wrapping is not known here: the carrier token is passed on unchanged. No token
 * is ever granted by the carrier stand-ins anyway.
 */
public class TokenUtil {
    public static String wrapToken(Context context, String token, int channel) {
        return token;
    }
}
