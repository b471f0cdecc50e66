/* Stand-in for the carrier all-net login SDK core (login.sdk.internal, not served by any registry): grants no login. */
package login.sdk.internal.core.auth;

import android.text.TextUtils;

/**
 * The app id and key a carrier channel is set up with.
 */
public class AuthInfo {
    private final String appId;
    private final String appKey;

    public AuthInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isSame(AuthInfo other) {
        return other != null && TextUtils.equals(appId, other.appId) && TextUtils.equals(appKey, other.appKey);
    }
}
